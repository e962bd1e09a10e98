/*
 * Shows one saved job on a map and lets the user step it through its status values. onCreate binds
 * the views, starts the map loading asynchronously, wires the bottom sheet, loads the job from
 * FastSave into selectedTrackingItem and fills in the address, distance and load tags. It also
 * copies the signed-in user's Firestore profile into Realm. When the map is ready and both
 * location permissions are granted, the job's two ends are pinned. Each status button goes through
 * updateStatus, which writes the status through RealmHelper, saves the job to FastSave again and
 * redraws the buttons. A finishing status clears the saved job and returns to the dashboard.
 */
package com.evbebex.omni.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.model.LoadItem;
import com.evbebex.omni.model.TrackingItem;
import com.evbebex.omni.model.UserInfoRealm;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.utils.AppConstants;
import com.evbebex.omni.utils.Utils;

import java.util.List;

/**
 * Forwards the MapView's lifecycle calls so the embedded map keeps working. selectedTrackingItem
 * is the shared state read by the rendering, pinning and status-update code.
 */
public class AfterJobActivity extends BaseActivity implements OnMapReadyCallback {


    /**
     * Request code passed to startResolutionForResult when the location-settings check fails with
     * a resolvable error; the permission request itself uses 0.
     */
    public int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Milliseconds, used as both the normal and the fastest update interval in enableGPS, so
     * updates are asked for about once a second.
     */
    private static final long LOCATION_INTERVAL = 1000;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.txt_miles)
    TextView txtMiles;
    @BindView(R.id.search_beacon)
    SearchView searchView;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_loads)
    LinearLayout llLoads;
    @BindView(R.id.btn_unload)
    TextView btnUnload;
    @BindView(R.id.btn_confirm_job)
    TextView btnConfirmJob;
    @BindView(R.id.btn_rejected)
    TextView btnRejected;
    @BindView(R.id.btn_arrived_to_deliver)
    TextView btnArrivedToDeliver;
    @BindView(R.id.btn_delivered)
    TextView btnDelivered;
    @BindView(R.id.btn_finished)
    TextView btnFinished;
    @BindView(R.id.ll_status_btn)
    LinearLayout llStatusBtn;
    @BindView(R.id.ll_pre_status_btn)
    LinearLayout llPreStatusBtn;
    @BindView(R.id.btn_arrive_collection)
    TextView btnArriveCollection;
    @BindView(R.id.btn_loaded)
    TextView btnLoaded;
    @BindView(R.id.btn_pickup)
    TextView btnPickup;
    @BindView(R.id.btn_left_side)
    TextView btnLeftSide;
    /**
     * Null until onMapReady runs; setPin and onRequestPermissionsResult dereference it and are
     * reached only after that callback.
     */
    GoogleMap googleMap;
    @BindView(R.id.standardBottomSheet)
    FrameLayout standardBottomSheet;
    /**
     * Loaded from FastSave in setData; the rendering, pinning and click code all read and change
     * this same object.
     */
    TrackingItem selectedTrackingItem;
    private RealmHelper helper;
    /**
     * Created in initBottomSlider; showBottomSheet and hideBottomSheet assume that has already
     * run, while openBottomSheet checks for null.
     */
    private BottomSheetBehavior<FrameLayout> sheetBehavior;
    private SharedPreferences prefs;
    private FirebaseAuth mAuth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_job);
        ButterKnife.bind(this);
        // The helper has to exist before setData, which queries load items through it.
        // ButterKnife.bind must come before every step that touches a bound view.
        helper = new RealmHelper();
        initMap(savedInstanceState);
        initBottomSlider();
        setData();
        addUserInformation();

    }

    private void setData() {
        // Precondition: a TrackingItem must already be saved under SelectedJob before this
        // activity starts, because every following line dereferences it.
        selectedTrackingItem = FastSave.getInstance().getObject(AppConstants.PrefUtis.SelectedJob, TrackingItem.class);
        String strAddress = selectedTrackingItem.getFromAddress() + " + " + selectedTrackingItem.getToAddress();
        address.setText(strAddress);
        txtMiles.setText(selectedTrackingItem.getDistance());
        List<LoadItem> list = helper.getLoadItemFromTrackingId(selectedTrackingItem.getId());
        // A null or empty list adds no tags and leaves llLoads as it is in the layout.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.load_tag, null);
                TextView textView = view.findViewById(R.id.tag);
                // A view can have only one parent, and addView throws if the TextView is still
                // attached inside the inflated load_tag layout, so it is detached first. If the
                // TextView is the layout's root, it has no parent and the branch is skipped.
                if (textView.getParent() != null) {
                    ((ViewGroup) textView.getParent()).removeView(textView);
                }
                textView.setText(list.get(i).getLoadItem());
                llLoads.addView(textView);
            }
        }
        updateStatusButtonView();

    }

    /**
     * Redraws both button rows from selectedTrackingItem. The picked-up flag picks the visible
     * row, and the status string picks which button is highlighted. The status must be non-null
     * because it is compared with equals.
     */
    private void updateStatusButtonView() {
        txtStatus.setVisibility (View.VISIBLE);
        txtStatus.setText("Status: " + selectedTrackingItem.getStatus());
        // Before pickup only the four collection-stage buttons are shown. Once isItemPickedUp is
        // true, only the six delivery-stage buttons are shown.
        if (!selectedTrackingItem.isItemPickedUp()) {
            llStatusBtn.setVisibility(View.GONE);
            llPreStatusBtn.setVisibility(View.VISIBLE);
            updatePreApprovedButtonView();
        } else {
            llStatusBtn.setVisibility(View.VISIBLE);
            llPreStatusBtn.setVisibility(View.GONE);

            // Every button is first reset to its idle look, so a button highlighted for an earlier
            // status loses the highlight. Unload and Rejected reset to their yellow tints rather
            // than to no tint.
            btnConfirmJob.setBackgroundTintList(null);
            btnConfirmJob.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

            btnArrivedToDeliver.setBackgroundTintList(null);
            btnArrivedToDeliver.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

            btnUnload.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.unload_yellow));
            btnUnload.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

            btnDelivered.setBackgroundTintList(null);
            btnDelivered.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

            btnRejected.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.rejected_yellow));
            btnRejected.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

            btnFinished.setBackgroundTintList(null);
            btnFinished.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));


            // At most one button is highlighted with a primary fill and white text. For example,
            // status Delivered highlights btnDelivered only, and a status matching none of the six
            // leaves all of them idle.
            if (selectedTrackingItem.getStatus().equals(AppConstants.JobStatus.ConfirmJob)) {
                btnConfirmJob.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
                btnConfirmJob.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else if (selectedTrackingItem.getStatus().equals(AppConstants.JobStatus.Unload)) {
                btnUnload.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
                btnUnload.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else if (selectedTrackingItem.getStatus().equals(AppConstants.JobStatus.ArrivedToDeliver)) {
                btnArrivedToDeliver.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
                btnArrivedToDeliver.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else if (selectedTrackingItem.getStatus().equals(AppConstants.JobStatus.Delivered)) {
                btnDelivered.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
                btnDelivered.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else if (selectedTrackingItem.getStatus().equals(AppConstants.JobStatus.Rejected)) {
                btnRejected.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
                btnRejected.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else if (selectedTrackingItem.getStatus().equals(AppConstants.JobStatus.Finished)) {
                btnFinished.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
                btnFinished.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    /**
     * Does the same reset-then-highlight pass for the collection-stage row. It compares the status
     * against PreApprovedJobStatus values, so a JobStatus value highlights nothing here.
     */
    private void updatePreApprovedButtonView() {

        btnArriveCollection.setBackgroundTintList(null);
        btnArriveCollection.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        btnPickup.setBackgroundTintList(null);
        btnPickup.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        btnLoaded.setBackgroundTintList(null);
        btnLoaded.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        btnLeftSide.setBackgroundTintList(null);
        btnLeftSide.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));


        // btnLeftSide lights for LeftSite. Pressing it also sets the picked-up flag, so the next
        // redraw switches to the delivery row instead of showing this highlight.
        if (selectedTrackingItem.getStatus().equals(AppConstants.PreApprovedJobStatus.ArriveCollection)) {
            btnArriveCollection.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
            btnArriveCollection.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedTrackingItem.getStatus().equals(AppConstants.PreApprovedJobStatus.PickUp)) {
            btnPickup.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
            btnPickup.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedTrackingItem.getStatus().equals(AppConstants.PreApprovedJobStatus.Loaded)) {
            btnLoaded.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
            btnLoaded.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedTrackingItem.getStatus().equals(AppConstants.PreApprovedJobStatus.LeftSite)) {
            btnLeftSide.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
            btnLeftSide.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Reads the signed-in user's users document from Firestore and stores the fields it finds in
     * Realm through a new RealmHelper, which replaces the one made in onCreate. FirebaseAuth must
     * have a current user when this runs.
     */
    private void addUserInformation()
    {
        mAuth = FirebaseAuth.getInstance();
        helper = new RealmHelper();
        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The document path is the Firebase Auth uid. The listener runs later on completion, so
        // the Realm write happens after onCreate returns.
        db.collection("users").document(mAuth.getCurrentUser().getUid()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task)
            {
                if (task.isSuccessful())
                {
                    DocumentSnapshot doc = task.getResult();
                    // A failed read or a missing document does nothing: no Realm write, no
                    // message.
                    if (doc.exists())
                    {
                        UserInfoRealm info = new UserInfoRealm();

                        try {
                            // Each field is copied only if the document contains it, so absent
                            // fields stay at UserInfoRealm's defaults. A field that is present but
                            // null makes toString throw, and the catch below then skips the whole
                            // save.
                            if (doc.contains("firstName"))
                                info.setFirstName(doc.get("firstName").toString());
                            if (doc.contains("lastName"))
                                info.setLastName(doc.get("lastName").toString());
                            if (doc.contains("phoneCode"))
                                info.setPhoneCode(doc.get("phoneCode").toString());
                            if (doc.contains("phoneNumber"))
                                info.setPhoneNumber(doc.get("phoneNumber").toString());
                            if (doc.contains("address"))
                                info.setAddress(doc.get("address").toString());
                            if (doc.contains("profilePicURL"))
                                info.setProfilePicURL(doc.get("profilePicURL").toString());
                            if (doc.contains("emailAddress"))
                                info.setEmailAddress(doc.get("emailAddress").toString());
                            // An empty coordinate string is skipped. A non-numeric one, such as
                            // "abc", makes Double.valueOf throw NumberFormatException, which lands
                            // in the catch, so no profile is saved for that document.
                            if (doc.contains("latitude") && !(doc.get("latitude").toString().isEmpty()))
                                info.setLatitude(Double.valueOf(doc.get("latitude").toString()));
                            if (doc.contains("longitude") && !(doc.get("longitude").toString().isEmpty()))
                                info.setLongitude(Double.valueOf(doc.get("longitude").toString()));
                            if (doc.contains("addressId"))
                                info.setAddressId(doc.get("addressId").toString());
                            if (doc.contains("facebookId"))
                                info.setFacebookId(doc.get("facebookId").toString());
                            if (doc.contains("rapidUID"))
                                info.setRapidUID(doc.get("rapidUID").toString());


                            // Reached only if every copied field converted without throwing.
                            helper.saveUserInfoToDatabase(info);
                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }

                    }
                }
            }
        });

    }

    /**
     * Tapping the sheet toggles it. From any state other than expanded, including collapsed or
     * hidden, it expands; from expanded it collapses.
     */
    private void initBottomSlider() {
        sheetBehavior = BottomSheetBehavior.from(standardBottomSheet);

        standardBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * Collapses only from the expanded state, so a sheet that is already collapsed or hidden is
     * left alone.
     */
    private void hideBottomSheet() {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void showBottomSheet() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * MapsInitializer runs before the MapView is used. mapView.onCreate receives the saved state
     * and must run before getMapAsync. If any step throws, the trace is printed and onMapReady is
     * not requested from here.
     */
    private void initMap(Bundle savedInstanceState) {
        try {
            MapsInitializer.initialize(this);
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the map for later calls, then either sets up location features and pins or asks for
     * both location permissions with request code 0.
     */
    @Override
    public void onMapReady(GoogleMap mMap) {
        this.googleMap = mMap;
        // This fires for every camera move, including the animateCamera call in setPin, so an
        // expanded sheet collapses when the pins are placed as well as when the user pans.
        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                hideBottomSheet();
            }
        });

        // Both fine and coarse location must be granted; setMyLocationEnabled needs a location
        // permission and would otherwise throw a SecurityException.
        if (checkPermission(this)) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.setMyLocationEnabled(true);
            enableGPS();
            // Markers and the camera move; without the permission they follow its grant in
            // onRequestPermissionsResult.
            setPin();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }


    }

    /**
     * Places markers at the job's pickup and destination points and animates the camera to the
     * destination. Coordinates are stored as strings: for example, "51.5" and "-0.1" parse to
     * LatLng(51.5, -0.1). A null value or text that is not a number throws and is not caught.
     */
    private void setPin()
    {
        LatLng latLngFrom = new LatLng(Double.parseDouble(selectedTrackingItem.getFromLat()), Double.parseDouble(selectedTrackingItem.getFromLng()));
        MarkerOptions markerFrom = new MarkerOptions().position(latLngFrom).title(selectedTrackingItem.getFromAddress()).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_active_big));
        googleMap.addMarker(markerFrom);

        LatLng latLngTo = new LatLng(Double.parseDouble(selectedTrackingItem.getToLat()), Double.parseDouble(selectedTrackingItem.getToLng()));
        MarkerOptions markerTo = new MarkerOptions().position(latLngTo).title(selectedTrackingItem.getToAddress()).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_active_big));
        googleMap.addMarker(markerTo);

        // The camera targets only the destination at AppConstants.mapZoomConst; the pickup marker
        // may be off screen.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLngTo).zoom(AppConstants.mapZoomConst).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * MapView must be given the host's lifecycle events to start, stop, save and release its map;
     * each override below forwards one of them after the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }


    /**
     * Returns true only when both location permissions are granted; if either is missing, the
     * result is false.
     */
    public static boolean checkPermission(final Activity context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Asks the settings client whether the device's location settings meet a high-accuracy
     * request. When they do not and the problem can be fixed, it shows the system dialog for
     * changing them.
     */
    public void enableGPS() {

        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mLocationRequest.setInterval(LOCATION_INTERVAL);
        mLocationRequest.setFastestInterval(LOCATION_INTERVAL);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        // Always-show makes the resolution dialog appear whenever the settings check fails in a
        // resolvable way.
        builder.setAlwaysShow(true);
        final Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        // The success and completion listeners are empty, so satisfied settings need no further
        // step. Passing the activity ties each listener to its lifecycle.
        result.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

            }
        });
        result.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A resolvable failure launches the system settings dialog, reported back under
                // REQUEST_CODE_ASK_PERMISSIONS.
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(AfterJobActivity.this, REQUEST_CODE_ASK_PERMISSIONS);

                    } catch (IntentSender.SendIntentException sendEx) {
                        // The toast shows the message of the original settings failure e, not that
                        // of the send exception.
                        Toast.makeText(getApplicationContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (e instanceof ApiException) {
                    // Any other ApiException shows this fixed text. Failures that are not
                    // ApiExceptions produce no message.
                    Toast.makeText(getApplicationContext(), "Internet required", Toast.LENGTH_SHORT).show();
                }

            }
        });
        result.addOnCompleteListener(this, new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // googleMap is already set here, because permission is requested only from onMapReady.
        // Each denial triggers a fresh request while Android still shows the prompt; once the user
        // has chosen not to be asked again, no request follows. As in onMapReady, a grant pins both
        // ends.
        if (checkPermission(this)) {
            googleMap.setMyLocationEnabled(true);
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            enableGPS();
            setPin();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);

        }
    }

    /**
     * Builds brand, model and OS release into one string, logs it at error level and returns it.
     * Empty parts are left out. For example, brand "brandA", model "modelB" and release "13" give
     * "brandA, modelB, \nOS Version: 13", keeping the comma after the model.
     */
    private String getDeviceInformation() {
        String deviceInfo = "";
        if (!TextUtils.isEmpty(Build.BRAND)) {
            deviceInfo += Build.BRAND + ", ";
        }
        if (!TextUtils.isEmpty(Build.MODEL)) {
            deviceInfo += Build.MODEL + ", ";
        }
        if (!TextUtils.isEmpty(Build.VERSION.RELEASE)) {
            deviceInfo += "\nOS Version: " + Build.VERSION.RELEASE;
        }
        Log.e("Device Info: == ", deviceInfo);
        return deviceInfo;
    }

    /**
     * Same as showBottomSheet but also tolerates being called before initBottomSlider has set
     * sheetBehavior.
     */
    private void openBottomSheet() {
        if (sheetBehavior != null) {
            if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
    /**
     * Maps each bound status button to its status constant; the six delivery buttons use JobStatus
     * and the four collection buttons use PreApprovedJobStatus.
     */
    @OnClick({R.id.btn_unload, R.id.btn_confirm_job, R.id.btn_rejected, R.id.btn_arrived_to_deliver, R.id.btn_delivered, R.id.btn_finished, R.id.btn_arrive_collection,
            R.id.btn_pickup, R.id.btn_loaded, R.id.btn_left_side})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_unload:
                updateStatus(AppConstants.JobStatus.Unload);
                break;
            case R.id.btn_confirm_job:
                updateStatus(AppConstants.JobStatus.ConfirmJob);
                break;
            case R.id.btn_rejected:
                updateStatus(AppConstants.JobStatus.Rejected);
                break;
            case R.id.btn_arrived_to_deliver:
                updateStatus(AppConstants.JobStatus.ArrivedToDeliver);
                break;
            case R.id.btn_delivered:
                updateStatus(AppConstants.JobStatus.Delivered);
                break;
            case R.id.btn_finished:
                updateStatus(AppConstants.JobStatus.Finished);
                break;
            case R.id.btn_arrive_collection:
                updateStatus(AppConstants.PreApprovedJobStatus.ArriveCollection);
                break;
            case R.id.btn_pickup:
                updateStatus(AppConstants.PreApprovedJobStatus.PickUp);
                break;
            case R.id.btn_loaded:
                updateStatus(AppConstants.PreApprovedJobStatus.Loaded);
                break;
            case R.id.btn_left_side:
                // The flag is set before updateStatus so that both the item passed to
                // updateTrackingStatus and the redraw that follows see the item as picked up,
                // which switches the view to the delivery-stage row.
                selectedTrackingItem.setItemPickedUp(true);
                updateStatus(AppConstants.PreApprovedJobStatus.LeftSite);
                break;
        }
    }

    /**
     * Writes the status through RealmHelper, saves the item read back from Realm under
     * SelectedJob, and redraws the buttons. Finished, Rejected and Delivered then end the job
     * flow.
     */
    private void updateStatus(String status)
    {
        helper.updateTrackingStatus(selectedTrackingItem, status);
        // Only FastSave gets the item read back from Realm; selectedTrackingItem is not
        // reassigned, so the redraw reads whatever the in-memory object holds after
        // updateTrackingStatus.
        FastSave.getInstance().saveObject(AppConstants.PrefUtis.SelectedJob, helper.getTrackingItemFromId(selectedTrackingItem.getId()));
        updateStatusButtonView();
        // For these three statuses the saved job is deleted right after being saved, so a later
        // start of this activity finds no SelectedJob. Every other status, including all
        // collection-stage ones, leaves it saved.
        if (status.equals(AppConstants.JobStatus.Finished) ||
                status.equals(AppConstants.JobStatus.Rejected) || status.equals(AppConstants.JobStatus.Delivered)) {
            FastSave.getInstance().deleteValue(AppConstants.PrefUtis.SelectedJob);
            Utils.showDialogAlert(this, getResources().getString(R.string.app_name), "Status updated", new Utils.DialogCallBack() {
                @Override
                public void okPressed() {
                    // Pressing OK opens the dashboard and finishes this activity, so back
                    // navigation does not return to the closed job.
                    Intent intent = new Intent(AfterJobActivity.this, MainDashBoardActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    /**
     * A callback type with a single no-argument method.
     */
    public interface DeleteItem {
        void onDelete();
    }

}
