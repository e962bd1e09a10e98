// Stand-in for io.realm.BaseRealm (Realm Java 3.x): what every Realm instance of the in-memory stand-in has: its
// store, its schema, the thread it belongs to and the write transaction calls.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.util.List;

public abstract class BaseRealm {

    /**
     * What a proxy being constructed on this thread binds itself to in realm$injectObjectContext.
     */
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    final long threadId;
    final RealmSchema schema;
    final SharedRealm sharedRealm;
    private boolean closed;

    BaseRealm(String path) {
        schema = RealmSchema.forPath(path);
        sharedRealm = schema.sharedRealm;
        threadId = Thread.currentThread().getId();
    }

    public String getPath() {
        return sharedRealm.getPath();
    }

    /**
     * A Realm and its objects are used only on the thread that opened it.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread().getId() != threadId) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be"
                    + " accessed on the thread they were created.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    /**
     * Ends the transaction and undoes every change made in it.
     */
    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    /**
     * Closes this instance alone: other instances of the same store stay open.
     */
    public void close() {
        checkIfValid();
        closed = true;
    }

    public boolean isInTransaction() {
        return sharedRealm.isInTransaction();
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue,
                List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        Row getRow() {
            return row;
        }

        ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
