// Stand-in for io.realm.exceptions.RealmException (Realm Java 3.x): a failure inside the in-memory stand-in store.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
