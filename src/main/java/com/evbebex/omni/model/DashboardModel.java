package com.evbebex.omni.model;

/**
 * One entry of the dashboard document: a day (dd-MM-yyyy) and the distance covered on it, already
 * formatted with two decimals.
 */
public class DashboardModel {

    private String date;
    private String distance;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
