// Stand-in for io.realm.internal.Table (Realm Java 3.x): one in-memory table of the stand-in store. The static
// native-style calls of the generated proxies reach a table through the pointer it was registered under. A row
// keeps its index for life (a deleted row leaves an empty slot), so no proxy or result ever lands on another row.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Table {

    private static final Map<Long, Table> TABLES_BY_POINTER = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_POINTER = new AtomicLong(1);

    private static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        boolean indexed;

        Column(String name, RealmFieldType type, boolean nullable) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
        }

        Object defaultValue() {
            if (nullable) {
                return null;
            }
            switch (type) {
                case STRING:
                    return "";
                case DOUBLE:
                    return 0d;
                default:
                    return false;
            }
        }
    }

    private final SharedRealm sharedRealm;
    private final String name;
    private final long nativePtr;
    private final List<Column> columns = new ArrayList<>();
    private long primaryKey = -1;
    private List<Object[]> rows = new ArrayList<>();
    private long version;

    Table(SharedRealm sharedRealm, String name) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        this.nativePtr = NEXT_POINTER.getAndIncrement();
        TABLES_BY_POINTER.put(nativePtr, this);
    }

    public String getName() {
        return name;
    }

    public long getNativeTablePointer() {
        return nativePtr;
    }

    /**
     * Counts every change of rows or values, so a live result knows when to run its query again.
     */
    public synchronized long getVersion() {
        return version;
    }

    // ---- columns

    public synchronized long addColumn(RealmFieldType type, String columnName, boolean nullable) {
        Column column = new Column(columnName, type, nullable);
        columns.add(column);
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            if (row != null) {
                Object[] widened = new Object[columns.size()];
                System.arraycopy(row, 0, widened, 0, row.length);
                widened[row.length] = column.defaultValue();
                rows.set(i, widened);
            }
        }
        return columns.size() - 1;
    }

    /**
     * Any column type is marked as indexed in this stub, with no check, while the real Table
     * throws for a column type it cannot index, such as a double column.
     */
    public synchronized void addSearchIndex(long columnIndex) {
        columns.get((int) columnIndex).indexed = true;
    }

    public synchronized void setPrimaryKey(long columnIndex) {
        primaryKey = columnIndex;
    }

    public synchronized long getColumnCount() {
        return columns.size();
    }

    public synchronized String getColumnName(long columnIndex) {
        return columns.get((int) columnIndex).name;
    }

    public synchronized RealmFieldType getColumnType(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    /**
     * -1 when there is no column of that name.
     */
    public synchronized long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return -1;
    }

    public synchronized boolean isColumnNullable(long columnIndex) {
        return columns.get((int) columnIndex).nullable;
    }

    public synchronized boolean hasSearchIndex(long columnIndex) {
        return columns.get((int) columnIndex).indexed;
    }

    public synchronized boolean hasPrimaryKey() {
        return primaryKey != -1;
    }

    /**
     * The key column's index, or -1 when the table has no primary key.
     */
    public synchronized long getPrimaryKey() {
        return primaryKey;
    }

    // ---- rows

    public synchronized boolean isValidRow(long rowIndex) {
        return rowIndex >= 0 && rowIndex < rows.size() && rows.get((int) rowIndex) != null;
    }

    public Row getUncheckedRow(long rowIndex) {
        return new Row(this, rowIndex);
    }

    public synchronized long addEmptyRow() {
        sharedRealm.checkInTransaction();
        Object[] row = new Object[columns.size()];
        for (int i = 0; i < row.length; i++) {
            row[i] = columns.get(i).defaultValue();
        }
        rows.add(row);
        version++;
        return rows.size() - 1;
    }

    /**
     * Adds a row holding the given key. With validate set, a key already present is refused.
     */
    public synchronized long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validate) {
        if (primaryKey == -1) {
            throw new IllegalStateException(name + " has no primary key defined");
        }
        if (primaryKeyValue == null && !isColumnNullable(primaryKey)) {
            throw new IllegalArgumentException("Primary key field '" + getColumnName(primaryKey)
                    + "' cannot be null.");
        }
        if (validate && findFirst(primaryKey, primaryKeyValue) != -1) {
            throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        long rowIndex = addEmptyRow();
        rows.get((int) rowIndex)[(int) primaryKey] = primaryKeyValue;
        return rowIndex;
    }

    public synchronized void removeRow(long rowIndex) {
        sharedRealm.checkInTransaction();
        checkRow(rowIndex);
        rows.set((int) rowIndex, null);
        version++;
    }

    /**
     * This stub turns each row slot into null instead of emptying the list, so new rows added
     * later get indices after the old ones; the real Table's clear leaves the table with no rows.
     */
    public synchronized void clear() {
        sharedRealm.checkInTransaction();
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, null);
        }
        version++;
    }

    // ---- values

    public synchronized Object getValue(long columnIndex, long rowIndex) {
        checkRow(rowIndex);
        return rows.get((int) rowIndex)[(int) columnIndex];
    }

    public synchronized void setValue(long columnIndex, long rowIndex, Object value) {
        sharedRealm.checkInTransaction();
        checkRow(rowIndex);
        Column column = columns.get((int) columnIndex);
        if (value == null && !column.nullable) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + column.name + "' to null.");
        }
        rows.get((int) rowIndex)[(int) columnIndex] = value;
        version++;
    }

    /**
     * The isDefault flag is ignored in this stub, while the real Table passes it on to its native
     * setter; the same holds for the other typed setters here and the native-style setters below.
     */
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        setValue(columnIndex, rowIndex, null);
    }

    // ---- search

    /**
     * The first live row whose column equals the value (null matches null), or -1.
     */
    public synchronized long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            if (row != null && equal(row[(int) columnIndex], value)) {
                return i;
            }
        }
        return -1;
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    /**
     * The live rows whose columns equal all the given values, in row order, or ascending by sortColumn
     * (nulls first; -1 for no sorting).
     */
    public synchronized long[] findRows(List<Long> columnIndices, List<Object> values, final long sortColumn) {
        List<Integer> found = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            if (row == null) {
                continue;
            }
            boolean matches = true;
            for (int c = 0; c < columnIndices.size() && matches; c++) {
                matches = equal(row[columnIndices.get(c).intValue()], values.get(c));
            }
            if (matches) {
                found.add(i);
            }
        }
        if (sortColumn != -1) {
            Collections.sort(found, new Comparator<Integer>() {
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(Integer a, Integer b) {
                    Comparable x = (Comparable) rows.get(a)[(int) sortColumn];
                    Comparable y = (Comparable) rows.get(b)[(int) sortColumn];
                    if (x == null || y == null) {
                        return x == null ? (y == null ? 0 : -1) : 1;
                    }
                    return x.compareTo(y);
                }
            });
        }
        long[] result = new long[found.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = found.get(i);
        }
        return result;
    }

    // ---- transaction support for SharedRealm

    synchronized List<Object[]> copyRows() {
        List<Object[]> copy = new ArrayList<>(rows.size());
        for (Object[] row : rows) {
            copy.add(row == null ? null : row.clone());
        }
        return copy;
    }

    synchronized void restoreRows(List<Object[]> savedRows) {
        rows = savedRows;
        version++;
    }

    private void checkRow(long rowIndex) {
        if (!isValidRow(rowIndex)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // ---- native-style calls of the generated proxies

    private static Table byPointer(long nativeTablePtr) {
        Table table = TABLES_BY_POINTER.get(nativeTablePtr);
        if (table == null) {
            throw new IllegalStateException("No table at pointer " + nativeTablePtr);
        }
        return table;
    }

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        Table table = byPointer(nativeTablePtr);
        long first = -1;
        for (long i = 0; i < rows; i++) {
            long added = table.addEmptyRow();
            if (first == -1) {
                first = added;
            }
        }
        return first;
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return byPointer(nativeTablePtr).findFirst(columnIndex, value);
    }

    /**
     * isDefault is dropped here as well, while the real native call takes it into account.
     */
    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value,
            boolean isDefault) {
        byPointer(nativeTablePtr).setValue(columnIndex, rowIndex, value);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value,
            boolean isDefault) {
        byPointer(nativeTablePtr).setValue(columnIndex, rowIndex, value);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value,
            boolean isDefault) {
        byPointer(nativeTablePtr).setValue(columnIndex, rowIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        byPointer(nativeTablePtr).setValue(columnIndex, rowIndex, null);
    }

    /**
     * This stub throws a plain RealmException, while the real Table throws
     * RealmPrimaryKeyConstraintException, a subclass of it, so a catch written only for that
     * subclass would not catch this one.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmException("Primary key value already exists: " + value);
    }
}
