package com.evbebex.omni.ble;

import com.evbebex.omni.entity.BeaconXTH;

import global.moko.support.utils.MokoUtils;

import java.util.Arrays;
import java.util.Locale;

/**
 * Reads temperature and humidity from a BeaconX T&H frame (service data of 0000feab, frame type
 * 0x70). The caller hands over the whole service data as hex, frame-type byte included, and reads
 * the info frame's battery from bytes 3-4 as a big-endian word; this frame is taken to share that
 * three-byte head and to carry its words from byte 3 on in the same byte order:
 * <pre>
 * byte 0     frame type, 0x70
 * byte 1     ranging data (not read)
 * byte 2     advertising interval (not read)
 * bytes 3-4  temperature, signed 16-bit big-endian, tenths of a degree Celsius (0x00eb = 23.5)
 * bytes 5-6  relative humidity, unsigned 16-bit big-endian, tenths of a percent (0x01c2 = 45.0)
 * </pre>
 * The caller reads the result's fields without a null check, so a frame shorter than 7 bytes gives
 * a BeaconXTH with both values null.
 */
public class BeaconXParser {

    public static BeaconXTH getTH(String hex) {
        BeaconXTH th = new BeaconXTH();
        byte[] frame = MokoUtils.hex2bytes(hex);
        if (frame == null || frame.length < 7) {
            return th;
        }
        int temperature = (short) MokoUtils.toInt(Arrays.copyOfRange(frame, 3, 5));
        int humidity = MokoUtils.toInt(Arrays.copyOfRange(frame, 5, 7));
        th.temperature = String.format(Locale.US, "%.1f", temperature / 10.0);
        th.humidity = String.format(Locale.US, "%.1f", humidity / 10.0);
        return th;
    }
}
