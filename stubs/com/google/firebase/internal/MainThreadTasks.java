// Part of the Firebase stand-ins (no counterpart in Firebase's public API): runs an operation on the
// main thread, as Firebase delivers its results there, and completes a play-services-tasks Task with it.
package com.google.firebase.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class MainThreadTasks {

    private MainThreadTasks() {
    }

    /** Posts the operation to the main looper; its value or exception completes the returned Task. */
    public static <T> Task<T> run(final Callable<T> operation) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                T result;
                try {
                    result = operation.call();
                } catch (Exception e) {
                    source.setException(e);
                    return;
                }
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}
