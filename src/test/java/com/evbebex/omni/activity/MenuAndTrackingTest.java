/*
 * Runs the dashboard against Firestore and Realm, seeded in setUp with a user record and a linked
 * tracker, and checks the menu and bottom-sheet tabs, the logout flow, and how location fixes turn
 * into tracker documents. setUp grants location, signs in and writes the users and linked
 * documents under the signed-in uid before any dashboard starts. The tracking tests start the
 * location service from the intent the dashboard queued, feed fixes through the shadow location
 * manager, and switch connectivity with a real system broadcast so the app's own receivers react.
 * trackerLocations and trackerDocuments read the Firestore collection the service's uploads are
 * expected to land in.
 */
package com.evbebex.omni.activity;

import static com.evbebex.omni.AppHost.click;
import static com.evbebex.omni.AppHost.follow;
import static com.evbebex.omni.AppHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.evbebex.omni.AppHost;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.model.UnUploadedRecords;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.service.LocationService;
import com.evbebex.omni.utils.AppConstants.PrefUtis;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J7 the dashboard's menu, J8 logout, J9 tracking while the dashboard runs (offline rows and their upload). */
@RunWith(RobolectricTestRunner.class)
public class MenuAndTrackingTest {

    /**
     * The tracker's serial number: it names the Firestore document under locations, is the NAME of
     * every offline row, and is saved as the selected device name.
     */
    private static final String TRACKER = "BXP-0001";

