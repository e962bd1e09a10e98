/*
 * Maps the UnUploadedRecords model onto a Realm table of nine columns: seven nullable strings,
 * plus LATITUDE and LONGITUDE as non-nullable doubles. validateTable checks an opened file's table
 * against that shape and returns the column positions, held in UnUploadedRecordsColumnInfo. A
 * proxy instance takes those positions and its row from BaseRealm's object context in
 * realm$injectObjectContext, and its realmGet$/realmSet$ accessors then read and write that row.
 * Static helpers build managed rows from JSON objects, JSON streams or unmanaged instances, write
 * rows straight through native table calls keyed by an identity cache, and copy managed rows back
 * into unmanaged objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so code typed as UnUploadedRecords can hold a row-backed instance. Field
 * access goes through the realmGet$/realmSet$ methods, which read and write the bound row instead
 * of Java fields, and equality and hashing use the row's location rather than its values.
 */
public class UnUploadedRecordsRealmProxy extends com.evbebex.omni.model.UnUploadedRecords
        implements RealmObjectProxy, UnUploadedRecordsRealmProxyInterface {

    /**
     * Holds the table column position of each of the nine fields, resolved by name once so the
     * accessors can address columns by number. Because positions come from the actual file, the
     * file's column order need not match FIELD_NAMES.
     */
    static final class UnUploadedRecordsColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * A column position within the table, not a row; accessors pass it to Row or Table calls.
         * The other eight index fields follow the same rule for their own columns.
         */
        public long ADDRESSIndex;
        public long LATITUDEIndex;
        public long LONGITUDEIndex;
        public long TIME_STAMPIndex;
        public long DATEIndex;
        public long USER_IDIndex;
        public long LINKED_IDIndex;
        public long TEMPERATUREIndex;
        public long NAMEIndex;

        /**
         * Resolves each field name against the given table through getValidColumnIndex. Each
         * result is stored twice, in the typed field and as a name-to-position entry, so both
         * lookups describe the same columns. The file path and the class name are passed to every
         * lookup along with the column name.
         */
        UnUploadedRecordsColumnInfo(String path, Table table) {
            // Sized for the nine entries put below.
            final Map<String, Long> indicesMap = new HashMap<>(9);
            // Lookups run in FIELD_NAMES order, but each stored value is whatever position that
            // column holds in the table.
            this.ADDRESSIndex = getValidColumnIndex(path, table, "UnUploadedRecords", "ADDRESS");
            indicesMap.put("ADDRESS", this.ADDRESSIndex);
            this.LATITUDEIndex = getValidColumnIndex(path, table, "UnUploadedRecords", "LATITUDE");
            indicesMap.put("LATITUDE", this.LATITUDEIndex);
            this.LONGITUDEIndex = getValidColumnIndex(path, table, "UnUploadedRecords", "LONGITUDE");
            indicesMap.put("LONGITUDE", this.LONGITUDEIndex);
            this.TIME_STAMPIndex = getValidColumnIndex(path, table, "UnUploadedRecords", "TIME_STAMP");
            indicesMap.put("TIME_STAMP", this.TIME_STAMPIndex);
            this.DATEIndex = getValidColumnIndex(path, table, "UnUploadedRecords", "DATE");
            indicesMap.put("DATE", this.DATEIndex);
            this.USER_IDIndex = getValidColumnIndex(path, table, "UnUploadedRecords", "USER_ID");
            indicesMap.put("USER_ID", this.USER_IDIndex);
            this.LINKED_IDIndex = getValidColumnIndex(path, table, "UnUploadedRecords", "LINKED_ID");
            indicesMap.put("LINKED_ID", this.LINKED_IDIndex);
            this.TEMPERATUREIndex = getValidColumnIndex(path, table, "UnUploadedRecords", "TEMPERATURE");
            indicesMap.put("TEMPERATURE", this.TEMPERATUREIndex);
            this.NAMEIndex = getValidColumnIndex(path, table, "UnUploadedRecords", "NAME");
            indicesMap.put("NAME", this.NAMEIndex);

            // Hands the name map to ColumnInfo so that it and the typed fields agree;
            // copyColumnInfoFrom keeps them in step the same way.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with the other instance's values and adopts its name map, so
         * holders of this object see new positions without needing a new reference. The cast
         * throws ClassCastException if other is a different ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final UnUploadedRecordsColumnInfo otherInfo = (UnUploadedRecordsColumnInfo) other;
            this.ADDRESSIndex = otherInfo.ADDRESSIndex;
            this.LATITUDEIndex = otherInfo.LATITUDEIndex;
            this.LONGITUDEIndex = otherInfo.LONGITUDEIndex;
            this.TIME_STAMPIndex = otherInfo.TIME_STAMPIndex;
            this.DATEIndex = otherInfo.DATEIndex;
            this.USER_IDIndex = otherInfo.USER_IDIndex;
            this.LINKED_IDIndex = otherInfo.LINKED_IDIndex;
            this.TEMPERATUREIndex = otherInfo.TEMPERATUREIndex;
            this.NAMEIndex = otherInfo.NAMEIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Delegates to ColumnInfo's clone and narrows the result type, so callers need no cast of
         * their own.
         */
        @Override
        public final UnUploadedRecordsColumnInfo clone() {
            return (UnUploadedRecordsColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this proxy's table, taken from the object context. This stays null
     * until realm$injectObjectContext runs, and every accessor dereferences it without a check.
     */
    private UnUploadedRecordsColumnInfo columnInfo;
    /**
     * Binds this object to its realm and row and tracks whether construction is still under way;
     * each setter branches on that flag.
     */
    private ProxyState<com.evbebex.omni.model.UnUploadedRecords> proxyState;
    /**
     * Field names in the same order as the add calls in createRealmObjectSchema. The list is
     * wrapped unmodifiable because getFieldNames hands out this one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("ADDRESS");
        fieldNames.add("LATITUDE");
        fieldNames.add("LONGITUDE");
        fieldNames.add("TIME_STAMP");
        fieldNames.add("DATE");
        fieldNames.add("USER_ID");
        fieldNames.add("LINKED_ID");
        fieldNames.add("TEMPERATURE");
        fieldNames.add("NAME");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so instances are made only from within io.realm. The body dereferences
     * proxyState, so realm$injectObjectContext must already have set it. The field has no
     * initializer, so a value set during the superclass constructor is not reset afterwards. Once
     * setConstructionFinished runs, setters stop taking their under-construction branch.
     */
    UnUploadedRecordsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields that BaseRealm's
     * object context currently holds. The null check makes this a one-time binding: a second call
     * keeps the first values even if the context has since changed.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for this class; any other ColumnInfo type
        // throws ClassCastException here.
        this.columnInfo = (UnUploadedRecordsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evbebex.omni.model.UnUploadedRecords>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called before construction finishes write anything at
        // all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is touched, so a read on a closed or otherwise invalid
     * realm fails there instead of reading the row. All nine getters follow this order.
     */
    @SuppressWarnings("cast")
    public String realmGet$ADDRESS() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ADDRESSIndex);
    }

    /**
     * Has two write paths. While the object is under construction, the value goes through Table
     * with a trailing true flag, or is dropped entirely when the context rejected default values.
     * After construction, the realm is checked and the value is written through Row. In both paths
     * a null value calls setNull instead of setString. The other six string setters repeat this
     * pattern for their own columns.
     */
    public void realmSet$ADDRESS(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves the row untouched, so a value assigned before
            // setConstructionFinished is simply lost when defaults are rejected.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ADDRESSIndex, row.getIndex(), true);
                return;
            }
            // The trailing true is passed only on this construction-time path; the Row write used
            // after construction takes no such flag.
            row.getTable().setString(columnInfo.ADDRESSIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ADDRESSIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ADDRESSIndex, value);
    }

    /**
     * Returns a primitive, so there is no null case. This matches validateTable, which rejects a
     * nullable LATITUDE column.
     */
    @SuppressWarnings("cast")
    public double realmGet$LATITUDE() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.LATITUDEIndex);
    }

    /**
     * Same two paths as the string setters, but with no null branch because a double cannot be
     * null. The JSON and stream loaders throw before calling this when their input holds null for
     * LATITUDE.
     */
    public void realmSet$LATITUDE(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.LATITUDEIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.LATITUDEIndex, (double) value);
    }

    /**
     * Mirrors realmGet$LATITUDE for a second non-nullable double column.
     */
    @SuppressWarnings("cast")
    public double realmGet$LONGITUDE() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.LONGITUDEIndex);
    }

    /**
     * Mirrors realmSet$LATITUDE: construction-time write through Table, or a checked write through
     * Row afterwards.
     */
    public void realmSet$LONGITUDE(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.LONGITUDEIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.LONGITUDEIndex, (double) value);
    }

    /**
     * Returns null when the nullable TIME_STAMP column holds null; the value is stored as text
     * with no parsing here.
     */
    @SuppressWarnings("cast")
    public String realmGet$TIME_STAMP() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TIME_STAMPIndex);
    }

    /**
     * Same construction-time and managed paths as realmSet$ADDRESS, applied to TIME_STAMPIndex,
     * with null becoming setNull.
     */
    public void realmSet$TIME_STAMP(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TIME_STAMPIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.TIME_STAMPIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TIME_STAMPIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TIME_STAMPIndex, value);
    }

    /**
     * Returns the DATE column's text, or null for an empty cell; no date parsing happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$DATE() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DATEIndex);
    }

    /**
     * Same two write paths as realmSet$ADDRESS, applied to DATEIndex.
     */
    public void realmSet$DATE(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DATEIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.DATEIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DATEIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DATEIndex, value);
    }

    /**
     * Reads USER_ID as stored, with null for an empty cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$USER_ID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.USER_IDIndex);
    }

    /**
     * Same two write paths as realmSet$ADDRESS, applied to USER_IDIndex.
     */
    public void realmSet$USER_ID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.USER_IDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.USER_IDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.USER_IDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.USER_IDIndex, value);
    }

    /**
     * Reads LINKED_ID as plain text with null allowed; this class does not resolve it to any other
     * object.
     */
    @SuppressWarnings("cast")
    public String realmGet$LINKED_ID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LINKED_IDIndex);
    }

    /**
     * Same two write paths as realmSet$ADDRESS, applied to LINKED_IDIndex.
     */
    public void realmSet$LINKED_ID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LINKED_IDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.LINKED_IDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LINKED_IDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LINKED_IDIndex, value);
    }

    /**
     * TEMPERATURE is a string column, so any number it holds is returned as text.
     */
    @SuppressWarnings("cast")
    public String realmGet$TEMPERATURE() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TEMPERATUREIndex);
    }

    /**
     * Same two write paths as realmSet$ADDRESS, applied to TEMPERATUREIndex.
     */
    public void realmSet$TEMPERATURE(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TEMPERATUREIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.TEMPERATUREIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TEMPERATUREIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TEMPERATUREIndex, value);
    }

    /**
     * Reads NAME, returning null for an empty cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$NAME() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NAMEIndex);
    }

    /**
     * Same two write paths as realmSet$ADDRESS, applied to NAMEIndex.
     */
    public void realmSet$NAME(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NAMEIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.NAMEIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NAMEIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NAMEIndex, value);
    }

    /**
     * Returns the existing UnUploadedRecords schema when there is one; only if it is absent does
     * this create the class and add nine fields in FIELD_NAMES order. The DOUBLE fields differ
     * from the strings only in the last flag. That matches validateTable, which demands
     * non-nullable double columns and nullable string columns. A second call creates nothing new.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("UnUploadedRecords")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("UnUploadedRecords");
            realmObjectSchema.add("ADDRESS", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("LATITUDE", RealmFieldType.DOUBLE, false, false, true);
            realmObjectSchema.add("LONGITUDE", RealmFieldType.DOUBLE, false, false, true);
            realmObjectSchema.add("TIME_STAMP", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("DATE", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("USER_ID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("LINKED_ID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("TEMPERATURE", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("NAME", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // Returned as found, without comparing its fields to the nine added above.
        return realmSchema.get("UnUploadedRecords");
    }

    /**
     * Checks an existing file's class_UnUploadedRecords table against this model and returns its
     * column positions. Any mismatch throws RealmMigrationNeededException with the file path. The
     * order is: table present, column count, no primary key, then presence, type and nullability
     * for each field. The first failure decides the message.
     */
    public static UnUploadedRecordsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the class_ prefix; within this method the bare model name appears
        // only in messages.
        if (!sharedRealm.hasTable("class_UnUploadedRecords")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UnUploadedRecords' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_UnUploadedRecords");
        final long columnCount = table.getColumnCount();
        // Exactly 9 passes with no message. Fewer always fails. More, for example 11, only logs at
        // debug level when allowExtraColumns is true and then continues, since the field checks
        // below look fields up by name and ignore extras.
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records every column name, extras included, with its type so the checks below can test
        // presence and type by name.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks so nullability can be tested by resolved position; the
        // presence checks below therefore run after these lookups.
        final UnUploadedRecordsColumnInfo columnInfo = new UnUploadedRecordsColumnInfo(sharedRealm.getPath(), table);

        // The model declares no primary key, so any key on the table is a mismatch, reported with
        // the key column's name.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each string field needs three things: its name present, type STRING, and a nullable
        // column. Failing any one throws for that field before later fields are checked.
        if (!columnTypes.containsKey("ADDRESS")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ADDRESS' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Type is read from the name map rather than by position, so this check does not depend on
        // where the column sits.
        if (columnTypes.get("ADDRESS") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ADDRESS' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ADDRESSIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ADDRESS' is required. Either set @Required to field 'ADDRESS' or migrate using RealmObjectSchema.setNullable().");
        }
        // The doubles are checked the other way round on nullability: the column must not be
        // nullable, matching the primitive getter and setter.
        if (!columnTypes.containsKey("LATITUDE")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'LATITUDE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("LATITUDE") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'LATITUDE' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.LATITUDEIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'LATITUDE' does support null values in the existing Realm file. Use corresponding boxed type for field 'LATITUDE' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("LONGITUDE")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'LONGITUDE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("LONGITUDE") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'LONGITUDE' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.LONGITUDEIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'LONGITUDE' does support null values in the existing Realm file. Use corresponding boxed type for field 'LONGITUDE' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("TIME_STAMP")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TIME_STAMP' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TIME_STAMP") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'TIME_STAMP' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TIME_STAMPIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TIME_STAMP' is required. Either set @Required to field 'TIME_STAMP' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("DATE")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'DATE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DATE") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'DATE' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.DATEIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'DATE' is required. Either set @Required to field 'DATE' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("USER_ID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'USER_ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("USER_ID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'USER_ID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.USER_IDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'USER_ID' is required. Either set @Required to field 'USER_ID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("LINKED_ID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'LINKED_ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("LINKED_ID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'LINKED_ID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.LINKED_IDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'LINKED_ID' is required. Either set @Required to field 'LINKED_ID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("TEMPERATURE")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TEMPERATURE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TEMPERATURE") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'TEMPERATURE' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TEMPERATUREIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TEMPERATURE' is required. Either set @Required to field 'TEMPERATURE' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("NAME")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'NAME' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("NAME") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'NAME' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.NAMEIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'NAME' is required. Either set @Required to field 'NAME' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all nine fields have passed, so the caller gets positions that match
        // the file's actual layout.
        return columnInfo;
    }

    /**
     * Every call returns the same unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed row first and then sets only the keys present in json; absent keys leave
     * the values the new row was created with. A JSON null stores null for a string field. For
     * LATITUDE or LONGITUDE it throws IllegalArgumentException, and the row already created keeps
     * whatever fields were set before that point.
     */
    @SuppressWarnings("cast")
    public static com.evbebex.omni.model.UnUploadedRecords createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded for the object created next.
        final List<String> excludeFields = Collections.<String> emptyList();
        // Passes true as the second argument, while copy passes false to the same call.
        com.evbebex.omni.model.UnUploadedRecords obj = realm.createObjectInternal(com.evbebex.omni.model.UnUploadedRecords.class, true, excludeFields);
        final UnUploadedRecordsRealmProxyInterface objProxy = (UnUploadedRecordsRealmProxyInterface) obj;
        // has is true even for an explicit JSON null; isNull then separates that case from a real
        // value.
        if (json.has("ADDRESS")) {
            if (json.isNull("ADDRESS")) {
                objProxy.realmSet$ADDRESS(null);
            } else {
                objProxy.realmSet$ADDRESS((String) json.getString("ADDRESS"));
            }
        }
        // A missing LATITUDE key is accepted and leaves the created value in place; only an
        // explicit null fails.
        if (json.has("LATITUDE")) {
            if (json.isNull("LATITUDE")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'LATITUDE' to null.");
            } else {
                // A value that getDouble cannot convert throws JSONException, which this method
                // declares.
                objProxy.realmSet$LATITUDE((double) json.getDouble("LATITUDE"));
            }
        }
        if (json.has("LONGITUDE")) {
            if (json.isNull("LONGITUDE")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'LONGITUDE' to null.");
            } else {
                objProxy.realmSet$LONGITUDE((double) json.getDouble("LONGITUDE"));
            }
        }
        if (json.has("TIME_STAMP")) {
            if (json.isNull("TIME_STAMP")) {
                objProxy.realmSet$TIME_STAMP(null);
            } else {
                objProxy.realmSet$TIME_STAMP((String) json.getString("TIME_STAMP"));
            }
        }
        if (json.has("DATE")) {
            if (json.isNull("DATE")) {
                objProxy.realmSet$DATE(null);
            } else {
                objProxy.realmSet$DATE((String) json.getString("DATE"));
            }
        }
        if (json.has("USER_ID")) {
            if (json.isNull("USER_ID")) {
                objProxy.realmSet$USER_ID(null);
            } else {
                objProxy.realmSet$USER_ID((String) json.getString("USER_ID"));
            }
        }
        if (json.has("LINKED_ID")) {
            if (json.isNull("LINKED_ID")) {
                objProxy.realmSet$LINKED_ID(null);
            } else {
                objProxy.realmSet$LINKED_ID((String) json.getString("LINKED_ID"));
            }
        }
        if (json.has("TEMPERATURE")) {
            if (json.isNull("TEMPERATURE")) {
                objProxy.realmSet$TEMPERATURE(null);
            } else {
                objProxy.realmSet$TEMPERATURE((String) json.getString("TEMPERATURE"));
            }
        }
        if (json.has("NAME")) {
            if (json.isNull("NAME")) {
                objProxy.realmSet$NAME(null);
            } else {
                objProxy.realmSet$NAME((String) json.getString("NAME"));
            }
        }
        // The returned object is the managed one created at the start, not a copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain model instance, then copies it into the
     * realm with copyToRealm, so nothing reaches the realm until the whole object has been read.
     * Keys may come in any order, a repeated key keeps its last value, and unknown keys are
     * skipped. The reader must be positioned at the start of an object.
     */
    @SuppressWarnings("cast")
    public static com.evbebex.omni.model.UnUploadedRecords createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model instance, not a proxy; values are held here until copyToRealm at the end.
        final com.evbebex.omni.model.UnUploadedRecords obj = new com.evbebex.omni.model.UnUploadedRecords();
        final UnUploadedRecordsRealmProxyInterface objProxy = (UnUploadedRecordsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly, case included, against the nine field names.
            String name = reader.nextName();
            if (name.equals("ADDRESS")) {
                // A JSON null must be consumed with skipValue; otherwise the next nextName call
                // would meet the null token and fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ADDRESS(null);
                } else {
                    // nextString also returns a number token as its text, so a numeric JSON value
                    // is stored as a string.
                    objProxy.realmSet$ADDRESS((String) reader.nextString());
                }
            } else if (name.equals("LATITUDE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception still ends reading
                    // mid-object, and nothing is copied into the realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'LATITUDE' to null.");
                } else {
                    // nextDouble also parses a string token, throwing NumberFormatException when
                    // that string is not a number.
                    objProxy.realmSet$LATITUDE((double) reader.nextDouble());
                }
            } else if (name.equals("LONGITUDE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'LONGITUDE' to null.");
                } else {
                    objProxy.realmSet$LONGITUDE((double) reader.nextDouble());
                }
            } else if (name.equals("TIME_STAMP")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$TIME_STAMP(null);
                } else {
                    objProxy.realmSet$TIME_STAMP((String) reader.nextString());
                }
            } else if (name.equals("DATE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$DATE(null);
                } else {
                    objProxy.realmSet$DATE((String) reader.nextString());
                }
            } else if (name.equals("USER_ID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$USER_ID(null);
                } else {
                    objProxy.realmSet$USER_ID((String) reader.nextString());
                }
            } else if (name.equals("LINKED_ID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LINKED_ID(null);
                } else {
                    objProxy.realmSet$LINKED_ID((String) reader.nextString());
                }
            } else if (name.equals("TEMPERATURE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$TEMPERATURE(null);
                } else {
                    objProxy.realmSet$TEMPERATURE((String) reader.nextString());
                }
            } else if (name.equals("NAME")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$NAME(null);
                } else {
                    objProxy.realmSet$NAME((String) reader.nextString());
                }
            } else {
                // Skips the whole value of an unknown key, nested objects and arrays included, so
                // extra keys in the input are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the stream must hold a complete object or this throws.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it is already managed by a realm at the same path, and rejects
     * managed objects owned by another thread. Otherwise it returns a proxy already made for this
     * source in cache, or creates one through copy. The update flag is only passed on to copy.
     */
    public static com.evbebex.omni.model.UnUploadedRecords copyOrUpdate(Realm realm, com.evbebex.omni.model.UnUploadedRecords object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread
            // throws even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same path means the object already lives in this realm, so no copy
            // is made; a different path falls through to copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit returns the managed object that an earlier copy call sharing this map recorded for
        // this source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evbebex.omni.model.UnUploadedRecords) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies all nine fields from newObject through the interface
     * getters. The cache entry is written before any field is copied, so a later lookup of the
     * same source through this map returns this row instead of creating another.
     */
    public static com.evbebex.omni.model.UnUploadedRecords copy(Realm realm, com.evbebex.omni.model.UnUploadedRecords newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evbebex.omni.model.UnUploadedRecords) cachedRealmObject;
        } else {
            // rejecting default values
            com.evbebex.omni.model.UnUploadedRecords realmObject = realm.createObjectInternal(com.evbebex.omni.model.UnUploadedRecords.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // The source may be an unmanaged model or a proxy from another realm; either way its
            // values are read through the interface getters.
            final UnUploadedRecordsRealmProxyInterface realmObjectSource = (UnUploadedRecordsRealmProxyInterface) newObject;
            final UnUploadedRecordsRealmProxyInterface realmObjectCopy = (UnUploadedRecordsRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$ADDRESS(realmObjectSource.realmGet$ADDRESS());
            realmObjectCopy.realmSet$LATITUDE(realmObjectSource.realmGet$LATITUDE());
            realmObjectCopy.realmSet$LONGITUDE(realmObjectSource.realmGet$LONGITUDE());
            realmObjectCopy.realmSet$TIME_STAMP(realmObjectSource.realmGet$TIME_STAMP());
            realmObjectCopy.realmSet$DATE(realmObjectSource.realmGet$DATE());
            realmObjectCopy.realmSet$USER_ID(realmObjectSource.realmGet$USER_ID());
            realmObjectCopy.realmSet$LINKED_ID(realmObjectSource.realmGet$LINKED_ID());
            realmObjectCopy.realmSet$TEMPERATURE(realmObjectSource.realmGet$TEMPERATURE());
            realmObjectCopy.realmSet$NAME(realmObjectSource.realmGet$NAME());
            return realmObject;
        }
    }

    /**
     * Writes object as one new row through native table calls and returns that row's index,
     * without building a proxy. If object is already managed by a realm at the same path, no row
     * is added and its existing index is returned. This overload records the new row in cache but
     * does not look there first.
     */
    public static long insert(Realm realm, com.evbebex.omni.model.UnUploadedRecords object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // This path leaves cache untouched.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.evbebex.omni.model.UnUploadedRecords.class);
        long tableNativePtr = table.getNativeTablePointer();
        UnUploadedRecordsColumnInfo columnInfo = (UnUploadedRecordsColumnInfo) realm.schema.getColumnInfo(com.evbebex.omni.model.UnUploadedRecords.class);
        // Adds exactly one empty row; the returned value is that row's index, used by every write
        // below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        // Recorded before any column is written.
        cache.put(object, rowIndex);
        String realmGet$ADDRESS = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$ADDRESS();
        // Null strings are skipped rather than written, so such a column keeps whatever the fresh
        // row holds; insertOrUpdate writes an explicit null instead.
        if (realmGet$ADDRESS != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ADDRESSIndex, rowIndex, realmGet$ADDRESS, false);
        }
        // Doubles are written unconditionally, since the primitive getter has no null case.
        Table.nativeSetDouble(tableNativePtr, columnInfo.LATITUDEIndex, rowIndex, ((UnUploadedRecordsRealmProxyInterface)object).realmGet$LATITUDE(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LONGITUDEIndex, rowIndex, ((UnUploadedRecordsRealmProxyInterface)object).realmGet$LONGITUDE(), false);
        String realmGet$TIME_STAMP = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$TIME_STAMP();
        if (realmGet$TIME_STAMP != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TIME_STAMPIndex, rowIndex, realmGet$TIME_STAMP, false);
        }
        String realmGet$DATE = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$DATE();
        if (realmGet$DATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DATEIndex, rowIndex, realmGet$DATE, false);
        }
        String realmGet$USER_ID = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$USER_ID();
        if (realmGet$USER_ID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.USER_IDIndex, rowIndex, realmGet$USER_ID, false);
        }
        String realmGet$LINKED_ID = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$LINKED_ID();
        if (realmGet$LINKED_ID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LINKED_IDIndex, rowIndex, realmGet$LINKED_ID, false);
        }
        String realmGet$TEMPERATURE = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$TEMPERATURE();
        if (realmGet$TEMPERATURE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TEMPERATUREIndex, rowIndex, realmGet$TEMPERATURE, false);
        }
        String realmGet$NAME = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$NAME();
        if (realmGet$NAME != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NAMEIndex, rowIndex, realmGet$NAME, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table, its native pointer and the column info once for the whole iterator, then
     * treats each object like the single insert. Objects already in cache are skipped, so an
     * object repeated in the iterator gets one row. Objects managed by a realm at this path are
     * recorded with their existing index and add no row. Nothing is returned; callers read row
     * indices from cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evbebex.omni.model.UnUploadedRecords.class);
        long tableNativePtr = table.getNativeTablePointer();
        UnUploadedRecordsColumnInfo columnInfo = (UnUploadedRecordsColumnInfo) realm.schema.getColumnInfo(com.evbebex.omni.model.UnUploadedRecords.class);
        com.evbebex.omni.model.UnUploadedRecords object = null;
        while (objects.hasNext()) {
            // Each element is cast to this model, so an iterator holding other model types throws
            // ClassCastException here.
            object = (com.evbebex.omni.model.UnUploadedRecords) objects.next();
            // Any object already mapped is skipped, including one mapped by an earlier call that
            // shared this map.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here each object gets the same treatment as in the single insert, null
                // strings included.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                String realmGet$ADDRESS = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$ADDRESS();
                if (realmGet$ADDRESS != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ADDRESSIndex, rowIndex, realmGet$ADDRESS, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.LATITUDEIndex, rowIndex, ((UnUploadedRecordsRealmProxyInterface)object).realmGet$LATITUDE(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.LONGITUDEIndex, rowIndex, ((UnUploadedRecordsRealmProxyInterface)object).realmGet$LONGITUDE(), false);
                String realmGet$TIME_STAMP = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$TIME_STAMP();
                if (realmGet$TIME_STAMP != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TIME_STAMPIndex, rowIndex, realmGet$TIME_STAMP, false);
                }
                String realmGet$DATE = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$DATE();
                if (realmGet$DATE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DATEIndex, rowIndex, realmGet$DATE, false);
                }
                String realmGet$USER_ID = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$USER_ID();
                if (realmGet$USER_ID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.USER_IDIndex, rowIndex, realmGet$USER_ID, false);
                }
                String realmGet$LINKED_ID = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$LINKED_ID();
                if (realmGet$LINKED_ID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LINKED_IDIndex, rowIndex, realmGet$LINKED_ID, false);
                }
                String realmGet$TEMPERATURE = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$TEMPERATURE();
                if (realmGet$TEMPERATURE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TEMPERATUREIndex, rowIndex, realmGet$TEMPERATURE, false);
                }
                String realmGet$NAME = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$NAME();
                if (realmGet$NAME != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NAMEIndex, rowIndex, realmGet$NAME, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except that a null string is written as an explicit null through
     * nativeSetNull rather than skipped. Every call that gets past the managed-object check adds a
     * new row and records it in cache.
     */
    public static long insertOrUpdate(Realm realm, com.evbebex.omni.model.UnUploadedRecords object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.evbebex.omni.model.UnUploadedRecords.class);
        long tableNativePtr = table.getNativeTablePointer();
        UnUploadedRecordsColumnInfo columnInfo = (UnUploadedRecordsColumnInfo) realm.schema.getColumnInfo(com.evbebex.omni.model.UnUploadedRecords.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        String realmGet$ADDRESS = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$ADDRESS();
        if (realmGet$ADDRESS != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ADDRESSIndex, rowIndex, realmGet$ADDRESS, false);
        } else {
            // With nulls written explicitly, every column of the new row is set from the source
            // object.
            Table.nativeSetNull(tableNativePtr, columnInfo.ADDRESSIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.LATITUDEIndex, rowIndex, ((UnUploadedRecordsRealmProxyInterface)object).realmGet$LATITUDE(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LONGITUDEIndex, rowIndex, ((UnUploadedRecordsRealmProxyInterface)object).realmGet$LONGITUDE(), false);
        String realmGet$TIME_STAMP = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$TIME_STAMP();
        if (realmGet$TIME_STAMP != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TIME_STAMPIndex, rowIndex, realmGet$TIME_STAMP, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TIME_STAMPIndex, rowIndex, false);
        }
        String realmGet$DATE = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$DATE();
        if (realmGet$DATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DATEIndex, rowIndex, realmGet$DATE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DATEIndex, rowIndex, false);
        }
        String realmGet$USER_ID = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$USER_ID();
        if (realmGet$USER_ID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.USER_IDIndex, rowIndex, realmGet$USER_ID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.USER_IDIndex, rowIndex, false);
        }
        String realmGet$LINKED_ID = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$LINKED_ID();
        if (realmGet$LINKED_ID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LINKED_IDIndex, rowIndex, realmGet$LINKED_ID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LINKED_IDIndex, rowIndex, false);
        }
        String realmGet$TEMPERATURE = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$TEMPERATURE();
        if (realmGet$TEMPERATURE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TEMPERATUREIndex, rowIndex, realmGet$TEMPERATURE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TEMPERATUREIndex, rowIndex, false);
        }
        String realmGet$NAME = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$NAME();
        if (realmGet$NAME != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NAMEIndex, rowIndex, realmGet$NAME, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NAMEIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table data is looked up once. Objects already in cache, or
     * managed by a realm at this path, add no row. Each remaining object gets a new row, with null
     * strings written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evbebex.omni.model.UnUploadedRecords.class);
        long tableNativePtr = table.getNativeTablePointer();
        UnUploadedRecordsColumnInfo columnInfo = (UnUploadedRecordsColumnInfo) realm.schema.getColumnInfo(com.evbebex.omni.model.UnUploadedRecords.class);
        com.evbebex.omni.model.UnUploadedRecords object = null;
        while (objects.hasNext()) {
            object = (com.evbebex.omni.model.UnUploadedRecords) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                String realmGet$ADDRESS = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$ADDRESS();
                if (realmGet$ADDRESS != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ADDRESSIndex, rowIndex, realmGet$ADDRESS, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ADDRESSIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.LATITUDEIndex, rowIndex, ((UnUploadedRecordsRealmProxyInterface)object).realmGet$LATITUDE(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.LONGITUDEIndex, rowIndex, ((UnUploadedRecordsRealmProxyInterface)object).realmGet$LONGITUDE(), false);
                String realmGet$TIME_STAMP = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$TIME_STAMP();
                if (realmGet$TIME_STAMP != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TIME_STAMPIndex, rowIndex, realmGet$TIME_STAMP, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TIME_STAMPIndex, rowIndex, false);
                }
                String realmGet$DATE = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$DATE();
                if (realmGet$DATE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DATEIndex, rowIndex, realmGet$DATE, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DATEIndex, rowIndex, false);
                }
                String realmGet$USER_ID = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$USER_ID();
                if (realmGet$USER_ID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.USER_IDIndex, rowIndex, realmGet$USER_ID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.USER_IDIndex, rowIndex, false);
                }
                String realmGet$LINKED_ID = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$LINKED_ID();
                if (realmGet$LINKED_ID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LINKED_IDIndex, rowIndex, realmGet$LINKED_ID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LINKED_IDIndex, rowIndex, false);
                }
                String realmGet$TEMPERATURE = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$TEMPERATURE();
                if (realmGet$TEMPERATURE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TEMPERATUREIndex, rowIndex, realmGet$TEMPERATURE, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TEMPERATUREIndex, rowIndex, false);
                }
                String realmGet$NAME = ((UnUploadedRecordsRealmProxyInterface) object).realmGet$NAME();
                if (realmGet$NAME != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NAMEIndex, rowIndex, realmGet$NAME, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NAMEIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged model instance, bounded by depth. Returns null
     * when realmObject is null or currentDepth exceeds maxDepth; with maxDepth 0, a call at depth
     * 0 copies and one at depth 1 returns null. cache maps each source to its copy and the
     * shallowest depth seen, so a source met again yields the same unmanaged instance.
     */
    public static com.evbebex.omni.model.UnUploadedRecords createDetachedCopy(com.evbebex.omni.model.UnUploadedRecords realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evbebex.omni.model.UnUploadedRecords unmanagedObject;
        if (cachedObject != null) {
            // Already copied at this depth or shallower: reuse the unmanaged copy.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evbebex.omni.model.UnUploadedRecords)cachedObject.object;
            }
            // Reached when the source was seen before only at a deeper level, for example minDepth
            // 3 and now depth 1. The same instance is reused, minDepth drops to 1, and the fields
            // are copied again.
            unmanagedObject = (com.evbebex.omni.model.UnUploadedRecords)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.evbebex.omni.model.UnUploadedRecords();
            // Registered before copying, so repeated references to the same source share one
            // unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        UnUploadedRecordsRealmProxyInterface unmanagedCopy = (UnUploadedRecordsRealmProxyInterface) unmanagedObject;
        UnUploadedRecordsRealmProxyInterface realmSource = (UnUploadedRecordsRealmProxyInterface) realmObject;
        // Each read comes from the managed source, so every getter checks the realm; the writes go
        // to a plain model object.
        unmanagedCopy.realmSet$ADDRESS(realmSource.realmGet$ADDRESS());
        unmanagedCopy.realmSet$LATITUDE(realmSource.realmGet$LATITUDE());
        unmanagedCopy.realmSet$LONGITUDE(realmSource.realmGet$LONGITUDE());
        unmanagedCopy.realmSet$TIME_STAMP(realmSource.realmGet$TIME_STAMP());
        unmanagedCopy.realmSet$DATE(realmSource.realmGet$DATE());
        unmanagedCopy.realmSet$USER_ID(realmSource.realmGet$USER_ID());
        unmanagedCopy.realmSet$LINKED_ID(realmSource.realmGet$LINKED_ID());
        unmanagedCopy.realmSet$TEMPERATURE(realmSource.realmGet$TEMPERATURE());
        unmanagedCopy.realmSet$NAME(realmSource.realmGet$NAME());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for an invalid row instead of reading it. Otherwise it builds text
     * such as UnUploadedRecords = [{ADDRESS:Main St},{LATITUDE:1.5},...,{NAME:null}] with nine
     * braced fields in FIELD_NAMES order, separated by commas. Null strings appear as the word
     * null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UnUploadedRecords = [");
        stringBuilder.append("{ADDRESS:");
        // A non-null value is read twice, once for the test and once to append, so each call goes
        // back to the row.
        stringBuilder.append(realmGet$ADDRESS() != null ? realmGet$ADDRESS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LATITUDE:");
        stringBuilder.append(realmGet$LATITUDE());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LONGITUDE:");
        stringBuilder.append(realmGet$LONGITUDE());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TIME_STAMP:");
        stringBuilder.append(realmGet$TIME_STAMP() != null ? realmGet$TIME_STAMP() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DATE:");
        stringBuilder.append(realmGet$DATE() != null ? realmGet$DATE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{USER_ID:");
        stringBuilder.append(realmGet$USER_ID() != null ? realmGet$USER_ID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LINKED_ID:");
        stringBuilder.append(realmGet$LINKED_ID() != null ? realmGet$LINKED_ID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TEMPERATURE:");
        stringBuilder.append(realmGet$TEMPERATURE() != null ? realmGet$TEMPERATURE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NAME:");
        stringBuilder.append(realmGet$NAME() != null ? realmGet$NAME() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding to the static helpers, which use it to tell whether an object is
     * already managed and by which realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the object's place in the store: file path, table name and row index, combined with
     * the 17 and 31 scheme so the result agrees with equals. Field values play no part, so
     * changing a field leaves the hash unchanged. The long row index is folded to an int by XOR of
     * its halves: row 5 gives 5, and row 4294967297 gives 4294967297 ^ 1, which casts to 0.
     */
    @Override
    public int hashCode() {
        // These calls dereference proxyState with no null check, so an instance that was never
        // bound throws here.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point to the same row: same realm
     * path, same table name and same row index. A null path or table name equals only another
     * null. Field values are never compared, so two rows holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass comparison rather than instanceof, so an unmanaged model instance never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        UnUploadedRecordsRealmProxy aUnUploadedRecords = (UnUploadedRecordsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUnUploadedRecords.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUnUploadedRecords.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows at the same index in the same table of the same file count as one object.
        if (proxyState.getRow$realm().getIndex() != aUnUploadedRecords.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
