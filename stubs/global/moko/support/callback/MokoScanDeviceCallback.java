// Stand-in for the MOKO BLE support library (not served on Maven): scan callback of MokoSupport.
package global.moko.support.callback;

import global.moko.support.entity.DeviceInfo;

/**
 * Told when a scan starts, for each advertisement found, and when the scan stops.
 */
public interface MokoScanDeviceCallback {
    void onStartScan();

    void onScanDevice(DeviceInfo device);

    void onStopScan();
}
