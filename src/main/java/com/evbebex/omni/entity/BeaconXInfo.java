package com.evbebex.omni.entity;

import com.evbebex.omni.ble.BeaconInfo;

import java.util.HashMap;

/**
 * A beacon with the frames it advertised and the values read from them.
 */
public class BeaconXInfo extends BeaconInfo {
    /**
     * Frames seen, keyed by their hex data, or by frame type for types where only the newest
     * frame is kept.
     */
    public HashMap<String, ValidData> validDataHashMap;
    /**
     * Battery as the frame gives it; -1 when not known.
     */
    public int batteryPower;
    /**
     * Estimated distance in metres, formatted "#0.00".
     */
    public String distance;
    /**
     * "Immediate", "Near" or "Far".
     */
    public String distanceDesc;
    public int txPower;
    public int version;
    public boolean isConnected;
    public String threeAxis;
}
