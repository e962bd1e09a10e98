/*
 * A Realm model with a plain getter and setter per field and no other logic, except getLatLng,
 * which turns the two stored coordinates into a map LatLng.
 */
package com.evbebex.omni.model;

import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmObject;

/**
 * One recorded location of the linked tracker, kept in Realm for the history of its date
 * (date is the dd-MM-yyyy part of timeStamp).
 */
public class TrackingHistoryItems extends RealmObject {

    /**
     * The day key matched against dates in the history list; it has to agree with the day part of
     * timeStamp.
     */
    private String date;
    private String timeStamp;
    private double latitude;
    private double longitude;
    private String address;
    private String temperature;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Builds a new LatLng on each call; a record whose coordinates were never set gives (0, 0).
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }
}
