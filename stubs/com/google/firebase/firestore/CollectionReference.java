// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore): a collection, queried
// as a whole, and the documents in it.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** A new document with an automatically made id (nothing is written until set). */
    public DocumentReference document() {
        return new DocumentReference(firestore, collectionPath, FirebaseFirestore.autoId());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath, FirebaseFirestore.checkId(documentPath));
    }
}
