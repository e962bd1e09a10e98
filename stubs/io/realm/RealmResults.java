// Stand-in for io.realm.RealmResults (Realm Java 3.x): the live result of a query on the in-memory stand-in
// store. size() and get() always reflect the store as it is now; iterating walks a snapshot taken when the loop
// starts, so objects can be deleted inside the loop without skipping any.
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final RealmQuery<E> query;
    private final long sortColumn;
    private long[] rows;
    private long rowsVersion;

    RealmResults(Realm realm, Class<E> clazz, Table table, RealmQuery<E> query, long sortColumn) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.query = query;
        this.sortColumn = sortColumn;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        long[] current = rows();
        if (location < 0 || location >= current.length) {
            throw new IndexOutOfBoundsException("Index: " + location + ", size: " + current.length);
        }
        return realm.get(clazz, current[location]);
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return rows().length;
    }

    @Override
    public Iterator<E> iterator() {
        List<E> snapshot = new ArrayList<>();
        for (int i = 0, size = size(); i < size; i++) {
            snapshot.add(get(i));
        }
        return Collections.unmodifiableList(snapshot).iterator();
    }

    /**
     * Deletes every object in the results; must run inside a write transaction. False when there was none.
     */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        long[] current = rows();
        for (long row : current) {
            table.removeRow(row);
        }
        return current.length > 0;
    }

    private long[] rows() {
        long version = table.getVersion();
        if (rows == null || version != rowsVersion) {
            rows = query.findRows(sortColumn);
            rowsVersion = version;
        }
        return rows;
    }
}
