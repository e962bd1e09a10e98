package com.evbebex.omni.ble;

/**
 * A tracker found by a BLE scan, as the scan list shows it and the link step stores it.
 */
public class BeaconInfo {
    public String name;
    public String mac;
    public int rssi;
    /**
     * Raw advertisement as lowercase hex.
     */
    public String scanRecord;
    /**
     * Degrees Celsius as text ("23.5"); null for trackers that sent no temperature.
     */
    public String temp;
    /**
     * Relative humidity in percent as text ("45.0"); null with temp.
     */
    public String humidity;
    private boolean ischecked;

    public String getName() {
        return name;
    }

    public String getTemp() {
        return temp;
    }

    public String getHumidity() {
        return humidity;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    /**
     * One advertised frame: its bytes as hex, its frame type number and the record's tx power.
     */
    public static class ValidData {
        public String data;
        public int type;
        public int txPower;
    }
}
