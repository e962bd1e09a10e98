/*
 * Holds a picked address with its id and coordinates, all set once in the constructor; only the
 * address text has a getter here.
 */
package com.evbebex.omni.model;

/**
 * The delivery address picked in SearchAddressActivity, kept with FastSave.
 */
public class UserAddress {

    private String location_address;
    private String location_id;
    private double latitude;
    private double longitude;

    public UserAddress(String location_address, String location_id, double latitude, double longitude) {
        this.location_address = location_address;
        this.location_id = location_id;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLocation_address() {
        return location_address;
    }
}
