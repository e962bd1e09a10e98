// Stand-in for io.realm.internal.Row / UncheckedRow (Realm Java 3.x): one row of an in-memory stand-in Table,
// read and written by column index.
package io.realm.internal;

/**
 * Passes its own row index to Table.getValue and Table.setValue for each cell read and write, and
 * casts the boxed values back on reads.
 */
public final class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    /**
     * False once the row has been deleted.
     */
    public boolean isAttached() {
        return table.isValidRow(index);
    }

    public String getString(long columnIndex) {
        return (String) table.getValue(columnIndex, index);
    }

    public double getDouble(long columnIndex) {
        return (Double) table.getValue(columnIndex, index);
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) table.getValue(columnIndex, index);
    }

    public boolean isNull(long columnIndex) {
        return table.getValue(columnIndex, index) == null;
    }

    public void setString(long columnIndex, String value) {
        table.setValue(columnIndex, index, value);
    }

    public void setDouble(long columnIndex, double value) {
        table.setValue(columnIndex, index, value);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.setValue(columnIndex, index, value);
    }

    public void setNull(long columnIndex) {
        table.setValue(columnIndex, index, null);
    }
}
