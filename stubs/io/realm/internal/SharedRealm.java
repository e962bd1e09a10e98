// Stand-in for io.realm.internal.SharedRealm (Realm Java 3.x): the in-memory store behind one Realm path, with
// its tables and its write transaction. One thread writes at a time; a cancelled transaction puts every table
// back as it was when the transaction began.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class SharedRealm {

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Table, List<Object[]>> rowsAtBegin;

    public SharedRealm(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * The table with this name, created empty when there is none yet.
     */
    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public synchronized List<Table> getTables() {
        return new ArrayList<>(tables.values());
    }

    public void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
        Map<Table, List<Object[]>> snapshot = new HashMap<>();
        for (Table table : getTables()) {
            snapshot.put(table, table.copyRows());
        }
        rowsAtBegin = snapshot;
    }

    public void commitTransaction() {
        checkInTransaction();
        rowsAtBegin = null;
        writeLock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        for (Table table : getTables()) {
            List<Object[]> rows = rowsAtBegin.get(table);
            table.restoreRows(rows != null ? rows : new ArrayList<Object[]>());
        }
        rowsAtBegin = null;
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }
}
