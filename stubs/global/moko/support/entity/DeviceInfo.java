// Stand-in for the MOKO BLE support library (not served on Maven): one scanned advertisement.
package global.moko.support.entity;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * One advertisement as MokoSupport reports it: the raw record as a lowercase hex string, and the
 * scanner-compat result it came from.
 */
public class DeviceInfo {
    public String name;
    public String mac;
    public int rssi;
    public String scanRecord;
    public ScanResult scanResult;
}
