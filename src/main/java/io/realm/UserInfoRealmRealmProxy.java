/*
 * Backs the UserInfoRealm model with a row of the Realm table class_UserInfoRealm: getters, and
 * setters once construction has finished, check that the owning Realm is still valid and then read
 * or write the column whose position UserInfoRealmColumnInfo holds. A proxy takes its Realm, row,
 * column positions and flags from the shared object context in realm$injectObjectContext, so
 * callers set that context before constructing a proxy and clear it afterwards. Static helpers
 * declare the schema, check an existing table against it, build objects from JSON, copy unmanaged
 * objects in by the rapidUID primary key, write rows directly through native calls, and make
 * detached copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evbebex.omni.model.UserInfoRealm;

import io.realm.exceptions.RealmException;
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
 * Subclass of the model, so a managed object can be handed out wherever a UserInfoRealm is
 * expected; the realmGet$ and realmSet$ accessors here read and write the bound table row. An
 * instance is only usable once columnInfo and proxyState have been filled by
 * realm$injectObjectContext, because every accessor reads both fields.
 */
public class UserInfoRealmRealmProxy extends com.evbebex.omni.model.UserInfoRealm
    implements RealmObjectProxy, UserInfoRealmRealmProxyInterface {

    /**
     * Holds the position of each of the 17 columns of class_UserInfoRealm, resolved by name from
     * the table when it is built, so accessors address a column by number without a name lookup on
     * every call. Proxies keep a reference to the instance they receive from the object context,
     * so changes made through copyColumnInfoFrom reach them.
     */
    static final class UserInfoRealmColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column positions, one per persisted field. Each is filled by the constructor or by
         * copyColumnInfoFrom; a stale value would make accessors read or write a different column
         * of the same row without any error.
         */
        public long phoneNumberIndex;
        public long phoneCodeIndex;
        public long lastNameIndex;
        public long firstNameIndex;
        public long facebookIdIndex;
        public long emailAddressIndex;
        public long companyCodeIndex;
        public long addressIndex;
        public long addressIdIndex;
        public long profilePicURLIndex;
        public long stripeCustomerIdIndex;
        public long tokenIndex;
        public long latitudeIndex;
        public long longitudeIndex;
        public long rapidUIDIndex;
        public long ischeckedIndex;
        public long isActiveIndex;

        /**
         * Resolves every field's column by name through getValidColumnIndex, passing the Realm
         * path and the class name along, and records each position twice: in its own field and in
         * a name-to-position map.
         */
        UserInfoRealmColumnInfo(String path, Table table) {
            // Sized for the 17 entries added below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            this.phoneNumberIndex = getValidColumnIndex(path, table, "UserInfoRealm", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);
            this.phoneCodeIndex = getValidColumnIndex(path, table, "UserInfoRealm", "phoneCode");
            indicesMap.put("phoneCode", this.phoneCodeIndex);
            this.lastNameIndex = getValidColumnIndex(path, table, "UserInfoRealm", "lastName");
            indicesMap.put("lastName", this.lastNameIndex);
            this.firstNameIndex = getValidColumnIndex(path, table, "UserInfoRealm", "firstName");
            indicesMap.put("firstName", this.firstNameIndex);
            this.facebookIdIndex = getValidColumnIndex(path, table, "UserInfoRealm", "facebookId");
            indicesMap.put("facebookId", this.facebookIdIndex);
            this.emailAddressIndex = getValidColumnIndex(path, table, "UserInfoRealm", "emailAddress");
            indicesMap.put("emailAddress", this.emailAddressIndex);
            this.companyCodeIndex = getValidColumnIndex(path, table, "UserInfoRealm", "companyCode");
            indicesMap.put("companyCode", this.companyCodeIndex);
            this.addressIndex = getValidColumnIndex(path, table, "UserInfoRealm", "address");
            indicesMap.put("address", this.addressIndex);
            this.addressIdIndex = getValidColumnIndex(path, table, "UserInfoRealm", "addressId");
            indicesMap.put("addressId", this.addressIdIndex);
            this.profilePicURLIndex = getValidColumnIndex(path, table, "UserInfoRealm", "profilePicURL");
            indicesMap.put("profilePicURL", this.profilePicURLIndex);
            this.stripeCustomerIdIndex = getValidColumnIndex(path, table, "UserInfoRealm", "stripeCustomerId");
            indicesMap.put("stripeCustomerId", this.stripeCustomerIdIndex);
            this.tokenIndex = getValidColumnIndex(path, table, "UserInfoRealm", "token");
            indicesMap.put("token", this.tokenIndex);
            this.latitudeIndex = getValidColumnIndex(path, table, "UserInfoRealm", "latitude");
            indicesMap.put("latitude", this.latitudeIndex);
            this.longitudeIndex = getValidColumnIndex(path, table, "UserInfoRealm", "longitude");
            indicesMap.put("longitude", this.longitudeIndex);
            this.rapidUIDIndex = getValidColumnIndex(path, table, "UserInfoRealm", "rapidUID");
            indicesMap.put("rapidUID", this.rapidUIDIndex);
            this.ischeckedIndex = getValidColumnIndex(path, table, "UserInfoRealm", "ischecked");
            indicesMap.put("ischecked", this.ischeckedIndex);
            this.isActiveIndex = getValidColumnIndex(path, table, "UserInfoRealm", "isActive");
            indicesMap.put("isActive", this.isActiveIndex);

            // Registers the name map with ColumnInfo only after all 17 entries are in, so the map
            // handed over is complete.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's 17 positions with those of another instance in place, so
         * proxies that already hold this object use the other's positions without being rebuilt.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other describes a different class; callers
            // must pass an instance of this type.
            final UserInfoRealmColumnInfo otherInfo = (UserInfoRealmColumnInfo) other;
            this.phoneNumberIndex = otherInfo.phoneNumberIndex;
            this.phoneCodeIndex = otherInfo.phoneCodeIndex;
            this.lastNameIndex = otherInfo.lastNameIndex;
            this.firstNameIndex = otherInfo.firstNameIndex;
            this.facebookIdIndex = otherInfo.facebookIdIndex;
            this.emailAddressIndex = otherInfo.emailAddressIndex;
            this.companyCodeIndex = otherInfo.companyCodeIndex;
            this.addressIndex = otherInfo.addressIndex;
            this.addressIdIndex = otherInfo.addressIdIndex;
            this.profilePicURLIndex = otherInfo.profilePicURLIndex;
            this.stripeCustomerIdIndex = otherInfo.stripeCustomerIdIndex;
            this.tokenIndex = otherInfo.tokenIndex;
            this.latitudeIndex = otherInfo.latitudeIndex;
            this.longitudeIndex = otherInfo.longitudeIndex;
            this.rapidUIDIndex = otherInfo.rapidUIDIndex;
            this.ischeckedIndex = otherInfo.ischeckedIndex;
            this.isActiveIndex = otherInfo.isActiveIndex;

            // The name map is replaced together with the numeric fields so lookups by name and by
            // field agree after the copy.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone's return type so callers receive a UserInfoRealmColumnInfo
         * without casting.
         */
        @Override
        public final UserInfoRealmColumnInfo clone() {
            return (UserInfoRealmColumnInfo) super.clone();
        }

    }
    /**
     * Column positions read by every accessor; null until realm$injectObjectContext runs, which is
     * the only place in this class that assigns it.
     */
    private UserInfoRealmColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row, carries the accept-default flag and excluded fields,
     * and tracks whether construction has finished. Because the field has no initializer, a value
     * assigned before this class's constructor body runs is not reset when the body starts.
     */
    private ProxyState<com.evbebex.omni.model.UserInfoRealm> proxyState;
    /**
     * Persisted field names in the same order as the columns declared in createRealmObjectSchema,
     * wrapped unmodifiable so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("phoneNumber");
        fieldNames.add("phoneCode");
        fieldNames.add("lastName");
        fieldNames.add("firstName");
        fieldNames.add("facebookId");
        fieldNames.add("emailAddress");
        fieldNames.add("companyCode");
        fieldNames.add("address");
        fieldNames.add("addressId");
        fieldNames.add("profilePicURL");
        fieldNames.add("stripeCustomerId");
        fieldNames.add("token");
        fieldNames.add("latitude");
        fieldNames.add("longitude");
        fieldNames.add("rapidUID");
        fieldNames.add("ischecked");
        fieldNames.add("isActive");
        // The mutable list is only reachable through this wrapper once the static block ends.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase. Setters called before this body runs take the construction
     * branch, which writes straight to the table or drops the value; setters called after it go
     * through checkIfValid and the null rules. proxyState must already exist here, so
     * realm$injectObjectContext has to have run first.
     */
    UserInfoRealmRealmProxy() {
        ((ProxyState) proxyState).setConstructionFinished();
    }

    /**
     * Binds a new proxy to the Realm, row, column positions and flags that the caller placed in
     * BaseRealm.objectContext. createOrUpdateUsingJsonObject and copyOrUpdate set that context
     * just before constructing a proxy and clear it in a finally block right after.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: once the state exists later calls return without reading the
        // context, so a bound proxy is never rebound to a different row.
        if (((ProxyState) proxyState) != null) {
            return;
        }
        // The context is read once; its Realm, row, accept-default flag and excluded field list
        // are stored on the proxy state below, so clearing the context afterwards leaves this
        // proxy bound.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserInfoRealmColumnInfo) context.getColumnInfo();
        // The state is created empty and then given its Realm and row by the four calls that
        // follow; it must not be used by an accessor before they have run.
        this.proxyState = new ProxyState<com.evbebex.omni.model.UserInfoRealm>(this);
        ((ProxyState) proxyState).setRealm$realm(context.getRealm());
        ((ProxyState) proxyState).setRow$realm(context.getRow());
        ((ProxyState) proxyState).setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        ((ProxyState) proxyState).setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads phoneNumber from the bound row after checkIfValid, which stops access through a Realm
     * that can no longer be used. The setter rejects null for this column, so values written
     * through it are never null.
     */
    @SuppressWarnings("cast")
    public String realmGet$phoneNumber() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.phoneNumberIndex);
    }

    /**
     * Writes phoneNumber, a required column: null fails with IllegalArgumentException in both
     * branches. During construction the value is written, or dropped when the context refuses
     * defaults; afterwards checkIfValid runs first, so on an unusable Realm that error wins over
     * the null check.
     */
    public void realmSet$phoneNumber(String value) {
        // The construction branch applies between realm$injectObjectContext and the constructor's
        // setConstructionFinished call; values arriving here come from code running while the
        // object is being built.
        if (((ProxyState) proxyState).isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as in copy, copyOrUpdate and
            // the JSON update path, the value is discarded so it cannot overwrite what the row
            // holds or is about to receive.
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            // The null test comes after the accept-default test, so a null passed while defaults
            // are refused is ignored instead of rejected.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumber' to null.");
            }
            // Writes through the table using the row's index rather than through the Row, with the
            // trailing flag true, unlike the false the insert helpers pass to the native setters.
            row.getTable().setString(columnInfo.phoneNumberIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        // Required column: null raises IllegalArgumentException before anything is written, so the
        // row keeps its previous value.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumber' to null.");
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.phoneNumberIndex, value);
    }

    /**
     * Reads phoneCode with the same validity check as every getter; the column is required.
     */
    @SuppressWarnings("cast")
    public String realmGet$phoneCode() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.phoneCodeIndex);
    }

    /**
     * Same rules as phoneNumber. createOrUpdateUsingJsonObject forwards an explicit JSON null for
     * phoneCode to this setter, which turns it into IllegalArgumentException.
     */
    public void realmSet$phoneCode(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phoneCode' to null.");
            }
            row.getTable().setString(columnInfo.phoneCodeIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'phoneCode' to null.");
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.phoneCodeIndex, value);
    }

    /**
     * Reads lastName; validateTable requires this column to be a non-nullable STRING.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.lastNameIndex);
    }

    /**
     * lastName is required: null fails with IllegalArgumentException both during construction,
     * when defaults are accepted, and after it; a default refused by the context is dropped before
     * the null test.
     */
    public void realmSet$lastName(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
            }
            row.getTable().setString(columnInfo.lastNameIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.lastNameIndex, value);
    }

    /**
     * Reads firstName from the bound row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.firstNameIndex);
    }

    /**
     * In copy and update the value comes from the source object's getter, so a source whose
     * firstName is null stops those methods at this setter after earlier fields were already
     * written.
     */
    public void realmSet$firstName(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
            }
            row.getTable().setString(columnInfo.firstNameIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.firstNameIndex, value);
    }

    /**
     * Reads facebookId; toString appends it directly, as it does for the other required strings.
     */
    @SuppressWarnings("cast")
    public String realmGet$facebookId() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.facebookIdIndex);
    }

    /**
     * Required string; both JSON paths forward an explicit null here and rely on this setter to
     * reject it rather than checking themselves.
     */
    public void realmSet$facebookId(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facebookId' to null.");
            }
            row.getTable().setString(columnInfo.facebookIdIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'facebookId' to null.");
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.facebookIdIndex, value);
    }

    /**
     * Reads emailAddress after checkIfValid.
     */
    @SuppressWarnings("cast")
    public String realmGet$emailAddress() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.emailAddressIndex);
    }

    /**
     * Required like the other strings before address; no format check is made, so any non-null
     * string is stored as given.
     */
    public void realmSet$emailAddress(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'emailAddress' to null.");
            }
            row.getTable().setString(columnInfo.emailAddressIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'emailAddress' to null.");
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.emailAddressIndex, value);
    }

    /**
     * Reads companyCode, the last of the required strings in column order.
     */
    @SuppressWarnings("cast")
    public String realmGet$companyCode() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.companyCodeIndex);
    }

    /**
     * Last of the seven required strings; validateTable checks the same column is non-nullable,
     * matching the null rejection here.
     */
    public void realmSet$companyCode(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyCode' to null.");
            }
            row.getTable().setString(columnInfo.companyCodeIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'companyCode' to null.");
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.companyCodeIndex, value);
    }

    /**
     * address is optional, so this returns null when the column holds null; toString then prints
     * the text null.
     */
    @SuppressWarnings("cast")
    public String realmGet$address() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.addressIndex);
    }

    /**
     * Optional column: null is stored as an empty cell through setNull in both branches instead of
     * being rejected, and a later read returns null.
     */
    public void realmSet$address(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            // During construction a null becomes a table-level setNull with the same trailing flag
            // as the string write below.
            if (value == null) {
                // The return keeps the string write from running with a null value.
                row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        // After construction null clears the cell through the Row, and the return skips setString.
        if (value == null) {
            ((ProxyState) proxyState).getRow$realm().setNull(columnInfo.addressIndex);
            return;
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.addressIndex, value);
    }

    /**
     * May return null, since the setter and insertOrUpdate can empty this column.
     */
    @SuppressWarnings("cast")
    public String realmGet$addressId() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.addressIdIndex);
    }

    /**
     * Optional; null and non-null values take parallel paths in both branches, setNull versus
     * setString.
     */
    public void realmSet$addressId(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            // Null during construction clears the cell instead of failing.
            if (value == null) {
                row.getTable().setNull(columnInfo.addressIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressIdIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            ((ProxyState) proxyState).getRow$realm().setNull(columnInfo.addressIdIndex);
            return;
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.addressIdIndex, value);
    }

    /**
     * Reads profilePicURL, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$profilePicURL() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.profilePicURLIndex);
    }

    /**
     * Optional string; a null arriving from JSON, a source object in copy or update, or
     * createDetachedCopy clears the cell rather than failing.
     */
    public void realmSet$profilePicURL(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profilePicURLIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.profilePicURLIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            ((ProxyState) proxyState).getRow$realm().setNull(columnInfo.profilePicURLIndex);
            return;
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.profilePicURLIndex, value);
    }

    /**
     * Reads stripeCustomerId, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$stripeCustomerId() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.stripeCustomerIdIndex);
    }

    /**
     * Optional; during construction with defaults refused even a null is dropped, so the cell
     * keeps its existing value.
     */
    public void realmSet$stripeCustomerId(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stripeCustomerIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stripeCustomerIdIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            ((ProxyState) proxyState).getRow$realm().setNull(columnInfo.stripeCustomerIdIndex);
            return;
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.stripeCustomerIdIndex, value);
    }

    /**
     * Reads token, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$token() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.tokenIndex);
    }

    /**
     * Last optional string; insert leaves a null token unwritten, while insertOrUpdate writes it
     * as null.
     */
    public void realmSet$token(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tokenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tokenIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            ((ProxyState) proxyState).getRow$realm().setNull(columnInfo.tokenIndex);
            return;
        }
        ((ProxyState) proxyState).getRow$realm().setString(columnInfo.tokenIndex, value);
    }

    /**
     * Double column that may hold null. getDouble returns a primitive double, which cannot express
     * null, so the cell is tested first and a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$latitude() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        // Without this test a null latitude could not be told apart from a stored number.
        if (((ProxyState) proxyState).getRow$realm().isNull(columnInfo.latitudeIndex)) {
            return null;
        }
        // The primitive result is boxed; for example a stored 47.5 returns Double 47.5.
        return (java.lang.Double) ((ProxyState) proxyState).getRow$realm().getDouble(columnInfo.latitudeIndex);
    }

    /**
     * Nullable Double: null becomes setNull, anything else is unboxed for setDouble.
     */
    public void realmSet$latitude(Double value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latitudeIndex, row.getIndex(), true);
                return;
            }
            // value is auto-unboxed here; the null case has already returned, so unboxing cannot
            // throw a NullPointerException.
            row.getTable().setDouble(columnInfo.latitudeIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        // After construction the same null split applies through the Row.
        if (value == null) {
            ((ProxyState) proxyState).getRow$realm().setNull(columnInfo.latitudeIndex);
            return;
        }
        ((ProxyState) proxyState).getRow$realm().setDouble(columnInfo.latitudeIndex, value);
    }

    /**
     * Same null-aware read as latitude: the cell is tested before getDouble so an empty longitude
     * returns null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$longitude() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (((ProxyState) proxyState).getRow$realm().isNull(columnInfo.longitudeIndex)) {
            return null;
        }
        return (java.lang.Double) ((ProxyState) proxyState).getRow$realm().getDouble(columnInfo.longitudeIndex);
    }

    /**
     * Nullable Double setter with the same branches as latitude.
     */
    public void realmSet$longitude(Double value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.longitudeIndex, row.getIndex(), true);
                return;
            }
            // Reached only with a non-null value, so the unboxing is safe.
            row.getTable().setDouble(columnInfo.longitudeIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        if (value == null) {
            ((ProxyState) proxyState).getRow$realm().setNull(columnInfo.longitudeIndex);
            return;
        }
        ((ProxyState) proxyState).getRow$realm().setDouble(columnInfo.longitudeIndex, value);
    }

    /**
     * Reads the primary-key column; its value is fixed when the row is created by
     * createObjectInternal or addEmptyRowWithPrimaryKey and cannot be changed through the setter.
     */
    @SuppressWarnings("cast")
    public String realmGet$rapidUID() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (java.lang.String) ((ProxyState) proxyState).getRow$realm().getString(columnInfo.rapidUIDIndex);
    }

    /**
     * Primary-key setter: during construction the value is ignored, and after construction every
     * call fails, even one passing the current value.
     */
    public void realmSet$rapidUID(String value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        // checkIfValid runs first, so on an unusable Realm that error is raised instead of this
        // RealmException.
        throw new RealmException("Primary key field 'rapidUID' cannot be changed after object was created.");
    }

    /**
     * Non-nullable boolean read straight as a primitive; validateTable rejects a nullable
     * ischecked column, so there is no null case to handle.
     */
    public boolean realmGet$ischecked() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (boolean) ((ProxyState) proxyState).getRow$realm().getBoolean(columnInfo.ischeckedIndex);
    }

    /**
     * Primitive parameter, so there is no null branch; during construction the value is written
     * unless the context refuses defaults.
     */
    public void realmSet$ischecked(boolean value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            row.getTable().setBoolean(columnInfo.ischeckedIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        ((ProxyState) proxyState).getRow$realm().setBoolean(columnInfo.ischeckedIndex, value);
    }

    /**
     * Non-nullable boolean read like ischecked.
     */
    public boolean realmGet$isActive() {
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        return (boolean) ((ProxyState) proxyState).getRow$realm().getBoolean(columnInfo.isActiveIndex);
    }

    /**
     * Same two-branch pattern as ischecked: construction-time writes go through the table, later
     * writes through the Row after checkIfValid.
     */
    public void realmSet$isActive(boolean value) {
        if (((ProxyState) proxyState).isUnderConstruction()) {
            if (!((ProxyState) proxyState).getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = ((ProxyState) proxyState).getRow$realm();
            row.getTable().setBoolean(columnInfo.isActiveIndex, row.getIndex(), value, true);
            return;
        }
        ((ProxyState) proxyState).getRealm$realm().checkIfValid();
        ((ProxyState) proxyState).getRow$realm().setBoolean(columnInfo.isActiveIndex, value);
    }

    /**
     * Declares the UserInfoRealm class in the schema when absent and returns it; if the class
     * already exists it is returned as it is, so this method never adds or corrects fields on an
     * existing class.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("UserInfoRealm")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("UserInfoRealm");
            // The last flag is true for exactly the fields whose setters reject null: the seven
            // required strings, rapidUID and the two booleans. It is false for the five optional
            // strings and the two doubles, 17 fields in all.
            realmObjectSchema.add("phoneNumber", RealmFieldType.STRING, false, false,
                true);
            realmObjectSchema.add("phoneCode", RealmFieldType.STRING, false, false,
                true);
            realmObjectSchema.add("lastName", RealmFieldType.STRING, false, false,
                true);
            realmObjectSchema.add("firstName", RealmFieldType.STRING, false, false,
                true);
            realmObjectSchema.add("facebookId", RealmFieldType.STRING, false, false,
                true);
            realmObjectSchema.add("emailAddress", RealmFieldType.STRING, false, false,
                true);
            realmObjectSchema.add("companyCode", RealmFieldType.STRING, false, false,
                true);
            realmObjectSchema.add("address", RealmFieldType.STRING, false, false,
                false);
            realmObjectSchema.add("addressId", RealmFieldType.STRING, false, false,
                false);
            realmObjectSchema.add("profilePicURL", RealmFieldType.STRING, false, false,
                false);
            realmObjectSchema.add("stripeCustomerId", RealmFieldType.STRING, false, false,
                false);
            realmObjectSchema.add("token", RealmFieldType.STRING, false, false,
                false);
            realmObjectSchema.add("latitude", RealmFieldType.DOUBLE, false, false,
                false);
            realmObjectSchema.add("longitude", RealmFieldType.DOUBLE, false, false,
                false);
            // rapidUID is the only field with the third and fourth flags set, which lines up with
            // validateTable's demand that rapidUID be the primary key and carry a search index.
            realmObjectSchema.add("rapidUID", RealmFieldType.STRING, true, true,
                true);
            realmObjectSchema.add("ischecked", RealmFieldType.BOOLEAN, false, false,
                true);
            realmObjectSchema.add("isActive", RealmFieldType.BOOLEAN, false, false,
                true);
            return realmObjectSchema;
        }
        // Existing class: returned unchanged.
        return realmSchema.get("UserInfoRealm");
    }

    /**
     * Checks an existing class_UserInfoRealm table against the fields this proxy expects and
     * returns the column positions accessors will use. Each mismatch raises
     * RealmMigrationNeededException naming the Realm path, except a nullable rapidUID column that
     * already holds a null, which raises IllegalStateException. Checks run in a fixed order and
     * stop at the first failure, so a table with several problems reports only the first one met.
     */
    public static UserInfoRealmColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table fails before anything else is read.
        if (!sharedRealm.hasTable("class_UserInfoRealm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserInfoRealm' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_UserInfoRealm");
        final long columnCount = table.getColumnCount();
        // Exactly 17 columns pass silently. Fewer always fail; more pass only with
        // allowExtraColumns, and then only a debug message is logged. For example 18 columns with
        // allowExtraColumns true go on to the per-field checks, while 18 with false, or 16 with
        // either value, throw here.
        if (columnCount != 17) {
            if (columnCount < 17) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 17 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 17 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 17 but was " + columnCount);
            }
        }
        // Name-to-type map built from every column, extras included, so each field is looked up by
        // name regardless of where it sits in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved here, before the primary-key and nullability checks, which
        // pass these positions to isColumnNullable.
        final UserInfoRealmColumnInfo columnInfo = new UserInfoRealmColumnInfo(sharedRealm.getPath(), table);

        // The table must have a primary key, and it must be the rapidUID column; a key on any
        // other column is named in the error.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'rapidUID' in existing Realm file. @PrimaryKey was added.");
        } else if (table.getPrimaryKey() != columnInfo.rapidUIDIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field rapidUID");
        }
        // Each required string passes three tests in turn: the column exists, its type is STRING,
        // and it is not nullable. A nullable phoneNumber column fails because the setters and
        // schema treat the field as required.
        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'phoneNumber' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'phoneNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        // phoneCode, lastName, firstName, facebookId, emailAddress and companyCode follow the same
        // three required-string tests.
        if (!columnTypes.containsKey("phoneCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'phoneCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("phoneCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'phoneCode' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.phoneCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'phoneCode' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'phoneCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("lastName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lastName' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.lastNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'lastName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("firstName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'firstName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("firstName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'firstName' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'firstName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'firstName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("facebookId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'facebookId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("facebookId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'facebookId' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.facebookIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'facebookId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'facebookId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("emailAddress")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'emailAddress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("emailAddress") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'emailAddress' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.emailAddressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'emailAddress' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'emailAddress' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("companyCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'companyCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("companyCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'companyCode' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.companyCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'companyCode' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'companyCode' or migrate using RealmObjectSchema.setNullable().");
        }
        // From address on, the optional strings use the reverse nullability test: the column must
        // be nullable, because the setters store null there through setNull.
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("addressId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'addressId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("addressId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'addressId' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.addressIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'addressId' is required. Either set @Required to field 'addressId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("profilePicURL")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'profilePicURL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("profilePicURL") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'profilePicURL' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.profilePicURLIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'profilePicURL' is required. Either set @Required to field 'profilePicURL' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("stripeCustomerId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stripeCustomerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("stripeCustomerId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stripeCustomerId' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.stripeCustomerIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stripeCustomerId' is required. Either set @Required to field 'stripeCustomerId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("token")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("token") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'token' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.tokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'token' is required. Either set @Required to field 'token' or migrate using RealmObjectSchema.setNullable().");
        }
        // latitude must be a nullable DOUBLE column so it can hold the null the Double getter
        // returns.
        if (!columnTypes.containsKey("latitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("latitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'latitude' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.latitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'latitude' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'latitude' or migrate using RealmObjectSchema.setNullable().");
        }
        // longitude is checked by the same three tests as latitude.
        if (!columnTypes.containsKey("longitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("longitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'longitude' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.longitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'longitude' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'longitude' or migrate using RealmObjectSchema.setNullable().");
        }
        // rapidUID must be a STRING. If its column is nullable, any row holding null makes
        // validation fail with IllegalStateException instead of a migration error; a nullable
        // column with no null rows passes this test.
        if (!columnTypes.containsKey("rapidUID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rapidUID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("rapidUID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'rapidUID' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.rapidUIDIndex) && table.findFirstNull(columnInfo.rapidUIDIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'rapidUID'. Either maintain the same type for primary key field 'rapidUID', or remove the object with null value before migration.");
        } else if (!table.hasSearchIndex(table.getColumnIndex("rapidUID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'rapidUID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The booleans must be non-nullable BOOLEAN columns, matching the primitive getters and
        // setters.
        if (!columnTypes.containsKey("ischecked")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ischecked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("ischecked") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'ischecked' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.ischeckedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ischecked' does support null values in the existing Realm file. Use corresponding boxed type for field 'ischecked' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isActive")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isActive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("isActive") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isActive' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.isActiveIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isActive' does support null values in the existing Realm file. Use corresponding boxed type for field 'isActive' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed; the returned positions are those the table uses
        // now.
        return columnInfo;
    }

    /**
     * Name of the backing table; validateTable looks for the same name.
     */
    public static String getTableName() {
        return "class_UserInfoRealm";
    }

    /**
     * Returns the shared unmodifiable list, so every caller gets the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed UserInfoRealm from a JSONObject, or, with update set, first reuses the row
     * whose rapidUID matches. Only keys present in the JSON are written: an absent key leaves the
     * row's current value, or its construction-time value for a new row, while an explicit JSON
     * null is passed to the setter, which stores null for optional fields and throws
     * IllegalArgumentException for required ones.
     */
    @SuppressWarnings("cast")
    public static com.evbebex.omni.model.UserInfoRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com.evbebex.omni.model.UserInfoRealm obj = null;
        // With update false the lookup is skipped, so a rapidUID already in the table is left for
        // createObjectInternal to handle.
        if (update) {
            Table table = realm.getTable(com.evbebex.omni.model.UserInfoRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means no matching row
            long rowIndex = -1L;
            // org.json's isNull is true both for an explicit null and for a missing key, so in
            // either case no lookup happens and rowIndex stays -1.
            if (!json.isNull("rapidUID")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("rapidUID"));
            }
            // A matching row: the proxy is bound to it through the object context with
            // acceptDefaultValue false, so setter calls made during construction do not overwrite
            // the stored values.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.evbebex.omni.model.UserInfoRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.UserInfoRealmRealmProxy();
                } finally {
                    // Clearing in finally keeps this context from reaching the next proxy
                    // constructed, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when no row matched, or when the JSON rapidUID was null or
        // missing.
        if (obj == null) {
            // A missing key is an error. has() is false only for absent keys, so an explicit null
            // passes this test and creates an object with a null key below.
            if (!json.has("rapidUID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rapidUID'.");
            }
            // An explicit JSON null becomes a null primary key for createObjectInternal; the true
            // flag lets construction-time setter calls write their values to the new row.
            if (json.isNull("rapidUID")) {
                obj = (io.realm.UserInfoRealmRealmProxy) realm.createObjectInternal(com.evbebex.omni.model.UserInfoRealm.class, null, true, excludeFields);
            } else {
                obj = (io.realm.UserInfoRealmRealmProxy) realm.createObjectInternal(com.evbebex.omni.model.UserInfoRealm.class, json.getString("rapidUID"), true, excludeFields);
            }
        }
        // Each field's key is tested with has() first, so absent keys are skipped rather than
        // treated as null; for phoneNumber an explicit null reaches the setter, which throws
        // because the column is required.
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        if (json.has("phoneCode")) {
            if (json.isNull("phoneCode")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$phoneCode(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$phoneCode((String) json.getString("phoneCode"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$lastName(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$firstName(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("facebookId")) {
            if (json.isNull("facebookId")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$facebookId(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$facebookId((String) json.getString("facebookId"));
            }
        }
        if (json.has("emailAddress")) {
            if (json.isNull("emailAddress")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$emailAddress(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$emailAddress((String) json.getString("emailAddress"));
            }
        }
        if (json.has("companyCode")) {
            if (json.isNull("companyCode")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$companyCode(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$companyCode((String) json.getString("companyCode"));
            }
        }
        // address is optional, so an explicit JSON null clears the stored value instead of
        // failing.
        if (json.has("address")) {
            if (json.isNull("address")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$address(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("addressId")) {
            if (json.isNull("addressId")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$addressId(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$addressId((String) json.getString("addressId"));
            }
        }
        if (json.has("profilePicURL")) {
            if (json.isNull("profilePicURL")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$profilePicURL(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$profilePicURL((String) json.getString("profilePicURL"));
            }
        }
        if (json.has("stripeCustomerId")) {
            if (json.isNull("stripeCustomerId")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$stripeCustomerId(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$stripeCustomerId((String) json.getString("stripeCustomerId"));
            }
        }
        if (json.has("token")) {
            if (json.isNull("token")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$token(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$token((String) json.getString("token"));
            }
        }
        // getDouble returns a primitive that is boxed for the Double setter; an explicit null
        // clears the column instead.
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$latitude(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$latitude((double) json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$longitude(null);
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$longitude((double) json.getDouble("longitude"));
            }
        }
        // A null ischecked is rejected here without calling the setter; the fields set before it
        // have already been applied to the object when this exception is thrown.
        if (json.has("ischecked")) {
            if (json.isNull("ischecked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ischecked' to null.");
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$ischecked((boolean) json.getBoolean("ischecked"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                ((UserInfoRealmRealmProxyInterface) obj).realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        // The same object, reused or new, comes back with the JSON fields applied; rapidUID is
        // never written through its setter here, since that setter rejects changes after
        // construction.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into an unmanaged UserInfoRealm and then hands
     * it to realm.copyToRealm, so the Realm receives a complete object at once instead of
     * field-by-field writes. Unlike the JSONObject variant it does not look for an existing row
     * itself.
     */
    @SuppressWarnings("cast")
    public static com.evbebex.omni.model.UserInfoRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Plain model instance, not a proxy, so the null checks and primary-key rule of this
        // class's setters do not apply while it is filled.
        com.evbebex.omni.model.UserInfoRealm obj = new com.evbebex.omni.model.UserInfoRealm();
        // Expects the reader to be positioned at the start of an object; reading ends with
        // endObject once all names are consumed.
        reader.beginObject();
        boolean hasRapidUID = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("phoneNumber")) {
                // peek before reading lets a JSON null be consumed with skipValue, since
                // nextString fails on a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$phoneNumber(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("phoneCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$phoneCode(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$phoneCode((String) reader.nextString());
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$lastName(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$lastName((String) reader.nextString());
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$firstName(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$firstName((String) reader.nextString());
                }
            } else if (name.equals("facebookId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$facebookId(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$facebookId((String) reader.nextString());
                }
            } else if (name.equals("emailAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$emailAddress(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$emailAddress((String) reader.nextString());
                }
            } else if (name.equals("companyCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$companyCode(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$companyCode((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$address(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("addressId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$addressId(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$addressId((String) reader.nextString());
                }
            } else if (name.equals("profilePicURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$profilePicURL(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$profilePicURL((String) reader.nextString());
                }
            } else if (name.equals("stripeCustomerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$stripeCustomerId(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$stripeCustomerId((String) reader.nextString());
                }
            } else if (name.equals("token")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$token(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$token((String) reader.nextString());
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$latitude(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$latitude((double) reader.nextDouble());
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$longitude(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$longitude((double) reader.nextDouble());
                }
            } else if (name.equals("rapidUID")) {
                // rapidUID is set through the setter of the unmanaged object, which accepts it
                // because this is not a proxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$rapidUID(null);
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$rapidUID((String) reader.nextString());
                }
                // Marked present even when its value was null, so an explicit null key passes the
                // check after the loop while a missing key does not.
                hasRapidUID = true;
            } else if (name.equals("ischecked")) {
                // For a null boolean the null token is consumed before throwing; at that point
                // only the unmanaged object has been touched and nothing has reached the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ischecked' to null.");
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$ischecked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isActive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
                } else {
                    ((UserInfoRealmRealmProxyInterface) obj).realmSet$isActive((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; fails if the reader is not at the end of the object.
        reader.endObject();
        // Checked only after the whole object is read, so the key may appear anywhere among the
        // names.
        if (!hasRapidUID) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rapidUID'.");
        }
        // The only step of this method that touches the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for a model object: a proxy already belonging to this Realm's file
     * is returned as it is, an object already copied in this operation comes from cache, and
     * otherwise the row with the same rapidUID is updated (when update is true and such a row
     * exists) or a new row is created by copy. The cache maps source objects to the managed
     * proxies made for them during one operation.
     */
    public static com.evbebex.omni.model.UserInfoRealm copyOrUpdate(Realm realm, com.evbebex.omni.model.UserInfoRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy owned by a Realm instance on another thread is refused before anything else;
        // unmanaged objects and proxies with no Realm pass this test.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Equality is by file path, so a proxy from another Realm instance on the same file and
        // thread is also returned unchanged instead of being copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the proxy made earlier for the same source object, so a source
        // reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evbebex.omni.model.UserInfoRealm) cachedRealmObject;
        } else {
            com.evbebex.omni.model.UserInfoRealm realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.evbebex.omni.model.UserInfoRealm.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The lookup uses the source's current rapidUID against the table's primary-key
                // column.
                long rowIndex = table.findFirstString(pkColumnIndex, ((UserInfoRealmRealmProxyInterface) object).realmGet$rapidUID());
                // No match turns the call into a plain copy even though update was requested.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // Bound with acceptDefaultValue false so that constructing the proxy does
                        // not reset the matched row's fields before update copies the source's
                        // values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.evbebex.omni.model.UserInfoRealm.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.UserInfoRealmRealmProxy();
                        // Cached before update runs, so the cache already maps this source to its
                        // proxy while its fields are copied.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // canUpdate is true only when a row with the same key was found and bound above.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's rapidUID and copies the other 16 fields into it
     * through the proxy setters, caching the result under the source. Because the setters run
     * after construction, a null in a required string of the source throws
     * IllegalArgumentException after the row already exists.
     */
    public static com.evbebex.omni.model.UserInfoRealm copy(Realm realm, com.evbebex.omni.model.UserInfoRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this operation returns the earlier proxy instead of creating
        // a second row with the same key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evbebex.omni.model.UserInfoRealm) cachedRealmObject;
        } else {
            // default values are not accepted for the new object
            com.evbebex.omni.model.UserInfoRealm realmObject = realm.createObjectInternal(com.evbebex.omni.model.UserInfoRealm.class, ((UserInfoRealmRealmProxyInterface) newObject).realmGet$rapidUID(), false, Collections.<String>emptyList());
            // Cached right after creation, before any field is copied.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$phoneNumber(((UserInfoRealmRealmProxyInterface) newObject).realmGet$phoneNumber());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$phoneCode(((UserInfoRealmRealmProxyInterface) newObject).realmGet$phoneCode());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$lastName(((UserInfoRealmRealmProxyInterface) newObject).realmGet$lastName());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$firstName(((UserInfoRealmRealmProxyInterface) newObject).realmGet$firstName());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$facebookId(((UserInfoRealmRealmProxyInterface) newObject).realmGet$facebookId());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$emailAddress(((UserInfoRealmRealmProxyInterface) newObject).realmGet$emailAddress());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$companyCode(((UserInfoRealmRealmProxyInterface) newObject).realmGet$companyCode());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$address(((UserInfoRealmRealmProxyInterface) newObject).realmGet$address());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$addressId(((UserInfoRealmRealmProxyInterface) newObject).realmGet$addressId());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$profilePicURL(((UserInfoRealmRealmProxyInterface) newObject).realmGet$profilePicURL());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$stripeCustomerId(((UserInfoRealmRealmProxyInterface) newObject).realmGet$stripeCustomerId());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$token(((UserInfoRealmRealmProxyInterface) newObject).realmGet$token());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$latitude(((UserInfoRealmRealmProxyInterface) newObject).realmGet$latitude());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$longitude(((UserInfoRealmRealmProxyInterface) newObject).realmGet$longitude());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$ischecked(((UserInfoRealmRealmProxyInterface) newObject).realmGet$ischecked());
            ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$isActive(((UserInfoRealmRealmProxyInterface) newObject).realmGet$isActive());
            // The source object is only read; the returned proxy is the managed object.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without building a proxy,
     * and returns its row index. A proxy already managed in this Realm's file returns its existing
     * row index and writes nothing. A rapidUID already in the table is passed to
     * Table.throwDuplicatePrimaryKeyException instead of reusing the row, and null field values
     * are skipped rather than written.
     */
    public static long insert(Realm realm, com.evbebex.omni.model.UserInfoRealm object, Map<RealmModel, Long> cache) {
        // Same-file proxies are recognised by path, as in copyOrUpdate, but without a thread
        // comparison.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.evbebex.omni.model.UserInfoRealm.class);
        // The native pointer and column positions are fetched once and reused for every write
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        UserInfoRealmColumnInfo columnInfo = (UserInfoRealmColumnInfo) realm.schema.getColumnInfo(com.evbebex.omni.model.UserInfoRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((UserInfoRealmRealmProxyInterface) object).realmGet$rapidUID();
        // -1 means no row found; a null key skips the search, so it stays -1 and a row is added
        // with a null key.
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: a rapidUID not in the table makes nativeFindFirstString return -1, so
        // addEmptyRowWithPrimaryKey adds a row, say at index 7, and 7 is what this method caches
        // and returns.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // An existing key goes to throwDuplicatePrimaryKeyException; insertOrUpdate reuses the
            // row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source object to row index, so later calls sharing this cache, including the
        // iterator variant, skip this object.
        cache.put(object, rowIndex);
        String realmGet$phoneNumber = ((UserInfoRealmRealmProxyInterface) object).realmGet$phoneNumber();
        // A null string is not written at all, leaving the cell as addEmptyRowWithPrimaryKey
        // created it.
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
        }
        String realmGet$phoneCode = ((UserInfoRealmRealmProxyInterface) object).realmGet$phoneCode();
        if (realmGet$phoneCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneCodeIndex, rowIndex, realmGet$phoneCode, false);
        }
        String realmGet$lastName = ((UserInfoRealmRealmProxyInterface) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
        }
        String realmGet$firstName = ((UserInfoRealmRealmProxyInterface) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
        }
        String realmGet$facebookId = ((UserInfoRealmRealmProxyInterface) object).realmGet$facebookId();
        if (realmGet$facebookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, realmGet$facebookId, false);
        }
        String realmGet$emailAddress = ((UserInfoRealmRealmProxyInterface) object).realmGet$emailAddress();
        if (realmGet$emailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailAddressIndex, rowIndex, realmGet$emailAddress, false);
        }
        String realmGet$companyCode = ((UserInfoRealmRealmProxyInterface) object).realmGet$companyCode();
        if (realmGet$companyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
        }
        String realmGet$address = ((UserInfoRealmRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        String realmGet$addressId = ((UserInfoRealmRealmProxyInterface) object).realmGet$addressId();
        if (realmGet$addressId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId, false);
        }
        String realmGet$profilePicURL = ((UserInfoRealmRealmProxyInterface) object).realmGet$profilePicURL();
        if (realmGet$profilePicURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePicURLIndex, rowIndex, realmGet$profilePicURL, false);
        }
        String realmGet$stripeCustomerId = ((UserInfoRealmRealmProxyInterface) object).realmGet$stripeCustomerId();
        if (realmGet$stripeCustomerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stripeCustomerIdIndex, rowIndex, realmGet$stripeCustomerId, false);
        }
        String realmGet$token = ((UserInfoRealmRealmProxyInterface) object).realmGet$token();
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
        }
        // The Double is unboxed only after the null test, so a null latitude never reaches the
        // native write.
        Double realmGet$latitude = ((UserInfoRealmRealmProxyInterface) object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
        }
        Double realmGet$longitude = ((UserInfoRealmRealmProxyInterface) object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
        }
        // Booleans are primitive on the model, so both are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ischeckedIndex, rowIndex, ((UserInfoRealmRealmProxyInterface) object).realmGet$ischecked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, ((UserInfoRealmRealmProxyInterface) object).realmGet$isActive(), false);
        // The index is that of the newly added row.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column positions and key column are fetched
     * once, then each object not already in cache is written as in the single-object insert. An
     * object that appears twice in the iterator, or was cached by an earlier call, is written
     * once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.evbebex.omni.model.UserInfoRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserInfoRealmColumnInfo columnInfo = (UserInfoRealmColumnInfo) realm.schema.getColumnInfo(com.evbebex.omni.model.UserInfoRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.evbebex.omni.model.UserInfoRealm object = null;
        while (objects.hasNext()) {
            // Every element is cast to UserInfoRealm; an element of another model type raises
            // ClassCastException.
            object = (com.evbebex.omni.model.UserInfoRealm) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects of this file are recorded with their own row index and skipped
                // with continue.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((UserInfoRealmRealmProxyInterface) object).realmGet$rapidUID();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // A key already in the table, including one added earlier in this loop by a
                    // different object with the same rapidUID, goes to
                    // throwDuplicatePrimaryKeyException.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$phoneNumber = ((UserInfoRealmRealmProxyInterface) object).realmGet$phoneNumber();
                if (realmGet$phoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
                }
                String realmGet$phoneCode = ((UserInfoRealmRealmProxyInterface) object).realmGet$phoneCode();
                if (realmGet$phoneCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneCodeIndex, rowIndex, realmGet$phoneCode, false);
                }
                String realmGet$lastName = ((UserInfoRealmRealmProxyInterface) object).realmGet$lastName();
                if (realmGet$lastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
                }
                String realmGet$firstName = ((UserInfoRealmRealmProxyInterface) object).realmGet$firstName();
                if (realmGet$firstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
                }
                String realmGet$facebookId = ((UserInfoRealmRealmProxyInterface) object).realmGet$facebookId();
                if (realmGet$facebookId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, realmGet$facebookId, false);
                }
                String realmGet$emailAddress = ((UserInfoRealmRealmProxyInterface) object).realmGet$emailAddress();
                if (realmGet$emailAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailAddressIndex, rowIndex, realmGet$emailAddress, false);
                }
                String realmGet$companyCode = ((UserInfoRealmRealmProxyInterface) object).realmGet$companyCode();
                if (realmGet$companyCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
                }
                String realmGet$address = ((UserInfoRealmRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                }
                String realmGet$addressId = ((UserInfoRealmRealmProxyInterface) object).realmGet$addressId();
                if (realmGet$addressId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId, false);
                }
                String realmGet$profilePicURL = ((UserInfoRealmRealmProxyInterface) object).realmGet$profilePicURL();
                if (realmGet$profilePicURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profilePicURLIndex, rowIndex, realmGet$profilePicURL, false);
                }
                String realmGet$stripeCustomerId = ((UserInfoRealmRealmProxyInterface) object).realmGet$stripeCustomerId();
                if (realmGet$stripeCustomerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stripeCustomerIdIndex, rowIndex, realmGet$stripeCustomerId, false);
                }
                String realmGet$token = ((UserInfoRealmRealmProxyInterface) object).realmGet$token();
                if (realmGet$token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
                }
                Double realmGet$latitude = ((UserInfoRealmRealmProxyInterface) object).realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
                }
                Double realmGet$longitude = ((UserInfoRealmRealmProxyInterface) object).realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ischeckedIndex, rowIndex, ((UserInfoRealmRealmProxyInterface) object).realmGet$ischecked(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, ((UserInfoRealmRealmProxyInterface) object).realmGet$isActive(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same rapidUID is reused instead of being reported as a
     * duplicate, and every field is written, null included, so the row ends up matching the
     * object. Example: an object whose address is null updates a row that held an address;
     * nativeSetNull clears it, whereas skipping the write would keep the old address.
     */
    public static long insertOrUpdate(Realm realm, com.evbebex.omni.model.UserInfoRealm object, Map<RealmModel, Long> cache) {
        // Same-file proxies return their row index without writing, as in insert.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.evbebex.omni.model.UserInfoRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserInfoRealmColumnInfo columnInfo = (UserInfoRealmColumnInfo) realm.schema.getColumnInfo(com.evbebex.omni.model.UserInfoRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((UserInfoRealmRealmProxyInterface) object).realmGet$rapidUID();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key adds a row; a found key reuses rowIndex as is.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        // Cached before the field writes, matching insert.
        cache.put(object, rowIndex);
        String realmGet$phoneNumber = ((UserInfoRealmRealmProxyInterface) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
        } else {
            // Null is written as null instead of skipped, so values left from the row's previous
            // state do not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, false);
        }
        String realmGet$phoneCode = ((UserInfoRealmRealmProxyInterface) object).realmGet$phoneCode();
        if (realmGet$phoneCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneCodeIndex, rowIndex, realmGet$phoneCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneCodeIndex, rowIndex, false);
        }
        String realmGet$lastName = ((UserInfoRealmRealmProxyInterface) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
        }
        String realmGet$firstName = ((UserInfoRealmRealmProxyInterface) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
        }
        String realmGet$facebookId = ((UserInfoRealmRealmProxyInterface) object).realmGet$facebookId();
        if (realmGet$facebookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, realmGet$facebookId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, false);
        }
        String realmGet$emailAddress = ((UserInfoRealmRealmProxyInterface) object).realmGet$emailAddress();
        if (realmGet$emailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailAddressIndex, rowIndex, realmGet$emailAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailAddressIndex, rowIndex, false);
        }
        String realmGet$companyCode = ((UserInfoRealmRealmProxyInterface) object).realmGet$companyCode();
        if (realmGet$companyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, false);
        }
        String realmGet$address = ((UserInfoRealmRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        String realmGet$addressId = ((UserInfoRealmRealmProxyInterface) object).realmGet$addressId();
        if (realmGet$addressId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIdIndex, rowIndex, false);
        }
        String realmGet$profilePicURL = ((UserInfoRealmRealmProxyInterface) object).realmGet$profilePicURL();
        if (realmGet$profilePicURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePicURLIndex, rowIndex, realmGet$profilePicURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profilePicURLIndex, rowIndex, false);
        }
        String realmGet$stripeCustomerId = ((UserInfoRealmRealmProxyInterface) object).realmGet$stripeCustomerId();
        if (realmGet$stripeCustomerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stripeCustomerIdIndex, rowIndex, realmGet$stripeCustomerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stripeCustomerIdIndex, rowIndex, false);
        }
        String realmGet$token = ((UserInfoRealmRealmProxyInterface) object).realmGet$token();
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
        }
        // Nullable doubles follow the same set-or-clear pattern as the strings.
        Double realmGet$latitude = ((UserInfoRealmRealmProxyInterface) object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
        }
        Double realmGet$longitude = ((UserInfoRealmRealmProxyInterface) object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
        }
        // Booleans have no null case and are overwritten every time.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ischeckedIndex, rowIndex, ((UserInfoRealmRealmProxyInterface) object).realmGet$ischecked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, ((UserInfoRealmRealmProxyInterface) object).realmGet$isActive(), false);
        // Either the reused row or the one just added.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules; objects already in cache, or
     * managed in this file, are not written again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.evbebex.omni.model.UserInfoRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserInfoRealmColumnInfo columnInfo = (UserInfoRealmColumnInfo) realm.schema.getColumnInfo(com.evbebex.omni.model.UserInfoRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.evbebex.omni.model.UserInfoRealm object = null;
        while (objects.hasNext()) {
            object = (com.evbebex.omni.model.UserInfoRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((UserInfoRealmRealmProxyInterface) object).realmGet$rapidUID();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Two objects with the same rapidUID in one batch write to the same row: the
                // second finds the row the first added, and since every field is written the later
                // object's values win.
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                // Both objects of such a pair map to the same row index in the cache.
                cache.put(object, rowIndex);
                String realmGet$phoneNumber = ((UserInfoRealmRealmProxyInterface) object).realmGet$phoneNumber();
                if (realmGet$phoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, false);
                }
                String realmGet$phoneCode = ((UserInfoRealmRealmProxyInterface) object).realmGet$phoneCode();
                if (realmGet$phoneCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneCodeIndex, rowIndex, realmGet$phoneCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneCodeIndex, rowIndex, false);
                }
                String realmGet$lastName = ((UserInfoRealmRealmProxyInterface) object).realmGet$lastName();
                if (realmGet$lastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
                }
                String realmGet$firstName = ((UserInfoRealmRealmProxyInterface) object).realmGet$firstName();
                if (realmGet$firstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
                }
                String realmGet$facebookId = ((UserInfoRealmRealmProxyInterface) object).realmGet$facebookId();
                if (realmGet$facebookId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, realmGet$facebookId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.facebookIdIndex, rowIndex, false);
                }
                String realmGet$emailAddress = ((UserInfoRealmRealmProxyInterface) object).realmGet$emailAddress();
                if (realmGet$emailAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailAddressIndex, rowIndex, realmGet$emailAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailAddressIndex, rowIndex, false);
                }
                String realmGet$companyCode = ((UserInfoRealmRealmProxyInterface) object).realmGet$companyCode();
                if (realmGet$companyCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, false);
                }
                String realmGet$address = ((UserInfoRealmRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
                }
                String realmGet$addressId = ((UserInfoRealmRealmProxyInterface) object).realmGet$addressId();
                if (realmGet$addressId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIdIndex, rowIndex, false);
                }
                String realmGet$profilePicURL = ((UserInfoRealmRealmProxyInterface) object).realmGet$profilePicURL();
                if (realmGet$profilePicURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profilePicURLIndex, rowIndex, realmGet$profilePicURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profilePicURLIndex, rowIndex, false);
                }
                String realmGet$stripeCustomerId = ((UserInfoRealmRealmProxyInterface) object).realmGet$stripeCustomerId();
                if (realmGet$stripeCustomerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stripeCustomerIdIndex, rowIndex, realmGet$stripeCustomerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stripeCustomerIdIndex, rowIndex, false);
                }
                String realmGet$token = ((UserInfoRealmRealmProxyInterface) object).realmGet$token();
                if (realmGet$token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
                }
                Double realmGet$latitude = ((UserInfoRealmRealmProxyInterface) object).realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
                }
                Double realmGet$longitude = ((UserInfoRealmRealmProxyInterface) object).realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ischeckedIndex, rowIndex, ((UserInfoRealmRealmProxyInterface) object).realmGet$ischecked(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, ((UserInfoRealmRealmProxyInterface) object).realmGet$isActive(), false);
            }
        }
    }

    /**
     * Builds an unmanaged UserInfoRealm holding the current values of a managed one; beyond
     * maxDepth, or for null input, it returns null. The cache maps each managed object to its
     * detached copy and the smallest depth at which it was reached.
     */
    public static com.evbebex.omni.model.UserInfoRealm createDetachedCopy(com.evbebex.omni.model.UserInfoRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 with currentDepth 0 still copies, while currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evbebex.omni.model.UserInfoRealm standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a deeper level than before, so the earlier copy is
                // returned as is. Example: cached at minDepth 1 and reached now at depth 2; 2 >=
                // 1, so nothing is copied.
                return (com.evbebex.omni.model.UserInfoRealm)cachedObject.object;
            }
            // Reached at a shallower level than before: the same detached instance is refilled
            // below and its recorded depth lowered, for example from 2 to 1.
            standaloneObject = (com.evbebex.omni.model.UserInfoRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.evbebex.omni.model.UserInfoRealm();
            // Cached before the field copies, with the depth at which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$phoneNumber(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$phoneNumber());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$phoneCode(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$phoneCode());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$lastName(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$lastName());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$firstName(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$firstName());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$facebookId(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$facebookId());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$emailAddress(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$emailAddress());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$companyCode(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$companyCode());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$address(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$address());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$addressId(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$addressId());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$profilePicURL(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$profilePicURL());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$stripeCustomerId(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$stripeCustomerId());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$token(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$token());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$latitude(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$latitude());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$longitude(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$longitude());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$rapidUID(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$rapidUID());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$ischecked(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$ischecked());
        ((UserInfoRealmRealmProxyInterface) standaloneObject).realmSet$isActive(((UserInfoRealmRealmProxyInterface) realmObject).realmGet$isActive());
        // All 17 fields, rapidUID included, are copied, unlike copy and update, which leave the
        // key to row creation.
        return standaloneObject;
    }

    /**
     * Copies every field except rapidUID from newObject onto an already managed proxy through its
     * setters; in copyOrUpdate the row was found by that same key, and the rapidUID setter throws
     * after construction. A null required string in newObject throws IllegalArgumentException
     * partway through, after earlier fields were already set.
     */
    static com.evbebex.omni.model.UserInfoRealm update(Realm realm, com.evbebex.omni.model.UserInfoRealm realmObject, com.evbebex.omni.model.UserInfoRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$phoneNumber(((UserInfoRealmRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$phoneCode(((UserInfoRealmRealmProxyInterface) newObject).realmGet$phoneCode());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$lastName(((UserInfoRealmRealmProxyInterface) newObject).realmGet$lastName());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$firstName(((UserInfoRealmRealmProxyInterface) newObject).realmGet$firstName());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$facebookId(((UserInfoRealmRealmProxyInterface) newObject).realmGet$facebookId());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$emailAddress(((UserInfoRealmRealmProxyInterface) newObject).realmGet$emailAddress());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$companyCode(((UserInfoRealmRealmProxyInterface) newObject).realmGet$companyCode());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$address(((UserInfoRealmRealmProxyInterface) newObject).realmGet$address());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$addressId(((UserInfoRealmRealmProxyInterface) newObject).realmGet$addressId());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$profilePicURL(((UserInfoRealmRealmProxyInterface) newObject).realmGet$profilePicURL());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$stripeCustomerId(((UserInfoRealmRealmProxyInterface) newObject).realmGet$stripeCustomerId());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$token(((UserInfoRealmRealmProxyInterface) newObject).realmGet$token());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$latitude(((UserInfoRealmRealmProxyInterface) newObject).realmGet$latitude());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$longitude(((UserInfoRealmRealmProxyInterface) newObject).realmGet$longitude());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$ischecked(((UserInfoRealmRealmProxyInterface) newObject).realmGet$ischecked());
        ((UserInfoRealmRealmProxyInterface) realmObject).realmSet$isActive(((UserInfoRealmRealmProxyInterface) newObject).realmGet$isActive());
        // Returns the managed proxy it was given, not newObject.
        return realmObject;
    }

    /**
     * Formats every field as a {name:value} pair between 'UserInfoRealm = [' and ']', separated by
     * commas, for example UserInfoRealm = [{phoneNumber:a},...,{isActive:true}]. Each getter runs
     * checkIfValid, so the test at the top keeps an invalid object from throwing here.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Every pair after the first is preceded by a comma appended after the previous closing
        // brace.
        StringBuilder stringBuilder = new StringBuilder("UserInfoRealm = [");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneCode:");
        stringBuilder.append(realmGet$phoneCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facebookId:");
        stringBuilder.append(realmGet$facebookId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailAddress:");
        stringBuilder.append(realmGet$emailAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyCode:");
        stringBuilder.append(realmGet$companyCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        // Optional fields substitute the literal null when empty; their getter is called twice,
        // once for the test and once for the value.
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressId:");
        stringBuilder.append(realmGet$addressId() != null ? realmGet$addressId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profilePicURL:");
        stringBuilder.append(realmGet$profilePicURL() != null ? realmGet$profilePicURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stripeCustomerId:");
        stringBuilder.append(realmGet$stripeCustomerId() != null ? realmGet$stripeCustomerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        // Doubles are appended through the boxed value, so 47.5 prints as 47.5.
        stringBuilder.append(realmGet$latitude() != null ? realmGet$latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude() != null ? realmGet$longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rapidUID:");
        stringBuilder.append(realmGet$rapidUID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ischecked:");
        stringBuilder.append(realmGet$ischecked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        // Closes the list; no comma follows the last pair.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state that copyOrUpdate, insert and insertOrUpdate read for the Realm
     * path, thread and row index; it is null until realm$injectObjectContext has run.
     */
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
