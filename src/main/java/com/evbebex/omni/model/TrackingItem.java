/*
 * A Realm model with no logic: each field has a plain getter and setter, and nothing is computed
 * or checked. LoadItem rows refer to a job through its id, so changing an id separates the job
 * from its loads.
 */
package com.evbebex.omni.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A delivery job kept in Realm under its id (the primary key): its status, both ends as address and
 * latitude/longitude text, the distance text and whether the load has been picked up.
 */
public class TrackingItem extends RealmObject {

    /**
     * Realm keeps one row per id, so two jobs can't be stored under the same id.
     */
    @PrimaryKey
    private String id;
    private String status;
    private String fromAddress;
    private String toAddress;
    /**
     * Both ends are kept as text, so they must be parsed into numbers before use on a map and may
     * be null if never set.
     */
    private String fromLat;
    private String fromLng;
    private String toLat;
    private String toLng;
    /**
     * Text as given, not a number, so it can't be summed or compared without parsing.
     */
    private String distance;
    /**
     * False until set, so a new job starts as not picked up.
     */
    private boolean itemPickedUp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getFromLat() {
        return fromLat;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public String getFromLng() {
        return fromLng;
    }

    public void setFromLng(String fromLng) {
        this.fromLng = fromLng;
    }

    public String getToLat() {
        return toLat;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public String getToLng() {
        return toLng;
    }

    public void setToLng(String toLng) {
        this.toLng = toLng;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isItemPickedUp() {
        return itemPickedUp;
    }

    public void setItemPickedUp(boolean itemPickedUp) {
        this.itemPickedUp = itemPickedUp;
    }
}
