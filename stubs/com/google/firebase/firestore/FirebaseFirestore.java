// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore, a server): an in-memory
// database of collections and documents for this app run. Writes, reads and snapshot listeners all run on the
// main thread, in the order they were asked for, and results come back as play-services-tasks Tasks.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static FirebaseFirestore instance;

    private final FirebaseApp app;
    /** collection path -> document id -> fields; stored field maps are replaced, never changed in place. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Query.Listening> listenings = new ArrayList<>();

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseFirestore getInstance() {
        FirebaseApp current = FirebaseApp.getInstance();
        if (instance == null || instance.app != current) {
            instance = new FirebaseFirestore(current);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkId(collectionPath));
    }

    static String checkId(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("Invalid path. Path must be a non-empty string.");
        }
        return id;
    }

    static String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    // The members below run on the main thread only.

    Map<String, Object> read(String collectionPath, String id) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        return documents == null ? null : documents.get(id);
    }

    /** Documents of a collection in id order. */
    TreeMap<String, Map<String, Object>> documents(String collectionPath) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        return documents == null ? new TreeMap<String, Map<String, Object>>() : documents;
    }

    /** Stores (or with null fields removes) a document, then tells the listeners whose matches changed. */
    void write(String collectionPath, String id, Map<String, Object> fields) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(collectionPath, documents);
        }
        if (fields == null) {
            documents.remove(id);
        } else {
            documents.put(id, fields);
        }
        for (Query.Listening listening : new ArrayList<>(listenings)) {
            listening.deliverIfChanged();
        }
    }

    void listen(Query.Listening listening) {
        listenings.add(listening);
        listening.deliverIfChanged();
    }

    void unlisten(Query.Listening listening) {
        listenings.remove(listening);
    }
}
