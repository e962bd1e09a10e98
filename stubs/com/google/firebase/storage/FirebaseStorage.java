// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase, a server): objects
// are kept as files under the app's cache directory, one per storage path.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final FirebaseApp app;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseStorage getInstance() {
        FirebaseApp current = FirebaseApp.getInstance();
        if (instance == null || instance.app != current) {
            instance = new FirebaseStorage(current);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    FirebaseApp getApp() {
        return app;
    }

    File fileFor(String path) {
        return new File(new File(app.getApplicationContext().getCacheDir(), "firebase-storage"), path);
    }
}
