/*
 * Static helpers shared across the app for dates, device and app info, network checks, alert and
 * progress dialogs, permissions, phone numbers, map distances and small view tweaks. Almost every
 * method stands alone and takes the Context or Activity it needs as an argument. The one piece of
 * shared state is the static progressDialog, which createProgressDialog must fill before
 * showProgressDialog and hideProgressDialog do anything. Dialog helpers show the dialog first and
 * only then recolour its buttons, and every callback runs after the dialog has been dismissed.
 */
package com.evbebex.omni.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.evbebex.omni.R;
import com.evbebex.omni.ble.BeaconInfo;
import com.evbebex.omni.model.TrackingHistoryItems;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Utility to get current date and time in UTC
     * @return current date formatted with the given pattern
     */
    public static String getCurrentDateUTC(String pattern) {
        // The pattern is applied exactly as given, so any pattern that SimpleDateFormat rejects
        // throws here rather than being caught.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // TimeZone.getTimeZone falls back to GMT for any ID it does not recognise, so the output
        // is in GMT either way.
        sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
        return sdf.format(new Date());
    }

    /**
     * Utility to get Device ID
     * @param activity activity argument
     * @return deviceId
     */
    public static String getDeviceID(Context activity) {
        String deviceId = "";
        try {
            // ANDROID_ID is read from secure settings; if the lookup throws, the empty string set
            // above is returned instead.
            deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * Utility to dialog button click.
     * @param title Dialog Title
     * @param msg Dialog Message
     * @param mListener {@link DialogClickInterface} interface
     */
    public static void showDialogAlertWithCallback(Activity activity, String title, String msg, final DialogClickInterface mListener) {
        // Because the dialog is not cancelable, back presses and outside taps do nothing, so the
        // listener only ever runs through the OK button.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the listener runs, so a listener that
                        // opens another dialog or finishes the activity never has this one still
                        // on screen.
                        mListener.onDoneButtonClicked();
                    }
                })
                .show();

        // AlertDialog creates its buttons only when shown, so getButton must come after show();
        // called earlier, it would return no button to recolour.
        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Utility to show a dialog with positive and negative buttons.
     * @param title Dialog Title
     * @param msg Dialog Message
     * @param mListener {@link DialogClickInterfaceWithButtons} interface
     */
    public static void showDialogAlertWithCallback(Activity activity, String title, String msg, String positiveText
            , String negativeText, final DialogClickInterfaceWithButtons mListener) {
        // Same flow as the single-button overload, but each caller-supplied label maps to its own
        // callback, and only the positive button is recoloured.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mListener.onPositiveClick();
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mListener.onNegativeClick();
                    }
                })
                .show();
        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Helper method to display error message while stripe callback gets failed.
     * @param context Activity context
     * @param errorMsg Error message
     */
    public static void stripeDisplayError(Activity context, String errorMsg) {
        // Unlike the other dialog helpers, this one is built with create() and keeps the default
        // cancelable behaviour, so back or an outside tap also closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getResources().getString(R.string.error));
        alertDialog.setMessage(errorMsg);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, context.getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    public static void showToastMessage(Context activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void showLog(String tag, String message) {
        try {
            Log.d(tag, message);
        } catch (Exception e) {
        }
    }

    /**
     * Utility to check internet connection.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network, for example in airplane mode, counts as no connection.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Utility to check internet connection and showing toast message.
     */
    public static boolean isNetworkAvailableWithToast(Context mContext) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            // The toast uses the same context that was passed in, so callers get both the false
            // result and a visible message.
            showToastMessage(mContext, mContext.getString(R.string.internet_connection));
            return false;
        }
    }

    /**
     * Shared by the show and hide helpers; each call to createProgressDialog replaces it, and the
     * dialog keeps a reference to the activity that created it.
     */
    public static ProgressDialog progressDialog;

    public static void createProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage(activity.getResources().getString(R.string.please_wait));
        // Not cancelable, so only hideProgressDialog can remove it once shown.
        progressDialog.setCancelable(false);
    }

    public static void showProgressDialog() {
        // Both checks make repeated calls harmless: showing does nothing when no dialog was
        // created or it is already visible, and hiding likewise skips a missing or hidden dialog.
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    public static void hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public static String getAppVersionName(Activity activity) {
        String version = "";
        try {
            // The lookup uses the app's own package name; if it fails, the empty version set above
            // is returned.
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    activity.getPackageName(), 0);
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    public static int getAppVersionCode(Activity activity) {
        int versionCode = 0;
        try {
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    activity.getPackageName(), 0);
            // On lookup failure the method returns 0 rather than throwing.
            versionCode = info.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Utility to show alert dialog
     */
    public static void showDialogAlert(Activity activity, String title, String msg) {
        // A dialog needs a live window, so nothing is shown for a null or finishing activity; the
        // other dialog helpers have no such guard.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Single-button variant that reports the OK press through DialogCallBack after dismissing.
     */
    public static void showDialogAlert(Context activity, String title, String msg, final DialogCallBack listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.okPressed();
                    }
                })
                .show();
        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * OK goes to okPressed and the negative button, labelled with the logout string, goes to
     * logoutPressed.
     */
    public static void showDialogAlertWithTwoButton(Context activity, String title, String msg, final DialogCallBackWithLogout mListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mListener.okPressed();
                    }
                })
                .setNegativeButton(activity.getString(R.string.logout), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mListener.logoutPressed();
                    }
                })
                .show();
        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        // The negative button is coloured red here, while the generic two-button overload below
        // uses black.
        Button okCancelButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        okCancelButton.setTextColor(activity.getResources().getColor(R.color.red));
    }

    /**
     * Generic two-button dialog: the caller supplies both labels, and each click dismisses the
     * dialog before calling its matching callback.
     */
    public static void showDialogAlertWithTwoButton(Context activity, String title, String msg
            , String positiveText, String negativeText, final DialogCallBackWithTwoButtons listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onPositivePressed();
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onNegativePressed();
                    }
                })
                .show();
        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        Button okCancelButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        okCancelButton.setTextColor(activity.getResources().getColor(R.color.black));
    }

    /**
     * Same as the plain Activity showDialogAlert except for the light blue OK colour, and it has
     * no null or finishing check.
     */
    public static void showDialogAlertLightBlueButton(Activity activity, String title, String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setTextColor(activity.getResources().getColor(R.color.light_blue));
    }

    public static void sendEmail(Context pActivity, String emailIds, String subject, String msg) {
        // Builds a mailto URI of the form mailto:ids?subject=...&body=..., with subject and body
        // passed through Uri.encode.
        String uriText = "mailto:" + emailIds;
        if (!TextUtils.isEmpty(subject)) {
            uriText += "?subject=" + Uri.encode(subject);
        } else {
            // The subject parameter is always written, even when empty, so that the "?" is in
            // place before the "&body=" part is added.
            uriText += "?subject=";
        }
        if (!TextUtils.isEmpty(msg)) {
            uriText += "&body=" + Uri.encode(msg);
        }

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(uriText));

        // If no app can handle ACTION_SENDTO, the exception is swallowed and nothing is shown to
        // the user.
        try {
            pActivity.startActivity(emailIntent);
        } catch (android.content.ActivityNotFoundException ex) {
        }
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null or empty input is rejected before the platform email pattern is applied.
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Platform permissions we request when using camera.
     */
    public static String[] permissions =
            new String[]{
                    Manifest.permission.CAMERA
            };

    public static int ADDRESS_AUTOCOMPLETE_REQUEST_CODE = 20;

    public static Uri getImageUri(Context inContext, Bitmap inImage, int compressionRatio) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // compressionRatio is the JPEG quality from 0 to 100; decoding the bytes back gives a
        // bitmap that carries the compression loss into the stored image.
        inImage.compress(Bitmap.CompressFormat.JPEG, compressionRatio, bytes);
        Bitmap outImage = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
        // The image is inserted into the shared MediaStore images collection, and the string it
        // returns is parsed into the Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), outImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Method for Setting the Height of the ListView dynamically.
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // Each row is measured up to the list's current width, so this gives sensible heights only
        // after the list has been laid out.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View view = listAdapter.getView(i, null, listView);
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Row heights are summed, then one divider is added between each pair of rows; for
        // example, three rows of 100px with a 2px divider give 300 + 2 × 2 = 304px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // When nothing has focus, a new View is used only so there is an object to ask for a
        // window token.
        View view = activity.getCurrentFocus();
        if (view == null)
            view = new View(activity);

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getCurrentDate(String format) {
        // Unlike getCurrentDateUTC, this formats in the device's default time zone.
        SimpleDateFormat form = new SimpleDateFormat(format);
        return form.format(new Date());
    }

    public static void sortDevicesByRssiValue(ArrayList<BeaconInfo> beacons) {
        Collections.sort(beacons, new Comparator<BeaconInfo>() {
            @Override
            public int compare(BeaconInfo t1, BeaconInfo t2) {
                return String.valueOf(t1.rssi).compareToIgnoreCase(String.valueOf(t2.rssi));
            }
        });
    }

    /**
     * Method to check Nearby devices permission.
     * @return
     */
    public static boolean checkPermission(Activity mActivity) {
        // A null activity gives false without checking anything.
        boolean isPermissionGranted = false;
        if (mActivity != null) {
            // Check FineLocation Permissions
            int fineLocation = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
            int bluetooth = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH);
            int bluetoothAdmin = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_ADMIN);

            // All three of fine location, BLUETOOTH and BLUETOOTH_ADMIN must be granted; any
            // single denial gives false.
            if (fineLocation == PackageManager.PERMISSION_GRANTED &&
                    bluetooth == PackageManager.PERMISSION_GRANTED &&
                    bluetoothAdmin == PackageManager.PERMISSION_GRANTED){
                isPermissionGranted =  true;
            }
        }
        return isPermissionGranted;
    }

    public static boolean isSuccessResponse(String response) {
        boolean isSuccess;
        try {
            // The raw response is logged before parsing, but only when it is non-null.
            if (response != null)
                Log.e("SUCCESS", response);
            // The value comes from the "success" key. A null response, a missing key, a
            // non-boolean value or invalid JSON all give false.
            JSONObject obj = new JSONObject(response);
            isSuccess = obj.getBoolean("success");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            isSuccess = false;
            Log.d("===", "CommonUtils successResponse exception:::  " + e.getMessage());
        }
        return (isSuccess);
    }

    /**
     * Method to check Nearby devices and location permissions.
     * @return
     */
    public static boolean checkAllPermission(Activity mActivity) {
        boolean isPermissionGranted = false;
        if (mActivity != null) {
            // Check FineLocation Permissions
            int fineLocation = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
            int bluetooth = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH);
            int bluetoothAdmin = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_ADMIN);
            int coarseLocation = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION);

            // This is checkPermission plus ACCESS_COARSE_LOCATION, so all four permissions must be
            // granted.
            if (fineLocation == PackageManager.PERMISSION_GRANTED &&
                    bluetooth == PackageManager.PERMISSION_GRANTED &&
                    bluetoothAdmin == PackageManager.PERMISSION_GRANTED &&
                    coarseLocation == PackageManager.PERMISSION_GRANTED){
                isPermissionGranted =  true;
            }
        }
        return isPermissionGranted;
    }

    /**
     * Returns exactly what checkPermission returns, including false for a null activity.
     */
    public static boolean isPermissionGranted(Activity mActivity) {
        boolean status = false;
        if (Utils.checkPermission(mActivity)) {
            status = true;
        }
        return status;
    }

    /**
     * Returns exactly what checkAllPermission returns.
     */
    public static boolean isAllPermissionGranted(Activity mActivity) {
        boolean status = false;
        if (Utils.checkAllPermission(mActivity)) {
            status = true;
        }
        return status;
    }

    public static void showErrorEditText(EditText mEditText, String errorMsg) {
        // A null field is ignored; passing a null message clears any error already shown.
        if (mEditText != null) {
            mEditText.setError(errorMsg);
        }
    }

    /**
     * Shows a tick on the right when the text is longer than requestCount.
     */
    public static void setTickingEdited(EditText mEditText, CharSequence s, int requestCount) {
        // The tick appears only when the length is strictly greater than requestCount; with 5,
        // "abcde" shows no tick and "abcdef" shows it.
        if (s.toString().length() <= requestCount) {
            // Passing 0 for all four positions removes every compound drawable, not just the right
            // one.
            mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_indigo_a700_24dp, 0);
        }
    }

    /**
     * Shows a tick on the right when isMatched is true.
     */
    public static void setTickingEdited(EditText mEditText, boolean isMatched) {
        if (!isMatched) {
            mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_indigo_a700_24dp, 0);
        }
    }

    public static int getCountryCode(Activity mActivity, String pickupMobile) {
        int phoneCountryCode = 61;
        return phoneCountryCode;
    }

    public interface DialogCallBack { void okPressed(); }
    public interface DialogCallBackWithLogout {
        void okPressed();
        void logoutPressed();
    }
    public interface DialogCallBackWithTwoButtons {
        void onPositivePressed();
        void onNegativePressed();
    }

    /**
     * Utility method for getting the national phone number.
     * @param mActivity activity
     * @param phoneNumber phone number of user.
     * @return national number
     */
    public static String getNationalPhoneNumber(Context mActivity, String phoneNumber) {
        // Numbers without an international prefix are read as Australian because "AU" is the
        // default region.
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(mActivity);
        try {
            Phonenumber.PhoneNumber phNumberProto = phoneUtil.parse(phoneNumber, "AU");
            if (phNumberProto != null) {
                // getNationalNumber is numeric, so the result has no country code and no leading
                // zero; if parsing fails, the input string comes back unchanged.
                phoneNumber = phNumberProto.getNationalNumber() + "";
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return phoneNumber;
    }

    /**
     * Utility to get Phone code from phone number
     * @param mActivity Activity instance.
     * @param phoneNumber Phone number
     * @return phone code
     */
    public static String getPhoneCodeFromPhoneNumber(Context mActivity, String phoneNumber) {
        String phoneCode = "";
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(mActivity);
        try {
            TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
            // The network country ISO code is usually lowercase, which is why it is uppercased
            // before being used as the parse region.
            String countryCodeValue = tm.getNetworkCountryIso();

            if (countryCodeValue == null || TextUtils.isEmpty(countryCodeValue)) {
                // When no network country is available, "AU" is used as the default region.
                countryCodeValue = "AU";
            }
            Phonenumber.PhoneNumber phNumberProto = phoneUtil.parse(phoneNumber, countryCodeValue.toUpperCase());
            phoneCode = phNumberProto.getCountryCode() + "";
            // The result looks like "+61" for an Australian number; if parsing fails, the empty
            // string is returned.
            phoneCode = "+" + phoneCode;
            Log.d("PhoneCode", phoneCode + "===============");
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return phoneCode;
    }

    public static double getMilesFromTwoLatLng(LatLng latLngOne, LatLng latLngTwo) {
        Location pointA = new Location("PointA");
        pointA.setLatitude(latLngOne.latitude);
        pointA.setLongitude(latLngOne.longitude);

        Location pointB = new Location("PointB");
        pointB.setLatitude(latLngTwo.latitude);
        pointB.setLongitude(latLngTwo.longitude);
        float distance = 0;
        try {
            // Location.distanceTo returns metres along the earth's surface between the two points.
            Log.e("DistanceBetweenF", pointB.distanceTo(pointA) + "========");
            distance = pointB.distanceTo(pointA);
        } catch (Exception e) {
            return 0;
        }

        // Metres are turned into miles with 0.000621371; for example, 1609m gives about 1.0 mile.
        return distance * 0.000621371;
    }

    public static double getKMsFromTwoLatLng(LatLng latLngOne, LatLng latLngTwo) {
        Location pointA = new Location("PointA");
        pointA.setLatitude(latLngOne.latitude);
        pointA.setLongitude(latLngOne.longitude);

        Location pointB = new Location("PointB");
        pointB.setLatitude(latLngTwo.latitude);
        pointB.setLongitude(latLngTwo.longitude);
        float distance = 0;
        try {
            distance = pointB.distanceTo(pointA);
        }catch (Exception e){
            return 0;
        }

        // Metres times 0.001 gives kilometres; for example, 2500m gives 2.5.
        return distance * 0.001;
    }

    /**
     * Adds the kilometre lengths of the legs between consecutive points in list order, so four
     * points give three legs.
     */
    public static double getDistanceFromList(List<TrackingHistoryItems> list) {
        double distance = 0;
        for (int i = 0; i < list.size(); i++) {
            // The last point has no next point, so it adds nothing; an empty or single-item list
            // returns 0.
            if (i != list.size() - 1) {
                distance = distance + getKMsFromTwoLatLng(list.get(i).getLatLng(), list.get(i+1).getLatLng());
            }

        }
        return distance;
    }

    /**
     * Utility to check whether a date is in the current month
     * @param dateStr Date string in AppConstants.ddMMyyyy format
     * @return
     */
    public static boolean isCurrentMonthDate(String dateStr) {
        boolean isCurrentMonth = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(AppConstants.ddMMyyyy);
            // If the string does not fit AppConstants.ddMMyyyy, the ParseException is caught and
            // the method returns false.
            Date date = sdf.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            Calendar calNow = Calendar.getInstance();

            int oneMonth = cal.get(Calendar.MONTH);
            int curMonth = calNow.get(Calendar.MONTH);

            int oneYear = cal.get(Calendar.YEAR);
            int curYear = calNow.get(Calendar.YEAR);

            // Month and year must both match the current date in the default time zone, so the
            // same month of last year gives false.
            isCurrentMonth = oneMonth == curMonth;
            isCurrentMonth = isCurrentMonth && oneYear == curYear;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isCurrentMonth;
    }

    /**
     * Deletes whatever the content URI points to through the content resolver.
     */
    public static void deleteFileAfterUpload(Context mContext, Uri contentURI) {
        // delete the original file
        mContext.getContentResolver().delete(contentURI, null, null);
    }
}
