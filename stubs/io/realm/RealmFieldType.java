// Stand-in for io.realm.RealmFieldType (Realm Java 3.x): the column types the in-memory stand-in store holds.
package io.realm;

public enum RealmFieldType {
    STRING,
    DOUBLE,
    BOOLEAN
}
