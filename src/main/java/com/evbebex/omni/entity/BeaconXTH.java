package com.evbebex.omni.entity;

/**
 * Temperature and humidity read from a BeaconX T&H frame; both null when the frame is too short.
 */
public class BeaconXTH {
    /**
     * Degrees Celsius, one decimal ("23.5").
     */
    public String temperature;
    /**
     * Relative humidity in percent, one decimal ("45.0").
     */
    public String humidity;
}
