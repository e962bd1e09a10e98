// Stand-in for the MOKO BLE support library (not served on Maven): Handler that holds its owner weakly.
package global.moko.support.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that passes each message on with its owner, and drops it once the owner is
 * gone, so a pending message does not keep a service or activity alive.
 */
public abstract class BaseMessageHandler<T> extends Handler {
    private final WeakReference<T> ownerReference;

    public BaseMessageHandler(T owner) {
        super(Looper.getMainLooper());
        ownerReference = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T owner = ownerReference.get();
        if (owner != null) {
            handleMessage(owner, msg);
        }
    }

    protected abstract void handleMessage(T owner, Message msg);
}
