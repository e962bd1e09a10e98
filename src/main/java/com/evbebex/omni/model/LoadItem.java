package com.evbebex.omni.model;

import io.realm.RealmObject;

/**
 * One load of a delivery job, linked to the job by trackingId (the job's id).
 */
public class LoadItem extends RealmObject {

    private String trackingId;
    private String loadItem;

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getLoadItem() {
        return loadItem;
    }

    public void setLoadItem(String loadItem) {
        this.loadItem = loadItem;
    }
}
