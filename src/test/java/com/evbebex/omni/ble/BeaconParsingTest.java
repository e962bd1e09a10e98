/*
 * Feeds hand-built advertising records through BeaconXInfoParseableImpl and checks the BeaconXInfo
 * it returns. The parse helper wraps each hex record in a DeviceInfo with one fixed MAC and a
 * matching Nordic ScanResult. Successive calls within a test therefore build on the same
 * per-device entry held by the parser field. Because JUnit makes a new instance for each test
 * method, that state starts empty in every test.
 */
package com.evbebex.omni.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import com.evbebex.omni.entity.BeaconXInfo;

import global.moko.support.entity.DeviceInfo;
import global.moko.support.utils.MokoUtils;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** J12: BeaconXInfoParseableImpl with made scan records, as MokoSupport hands them over. */
@RunWith(RobolectricTestRunner.class)
public class BeaconParsingTest {

    /**
     * All records share this MAC, which is why repeated parses in one test return the same
     * BeaconXInfo object.
     */
    private static final String MAC = "C0:00:00:00:00:01";
    private static final String FLAGS = "020106";
    private static final String UID = "00e70102030405060708090a0b0c0d0e0f100000";
    private static final String URL = "10e7036578616d706c6507";
    private static final String TLM = "20000bb8178000000010";
    /**
     * Thirty-two hex zeros, that is sixteen zero bytes of filler in the ff-service records.
     */
    private static final String ZEROS = "00000000000000000000000000000000";

    /**
     * Kept as a field so that the per-MAC state persists across the parse calls of a single test.
     */
    private final BeaconXInfoParseableImpl parser = new BeaconXInfoParseableImpl();

    @Test
    public void eddystoneFramesCollectPerMacAndTheNewestTlmReplacesTheLast() {
        BeaconXInfo first = parse("BXP-1", -70, FLAGS + "0303aafe1716aafe" + UID);
        parse("other", -65, FLAGS + "0303aafe0e16aafe" + URL);
        parse("other", -60, FLAGS + "0303aafe1116aafe" + TLM + "00000064");
        BeaconXInfo last = parse("other", -55, FLAGS + "0303aafe1116aafe" + TLM + "00000065");

        // The four records merge into one object. The name stays from the first record, while rssi
        // follows the latest one.
        assertSame(first, last);
        assertEquals("BXP-1", last.name);
        assertEquals(-55, last.rssi);
        // Three entries remain: UID and URL are keyed by their frame data, but every TLM frame
        // shares the key "20". The second TLM therefore overwrites the first instead of adding a
        // fourth entry.
        assertEquals(3, last.validDataHashMap.size());
        assertEquals(0, last.validDataHashMap.get(UID).type);
        assertEquals(1, last.validDataHashMap.get(URL).type);
        assertEquals(2, last.validDataHashMap.get("20").type);
        assertEquals(TLM + "00000065", last.validDataHashMap.get("20").data);
    }

    @Test
    public void mkFramesAreTypedAndTheSecondKindCarriesTheName() {
        BeaconXInfo mk1 = parse("MK", -60, FLAGS + "0bff20ff0102030405060708");
        // Each frame kind gets its own type code, 3 here and 4 below, keyed by its payload.
        assertEquals(3, mk1.validDataHashMap.get("0102030405060708").type);

        BeaconXInfo mk2 = parse("MK", -60, FLAGS + "12ff10ff000102030405060708090a54616737");
        assertEquals(4, mk2.validDataHashMap.get("000102030405060708090a54616737").type);
        // The second MK kind replaces the scan name with "Tag7" taken from the payload.
        assertEquals("Tag7", mk2.name);
    }

