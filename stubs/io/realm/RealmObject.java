// Stand-in for io.realm.RealmObject (Realm Java 3.x): base class of the app's models; a managed object (a
// generated proxy) can delete its own row.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {

    /**
     * Deletes this object's row; must run inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> proxyState = ((RealmObjectProxy) this).realmGet$proxyState();
        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        row.getTable().removeRow(row.getIndex());
    }

    /**
     * An unmanaged object is always valid; a managed one until its row is deleted.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            Row row = ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm();
            return row != null && row.isAttached();
        }
        return true;
    }
}
