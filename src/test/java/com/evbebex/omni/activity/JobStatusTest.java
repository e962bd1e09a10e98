/*
 * Drives the job status screen under Robolectric after saving a job and two loads in Realm and the
 * same job as the FastSave selection. Each test seeds with saveJob, optionally grants location,
 * builds the screen with startScreen, then checks the address, loads, map, the two rows of status
 * buttons and what a tap writes back to both stores. saveJob has to run before startScreen,
 * because the checks made right after startup expect the saved job already on screen. The
 * permission tests leave location ungranted and hand the answer back either straight to the
 * callback or through the activity's dispatch path.
 */
package com.evbebex.omni.activity;

import static com.evbebex.omni.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appizona.yehiahd.fastsave.FastSave;
import com.evbebex.omni.AppHost;
import com.evbebex.omni.R;
import com.evbebex.omni.model.LoadItem;
import com.evbebex.omni.model.TrackingItem;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.utils.AppConstants;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** J14 job status: AfterJobActivity started as Android would, after the app saved a job and its loads. */
@RunWith(RobolectricTestRunner.class)
public class JobStatusTest {

    /**
     * Runs before every test, so each screen starts with a signed-in user.
     */
    @Before
    public void setUp() {
        AppHost.signIn("driver@fleet.example");
    }

    /** Saves the job and its loads as the app does: Realm through RealmHelper, the selected job in FastSave. */
    private static void saveJob(String status, boolean pickedUp) {
        // Coordinates are kept as strings; the map checks expect them parsed to LatLng(53.80,
        // -1.55) for the collection end and LatLng(53.74, -0.33) for the delivery end.
        TrackingItem job = new TrackingItem();
        job.setId("job-7");
        job.setStatus(status);
        job.setFromAddress("Depot, Leeds");
        job.setToAddress("Quay, Hull");
        job.setFromLat("53.80");
        job.setFromLng("-1.55");
        job.setToLat("53.74");
        job.setToLng("-0.33");
        job.setDistance("60 miles");
        // The picked-up flag decides which button row the screen opens on: false gives the
        // collection row and true the delivery row, as aPickedUpJobOpensOnTheDeliveryButtons
        // shows.
        job.setItemPickedUp(pickedUp);
        RealmHelper helper = new RealmHelper();
        // The job goes to Realm first, so storedJob can read it back by its id.
        helper.saveTrackingItem(Arrays.asList(job));
        // Both loads carry the job's id as their tracking id, which links them to it; their order
        // is kept, so "Crates" is expected as the second row.
        helper.saveLoadItem(Arrays.asList(load("Pallets"), load("Crates")));
        // The FastSave copy is separate from the Realm row, which is why the tests check a status
        // change in both places.
        FastSave.getInstance().saveObject(AppConstants.PrefUtis.SelectedJob, job);
    }

    private static LoadItem load(String name) {
        LoadItem item = new LoadItem();
        item.setTrackingId("job-7");
        item.setLoadItem(name);
        return item;
    }

