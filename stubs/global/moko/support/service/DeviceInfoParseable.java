// Stand-in for the MOKO BLE support library (not served on Maven): parser of scanned advertisements.
package global.moko.support.service;

import global.moko.support.entity.DeviceInfo;

/**
 * Turns a scanned advertisement into the app's own beacon type, or null when it is not one.
 */
public interface DeviceInfoParseable<T> {
    T parseDeviceInfo(DeviceInfo deviceInfo);
}