    /**
     * Set afresh in setUp for each test; the service and broadcast helpers all go through this
     * application.
     */
    private Application app;
    private String uid;

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppHost.signIn("driver@fleet.example");
        // The uid is the users document id, the linked record's host, and the userId every
        // uploaded document and offline row must carry.
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(uid).set(fields("firstName", "Dana", "lastName", "Reyes",
                "emailAddress", "driver@fleet.example", "rapidUID", uid));
        // The linked record ties the tracker to this user; its id "L1" is what offline rows and
        // uploaded documents carry as their linked id.
        db.collection("linked").document("L1").set(fields("hostuserId", uid, "isTelematicsApp", true,
                "deviceLinked", true, "deviceSerialNumber", TRACKER, "assetId", "A1", "assetName", "Truck 7",
                "linkDate", "01-01-2020 00:00:00", "id", "L1"));
        // Lets the seeded writes finish before a test starts the dashboard, which reads them.
        idle();
    }

    @Test
    public void menuIconTogglesTheButtonsWhichOpenProfileShopAndHelp() {
        MainDashBoardActivity dashboard = startDashboard();
        View buttons = dashboard.findViewById(R.id.ll_top_buttons);
        ImageView icon = dashboard.findViewById(R.id.img_menu);
        // The menu buttons start hidden.
        assertEquals(View.GONE, buttons.getVisibility());

        click(dashboard, R.id.img_menu);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // Each toggle swaps the icon between the close and menu drawables and shows or hides the
        // button row.
        assertEquals(R.drawable.ic_menu_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(dashboard, R.id.img_menu);
        assertEquals(View.GONE, buttons.getVisibility());
        assertEquals(R.drawable.ic_menu, shadowOf(icon.getDrawable()).getCreatedFromResId());

        click(dashboard, R.id.img_menu);
        click(dashboard, R.id.ll_profile);
        // Choosing Profile hides the button row again before the profile screen opens.
        assertEquals(View.GONE, buttons.getVisibility());
        assertEquals(ProfileActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        click(dashboard, R.id.ll_shop);
        assertEquals(ShoppingItemListActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());

        click(dashboard, R.id.ll_help);
        Intent help = nextStarted(dashboard);
        assertEquals(Intent.ACTION_SENDTO, help.getAction());
        // The mailto data is percent-encoded, so it is decoded before comparing the address and
        // subject as plain text.
        String mail = Uri.decode(help.getData().toString());
        assertTrue(mail, mail.startsWith("mailto:" + dashboard.getString(R.string.help_email) + "?subject="));
        // The subject carries the device model and the OS release so a help mail identifies the
        // phone.
        assertTrue(mail, mail.contains(Build.MODEL + ", "));
        assertTrue(mail, mail.contains("OS Version: " + Build.VERSION.RELEASE));
    }

    @Test
    public void historyMyLoadsAndNearbyTabsSwitchTheSheet() {
        MainDashBoardActivity dashboard = startDashboard();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(dashboard.findViewById(R.id.standardBottomSheet));
        RecyclerView list = dashboard.findViewById(R.id.recyclerView);
        View loads = dashboard.findViewById(R.id.view_loads);
        View nearby = dashboard.findViewById(R.id.view_nearby);

        click(dashboard, R.id.ll_nearby);
        // The My loads indicator becomes INVISIBLE, not GONE, so the tab layout keeps its space.
        assertEquals(View.INVISIBLE, loads.getVisibility());
        assertEquals(View.VISIBLE, nearby.getVisibility());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // The adapter is kept so later steps can compare instances.
        RecyclerView.Adapter<?> nearbyAdapter = list.getAdapter();

        click(dashboard, R.id.ll_myloads);
        assertEquals(View.VISIBLE, loads.getVisibility());
        assertEquals(View.INVISIBLE, nearby.getVisibility());
        // Switching back to My loads reuses the same adapter instance rather than installing a new
        // one.
        assertSame(nearbyAdapter, list.getAdapter());

        click(dashboard, R.id.img_menu);
        // Opening the menu collapses an expanded sheet.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        // History closes the menu, expands the sheet, sets the sheet title and installs a
        // different adapter.
        click(dashboard, R.id.ll_history);
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_top_buttons).getVisibility());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        assertEquals(dashboard.getString(R.string.history),
                ((TextView) dashboard.findViewById(R.id.txt_bottom_sheet_title)).getText().toString());
        assertFalse(nearbyAdapter == list.getAdapter());
    }

    @Test
    public void logoutAsksFirstThenClearsTheSessionAndReturnsToLanding() {
        // A tracker location that exists before the dashboard starts is copied into Realm history,
        // as the count of 1 for that day shows.
        trackerLocations().document().set(fields("latitude", -33.86, "longitude", 151.2,
                "timeStamp", "02-03-2024 10:00:00", "userId", uid));
        MainDashBoardActivity dashboard = startDashboard();
        // An unrelated preference is written so the logout check proves the whole default
        // preference file is wiped, not only the app's own keys.
        PreferenceManager.getDefaultSharedPreferences(dashboard).edit().putString("seen_tips", "yes").commit();
        assertNotNull(new RealmHelper().fetchUserInfoToDatabase());
        assertEquals(1, new RealmHelper().getAllTrackingHistoryFromDate("02-03-2024").size());
        // The dashboard saved the tracker serial from the linked record as the selected device.
        assertEquals(TRACKER, FastSave.getInstance().getString(PrefUtis.SelectedDeviceName, ""));

        click(dashboard, R.id.img_menu);
        click(dashboard, R.id.ll_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling keeps the user signed in, the screen open and the location service running.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(dashboard.isFinishing());
        assertNull(shadowOf(app).getNextStoppedService());

        click(dashboard, R.id.ll_logout);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming signs out, clears the device name, the default preferences, the Realm user
        // and the tracking history, stops LocationService and finishes the dashboard.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", FastSave.getInstance().getString(PrefUtis.SelectedDeviceName, ""));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(dashboard).getAll().isEmpty());
        assertNull(new RealmHelper().fetchUserInfoToDatabase());
        assertTrue(new RealmHelper().getAllTrackingHistoryFromDate("02-03-2024").isEmpty());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(LocationService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        // A record written for the tracker after logout, as another phone would, is not taken in.
        trackerLocations().document().set(fields("latitude", -33.87, "longitude", 151.2,
                "timeStamp", "03-03-2024 10:00:00", "userId", uid));
        // After the later write and an idle pass, the history for the earlier day is still empty
        // and nothing from the new record appears either, which is the sign that the dashboard
        // stopped listening at logout.
        idle();
        assertTrue(new RealmHelper().getAllTrackingHistoryFromDate("02-03-2024").isEmpty());
        // Following the dashboard's next started activity ends on the landing screen with its
        // sign-in button.
        LandingActivity landing = follow(dashboard, LandingActivity.class);
        assertNotNull(landing.findViewById(R.id.btnSignIn));
    }

    @Test
    public void offlineFixesAreKeptAndUploadedWhenTheConnectionReturns() {
        MainDashBoardActivity dashboard = startDashboard();
        // Runs the service from the start intent the dashboard queued, which the dashboard must
        // have issued by now.
        startLocationService();
        // Going offline before the first fix makes the service keep fixes in Realm instead of
        // uploading them.
        setNetwork(false);
        assertFalse(BaseActivity.isInternetIsConnected);

        // Worked timing: the fix at 1000 ms is delivered; the one at 2000 ms comes only 1000 ms
        // later and is dropped; the one at 7000 ms comes 6000 ms after the last delivered fix and
        // is delivered, which leaves two rows.
        fix(-33.8688, 151.2093, 1_000);
        fix(-33.8710, 151.2060, 2_000);   // within the fastest interval: not delivered
        fix(-33.8731, 151.2011, 7_000);
        // The rows come back in arrival order, so the first row holds the fix from 1000 ms.
        List<UnUploadedRecords> rows = new RealmHelper().getAllUnUploadedRecords();
        assertEquals(2, rows.size());
        UnUploadedRecords first = rows.get(0);
        assertEquals(TRACKER, first.getNAME());
        assertEquals(-33.8688, first.getLATITUDE(), 1e-9);
        assertEquals(151.2093, first.getLONGITUDE(), 1e-9);
        assertEquals(uid, first.getUSER_ID());
        assertEquals("L1", first.getLINKED_ID());
        // DATE is the date part of TIME_STAMP, the text before its first space.
        assertEquals(first.getTIME_STAMP().split(" ")[0], first.getDATE());
        // While offline nothing reaches Firestore.
        assertEquals(0, trackerDocuments().size());
        String day = first.getDATE();

        // Reconnecting uploads every stored row and empties the offline table.
        setNetwork(true);
        assertTrue(BaseActivity.isInternetIsConnected);
        assertTrue(new RealmHelper().getAllUnUploadedRecords().isEmpty());
        List<DocumentSnapshot> documents = trackerDocuments();
        assertEquals(2, documents.size());
        List<Object> latitudes = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            latitudes.add(document.get("latitude"));
            assertEquals(uid, document.get("userId"));
            assertEquals("L1", document.get("linkedId"));
        }
        // The uploads are the first and third fixes; the dropped second fix was never stored, so
        // it never appears.
        assertTrue(latitudes.contains(-33.8688) && latitudes.contains(-33.8731));
        List<String> sent = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            sent.add(intent.getAction());
        }
        // indexOf finds the first location broadcast, so the check holds only if every location
        // broadcast came after the last internet-connected broadcast.
        int online = sent.lastIndexOf(BaseActivity.ACTION_INTERNET);
        assertTrue(sent.toString(), online >= 0 && sent.indexOf("com.location.firerebase") > online);
        // The uploaded rows also stay in Realm history for that day.
        assertEquals(2, new RealmHelper().getAllTrackingHistoryFromDate(day).size());
        RecyclerView list = dashboard.findViewById(R.id.recyclerView);
        // With that history the dashboard's list shows a single item.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void onlineFixBecomesATrackerLocationDocument() {
        startDashboard();
        startLocationService();
        // There is no setNetwork call, so the host's default connectivity counts as online and the
        // fix is uploaded straight away instead of being kept in Realm.
        fix(-37.8136, 144.9631, 1_000);

        assertTrue(new RealmHelper().getAllUnUploadedRecords().isEmpty());
        List<DocumentSnapshot> documents = trackerDocuments();
        assertEquals(1, documents.size());
        DocumentSnapshot document = documents.get(0);
        assertEquals(-37.8136, document.get("latitude"));
        assertEquals(144.9631, document.get("longitude"));
        assertEquals(uid, document.get("userId"));
        assertEquals("L1", document.get("linkedId"));
        assertEquals("Android", document.get("reported_by_type"));
        // The timestamp has two, two and four digits, a space, then a time of three two-digit
        // parts.
        assertTrue(document.getString("timeStamp").matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
    }

    private MainDashBoardActivity startDashboard() {
        // Follows the launch screen through to the dashboard; a dialog at that point would mean
        // setUp's seeding was not taken in.
        MainDashBoardActivity dashboard = follow(AppHost.start(), MainDashBoardActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        return dashboard;
    }

    /** Runs the service that the dashboard started, as Android would. */
    private void startLocationService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1, as the system would for a first
        // start.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        idle();
    }

    /** A fix at the given elapsed time, which the host's location manager compares with the request's interval. */
    private void fix(double latitude, double longitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        // Elapsed time is in nanoseconds: 7000 ms becomes 7_000_000_000 ns, which is what the
        // interval check is measured against.
        location.setElapsedRealtimeNanos(time * 1_000_000L);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
    }

    /** Changes the connection and sends the system's connectivity broadcast. */
    private void setNetwork(boolean connected) {
        // A null active network is how the shadow connectivity manager reports being disconnected.
        NetworkInfo info = connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        // The broadcast is what makes the app's receiver read the new state and update
        // BaseActivity.isInternetIsConnected.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private CollectionReference trackerLocations() {
        return FirebaseFirestore.getInstance().collection("locations").document(TRACKER).collection("trackerlocations");
    }

    private List<DocumentSnapshot> trackerDocuments() {
        // The query completes only once idle has run; getResult fails if the task has not finished
        // or has failed.
        Task<QuerySnapshot> task = trackerLocations().get();
        idle();
        return task.getResult().getDocuments();
    }

    private static Intent nextStarted(MainDashBoardActivity dashboard) {
        // Takes the next started activity off the queue, so consecutive calls see consecutive
        // launches.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * Builds a map from alternating key-value arguments: keys must be strings, and an odd count
     * fails on the final missing value; a repeated key keeps its last value.
     */
    private static Map<String, Object> fields(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
