/*
 * A Realm model in which each public upper-case getter and setter is a one-line pass-through to
 * the realmGet$ or realmSet$ method of the same field. On a plain object those methods read and
 * write the private fields directly. A managed proxy overrides them to reach the stored row. The
 * constructor sets no values, so a new record starts with every text field null and both
 * coordinates at 0 until the setters fill it.
 */
package com.evbebex.omni.model;

import io.realm.RealmObject;
import io.realm.UnUploadedRecordsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One location fix recorded while offline, kept in Realm until it is uploaded to the tracker's
 * trackerlocations and deleted. Every getter and setter goes through realmGet$/realmSet$, so on a managed
 * object (its generated proxy) they read and write the stored row.
 */
public class UnUploadedRecords extends RealmObject implements UnUploadedRecordsRealmProxyInterface {

    /**
     * Realm takes its column names from these field names, so renaming one changes the stored
     * schema.
     */
    private String ADDRESS;
    /**
     * Primitive doubles, never null; a fix whose coordinates were never set stays at 0, 0.
     */
    private double LATITUDE;
    private double LONGITUDE;
    private String TIME_STAMP;
    /**
     * Only text; nothing here checks that it matches the day part of TIME_STAMP.
     */
    private String DATE;
    private String USER_ID;
    private String LINKED_ID;
    private String TEMPERATURE;
    private String NAME;

    /**
     * Assigns no defaults, so a record copied into Realm without its setters called stores nulls
     * and zeros.
     */
    public UnUploadedRecords() {
        // A managed proxy binds itself to its row first, so the defaults below reach that row.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public accessors call the realmGet$/realmSet$ methods instead of the fields so that a
     * proxy's overrides take effect.
     */
    public String getADDRESS() {
        return realmGet$ADDRESS();
    }

    public void setADDRESS(String ADDRESS) {
        realmSet$ADDRESS(ADDRESS);
    }

    public double getLATITUDE() {
        return realmGet$LATITUDE();
    }

    public void setLATITUDE(double LATITUDE) {
        realmSet$LATITUDE(LATITUDE);
    }

    public double getLONGITUDE() {
        return realmGet$LONGITUDE();
    }

    public void setLONGITUDE(double LONGITUDE) {
        realmSet$LONGITUDE(LONGITUDE);
    }

    public String getTIME_STAMP() {
        return realmGet$TIME_STAMP();
    }

    public void setTIME_STAMP(String TIME_STAMP) {
        realmSet$TIME_STAMP(TIME_STAMP);
    }

    public String getDATE() {
        return realmGet$DATE();
    }

    public void setDATE(String DATE) {
        realmSet$DATE(DATE);
    }

    public String getUSER_ID() {
        return realmGet$USER_ID();
    }

    public void setUSER_ID(String USER_ID) {
        realmSet$USER_ID(USER_ID);
    }

    public String getLINKED_ID() {
        return realmGet$LINKED_ID();
    }

    public void setLINKED_ID(String LINKED_ID) {
        realmSet$LINKED_ID(LINKED_ID);
    }

    public String getTEMPERATURE() {
        return realmGet$TEMPERATURE();
    }

    public void setTEMPERATURE(String TEMPERATURE) {
        realmSet$TEMPERATURE(TEMPERATURE);
    }

    public String getNAME() {
        return realmGet$NAME();
    }

    public void setNAME(String NAME) {
        realmSet$NAME(NAME);
    }

    /**
     * On a plain object these touch only the field; the generated proxy replaces each pair with
     * reads and writes on the row.
     */
    @Override
    public String realmGet$ADDRESS() {
        return ADDRESS;
    }

    @Override
    public void realmSet$ADDRESS(String value) {
        this.ADDRESS = value;
    }

    @Override
    public double realmGet$LATITUDE() {
        return LATITUDE;
    }

    @Override
    public void realmSet$LATITUDE(double value) {
        this.LATITUDE = value;
    }

    @Override
    public double realmGet$LONGITUDE() {
        return LONGITUDE;
    }

    @Override
    public void realmSet$LONGITUDE(double value) {
        this.LONGITUDE = value;
    }

    @Override
    public String realmGet$TIME_STAMP() {
        return TIME_STAMP;
    }

    @Override
    public void realmSet$TIME_STAMP(String value) {
        this.TIME_STAMP = value;
    }

    @Override
    public String realmGet$DATE() {
        return DATE;
    }

    @Override
    public void realmSet$DATE(String value) {
        this.DATE = value;
    }

    @Override
    public String realmGet$USER_ID() {
        return USER_ID;
    }

    @Override
    public void realmSet$USER_ID(String value) {
        this.USER_ID = value;
    }

    @Override
    public String realmGet$LINKED_ID() {
        return LINKED_ID;
    }

    @Override
    public void realmSet$LINKED_ID(String value) {
        this.LINKED_ID = value;
    }

    @Override
    public String realmGet$TEMPERATURE() {
        return TEMPERATURE;
    }

    @Override
    public void realmSet$TEMPERATURE(String value) {
        this.TEMPERATURE = value;
    }

    @Override
    public String realmGet$NAME() {
        return NAME;
    }

    @Override
    public void realmSet$NAME(String value) {
        this.NAME = value;
    }
}
