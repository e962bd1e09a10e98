// Stand-in for io.realm.RealmModel (Realm Java 3.x): the marker interface of every class the in-memory stand-in
// store keeps.
package io.realm;

public interface RealmModel {
}