    @Test
    public void beaconXFramesGiveBatteryAndTemperatureAndHumidity() {
        BeaconXInfo th = parse("BXP-TH", -60, FLAGS + "0a16abfe700000ffe70190");
        // Battery is -1 until a battery frame has been seen for this device.
        assertEquals(-1, th.batteryPower);
        assertEquals("-2.5", th.temp);
        assertEquals("40.0", th.humidity);

        BeaconXInfo info = parse("BXP-TH", -58, FLAGS + "0816abfe0400000bb8");
        assertSame(th, info);
        assertEquals(3000, info.batteryPower);
        assertEquals(4, info.validDataHashMap.get("0400000bb8").type);

        // Battery stays at 3000 from the earlier frame. The new temperature/humidity frame
        // replaces the old one under key "112", so the map still holds two entries.
        BeaconXInfo again = parse("BXP-TH", -57, FLAGS + "0a16abfe70000000eb01c2");
        assertEquals(3000, again.batteryPower);
        assertEquals("23.5", again.temp);
        assertEquals("45.0", again.humidity);
        assertEquals("70000000eb01c2", again.validDataHashMap.get("112").data);
        assertEquals(2, again.validDataHashMap.size());
    }

    @Test
    public void ffServiceFramesGiveDistanceWordsBatteryVersionAndMode() {
        // The same record is parsed at -59, -35 and -80 dBm. Only rssi differs, so the change from
        // Near to Immediate to Far comes from rssi measured against the tx power of -59.
        String ff00 = FLAGS + "0a1600ff55000000003b85" + "12ff" + ZEROS + "c5";
        BeaconXInfo near = parse("TAG", -59, ff00);
        assertEquals("Near", near.distanceDesc);
        assertEquals("1.00", near.distance);
        assertEquals(85, near.batteryPower);
        assertEquals(5, near.version);
        assertTrue(near.isConnected);
        assertEquals(-59, near.txPower);
        assertNull(near.threeAxis);
        assertEquals("Immediate", parse("TAG", -35, ff00).distanceDesc);
        assertEquals("Far", parse("TAG", -80, ff00).distanceDesc);

        // The ff01 variant is longer and differs from ff00 in the flagged fields. Here isConnected
        // is false, and the trailing six bytes come back upper-cased as threeAxis.
        BeaconXInfo ff01 = parse("TAG", -59, FLAGS + "0a1601ff55000000003b05" + "23ff" + ZEROS + "c5"
                + "0000000000000000000000" + "0102030405aa");
        assertFalse(ff01.isConnected);
        assertEquals(5, ff01.version);
        assertEquals("0102030405AA", ff01.threeAxis);
    }

    @Test
    public void tooShortOrForeignRecordsGiveNull() {
        // Frame lengths that run past the record.
        assertNull(parse("MK", -60, FLAGS + "1fff20ff0102"));
        assertNull(parse("BXP", -60, FLAGS + "0303aafe1716aafe00e7"));
        // Service data shorter than 7 bytes, or a record too short for its tx power byte.
        assertNull(parse("TAG", -60, FLAGS + "091600ff55000000003b" + "13ff" + ZEROS + "00c5"));
        assertNull(parse("TAG", -60, FLAGS + "0a1600ff55000000003b85" + "11ff" + ZEROS));
        // A service the parser does not know, and a record with nothing to read.
        assertNull(parse("HR", -60, FLAGS + "0816d2fe0400000bb8"));
        assertNull(parse("X", -60, "0201"));
    }

    /**
     * Builds one scan as MokoSupport delivers it, with rssi both on the DeviceInfo and in the
     * ScanResult.
     */
    private BeaconXInfo parse(String name, int rssi, String hex) {
        DeviceInfo device = new DeviceInfo();
        device.name = name;
        device.mac = MAC;
        device.rssi = rssi;
        // The raw hex and the parsed ScanRecord come from the same bytes, so the parser sees one
        // record whichever form it reads.
        device.scanRecord = hex;
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, MokoUtils.hex2bytes(hex)));
        device.scanResult = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC),
                record, rssi, 0L);
        return parser.parseDeviceInfo(device);
    }
}
