/*
 * Turns a scanned device's advertisement into a BeaconXInfo, or returns null when it is not
 * recognised. parseDeviceInfo first looks for fixed marker bytes at indexes 5–6 of the raw scan
 * record, and if none match it hands off to parseServiceData, which reads the first service-data
 * entry of the scan result instead. Devices recognised by the raw-record path or the feab service
 * are cached per MAC for the parser's lifetime, so repeat advertisements update the same object
 * and add each new frame payload to its validDataHashMap. The ff00/ff01 service-data path builds a
 * fresh object on every call.
 */
package com.evbebex.omni.ble;

import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;

import com.evbebex.omni.entity.BeaconXInfo;
import com.evbebex.omni.entity.BeaconXTH;

import global.moko.support.entity.DeviceInfo;
import global.moko.support.service.DeviceInfoParseable;
import global.moko.support.utils.MokoUtils;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class BeaconXInfoParseableImpl implements DeviceInfoParseable<BeaconXInfo> {
    /**
     * Keyed by MAC; the raw-record path and the feab service-data path both read and fill it, and
     * entries are never removed.
     */
    private HashMap<String, BeaconXInfo> beaconXInfoHashMap;

    public BeaconXInfoParseableImpl() {

        beaconXInfoHashMap = new HashMap<>();
    }

    @Override
    public BeaconXInfo parseDeviceInfo(DeviceInfo deviceInfo) {
        byte[] scanRecord = MokoUtils.hex2bytes(deviceInfo.scanRecord);
        boolean isEddystone = false;
        boolean isMkBeacon1 = false;
        boolean isMkBeacon2 = false;
        byte len_MKBeacon = 0;
        byte len_Eddystone = 0;
        // At least 8 bytes are needed because index 7 is read; shorter or null records leave all
        // three flags false and fall through to parseServiceData. Byte 5 differs in each test, so
        // at most one flag is set.
        if (scanRecord != null && scanRecord.length > 7) {
            if ((scanRecord[5] & 0xff) == 0xaa && (scanRecord[6] & 0xff) == 0xfe) {
                isEddystone = true;
                len_Eddystone = scanRecord[7];
            }
            if ((scanRecord[5] & 0xff) == 0x20 && (scanRecord[6] & 0xff) == 0xff) {
                len_MKBeacon = scanRecord[3];
                isMkBeacon1 = true;
            }
            if ((scanRecord[5] & 0xff) == 0x10 && (scanRecord[6] & 0xff) == 0xff) {
                len_MKBeacon = scanRecord[3];
                isMkBeacon2 = true;
            }
        }
        if (!isEddystone && !isMkBeacon1 && !isMkBeacon2) {
            return parseServiceData(deviceInfo);
        }
        // The frame runs from index 7 up to, but not including, 4 plus the length at index 3, so
        // that end must be at least 7 and within the record; e.g. a length of 0x1A gives an end of
        // 30, which needs a record of 30 or more bytes. A length byte of 0x80 or above is negative
        // as a Java byte and fails the first test.
        if ((isMkBeacon1 || isMkBeacon2) && (4 + len_MKBeacon < 7 || 4 + len_MKBeacon > scanRecord.length)) {
            return null;
        }
        // Eddystone frames run from index 11 to 8 plus the length at index 7, so the end must be
        // at least 12 (one payload byte, which the frame-type read below relies on); e.g. length
        // 0x15 gives end 29 and an 18-byte frame.
        if (isEddystone && (8 + len_Eddystone < 12 || 8 + len_Eddystone > scanRecord.length)) {
            return null;
        }
        BeaconXInfo beaconXInfo;
        // An existing entry only gets its rssi and scan record refreshed; its name stays as first
        // seen unless the type-4 branch below rewrites it.
        if (beaconXInfoHashMap.containsKey(deviceInfo.mac)) {
            beaconXInfo = beaconXInfoHashMap.get(deviceInfo.mac);
            beaconXInfo.rssi = deviceInfo.rssi;
            beaconXInfo.scanRecord = deviceInfo.scanRecord;
        } else {
            beaconXInfo = new BeaconXInfo();
            beaconXInfo.name = deviceInfo.name;
            beaconXInfo.mac = deviceInfo.mac;
            beaconXInfo.rssi = deviceInfo.rssi;
            beaconXInfo.scanRecord = deviceInfo.scanRecord;
            beaconXInfo.validDataHashMap = new HashMap<>();
            beaconXInfoHashMap.put(deviceInfo.mac, beaconXInfo);
        }
        // The frame bytes as hex, used as the duplicate key in validDataHashMap.
        String validData = null;
        if (isMkBeacon1 || isMkBeacon2) {
            byte[] frameByte = Arrays.copyOfRange(scanRecord, 7, 4 + len_MKBeacon);
            validData = MokoUtils.bytesToHexString(frameByte);
        }
        if (isEddystone) {
            byte[] frameByte = Arrays.copyOfRange(scanRecord, 11, 8 + len_Eddystone);
            validData = MokoUtils.bytesToHexString(frameByte);
        }
        // A payload that is already stored returns the cached object, changed only by the rssi and
        // record refresh above.
        if (beaconXInfo.validDataHashMap.containsKey(validData))
            return beaconXInfo;
        BeaconInfo.ValidData frame = new BeaconInfo.ValidData();
        frame.data = validData;
        if (isMkBeacon1) {
            frame.type = 3;
        }
        if (isMkBeacon2) {
            frame.type = 4;
            // The name is the hex after the first 22 characters (11 bytes) of the frame, decoded
            // by MokoUtils.hex2String.
            if (validData.length() >= 22)
                beaconXInfo.name = MokoUtils.hex2String(validData.substring(22, validData.length()));
        }
        if (isEddystone) {
            // The first frame byte picks the type; any other value leaves frame.type unset here,
            // and the frame is stored by its full hex.
            String frameType = validData.substring(0, 2);
            if ("00".equals(frameType)) {
                frame.type = 0;
            } else if ("10".equals(frameType)) {
                frame.type = 1;
            } else if ("20".equals(frameType)) {
                frame.type = 2;
                // Type-2 frames go under the fixed key "20", so each new payload replaces the last
                // one; the duplicate check above looks up the full hex and normally misses them.
                beaconXInfo.validDataHashMap.put(frameType, frame);
                return beaconXInfo;
            }
        }
        beaconXInfo.validDataHashMap.put(validData, frame);
        return beaconXInfo;
    }

    /**
     * Reads the scan result's service data and returns null when the result, its record or the
     * service data is missing or empty, or when the UUID lacks one of the three accepted prefixes.
     */
    public BeaconXInfo parseServiceData(DeviceInfo deviceInfo) {
        final ScanResult result = deviceInfo.scanResult;
        if (result == null) {
            return null;
        }
        ScanRecord record = result.getScanRecord();
        if (record == null) {
            return null;
        }
        Map<ParcelUuid, byte[]> map = result.getScanRecord().getServiceData();
        if (map == null || map.isEmpty())
            return null;
        String serviceDataHexString = null;
        String uuidStr = null;
        int battery = -1;
        byte[] serviceData = null;
        boolean isBeaconX = false;
        int frameType = -1;
        // Only the first key the map's iterator yields is examined; any other service-data entries
        // are ignored.
        Iterator<ParcelUuid> iterator = map.keySet().iterator();
        if (iterator.hasNext()) {
            ParcelUuid uuid = iterator.next();
            uuidStr = uuid.getUuid().toString();
            if (!uuidStr.startsWith("0000ff00") && !uuidStr.startsWith("0000ff01") && !uuidStr.startsWith("0000feab"))
                return null;
            serviceDataHexString = MokoUtils.bytesToHexString(result.getScanRecord().getServiceData(uuid));
            if (TextUtils.isEmpty(serviceDataHexString))
                return null;


            // The first payload byte maps to a type: 0x03 gives 3, 0x04 gives 4 with battery, 0x60
            // gives 96, 0x70 gives 112, and anything else or an empty payload gives -1.
            if (uuidStr.startsWith("0000feab")) {  //beaconx
                serviceData = map.get(uuid);
                isBeaconX = true;
                int parsedType = 4;
                if (serviceData != null && serviceData.length > 0) {
                    int frameTypeInt = serviceData[0] & 0xFF;
                    if (frameTypeInt == 0x03) {
                        parsedType = 3;
                    } else if (frameTypeInt == 0x04) {
                        // Battery needs bytes 3 and 4, so at least 5 bytes; otherwise it stays -1.
                        if (serviceData.length >= 5)
                            battery = MokoUtils.toInt(Arrays.copyOfRange(serviceData, 3, 5));
                    } else if (frameTypeInt == 0x60) {

                        parsedType = 96;

                    } else if (frameTypeInt == 0x70) {

                        parsedType = 112;

                    } else {
                        parsedType = -1;
                    }
                } else {
                    parsedType = -1;
                }
                frameType = parsedType;
            }
        }


        if (isBeaconX) {
            //// its a BeaconX
            Log.d("IsBeaconX", deviceInfo.name + " is BeaconX ========");
            BeaconXInfo beaconXInfo;
            // Cached per MAC as in parseDeviceInfo; a battery of -1 means none was read from this
            // frame, so the stored value is only overwritten by 0 or more.
            if (beaconXInfoHashMap.containsKey(deviceInfo.mac)) {
                beaconXInfo = beaconXInfoHashMap.get(deviceInfo.mac);
                beaconXInfo.rssi = deviceInfo.rssi;
                if (battery >= 0)
                    beaconXInfo.batteryPower = battery;
                beaconXInfo.scanRecord = deviceInfo.scanRecord;
            } else {
                beaconXInfo = new BeaconXInfo();
                beaconXInfo.name = deviceInfo.name;
                beaconXInfo.mac = deviceInfo.mac;
                beaconXInfo.rssi = deviceInfo.rssi;
                if (battery < 0)
                    beaconXInfo.batteryPower = -1;
                else
                    beaconXInfo.batteryPower = battery;
                beaconXInfo.scanRecord = deviceInfo.scanRecord;
                beaconXInfo.validDataHashMap = new HashMap<>();
                beaconXInfoHashMap.put(deviceInfo.mac, beaconXInfo);
            }
            // Duplicates are found by full payload hex, but the 0x70 and 0x60 types below are
            // stored under their type number, so they normally run again on every advertisement.
            String validData = MokoUtils.bytesToHexString(serviceData);
            if (beaconXInfo.validDataHashMap.containsKey(validData))
                return beaconXInfo;
            BeaconInfo.ValidData frame = new BeaconInfo.ValidData();
            frame.data = validData;
            frame.type = frameType;
            frame.txPower = record.getTxPowerLevel();
            // These constants match parsedType values: 0x70 is 112 and 0x60 is 96, so a first byte
            // of 0x70 stores the frame under key "112".
            if (frameType == 0x02) {

                beaconXInfo.validDataHashMap.put(frameType + "", frame);
                return beaconXInfo;
            } else if (frameType == 0x70) {

                beaconXInfo.validDataHashMap.put(frameType + "", frame);
                // Temperature and humidity come from BeaconXParser.getTH on the payload hex and
                // replace the previous reading.
                BeaconXTH th = BeaconXParser.getTH(frame.data);
                beaconXInfo.temp =th.temperature;
                beaconXInfo.humidity = th.humidity;

                return beaconXInfo;
            } else if (frameType == 0x60) {

                beaconXInfo.validDataHashMap.put(frameType + "", frame);
                return beaconXInfo;

            }

            // Types 3, 4 and -1 are kept by full payload hex, so each distinct payload adds an
            // entry.
            beaconXInfo.validDataHashMap.put(validData, frame);
            return beaconXInfo;
        } else {

            //// not a BeaconX frame (0000ff00 / 0000ff01 service)
            BeaconXInfo beaconXInfo;

            // Bytes 0 to 6 of the service data are read below, so 14 hex characters are required.
            if (serviceDataHexString.length() < 14)
                return null;
            // Battery is byte 0 read as an unsigned hex value, e.g. "5A" gives 90.
            int batteryPower = Integer.parseInt(serviceDataHexString.substring(0, 2), 16);
            // Byte 6 holds a mode flag and the version. If the first digit of its binary string is
            // 1, the device is in tag mode, and that digit is set to 0 before the rest becomes the
            // version number.
            String firmwareAndMode = MokoUtils.hexString2binaryString(serviceDataHexString.substring(12, 14));
            boolean isTagMode = Integer.parseInt(firmwareAndMode.substring(0, 1)) == 1;
            if (isTagMode)
                firmwareAndMode = "0" + firmwareAndMode.substring(1, firmwareAndMode.length());
            int version = Integer.parseInt(MokoUtils.binaryString2hexString(firmwareAndMode), 16);
            // Byte 5, read unsigned, is the transmit power passed with the rssi to
            // MokoUtils.getDistance.
            int txPowerOut = Integer.parseInt(serviceDataHexString.substring(10, 12), 16);
            String macKey = deviceInfo.mac;
            double distance = MokoUtils.getDistance(deviceInfo.rssi, txPowerOut);
            String distanceDesc;
            // Distances up to 0.1 are Immediate, above 0.1 up to 1.0 Near, and above 1.0 Far; only
            // a NaN distance fails all three tests and gets Unknown.
            if (distance <= 0.1) {
                distanceDesc = "Immediate";
            } else if (distance > 0.1 && distance <= 1.0) {
                distanceDesc = "Near";
            } else if (distance > 1.0) {
                distanceDesc = "Far";
            } else {
                distanceDesc = "Unknown";
            }
            byte[] frameByte = MokoUtils.hex2bytes(deviceInfo.scanRecord);
            // The raw record must have more than 32 bytes because index 32 is read as the signed
            // txPower, which is separate from txPowerOut above.
            if (frameByte == null || frameByte.length <= 32)
                return null;
            String deviceData = MokoUtils.bytesToHexString(frameByte);
            byte txPower = frameByte[32];


            String threeAxis = null;
            // Only the ff01 service reads the three-axis bytes, 44 to 49 of the raw record, as 12
            // upper-case hex characters; otherwise threeAxis stays null.
            if (uuidStr != null && uuidStr.startsWith("0000ff01") && frameByte.length >= 50) {

                byte[] threeAxisBytes = new byte[6];


                System.arraycopy(frameByte, 44, threeAxisBytes, 0, 6);
                threeAxis = MokoUtils.bytesToHexString(threeAxisBytes).toUpperCase();
            }
            // The distance gets two decimals in the default locale's format, so 0.456 becomes
            // "0.46", and the separator can differ by locale.
            String distanceString = new DecimalFormat("#0.00").format(distance);
            // This result is not cached, and isConnected holds the tag-mode flag.
            beaconXInfo = new BeaconXInfo();
            beaconXInfo.name = deviceInfo.name;
            beaconXInfo.rssi = deviceInfo.rssi;
            beaconXInfo.distance = distanceString;
            beaconXInfo.distanceDesc = distanceDesc;
            beaconXInfo.txPower = txPower;
            beaconXInfo.batteryPower = batteryPower;
            beaconXInfo.version = version;
            beaconXInfo.scanRecord = deviceData;
            beaconXInfo.isConnected = isTagMode;
            beaconXInfo.mac = macKey;
            beaconXInfo.threeAxis = threeAxis;



            return beaconXInfo;

        }


    }

}
