// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore): one document, written and
// read through the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.internal.MainThreadTasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, getPath() + "/" + FirebaseFirestore.checkId(collectionPath));
    }

    /** Replaces the whole document with these fields (copied now), creating it if needed. */
    public Task<Void> set(Map<String, Object> data) {
        final Map<String, Object> fields = new HashMap<>(data);
        return MainThreadTasks.run(new Callable<Void>() {
            @Override
            public Void call() {
                firestore.write(collectionPath, id, fields);
                return null;
            }
        });
    }

    /** Changes the given fields of an existing document; fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        final Map<String, Object> changes = new HashMap<>(data);
        return MainThreadTasks.run(new Callable<Void>() {
            @Override
            public Void call() throws FirebaseFirestoreException {
                Map<String, Object> existing = firestore.read(collectionPath, id);
                if (existing == null) {
                    throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + getPath());
                }
                Map<String, Object> fields = new HashMap<>(existing);
                // Keys are merged literally; real Firestore reads a dotted key as a path into
                // nested maps.
                fields.putAll(changes);
                firestore.write(collectionPath, id, fields);
                return null;
            }
        });
    }

    public Task<DocumentSnapshot> get() {
        return MainThreadTasks.run(new Callable<DocumentSnapshot>() {
            @Override
            public DocumentSnapshot call() {
                return new DocumentSnapshot(DocumentReference.this, firestore.read(collectionPath, id));
            }
        });
    }

    public Task<Void> delete() {
        return MainThreadTasks.run(new Callable<Void>() {
            @Override
            public Void call() {
                firestore.write(collectionPath, id, null);
                return null;
            }
        });
    }

    String getPath() {
        return collectionPath + "/" + id;
    }
}
