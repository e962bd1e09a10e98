/*
 * Tests registering an asset and linking it to a BLE tracker under Robolectric. setUp signs in,
 * seeds the user document, grants the location and Bluetooth permissions and turns the adapter on.
 * openScanner goes from landing to the dashboard's no-tracker dialog, registers the named asset,
 * and puts adverts on the shadow LE scanner before the scan screen opens. It then pushes repeat
 * results through the registered callbacks and runs the main looper five seconds past the scan.
 * Each test then checks the tracker list, the dialogs and the Firestore collections, which are
 * read through docs().
 */
package com.evbebex.omni.activity;

import static com.evbebex.omni.AppHost.click;
import static com.evbebex.omni.AppHost.follow;
import static com.evbebex.omni.AppHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evbebex.omni.AppHost;
import com.evbebex.omni.R;
import com.evbebex.omni.utils.AppConstants;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** J10 register an asset, J11 scan and link a tracker, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndLinkTest {

    /**
     * Signed-in user's uid; the device, linked and asset documents are expected to carry it.
     */
    private String uid;

    @Before
    public void setUp() {
        // No route is drawn on these screens, so the directions server of AppHost.prepare() is not needed.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppHost.signIn("driver@fleet.example");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("firstName", "Dana");
        user.put("lastName", "Reyes");
        user.put("emailAddress", "driver@fleet.example");
        user.put("companyCode", "FLEET1");
        user.put("rapidUID", uid);
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        // Location and Bluetooth permissions are granted up front, so no permission prompt comes
        // between registering and scanning.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
        // With the adapter enabled, the scan screen scans instead of asking to turn Bluetooth on,
        // as bluetoothOffAsksToTurnItOn shows.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Lets the sign-in and the user write settle before any screen starts.
        idle();
    }

    @Test
    public void registeredAssetIsLinkedToTheStrongestPickedTracker() {
        // Four adverts carry three names; IOTA-A appears twice, at -70 and -60, but gets a single
        // row.
        BLEScanningActivity scanner = openScanner("Truck 7",
                advert("AA:00:00:00:00:01", "IOTA-A", -70), advert("AA:00:00:00:00:02", "IOTA-A", -60),
                advert("AA:00:00:00:00:03", "IOTA-B", -45), advert("AA:00:00:00:00:04", "IOTA-C", -100));
        // The scan screen gets the asset id and name by intent, and they must match the one asset
        // document written on register.
        String assetId = scanner.getIntent().getStringExtra(AppConstants.ASSET_ID);
        DocumentSnapshot asset = docs(FirebaseFirestore.getInstance().collection("assets")).get(0);
        assertEquals(assetId, asset.getString("assetId"));
        assertEquals("Truck 7", asset.getString("assetName"));
        assertEquals("Truck 7", scanner.getIntent().getStringExtra(AppConstants.ASSET_NAME));

        ListView list = scanner.findViewById(R.id.listTrackers);
        // Rows are ordered strongest first: IOTA-B (-45), IOTA-A (-60 beats its -70), IOTA-C
        // (-100).
        assertEquals("IOTA-B IOTA-A IOTA-C", rowNames(list));
        // Row 0 is IOTA-B, the strongest.
        pick(list, 0);
        click(scanner, R.id.btnSelect);

        // A new device document is created for the picked serial, owned by the signed-in user.
        DocumentSnapshot device = docs(FirebaseFirestore.getInstance().collection("devices")).get(0);
        assertEquals("IOTA-B", device.getString("serialNumber"));
        assertEquals("IOTA sense", device.getString("deviceType"));
        assertEquals(uid, device.getString("userId"));
        // The link record joins the asset, the new device's id and serial, and the host user's
        // name and company code.
        DocumentSnapshot linked = docs(FirebaseFirestore.getInstance().collection("linked")).get(0);
        assertEquals(assetId, linked.getString("assetId"));
        assertEquals(device.getString("id"), linked.getString("deviceId"));
        assertEquals("IOTA-B", linked.getString("deviceSerialNumber"));
        assertEquals(uid, linked.getString("hostuserId"));
        assertEquals("Dana", linked.getString("hostFirstName"));
        assertEquals("FLEET1", linked.getString("companyCode"));
        // Re-read after the link, because the asset document is updated to linked and owned.
        asset = docs(FirebaseFirestore.getInstance().collection("assets")).get(0);
        assertEquals(true, asset.getBoolean("assetLinked"));
        assertEquals(uid, asset.getString("userId"));

        // A fix after the pick is recorded for the picked tracker with its temperature.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.86);
        fix.setLongitude(151.21);
        shadowOf((LocationManager) scanner.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
        DocumentSnapshot located = docs(FirebaseFirestore.getInstance().collection("locations")
                .document("IOTA-B").collection("trackerlocations")).get(0);
        assertEquals(-33.86, (Double) located.get("latitude"), 1e-9);
        assertEquals(assetId, located.getString("linkedId"));
        assertEquals("23.5", located.getString("temperature"));

        // The success dialog's OK button finishes the scan screen and opens the dashboard.
        AlertDialog dialog = latestDialog(R.string.tracking_started_successfully);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(scanner.isFinishing());
        follow(scanner, MainDashBoardActivity.class);

        // Once the scan screen is gone, its fixes stop.
        scanner.onDestroy();
        fix.setLatitude(-33.87);
        fix.setElapsedRealtimeNanos(fix.getElapsedRealtimeNanos() + TimeUnit.HOURS.toNanos(1));
        shadowOf((LocationManager) scanner.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
        assertEquals(1, docs(FirebaseFirestore.getInstance().collection("locations")
                .document("IOTA-B").collection("trackerlocations")).size());
    }

    @Test
    public void theScanEndsWithoutTheWaitDialogAndWithAWeakerRepeatMovedDown() {
        // X is first seen at -40, then a repeat comes at -85 during the scan; the later, weaker
        // reading puts X below Y at -60.
        BLEScanningActivity scanner = openScanner("Van", new ScanResult[] {
                advert("AA:00:00:00:00:05", "IOTA-X", -40), advert("AA:00:00:00:00:06", "IOTA-Y", -60)},
                advert("AA:00:00:00:00:05", "IOTA-X", -85));
        assertEquals("IOTA-Y IOTA-X", rowNames(scanner.findViewById(R.id.listTrackers)));
        // Once the five seconds have run out, no ProgressDialog may still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    @Test
    public void aKnownTrackerIsReusedUnlessItIsLinkedAlready() {
        // dev-a is already linked and dev-b is free; both match scanned serials.
        seedDevice("dev-a", "IOTA-A", true);
        seedDevice("dev-b", "IOTA-B", false);
        BLEScanningActivity scanner = openScanner("Trailer",
                advert("AA:00:00:00:00:01", "IOTA-A", -50), advert("AA:00:00:00:00:03", "IOTA-B", -60));
        ListView list = scanner.findViewById(R.id.listTrackers);

        // IOTA-A at -50 is row 0, and its device is already linked, so an alert is shown and no
        // link is written.
        pick(list, 0);
        click(scanner, R.id.btnSelect);
        latestDialog(R.string.device_already_register_msg);
        assertTrue(docs(FirebaseFirestore.getInstance().collection("linked")).isEmpty());

        // IOTA-B reuses dev-b: the link points to it, the devices collection still holds two
        // documents, and dev-b gains the user's id.
        pick(list, 1);
        click(scanner, R.id.btnSelect);
        DocumentSnapshot linked = docs(FirebaseFirestore.getInstance().collection("linked")).get(0);
        assertEquals("dev-b", linked.getString("deviceId"));
        assertEquals(2, docs(FirebaseFirestore.getInstance().collection("devices")).size());
        assertEquals(uid, docs(FirebaseFirestore.getInstance().collection("devices")
                .whereEqualTo("id", "dev-b")).get(0).getString("userId"));
        latestDialog(R.string.tracking_started_successfully);
    }

    @Test
    public void selectWithNothingPickedAsksForATracker() {
        BLEScanningActivity scanner = openScanner("Van", advert("AA:00:00:00:00:01", "IOTA-A", -50));
        // Select with no row picked alerts and creates no device.
        click(scanner, R.id.btnSelect);
        latestDialog(R.string.please_select_tracker);
        assertTrue(docs(FirebaseFirestore.getInstance().collection("devices")).isEmpty());
    }

    @Test
    public void anEmptyScanOffersTheShop() {
        // With no adverts the scan ends on the move-closer dialog, whose negative button opens the
        // shop.
        BLEScanningActivity scanner = openScanner("Van");
        AlertDialog dialog = latestDialog(R.string.move_closer_to_ble_and_try_again);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        follow(scanner, ShoppingItemListActivity.class);
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        // Disabling the adapter before the scan screen opens makes it ask for
        // ACTION_REQUEST_ENABLE.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        RegisterAssetsActivity register = openRegister();
        ((EditText) register.findViewById(R.id.etAssetName)).setText("Van");
        click(register, R.id.btnRegisterAsset);
        BLEScanningActivity scanner = follow(register, BLEScanningActivity.class);
        Intent request = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
    }

    @Test
    public void aBlankAssetNameIsRefused() {
        // A name of only spaces counts as blank: an alert is shown, no asset is written, and no
        // screen is started.
        RegisterAssetsActivity register = openRegister();
        ((EditText) register.findViewById(R.id.etAssetName)).setText("   ");
        click(register, R.id.btnRegisterAsset);
        latestDialog(R.string.register_asset_name_required);
        assertTrue(docs(FirebaseFirestore.getInstance().collection("assets")).isEmpty());
        assertEquals(null, shadowOf(register).getNextStartedActivity());
    }

    /** Landing -> dashboard with no linked tracker -> "no device" dialog -> OK. */
    private RegisterAssetsActivity openRegister() {
        // The user seeded in setUp has no linked tracker, so the dashboard opens with the
        // dont_have_tracker_attached dialog.
        LandingActivity landing = AppHost.start();
        MainDashBoardActivity dashboard = follow(landing, MainDashBoardActivity.class);
        AlertDialog dialog = latestDialog(R.string.dont_have_tracker_attached);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return follow(dashboard, RegisterAssetsActivity.class);
    }

    private BLEScanningActivity openScanner(String assetName, ScanResult... adverts) {
        // Same as the full form with no repeats.
        return openScanner(assetName, adverts, new ScanResult[0]);
    }

    /**
     * Registers the asset, gives the adverts to the host's scanner, hands on the repeats while the scan
     * runs and lets the 5 s scan run out.
     */
    private BLEScanningActivity openScanner(String assetName, ScanResult[] adverts, ScanResult... repeats) {
        // Each call starts over from the landing screen, so a test's scan screen always sits on a
        // fresh register screen.
        RegisterAssetsActivity register = openRegister();
        ((EditText) register.findViewById(R.id.etAssetName)).setText(assetName);
        click(register, R.id.btnRegisterAsset);
        // The adverts are queued after register is clicked but before follow builds the scan
        // screen, so the scan it starts finds them at once.
        for (ScanResult advert : adverts) {
            shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(advert);
        }
        BLEScanningActivity scanner = follow(register, BLEScanningActivity.class);
        // Each repeat goes to every callback registered with the shadow scanner, and idle runs
        // whatever the screen posts before the next repeat.
        for (ScanResult repeat : repeats) {
            for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                    .getScanCallbacks()) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, repeat);
            }
            idle();
        }
        // Advancing the main looper five seconds lets the scan's timer run out and the list
        // settle.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return scanner;
    }

    /** A BeaconX T&H advertisement (23.5 °C, 45.0 %) with the given local name. */
    private static ScanResult advert(String mac, String name, int rssi) {
        // A fixed advert prefix, then one name field.
        StringBuilder hex = new StringBuilder("0201060303abfe0a16abfe70000000eb01c2");
        // Length byte is the name length plus one for the 09 byte after it, e.g. "IOTA-A" (6
        // chars) gives "07".
        hex.append(String.format("%02x09", name.length() + 1));
        for (char c : name.toCharArray()) {
            // Each char becomes two hex digits; this only holds for chars below 256, which the
            // ASCII names used here are.
            hex.append(String.format("%02x", (int) c));
        }
        // Each hex pair is parsed base 16 and cast to a byte, so values above 7f wrap to negatives
        // as Java bytes.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // The timestamp is 0, so results differ only by device, record and RSSI.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac),
                ScanRecord.parseFromBytes(bytes), rssi, 0L);
    }

    /**
     * Writes the device under its id, with isLinked deciding whether a scan may reuse it, and
     * idles so the document exists before the scan.
     */
    private static void seedDevice(String id, String serial, boolean linked) {
        Map<String, Object> device = new HashMap<>();
        device.put("id", id);
        device.put("serialNumber", serial);
        device.put("isLinked", linked);
        FirebaseFirestore.getInstance().collection("devices").document(id).set(device);
        idle();
    }

    /**
     * No row view is passed and the id equals the position; idle runs what the click posts.
     */
    private static void pick(ListView list, int position) {
        list.performItemClick(null, position, position);
        idle();
    }

    /**
     * Builds each row through the adapter and reads mTvBleName, joining names with single spaces,
     * e.g. "IOTA-B IOTA-A IOTA-C"; an empty list gives "".
     */
    private static String rowNames(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.mTvBleName);
            names.append(i == 0 ? "" : " ").append(row.getText());
        }
        return names.toString();
    }

    /**
     * Idle completes the query task; getResult would throw if the task had not completed or had
     * failed.
     */
    private static List<DocumentSnapshot> docs(com.google.firebase.firestore.Query query) {
        Task<QuerySnapshot> task = query.get();
        idle();
        return task.getResult().getDocuments();
    }

    /**
     * Idles first so a posted dialog is showing, then checks that the newest dialog is showing the
     * given message.
     */
    private static AlertDialog latestDialog(int message) {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(message),
                shadowOf(dialog).getMessage().toString());
        return dialog;
    }
}
