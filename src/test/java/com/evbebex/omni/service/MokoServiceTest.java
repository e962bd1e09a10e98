/*
 * One end-to-end test of MokoService under Robolectric. It binds the service, scans a shadowed
 * advert, connects to a shadowed GATT device and sends three read tasks. Every step is checked
 * through broadcasts caught by the receiver set up in listen. That receiver appends action names
 * to actions and any task response to responses; the test clears actions between phases. The main
 * looper is drained after each step so that posted callbacks and broadcasts have arrived before
 * the asserts run.
 */
package com.evbebex.omni.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import global.moko.support.callback.MokoScanDeviceCallback;
import global.moko.support.entity.DeviceInfo;
import global.moko.support.task.OrderTaskResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** J13: MokoService bound by a client, scanning, connecting and relaying task callbacks. */
@RunWith(RobolectricTestRunner.class)
public class MokoServiceTest {

    private static final String MAC = "C0:00:00:00:00:07";

    /**
     * Actions of received broadcasts, in order of arrival. These are compared as a list string.
     */
    private final List<String> actions = new ArrayList<>();
    /**
     * Task responses in arrival order. Index 0 to 2 line up with the battery, firmware and
     * hardware tasks.
     */
    private final List<OrderTaskResponse> responses = new ArrayList<>();

    @Test
    public void boundServiceScansConnectsAndRelaysTaskAnswersAsOrderedBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Intent bind = new Intent(app, MokoService.class);
        // Proves the manifest declares the service, so a real bind intent would resolve to it.
        assertNotNull(app.getPackageManager().resolveService(bind, 0));
        ServiceController<MokoService> controller = Robolectric.buildService(MokoService.class, bind).create();
        // Calls onBind directly and unwraps LocalBinder to get the same instance a bound client
        // would use.
        MokoService service = ((MokoService.LocalBinder) controller.get().onBind(bind)).getService();
        listen(app);

        // A flags structure followed by a complete-local-name structure carrying 'B','X','P','7'.
        // The name assert later expects "BXP7", and the scanRecord assert expects these nine bytes
        // as lower-case hex.
        byte[] advert = {0x02, 0x01, 0x06, 0x05, 0x09, 'B', 'X', 'P', '7'};
        // Queued on the shadow scanner before the scan starts, so it is delivered once scanning
        // begins and the looper idles.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(adapter.getRemoteDevice(MAC), ScanRecord.parseFromBytes(advert), -48, 0L));
        final List<DeviceInfo> found = new ArrayList<>();
        final boolean[] stopped = {false};
        service.startScanDevice(new MokoScanDeviceCallback() {
            @Override
            public void onStartScan() {
            }

            @Override
            public void onScanDevice(DeviceInfo device) {
                found.add(device);
            }

            @Override
            public void onStopScan() {
                stopped[0] = true;
            }
        });
        idle();
        service.stopScanDevice();
        assertTrue(stopped[0]);
        DeviceInfo device = found.get(0);
        assertEquals("BXP7", device.name);
        assertEquals(-48, device.rssi);
        assertEquals("020106050942585037", device.scanRecord);

        // Connecting creates the shadow GATT. Its services must be added before notifyConnection
        // so that service discovery finds them.
        service.connDevice(device.mac);
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        // Battery Service 180f / Battery Level 2a19, and Device Information 180a / Hardware
        // Revision 2a27. No firmware characteristic is added.
        shadowOf(gatt).addDiscoverableService(service("180f", "2a19", new byte[]{0x5a}));
        shadowOf(gatt).addDiscoverableService(service("180a", "2a27", "HW2".getBytes()));
        shadowOf(gatt).notifyConnection(MAC);
        idle();
        assertEquals("[com.moko.beacon.ACTION_CONNECT_SUCCESS]", actions.toString());

        // The device has no firmware revision characteristic, so that task times out.
        actions.clear();
        service.sendOrder(service.getBattery(), service.getFirmwareVersion(), service.getHardwareVersion());
        idle();
        // Each task gives one result or timeout broadcast, in the order sent. A single finish
        // broadcast closes the batch.
        assertEquals("[com.moko.beaconxpro.ACTION_ORDER_RESULT, com.moko.beaconxpro.ACTION_ORDER_TIMEOUT,"
                + " com.moko.beaconxpro.ACTION_ORDER_RESULT, com.moko.beacon.ACTION_RESPONSE_FINISH]", actions.toString());
        assertArrayEquals(new byte[]{0x5a}, responses.get(0).responseValue);
        // The timed-out firmware task carries no value.
        assertNull(responses.get(1).responseValue);
        assertEquals("HW2", new String(responses.get(2).responseValue));

        actions.clear();
        // Destroying the service is expected to drop the link and announce the disconnect.
        controller.destroy();
        idle();
        assertEquals("[com.moko.beacon.ACTION_CONNECT_DISCONNECTED]", actions.toString());
    }

    private void listen(Context context) {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"com.moko.beacon.ACTION_CONNECT_SUCCESS",
                "com.moko.beacon.ACTION_CONNECT_DISCONNECTED", "com.moko.beaconxpro.ACTION_ORDER_RESULT",
                "com.moko.beaconxpro.ACTION_ORDER_TIMEOUT", "com.moko.beacon.ACTION_RESPONSE_FINISH"}) {
            filter.addAction(action);
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Fails the test if any of these actions is sent as a normal broadcast rather than
                // an ordered one.
                assertTrue(isOrderedBroadcast());
                actions.add(intent.getAction());
                if (intent.hasExtra("EXTRA_KEY_RESPONSE_ORDER_TASK")) {
                    responses.add((OrderTaskResponse) intent.getSerializableExtra("EXTRA_KEY_RESPONSE_ORDER_TASK"));
                }
            }
        }, filter);
    }

    /**
     * Builds a primary service with one readable characteristic already holding value, for the
     * shadow GATT to serve.
     */
    private static BluetoothGattService service(String service, String characteristic, byte[] value) {
        BluetoothGattService gattService = new BluetoothGattService(uuid(service),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic gattCharacteristic = new BluetoothGattCharacteristic(uuid(characteristic),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        gattCharacteristic.setValue(value);
        gattService.addCharacteristic(gattCharacteristic);
        return gattService;
    }

    private static UUID uuid(String shortId) {
        // Expands a 16-bit SIG id into the Bluetooth base UUID, for example "180f" becomes
        // 0000180f-0000-1000-8000-00805f9b34fb.
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    private static void idle() {
        // Runs every task queued on the main looper, including the service's posted callbacks and
        // broadcasts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
