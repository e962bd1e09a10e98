/*
 * Declares the callback that receives a scan's final beacon list.
 */
package com.evbebex.omni.ble;

import java.util.ArrayList;

public interface BleUpdateListener {
    public void updateBle(ArrayList<BeaconInfo> beaconInfosFound);
}
