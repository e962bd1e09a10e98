// Stand-in for the MOKO BLE support library (not served on Maven): its hex, byte and distance helpers,
// computed here, and a shortcut to MokoSupport's scan.
package global.moko.support.utils;

import java.nio.charset.StandardCharsets;

import global.moko.support.MokoSupport;
import global.moko.support.callback.MokoScanDeviceCallback;

public class MokoUtils {

    /**
     * Path-loss exponent of the distance estimate; 2 is free space.
     */
    private static final double PATH_LOSS_EXPONENT = 2.0;

    public static void startScanDevice(MokoScanDeviceCallback callback) {
        MokoSupport.getInstance().startScanDevice(callback);
    }

    /**
     * "0aff" -> {0x0a, (byte) 0xff}. An odd-length string is read as if it had a leading 0.
     * Null in, null out.
     */
    public static byte[] hex2bytes(String hex) {
        if (hex == null) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Lowercase hex, two digits a byte. Null in, null out.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0x0f, 16));
            builder.append(Character.forDigit(b & 0x0f, 16));
        }
        return builder.toString();
    }

    /**
     * Decodes hex-coded text bytes (UTF-8, which covers ASCII names): "4d4b" -> "MK".
     */
    public static String hex2String(String hex) {
        byte[] bytes = hex2bytes(hex);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Reads the bytes as one unsigned big-endian number: {0x0b, (byte) 0xb8} -> 3000.
     */
    public static int toInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    /**
     * Four binary digits for each hex digit: "85" -> "10000101".
     */
    public static String hexString2binaryString(String hex) {
        StringBuilder builder = new StringBuilder(hex.length() * 4);
        for (int i = 0; i < hex.length(); i++) {
            String bits = Integer.toBinaryString(Character.digit(hex.charAt(i), 16));
            for (int pad = bits.length(); pad < 4; pad++) {
                builder.append('0');
            }
            builder.append(bits);
        }
        return builder.toString();
    }

    /**
     * One hex digit for each four binary digits, left-padded with zeros to a whole group:
     * "00000101" -> "05".
     */
    public static String binaryString2hexString(String binary) {
        StringBuilder padded = new StringBuilder();
        for (int pad = binary.length() % 4; pad > 0 && pad < 4; pad++) {
            padded.append('0');
        }
        padded.append(binary);
        StringBuilder builder = new StringBuilder(padded.length() / 4);
        for (int i = 0; i < padded.length(); i += 4) {
            builder.append(Character.forDigit(Integer.parseInt(padded.substring(i, i + 4), 2), 16));
        }
        return builder.toString();
    }

    /**
     * Estimated distance in metres by the log-distance path-loss model,
     * d = 10 ^ ((P1m - rssi) / (10 * n)) with n = 2, where P1m is the received power at 1 m in dBm.
     * The advertised power byte may come signed (-59) or as its magnitude or unsigned byte value
     * (59 or 197); all three give P1m = -59.
     */
    public static double getDistance(int rssi, int txPower) {
        int measuredPower = -Math.abs((byte) txPower);
        return Math.pow(10, (measuredPower - rssi) / (10 * PATH_LOSS_EXPONENT));
    }
}
