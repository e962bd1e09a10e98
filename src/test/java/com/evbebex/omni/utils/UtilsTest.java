/*
 * Checks the static helpers in Utils and Permission against a Robolectric application context. It
 * covers phone-number splitting, distances between LatLng points, date and email checks, the tick
 * drawable, success-response parsing, camera permission, dialog button callbacks and list height.
 * Dialog tests press buttons through press, which clicks on the latest dialog and drains the main
 * looper before the next dialog opens.
 */
package com.evbebex.omni.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.evbebex.omni.model.TrackingHistoryItems;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** J18: the shared rules of Utils and Permission. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Canberra lies between Sydney and Melbourne, so going through it gives a route with two legs.
     */
    private static final LatLng SYDNEY = new LatLng(-33.8688, 151.2093);
    private static final LatLng CANBERRA = new LatLng(-35.2809, 149.1300);
    private static final LatLng MELBOURNE = new LatLng(-37.8136, 144.9631);

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void phoneNumbersSplitIntoNationalNumberAndCode() {
        // The number has no leading +, so the +61 code cannot come from the digits. The leading 0
        // is dropped from the national part.
        assertEquals("412345678", Utils.getNationalPhoneNumber(context, "0412 345 678"));
        assertEquals("+61", Utils.getPhoneCodeFromPhoneNumber(context, "0412345678"));

        assertEquals("2079460958", Utils.getNationalPhoneNumber(context, "+44 20 7946 0958"));
        assertEquals("+44", Utils.getPhoneCodeFromPhoneNumber(context, "+44 20 7946 0958"));

        // Unparseable input comes back unchanged as the national number, and the code is empty.
        assertEquals("no number", Utils.getNationalPhoneNumber(context, "no number"));
        assertEquals("", Utils.getPhoneCodeFromPhoneNumber(context, "no number"));
    }

    @Test
    public void distancesInKilometresAndMilesAndOverAList() {
        double km = Utils.getKMsFromTwoLatLng(SYDNEY, MELBOURNE);
        // Sydney to Melbourne is about 713 km, with 2 km of tolerance for the distance formula
        // used.
        assertEquals(713.4, km, 2.0);
        // Miles must match kilometres times 0.621371 to within half a mile.
        assertEquals(km * 0.621371, Utils.getMilesFromTwoLatLng(SYDNEY, MELBOURNE), 0.5);

        double legs = Utils.getKMsFromTwoLatLng(SYDNEY, CANBERRA) + Utils.getKMsFromTwoLatLng(CANBERRA, MELBOURNE);
        // The list distance is the sum of consecutive legs, Sydney to Canberra plus Canberra to
        // Melbourne. A single point or an empty list gives 0.
        assertEquals(legs, Utils.getDistanceFromList(Arrays.asList(at(SYDNEY), at(CANBERRA), at(MELBOURNE))), 0.001);
        assertEquals(0, Utils.getDistanceFromList(Collections.singletonList(at(SYDNEY))), 0);
        assertEquals(0, Utils.getDistanceFromList(new ArrayList<>()), 0);
    }

    @Test
    public void currentMonthMeansThisMonthOfThisYear() {
        SimpleDateFormat format = new SimpleDateFormat(AppConstants.ddMMyyyy);
        Calendar lastYear = Calendar.getInstance();
        // The same day last year has the same month but a different year. The false result shows
        // the year is compared as well.
        lastYear.add(Calendar.YEAR, -1);

        assertTrue(Utils.isCurrentMonthDate(Utils.getCurrentDate(AppConstants.ddMMyyyy)));
        assertFalse(Utils.isCurrentMonthDate(format.format(lastYear.getTime())));
        // A date with slashes does not fit ddMMyyyy and gives false rather than an exception.
        assertFalse(Utils.isCurrentMonthDate("2026/03/01"));
    }

    @Test
    public void emailsAndTheTick() {
        assertTrue(Utils.isValidEmail("driver@fleet.example"));
        assertFalse(Utils.isValidEmail("driver@fleet"));
        assertFalse(Utils.isValidEmail(""));
        assertFalse(Utils.isValidEmail(null));

        EditText field = new EditText(context);
        // Five characters with a limit of 5 show no tick, while six do, so the text must be longer
        // than the limit. The boolean overload with false clears the tick again.
        Utils.setTickingEdited(field, "12345", 5);
        assertNull(field.getCompoundDrawables()[2]);
        Utils.setTickingEdited(field, "123456", 5);
        assertNotNull(field.getCompoundDrawables()[2]);
        Utils.setTickingEdited(field, false);
        assertNull(field.getCompoundDrawables()[2]);
    }

    @Test
    public void successResponsesNeedATrueSuccessKey() {
        // Only a true success key counts. A missing key, non-JSON text or null all give false.
        assertTrue(Utils.isSuccessResponse("{\"success\":true}"));
        assertFalse(Utils.isSuccessResponse("{\"success\":false}"));
        assertFalse(Utils.isSuccessResponse("{\"id\":\"ch_1\"}"));
        assertFalse(Utils.isSuccessResponse("<html>"));
        assertFalse(Utils.isSuccessResponse(null));
    }

    @Test
    public void cameraPermissionChecks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Before the camera grant, both checks fail.
        assertFalse(Permission.checkPermission(activity));
        assertFalse(Permission.isPermission(activity));

        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(Permission.checkPermission(activity));
        assertTrue(Permission.isPermission(activity));

        // With an empty permission list, checkPermission reports false while isPermission reports
        // true, so the two treat an empty list differently. The finally block restores the static
        // array even if an assert fails.
        String[] camera = Utils.permissions;
        Utils.permissions = new String[0];
        try {
            assertFalse(Permission.checkPermission(activity));
            assertTrue(Permission.isPermission(activity));
        } finally {
            Utils.permissions = camera;
        }
    }

    @Test
    public void twoButtonDialogsCallTheButtonsOwnCallbacks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> calls = new ArrayList<>();
        Utils.DialogCallBackWithLogout logout = new Utils.DialogCallBackWithLogout() {
            public void okPressed() {
                calls.add("ok");
            }

            public void logoutPressed() {
                calls.add("logout");
            }
        };
        // In the logout dialog, negative calls logoutPressed and positive calls okPressed. This
        // matches the expected "logout", "ok" order.
        Utils.showDialogAlertWithTwoButton(activity, "t", "m", logout);
        press(AlertDialog.BUTTON_NEGATIVE);
        Utils.showDialogAlertWithTwoButton(activity, "t", "m", logout);
        press(AlertDialog.BUTTON_POSITIVE);

        // With custom labels, the negative button calls onNegativePressed.
        Utils.showDialogAlertWithTwoButton(activity, "t", "m", "Shop", "Cancel", new Utils.DialogCallBackWithTwoButtons() {
            public void onPositivePressed() {
                calls.add("positive");
            }

            public void onNegativePressed() {
                calls.add("negative");
            }
        });
        press(AlertDialog.BUTTON_NEGATIVE);

        // The positive button calls onPositiveClick.
        Utils.showDialogAlertWithCallback(activity, "t", "m", "Yes", "No", new DialogClickInterfaceWithButtons() {
            public void onNegativeClick() {
                calls.add("no");
            }

            public void onPositiveClick() {
                calls.add("yes");
            }
        });
        press(AlertDialog.BUTTON_POSITIVE);

        assertEquals(Arrays.asList("logout", "ok", "negative", "yes"), calls);
    }

    @Test
    public void listHeightIsTheRowsPlusTheDividersBetweenThem() {
        ListView list = new ListView(context);
        // The starting height of 10 only needs to exist; the helper overwrites it.
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        list.setDividerHeight(2);
        list.setAdapter(new BaseAdapter() {
            public int getCount() {
                return 3;
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(parent.getContext());
                row.setMinimumHeight(100);
                return row;
            }
        });

        Utils.setListViewHeightBasedOnChildren(list);
        // Three rows of 100 plus two dividers of 2 make 304. Dividers count only between rows, not
        // after the last one.
        assertEquals(304, list.getLayoutParams().height);
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the click's queued work so that the callback has fired before the next dialog
        // replaces this one as the latest.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only latitude and longitude are set, which is all the distance helper needs.
     */
    private static TrackingHistoryItems at(LatLng point) {
        TrackingHistoryItems item = new TrackingHistoryItems();
        item.setLatitude(point.latitude);
        item.setLongitude(point.longitude);
        return item;
    }
}
