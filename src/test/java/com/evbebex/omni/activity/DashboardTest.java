/*
 * Drives the dashboard end to end under Robolectric, opening it through the launcher with a
 * signed-in user. Firestore documents for the user, a linked tracker and its location records are
 * seeded before the screen opens. The tests check the history list, map camera, route, markers,
 * the dashboard summary document, the no-tracker dialog and the CSV share. setUp must prepare the
 * host and sign in before anything reads the uid, and grants location permission so the dashboard
 * can start LocationService. tearDown restores the time zone and locale that two tests change.
 */
package com.evbebex.omni.activity;

import static com.evbebex.omni.AppHost.click;
import static com.evbebex.omni.AppHost.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.omni.AppHost;
import com.evbebex.omni.R;
import com.evbebex.omni.model.DashboardModel;
import com.evbebex.omni.model.TrackHistoryDates;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.service.LocationService;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** J3 dashboard load, J4 no tracker linked, J5 a day on the map, J6 share CSV. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * SERIAL is both the linked document's deviceSerialNumber and the id under locations where the
     * records are stored, which ties the records to the link.
     */
    private static final String SERIAL = "BX-0042";
    private static final String OLDER = "03-03-2026";
    private static final String NEWER = "05-03-2026";

    /**
     * Captured when the test instance is built, before any test changes them, so tearDown can
     * restore them for later tests in the same JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    private String uid;

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        AppHost.signIn("driver@fleet.example");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("firstName", "Dana");
        user.put("lastName", "Reyes");
        user.put("emailAddress", "driver@fleet.example");
        user.put("rapidUID", uid);
        // The user document is keyed by the signed-in uid, so the dashboard can find it from the
        // current user.
        seed("users", uid, user);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void dashboardLoadsTheLinkedTrackersHistory() {
        // Linked at 04-02-2026 08:00 UTC, 19:00 in Melbourne: records before it, as dates, are left out.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Melbourne"));
        seedTwoDays();
        // The first record is days before the link. The second falls on the link's day but before
        // its local time. Neither day appears in the expected list, which holds only NEWER and
        // OLDER.
        record("28-01-2026 09:00:00", -37.60, 145.10);
        record("04-02-2026 12:00:00", -37.60, 145.10);
        MainDashBoardActivity dash = openDashboard();

        assertEquals("Dana", new RealmHelper().fetchUserInfoToDatabase().getFirstName());
        assertEquals(Arrays.asList(NEWER, OLDER), listedDates(dash));
        // The newest day (three records) is pinned: camera on its last record, start and end icons.
        MapboxMap map = map(dash);
        // seedTwoDays writes the -37.82 fix (latest time) before the -37.80 fix (earliest). The
        // camera landing on -37.82, with -37.80 as the start icon, shows that records are ordered
        // by timestamp, not by write order.
        assertEquals(new LatLng(-37.82, 144.96), map.getCameraPosition().target);
        List<Feature> icons = ((FeatureCollection) source(map, "icon-source-id").getGeoJson()).features();
        assertEquals(Point.fromLngLat(144.96, -37.80), icons.get(0).geometry());
        assertEquals(Point.fromLngLat(144.96, -37.82), icons.get(1).geometry());
        // Permission granted: the location puck is on and the tracking service started.
        assertTrue(map.getLocationComponent().isLocationComponentEnabled());
        // Only possible because setUp granted location permission; without it no service would be
        // started.
        assertEquals(LocationService.class.getName(), shadowOf(dash).getNextStartedService().getComponent().getClassName());

        Task<DocumentSnapshot> dashboard = FirebaseFirestore.getInstance().collection("dashboard").document(uid).get();
        AppHost.idle();
        assertEquals("Dana Reyes", dashboard.getResult().get("fullName"));
        assertEquals("a-7", dashboard.getResult().get("assetId"));
        List<?> days = (List<?>) dashboard.getResult().get("date");
        assertEquals(2, days.size());
        assertEquals(NEWER, ((DashboardModel) days.get(0)).getDate());
        // The NEWER day moves from -37.80 to -37.81 to -37.82 at a fixed longitude: two steps of
        // 0.01° of latitude at about 1.11 each, giving 2.22. OLDER has a single fix, so its
        // distance is 0. %.2f follows the default locale, as the app's formatting does.
        assertEquals(String.format("%.2f", 2.22), ((DashboardModel) days.get(0)).getDistance());
        assertEquals(OLDER, ((DashboardModel) days.get(1)).getDate());
        assertEquals(String.format("%.2f", 0.0), ((DashboardModel) days.get(1)).getDistance());
    }

    @Test
    public void noLinkedTrackerOkOpensRegisterAssets() {
        // No linked document is seeded, so the dashboard shows the no-device dialog instead of the
        // history.
        MainDashBoardActivity dash = openDashboard();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dash.getString(R.string.no_device), shadowOf(dialog).getTitle().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(dash.isFinishing());
        assertEquals(RegisterAssetsActivity.class.getName(),
                shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noLinkedTrackerLogoutButtonSignsOut() {
        MainDashBoardActivity dash = openDashboard();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle();

        // Logging out clears both the Firebase session and the Realm user row before returning to
        // the landing screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(new RealmHelper().fetchUserInfoToDatabase());
        assertTrue(dash.isFinishing());
        assertEquals(LandingActivity.class.getName(),
                shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dayOfSeveralRecordsShowsTheRouteAndTappingADayOfOnePinsAMarker() throws Exception {
        seedTwoDays();
        MainDashBoardActivity dash = openDashboard();
        MapboxMap map = map(dash);
        assertEquals(Arrays.asList(Point.fromLngLat(144.96, -37.80), Point.fromLngLat(144.96, -37.81),
                Point.fromLngLat(144.96, -37.82)), route(map));
        // A day with several records draws a route line and adds no marker.
        assertTrue(map.getMarkers().isEmpty());

        // With no network the map is left empty, the route line and its icons too.
        ShadowConnectivityManager connectivity = shadowOf(dash.getSystemService(ConnectivityManager.class));
        // Kept so the same network can be restored after the offline tap.
        NetworkInfo online = dash.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        // Position 1 is OLDER, because the list shows the newest day first.
        tapDay(dash, 1);
        assertEquals(dash.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(map.getMarkers().isEmpty());
        assertNull(map.getStyle().getLayer("route-layer-id"));
        assertNull(map.getStyle().getSource("icon-source-id"));

        connectivity.setActiveNetworkInfo(online);
        tapDay(dash, 1);
        // OLDER has a single record, so a marker is pinned at that fix instead of a route being
        // drawn.
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(-37.70, 145.00), map.getMarkers().get(0).getPosition());
        assertEquals(new LatLng(-37.70, 145.00), map.getCameraPosition().target);
        // The style is reloaded, which drops the route line and its icons.
        assertNull(map.getStyle().getLayer("route-layer-id"));
        assertNull(map.getStyle().getSource("icon-source-id"));

        // A day whose records are gone from the phone leaves the map as it is.
        new RealmHelper().deleteTrackingHistory();
        // Position 0 is NEWER, whose records were just deleted locally; the OLDER marker stays.
        tapDay(dash, 0);
        assertEquals(new LatLng(-37.70, 145.00), map.getMarkers().get(0).getPosition());
    }

    @Test
    public void aReloadReplacesTheHistoryListenerAndADestroyedDashboardDropsIt() {
        seedTwoDays();
        MainDashBoardActivity dash = openDashboard();
        // This broadcast triggers a reload of the history, which replaces the Firestore listener.
        dash.sendBroadcast(new Intent("com.location.firerebase"));
        AppHost.idle();
        dash.onDestroy();

        record("06-03-2026 09:00:00", -37.90, 144.90);
        // The record written after onDestroy never reaches Realm, which shows that no listener,
        // old or replaced, is still attached.
        assertTrue(new RealmHelper().getAllTrackingHistoryFromDate("06-03-2026").isEmpty());
    }

    /** Waypoints between the first and last record are thinned to at most MapBoxMaxWayPointsLimit (23). */
    @Test
    public void waypointsAreThinnedToTheDirectionsLimit() throws Exception {
        link();
        String[] days = {"10-03-2026", "11-03-2026", "12-03-2026", "13-03-2026"};
        // Waypoints are records minus the first and last: 0, 23, 25 and 46 for these days. They
        // cover every case of the thinning.
        int[] sizes = {2, 25, 27, 48};
        for (int d = 0; d < days.length; d++) {
            for (int i = 0; i < sizes[d]; i++) {
                // i/60 and i%60 give each record of a day a distinct, increasing time, e.g. i=47
                // gives 10:00:47. The coordinates step by 0.001 per record, so expectedRoute can
                // recompute them from i alone.
                record(String.format("%s 10:%02d:%02d", days[d], i / 60, i % 60), -37.0 - i * 0.001, 144.0 + i * 0.001);
            }
        }
        MainDashBoardActivity dash = openDashboard();
        MapboxMap map = map(dash);
        // 46 waypoints, an exact multiple of the limit: every second one, 23 in all.
        assertEquals(expectedRoute(48, 2), route(map));
        tapDay(dash, 1);
        // 25 waypoints: every second one, rounded up, 13 in all.
        assertEquals(expectedRoute(27, 2), route(map));
        tapDay(dash, 2);
        // 23 waypoints, at the limit: all kept.
        assertEquals(expectedRoute(25, 1), route(map));
        tapDay(dash, 3);
        // With two records there are no waypoints, so the route is just the first and last fixes.
        assertEquals(expectedRoute(2, 1), route(map));
    }

    @Test
    public void historyDatesSortInCalendarOrderAcrossTheYear() {
        List<TrackHistoryDates> dates = new ArrayList<>(Arrays.asList(new TrackHistoryDates("31-12-2025"),
                new TrackHistoryDates("02-01-2026"), new TrackHistoryDates("15-06-2025"), new TrackHistoryDates("01-12-2025")));
        // Natural order is oldest first, and reverse makes it newest first, as the dashboard lists
        // days. A plain day-first string comparison would put the December day of the earlier year
        // after the January day of the next.
        Collections.sort(dates);
        Collections.reverse(dates);
        List<String> order = new ArrayList<>();
        for (TrackHistoryDates date : dates) {
            order.add(date.getDate());
        }
        assertEquals(Arrays.asList("02-01-2026", "31-12-2025", "01-12-2025", "15-06-2025"), order);
    }

    @Test
    public void shareWritesTheCsvAndOpensTheChooserOnceStorageIsAllowed() throws Exception {
        // A decimal comma in the device's language must not split the rows.
        Locale.setDefault(Locale.GERMANY);
        seedTwoDays();
        MainDashBoardActivity dash = openDashboard();
        click(dash, R.id.rl_share);
        ShadowActivity.PermissionsRequest request = shadowOf(dash).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Until storage is granted, the share only asks for permission and opens no chooser.
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(dash).getNextStartedActivity().getAction());

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Robolectric does not answer permission requests, so the test grants them in the shadow
        // app and delivers the result to the activity itself.
        dash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        Intent chooser = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/csv", send.getType());
        Uri csv = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Rows follow the list order, newest first, with distances in two-decimal form and a dot
        // as separator despite the German locale.
        assertEquals("Date,Distance\n" + NEWER + ",2.22\n" + OLDER + ",0.00\n",
                new String(Files.readAllBytes(new File(csv.getPath()).toPath()), StandardCharsets.UTF_8));
    }

    private void seedTwoDays() {
        link();
        // One record for OLDER, then three for NEWER written out of time order, so ordering by
        // timestamp is tested.
        record(OLDER + " 09:00:00", -37.70, 145.00);
        record(NEWER + " 10:00:00", -37.82, 144.96);
        record(NEWER + " 08:00:00", -37.80, 144.96);
        record(NEWER + " 09:00:00", -37.81, 144.96);
    }

    /** The linked document as the BLE screen writes it, linked before the records. */
    private void link() {
        Map<String, Object> linked = new HashMap<>();
        linked.put("id", "l-1");
        linked.put("hostuserId", uid);
        linked.put("isTelematicsApp", true);
        linked.put("deviceLinked", true);
        linked.put("deviceSerialNumber", SERIAL);
        linked.put("assetId", "a-7");
        linked.put("assetName", "Truck 7");
        // The link time is the cutoff: records stamped earlier are not listed, as the first test
        // shows.
        linked.put("linkDate", "04-02-2026 08:00:00");
        seed("linked", "l-1", linked);
    }

    /** A trackerlocations document with the fields the location service writes. */
    private void record(String timeStamp, double latitude, double longitude) {
        Map<String, Object> fix = new HashMap<>();
        fix.put("latitude", latitude);
        fix.put("longitude", longitude);
        fix.put("timeStamp", timeStamp);
        fix.put("userId", uid);
        fix.put("linkedId", "a-7");
        fix.put("reported_by_type", "android");
        FirebaseFirestore.getInstance().collection("locations").document(SERIAL).collection("trackerlocations")
                .document().set(fix);
        // Idling lets the emulated Firestore write finish before the next seed or before the
        // dashboard opens.
        AppHost.idle();
    }

    private static void seed(String collection, String id, Map<String, Object> fields) {
        FirebaseFirestore.getInstance().collection(collection).document(id).set(fields);
        AppHost.idle();
    }

    private static MainDashBoardActivity openDashboard() {
        // The signed-in launcher goes straight to the dashboard; follow fails if any other screen
        // was opened.
        return follow(AppHost.start(), MainDashBoardActivity.class);
    }

    private static MapboxMap map(MainDashBoardActivity dash) {
        return ((MapView) dash.findViewById(R.id.mapView)).getMap();
    }

    private static GeoJsonSource source(MapboxMap map, String id) {
        Style style = map.getStyle();
        // Before the map style has loaded, there is no style and so no source; route's wait keeps
        // polling until one exists.
        return style == null ? null : style.<GeoJsonSource>getSourceAs(id);
    }

    private static List<String> listedDates(MainDashBoardActivity dash) {
        RecyclerView list = dash.findViewById(R.id.recyclerView);
        List<String> dates = new ArrayList<>();
        // Reads only the attached row views, which covers every day here since the lists are
        // short.
        for (int i = 0; i < list.getChildCount(); i++) {
            dates.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_date)).getText().toString());
        }
        return dates;
    }

    private static void tapDay(MainDashBoardActivity dash, int position) {
        RecyclerView list = dash.findViewById(R.id.recyclerView);
        list.getChildAt(position).performClick();
        AppHost.idle();
    }

    /** Waits for the directions answer and gives the route line's points. */
    private static List<Point> route(final MapboxMap map) throws InterruptedException {
        // waitFor polls up to 100 times, 50 ms apart, for the directions stub's answer to be set
        // as the route source.
        AppHost.waitFor(() -> source(map, "route-source-id") != null
                && source(map, "route-source-id").getGeoJson() != null);
        List<Point> points = new ArrayList<>();
        for (Point point : ((LineString) source(map, "route-source-id").getGeoJson()).coordinates()) {
            // Rounding to six decimals lets points from the GeoJSON compare equal to values
            // computed by different floating-point arithmetic in expectedRoute.
            points.add(Point.fromLngLat(Math.round(point.longitude() * 1e6) / 1e6, Math.round(point.latitude() * 1e6) / 1e6));
        }
        return points;
    }

    /** The first record, every step-th waypoint (records 1 .. n-2), the last record. */
    private static List<Point> expectedRoute(int records, int step) {
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < records; i++) {
            // For 27 records and step 2, i=1, 3, …, 25 pass the (i-1)%step test, giving 13
            // waypoints. With the first (0) and last (26) record that makes 15 points.
            if (i == 0 || i == records - 1 || (i - 1) % step == 0) {
                points.add(Point.fromLngLat(Math.round((144.0 + i * 0.001) * 1e6) / 1e6, Math.round((-37.0 - i * 0.001) * 1e6) / 1e6));
            }
        }
        return points;
    }
}