    /**
     * Grants location before the activity is built, so the screen's own permission check already
     * passes while it is being created; without the grant the screen asks for location instead.
     */
    private static AfterJobActivity startScreen(boolean locationGranted) {
        if (locationGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // setup() takes the activity through create, start, resume and making it visible, as a
        // normal launch would.
        AfterJobActivity activity = Robolectric.buildActivity(AfterJobActivity.class).setup().get();
        AppHost.idle();
        return activity;
    }

    private static TrackingItem storedJob() {
        // Reads the job back from Realm by id, showing what a tap actually persisted rather than
        // the in-memory object.
        return new RealmHelper().getTrackingItemFromId("job-7");
    }

    private static TrackingItem savedSelection() {
        // Comes back null once the screen clears the selection, as it does when the job is
        // delivered.
        return FastSave.getInstance().getObject(AppConstants.PrefUtis.SelectedJob, TrackingItem.class);
    }

    private static boolean highlighted(AfterJobActivity activity, int id) {
        // A status counts as highlighted only when its text colour equals white resolved for this
        // activity; any other colour reads as not highlighted.
        return ((TextView) activity.findViewById(id)).getCurrentTextColor() == ContextCompat.getColor(activity, R.color.white);
    }

    private static boolean shown(AfterJobActivity activity, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheJobOnTheMapAndSavesATappedCollectionStatus() {
        saveJob(AppConstants.PreApprovedJobStatus.ArriveCollection, false);
        AfterJobActivity activity = startScreen(true);

        // The address line joins the collection and delivery addresses with " + ".
        assertEquals("Depot, Leeds + Quay, Hull", ((TextView) activity.findViewById(R.id.address)).getText().toString());
        LinearLayout loads = activity.findViewById(R.id.ll_loads);
        assertEquals(2, loads.getChildCount());
        assertEquals("Crates", ((TextView) loads.getChildAt(1)).getText().toString());

        GoogleMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        // One marker for each end of the job.
        assertEquals(2, map.getMarkers().size());
        // The first marker is the collection point, while the camera is centred on the delivery
        // point.
        assertEquals(new LatLng(53.80, -1.55), map.getMarkers().get(0).getPosition());
        assertEquals(new LatLng(53.74, -0.33), map.getCameraPosition().target);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());

        // A job not yet picked up opens on the collection row, with its saved status highlighted.
        assertTrue(shown(activity, R.id.ll_pre_status_btn));
        assertFalse(shown(activity, R.id.ll_status_btn));
        assertTrue(highlighted(activity, R.id.btn_arrive_collection));

        // Tapping a status writes it to Realm and to the FastSave selection, and moves the
        // highlight off the previous button.
        click(activity, R.id.btn_loaded);
        assertEquals(AppConstants.PreApprovedJobStatus.Loaded, storedJob().getStatus());
        assertEquals(AppConstants.PreApprovedJobStatus.Loaded, savedSelection().getStatus());
        assertTrue(highlighted(activity, R.id.btn_loaded));
        assertFalse(highlighted(activity, R.id.btn_arrive_collection));
        // A collection status leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leftSiteSwitchesToDeliveryAndAFinalStatusEndsTheJob() {
        saveJob(AppConstants.PreApprovedJobStatus.Loaded, false);
        AfterJobActivity activity = startScreen(true);

        // Leaving the site sets the picked-up flag in both stores and swaps the collection row for
        // the delivery row.
        click(activity, R.id.btn_left_side);
        assertTrue(storedJob().isItemPickedUp());
        assertTrue(savedSelection().isItemPickedUp());
        assertTrue(shown(activity, R.id.ll_status_btn));
        assertFalse(shown(activity, R.id.ll_pre_status_btn));

        click(activity, R.id.btn_arrived_to_deliver);
        assertTrue(highlighted(activity, R.id.btn_arrived_to_deliver));
        // An intermediate delivery status only moves the highlight and does not end the job.
        assertFalse(activity.isFinishing());

        // Delivered is final: the status is stored in Realm, the selection is removed from
        // FastSave and a dialog appears.
        click(activity, R.id.btn_delivered);
        assertEquals(AppConstants.JobStatus.Delivered, storedJob().getStatus());
        assertNull(savedSelection());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only after the dialog's positive button does the screen open the dashboard and finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainDashBoardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedUpJobOpensOnTheDeliveryButtons() {
        // A picked-up job opens with its saved delivery status highlighted and the others plain.
        saveJob(AppConstants.JobStatus.Unload, true);
        AfterJobActivity activity = startScreen(true);

        assertTrue(shown(activity, R.id.ll_status_btn));
        assertTrue(highlighted(activity, R.id.btn_unload));
        assertFalse(highlighted(activity, R.id.btn_delivered));
    }

    @Test
    public void withoutLocationPermissionTheMapAsksAndPinsBothEndsOnceAllowed() {
        saveJob(AppConstants.JobStatus.Initial, false);
        AfterJobActivity activity = startScreen(false);

        // With nothing granted the screen requests location on startup, fine location first.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        GoogleMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        // The map gets no markers until the permission is granted.
        assertTrue(map.getMarkers().isEmpty());

        // The app-level grant has to come first, since the callback alone does not change what a
        // later permission check returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Calls the callback directly with one granted result for each of the two entries the test
        // expects in the request.
        activity.onRequestPermissionsResult(0, asked,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Map type, markers and camera are set up only once the grant arrives: two markers,
        // centred on the delivery end.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        assertEquals(2, map.getMarkers().size());
        assertEquals(new LatLng(53.74, -0.33), map.getCameraPosition().target);
    }

    @Test
    public void aDenialAsksAgainOnlyWhileAndroidStillShowsThePrompt() {
        saveJob(AppConstants.JobStatus.Initial, false);
        AfterJobActivity activity = startScreen(false);
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // While Android would still show its prompt, a denial makes the screen ask again, so a new
        // request object is recorded.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(activity, first.requestedPermissions, denied);
        ShadowActivity.PermissionsRequest second = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, second);

        // "Don't ask again": Android answers at once, so asking again would loop.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION, false);
        // With the rationale off, the same denial brings no new request, so the last recorded
        // request is still the second one.
        answer(activity, second.requestedPermissions, denied);
        assertSame(second, shadowOf(activity).getLastRequestedPermission());
    }

    /** Hands the permission answer to the screen the way Android does, ending the pending request. */
    private static void answer(AfterJobActivity activity, String[] permissions, int[] results) {
        // Goes through the activity's result dispatch with the permission request prefix, which is
        // how Android routes a permission answer to onRequestPermissionsResult, instead of calling
        // the callback directly.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 0, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }
}
