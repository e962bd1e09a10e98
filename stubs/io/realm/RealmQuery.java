// Stand-in for io.realm.RealmQuery (Realm Java 3.x): a query on one model class of the in-memory stand-in store,
// with the equality condition and the finders the app uses.
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> columns = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        columns.add(columnIndex(fieldName));
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, table, this, -1);
    }

    /**
     * The results in ascending order of the field.
     */
    public RealmResults<E> findAllSorted(String fieldName) {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, table, this, columnIndex(fieldName));
    }

    /**
     * The first match, or null when nothing matches.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    long[] findRows(long sortColumn) {
        return table.findRows(columns, values, sortColumn);
    }

    private long columnIndex(String fieldName) {
        long columnIndex = table.getColumnIndex(fieldName);
        if (columnIndex == -1) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName());
        }
        return columnIndex;
    }
}
