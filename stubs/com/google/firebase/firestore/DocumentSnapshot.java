// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore): a document's fields as they
// were when read.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final DocumentReference reference;
    private final Map<String, Object> fields;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> fields) {
        this.reference = reference;
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    public DocumentReference getReference() {
        return reference;
    }

    /** A copy of the fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return fields == null ? null : new HashMap<>(fields);
    }

    public boolean contains(String field) {
        return fields != null && fields.containsKey(field);
    }

    /**
     * Names match literally and values come back as written, so an Integer stays an Integer; real
     * Firestore returns whole numbers as Long.
     */
    public Object get(String field) {
        return fields == null ? null : fields.get(field);
    }

    public String getString(String field) {
        return (String) typed(field, String.class);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) typed(field, Boolean.class);
    }

    private Object typed(String field, Class<?> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return value;
    }
}
