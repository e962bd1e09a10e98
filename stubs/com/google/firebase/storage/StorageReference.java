// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase): a path in the
// bucket; uploads store the bytes behind a Uri there, and the download URL is a file Uri to them.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.internal.MainThreadTasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /** Reads the bytes behind the Uri through the app's ContentResolver and stores them at this path. */
    public UploadTask putFile(final Uri uri) {
        return new UploadTask(MainThreadTasks.run(new Callable<UploadTask.TaskSnapshot>() {
            @Override
            public UploadTask.TaskSnapshot call() throws IOException {
                File file = storage.fileFor(path);
                file.getParentFile().mkdirs();
                InputStream in = storage.getApp().getApplicationContext().getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new FileNotFoundException("Nothing to read at " + uri);
                }
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
                return new UploadTask.TaskSnapshot();
            }
        }));
    }

    /** A Uri from which the stored bytes can be read; fails when nothing was stored at this path. */
    public Task<Uri> getDownloadUrl() {
        return MainThreadTasks.run(new Callable<Uri>() {
            @Override
            public Uri call() throws FileNotFoundException {
                File file = storage.fileFor(path);
                if (!file.isFile()) {
                    throw new FileNotFoundException("Object does not exist at location: " + path);
                }
                return Uri.fromFile(file);
            }
        });
    }
}
