/*
 * Shows the signed-in user's linked tracker on a Mapbox map, with its location history grouped by
 * day, and keeps Firestore and the local Realm cache in step. onCreate caches the user's profile
 * in Realm and builds the map. Once the style loads, the location puck is enabled and a listener
 * on the "linked" collection picks the tracker; a second listener on that tracker's
 * "trackerlocations" rebuilds the Realm history, the shared day list and the adapter on every
 * snapshot. The newest day is then drawn, either as a marker or as a driving route, and the
 * dashboard document is rewritten. Two broadcast receivers reload the history and upload records
 * still queued in Realm.
 */
package com.evbebex.omni.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.utils.BitmapUtils;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.adapter.HistoryAdapter;
import com.evbebex.omni.model.DashboardModel;
import com.evbebex.omni.model.TrackHistoryDates;
import com.evbebex.omni.model.TrackingHistoryItems;
import com.evbebex.omni.model.UnUploadedRecords;
import com.evbebex.omni.model.UserInfoRealm;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.utils.AppConstants;
import com.evbebex.omni.utils.AppConstants.PrefUtis;
import com.evbebex.omni.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import static com.appizona.yehiahd.fastsave.FastSave.getInstance;
import static com.mapbox.core.constants.Constants.PRECISION_6;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.evbebex.omni.utils.AppConstants.MMMM;
import static com.evbebex.omni.utils.AppConstants.PrefUtis.AssetName;
import static com.evbebex.omni.utils.AppConstants.PrefUtis.LinkedDate;
import static com.evbebex.omni.utils.AppConstants.PrefUtis.LinkedID;
import static com.evbebex.omni.utils.AppConstants.PrefUtis.SelectedDeviceName;
import static com.evbebex.omni.utils.AppConstants.PrefUtis.UserID;
import static com.evbebex.omni.utils.Utils.getCurrentDate;

/**
 * Extends LocationManagerActivity, through whose class hierarchy startLocationManagerService and
 * stopLocationService, called below, are reached.
 */
public class MainDashBoardActivity extends LocationManagerActivity {
    /**
     * In milliseconds; enableGPS uses it as both the normal and the fastest interval, asking for a
     * fix about once a second.
     */
    private static final long LOCATION_INTERVAL = 1000;
    /**
     * Key under which initLayers registers the pin bitmap; the icon SymbolLayer refers to the
     * image by this key.
     */
    private static final String RED_PIN_ICON_ID = "red-pin-icon-id";
    /**
     * The route and icon source/layer IDs go in pairs: each layer reads the source of the same
     * name, so initSource and clearLayersAndSourcesIfAdded remove a layer before its source.
     */
    private static final String ROUTE_SOURCE_ID = "route-source-id";
    private static final String ICON_SOURCE_ID = "icon-source-id";
    private static final String ROUTE_LAYER_ID = "route-layer-id";
    private static final String ICON_LAYER_ID = "icon-layer-id";
    /**
     * Request codes, told apart in onRequestPermissionsResult: 0 comes from
     * enableLocationComponent and 1001 from the share button.
     */
    private static final int LOCATION_PERMISSION = 0;
    private static final int WRITE_STORAGE_PERMISSION = 1001;
    /**
     * Passed to startResolutionForResult in enableGPS when the system location-settings dialog is
     * shown.
     */
    public int REQUEST_CODE_ASK_PERMISSIONS = 1;
    MapboxMap mapboxMap;
    /**
     * One TrackHistoryDates per distinct day, newest first after each reload. HistoryAdapter holds
     * this same instance, so it is cleared and refilled in place, and a click position indexes
     * straight into it; updateDashboardData and shareCSV read it too.
     */
    List<TrackHistoryDates> trackingItemList = new ArrayList<>();
    HistoryAdapter historyAdapter;
    private LocationComponent locationComponent;
    /**
     * First route of the last Directions response; the style callback in getRoute decodes its
     * geometry.
     */
    private DirectionsRoute currentRoute;
    /**
     * Last Directions request built by getRoute; onDestroy cancels it so no response arrives after
     * the activity is gone.
     */
    private MapboxDirections client;
    /**
     * Filled from the first linked document. associatedBeaconName stays null until that snapshot
     * arrives, which is why receiver checks it before reloading.
     */
    private String assetId = "", assetName = "", associatedBeaconName, linkedDate = "";

    private FirebaseFirestore db;
    private FirebaseAuth mAuth;
    private RealmHelper helper;
    private SharedPreferences prefs;
    @BindView(R.id.ll_top_buttons)
    LinearLayout llTopButtons;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.standardBottomSheet)
    FrameLayout standardBottomSheet;
    @BindView(R.id.txt_bottom_sheet_title)
    TextView txtBottomSheetTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_beacon)
    SearchView searchView;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_myloads)
    LinearLayout llMyloads;
    @BindView(R.id.ll_nearby)
    LinearLayout llNearby;
    @BindView(R.id.view_loads)
    View viewLoads;
    @BindView(R.id.view_nearby)
    View viewNearby;
    private BottomSheetBehavior<FrameLayout> sheetBehavior;
    /**
     * Kept so the snapshot listeners can be detached: findLocationData swaps locationListener, and
     * onDestroy removes both.
     */
    private ListenerRegistration linkedListener, locationListener;
    /**
     * Fires on LOCATION_UPDATED_TO_FIREBASE, which uploadAllUnUploadedRecords sends once the queue
     * is empty, so a finished upload re-subscribes the history. It is registered in onStart and
     * unregistered in onStop.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (associatedBeaconName != null) {
                findLocationData(associatedBeaconName);
            }
        }
    };
    /**
     * On "action.BLE.internet", flushes the Realm upload queue, but only while the shared
     * BaseActivity.isInternetIsConnected flag is true.
     */
    BroadcastReceiver internetAndBLEReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BaseActivity.isInternetIsConnected) {
                uploadAllUnUploadedRecords();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Must run before setContentView, because inflating the layout creates the MapView, and
        // Mapbox needs its instance and token set first.
        Mapbox.getInstance(this, getResources().getString(R.string.mapbox_access_token));
        setContentView(R.layout.activity_dashboard_view);
        // Binds the @BindView fields; they are null until this runs, so it must follow
        // setContentView and come before anything that touches a view.
        ButterKnife.bind(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        mAuth = FirebaseAuth.getInstance();
        helper = new RealmHelper();
        db = FirebaseFirestore.getInstance();

        // Asynchronous; the Realm user info it saves is later read by updateDashboardData to build
        // the dashboard's fullName.
        addUserInformation();

        initMap(savedInstanceState);
        // Sets the layout manager; showHistoryOption then creates historyAdapter, which
        // findLocationData later feeds through updateMe.
        initRecyclerView();
        showHistoryOption(true);
        // Sets sheetBehavior, which hideBottomSheet and showBottomSheet read without a null check,
        // so clicks need it set first.
        initBottomSlider();
    }


    @Override
    public void onResume() {
        super.onResume();
        // MapView has no lifecycle of its own; each activity callback below is forwarded to it.
        mapView.onResume();

    }

    /**
     * Caches the Firebase uid under UserID if it is empty; updateDashboardData later uses it as
     * the dashboard document ID. It then listens for linked documents of this host user that are
     * telematics links with deviceLinked true. Only the first document of a snapshot is used;
     * Firestore returns such a query ordered by document ID. Requires a signed-in user, since
     * getCurrentUser() is null otherwise.
     */
    private void getAssociateAsset() {
        if (TextUtils.isEmpty(getInstance().getString(PrefUtis.UserID, ""))) {
            getInstance().saveString(PrefUtis.UserID, mAuth.getCurrentUser().getUid());
        }
        linkedListener = db.collection("linked")
                .whereEqualTo("hostuserId", mAuth.getCurrentUser().getUid())
                .whereEqualTo("isTelematicsApp", true)
                .whereEqualTo("deviceLinked", true)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException e) {
                        if (isFinishing()) {
                            return;
                        }
                        // A null snapshot, as delivered with an error, is treated like an empty
                        // result and also brings up the no-device dialog.
                        if (snapshot != null && snapshot.getDocuments().size() > 0) {
                            // The serial number is used when the field exists; otherwise the asset
                            // name becomes the locations document ID that findLocationData listens
                            // to.
                            if (snapshot.getDocuments().get(0).contains("deviceSerialNumber")) {
                                associatedBeaconName = snapshot.getDocuments().get(0).get("deviceSerialNumber").toString();
                            } else {
                                associatedBeaconName = snapshot.getDocuments().get(0).get("assetName").toString();
                            }

                            // Each of these fields must exist: get returns null for an absent
                            // field and toString would then throw inside the listener.
                            assetId = snapshot.getDocuments().get(0).get("assetId").toString();
                            assetName = snapshot.getDocuments().get(0).get("assetName").toString();
                            linkedDate = snapshot.getDocuments().get(0).get("linkDate").toString();
                            String linkedId = snapshot.getDocuments().get(0).get("id").toString();

                            // Stored in FastSave for later reads; LinkedDate has to be saved
                            // before findLocationData, which reads it to filter records.
                            getInstance().saveString(SelectedDeviceName, associatedBeaconName);
                            getInstance().saveString(AssetName, assetName);
                            getInstance().saveString(PrefUtis.assetId, assetId);
                            getInstance().saveString(LinkedDate, linkedDate);
                            getInstance().saveString(LinkedID, linkedId);
                            findLocationData(associatedBeaconName);
                        } else {
                            // OK opens RegisterAssetsActivity and finishes this screen; the second
                            // button signs out through logout.
                            Utils.showDialogAlertWithTwoButton(MainDashBoardActivity.this,
                                    getString(R.string.no_device),
                                    getString(R.string.dont_have_tracker_attached),
                                    new Utils.DialogCallBackWithLogout() {
                                        @Override
                                        public void okPressed() {
                                            Intent intent = new Intent(MainDashBoardActivity.this, RegisterAssetsActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }

                                        @Override
                                        public void logoutPressed() {
                                            logout();
                                        }
                                    });
                        }
                    }
                });
    }


    /**
     * Writes each record queued in Realm as a new document under
     * locations/{NAME}/trackerlocations. The writes run in parallel; each success deletes its own
     * Realm record and counts what is left, and the one that finds zero sends
     * LOCATION_UPDATED_TO_FIREBASE so receiver reloads the history. A failed write leaves its
     * record queued for the next connectivity broadcast, and the count then stays above zero, so
     * this pass sends no broadcast.
     */
    private void uploadAllUnUploadedRecords() {
        List<UnUploadedRecords> list = helper.getAllUnUploadedRecords();
        Log.e("Unuploaded", "Record size === " + list.size());
        if (list != null && list.size() > 0) {
            for (UnUploadedRecords unUploadedObj : list) {
                DocumentReference reference = db.collection("locations")
                        .document(unUploadedObj.getNAME())
                        .collection("trackerlocations")
                        .document();
                Map<String, Object> dataObj = new HashMap<>();
                dataObj.put("latitude", unUploadedObj.getLATITUDE());
                dataObj.put("longitude", unUploadedObj.getLONGITUDE());
                dataObj.put("timeStamp", unUploadedObj.getTIME_STAMP());
                dataObj.put("userId", unUploadedObj.getUSER_ID());
                dataObj.put("linkedId", unUploadedObj.getLINKED_ID());

                // Optional fields are left out of the map instead of being stored as nulls.
                if (unUploadedObj.getTEMPERATURE() != null) {
                    dataObj.put("temperature", unUploadedObj.getTEMPERATURE());
                }

                // Marks the write as coming from this device: the constant device type plus the ID
                // that Utils.getDeviceID returns.
                dataObj.put("reported_by_type", AppConstants.deviceType);
                dataObj.put("reported_by_uuid", Utils.getDeviceID(this));

                if (unUploadedObj.getADDRESS() != null) {
                    dataObj.put("address", unUploadedObj.getADDRESS());
                }

                reference.set(dataObj).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Deletes only the record just written, so a later flush retries only the
                        // ones whose write has not succeeded.
                        helper.deleteUnUploadedRecord(unUploadedObj);

                        List<UnUploadedRecords> unUploadedRec = helper.getAllUnUploadedRecords();
                        if (unUploadedRec != null) {
                            Log.e("Unuploaded", "Left Record size === " + unUploadedRec.size());
                        }
                        if (unUploadedRec == null || unUploadedRec.size() == 0)
                            sendBroadcast(new Intent(AppConstants.LOCATION_UPDATED_TO_FIREBASE));
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
            }
        }
    }

    /**
     * Listens to every document in locations/{name}/trackerlocations. Each snapshot is the full
     * result set, so the Realm history and the day list are rebuilt from scratch rather than
     * patched.
     */
    private void findLocationData(String name) {
        // Only records after the LinkedDate saved by getAssociateAsset are listed, compared as
        // dates: linkDate is written in UTC (BLEScanningActivity), timeStamp in the device's zone.
        final Date linkTime = parseTime(getInstance().getString(LinkedDate, ""), TimeZone.getTimeZone("GMT"));
        // Each reload replaces the listener of the one before.
        if (locationListener != null) {
            locationListener.remove();
        }
        locationListener = db.collection("locations").document(name)
                .collection("trackerlocations")
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        // As in getAssociateAsset, events after finish() (such as after logout)
                        // are dropped.
                        if (isFinishing()) {
                            return;
                        }
                        // Runs before the null check, so an error event, which comes with a null
                        // snapshot, empties the Realm history while the day list and adapter keep
                        // their previous contents.
                        helper.deleteTrackingHistory();
                        if (snapshot != null) {
                            List<String> itemDatesList = new ArrayList<>();
                            trackingItemList.clear();
                            List<TrackingHistoryItems> mTrackingItemListFinal = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : snapshot) {
                                // Parsed in the device zone for the link-time comparison only; the
                                // stored fields keep the raw timestamp string.
                                Date time = parseTime(doc.getData().get("timeStamp").toString(), TimeZone.getDefault());
                                // With a link time, a record is skipped if its time is at or
                                // before it or cannot be parsed; a record stamped exactly at the
                                // link time is dropped because after() is strict.
                                if (linkTime != null && (time == null || !time.after(linkTime))) {
                                    continue;
                                }
                                TrackingHistoryItems trackingItems = new TrackingHistoryItems();
                                // The day key is the text before the first space of timeStamp; a
                                // timestamp with no space becomes its own whole key.
                                trackingItems.setDate(doc.getData().get("timeStamp").toString().split(" ")[0]);
                                trackingItems.setTimeStamp(doc.getData().get("timeStamp").toString());
                                // Coordinates are read through their string form; a non-numeric
                                // value throws NumberFormatException here, outside the try block
                                // below.
                                trackingItems.setLatitude(Double.parseDouble(doc.getData().get("latitude").toString()));
                                trackingItems.setLongitude(Double.parseDouble(doc.getData().get("longitude").toString()));
                                if (doc.getData().get("address") != null) {
                                    trackingItems.setAddress(doc.getData().get("address").toString());
                                }
                                if (doc.getData().get("temperature") != null) {
                                    trackingItems.setTemperature(doc.getData().get("temperature").toString());
                                }
                                mTrackingItemListFinal.add(trackingItems);
                                // itemDatesList keeps the day keys already seen, so each day gets
                                // one TrackHistoryDates no matter how many records share it.
                                if (!itemDatesList.contains(doc.getData().get("timeStamp").toString().split(" ")[0])) {
                                    itemDatesList.add(doc.getData().get("timeStamp").toString().split(" ")[0]);
                                    trackingItemList.add(new TrackHistoryDates(doc.getData().get("timeStamp").toString().split(" ")[0]));
                                }
                            }

                            try {
                                // Sorted by TrackHistoryDates' natural order and then reversed, so
                                // index 0 holds the entry that sorts last; that entry is the day
                                // drawn on the map.
                                Collections.sort(trackingItemList);
                                Collections.reverse(trackingItemList);
                                // Saved before setPinToMap and getDashBoardData, because both read
                                // each day's rows back from Realm instead of from the local list.
                                helper.saveAllTrackingHistoryData(mTrackingItemListFinal);
                                // Passes the same list the adapter already holds, with its
                                // contents now replaced.
                                historyAdapter.updateMe(trackingItemList);

                                if (trackingItemList.size() > 0)
                                    setPinToMap(helper.getAllTrackingHistoryFromDate(trackingItemList.get(0).getDate()));
                                // Runs on every snapshot, so the dashboard document follows each
                                // change in the history.
                                updateDashboardData();
                            } catch (Exception ex) {
                                // Any failure here skips the remaining steps of this snapshot; the
                                // listener stays attached for the next one.
                                ex.printStackTrace();
                            }
                        }
                    }
                });
    }

    /** Reads a ddMMyyyyHHmmSS time in the given zone; null when it is not such a time. */
    private static Date parseTime(String text, TimeZone zone) {
        // A new formatter per call, using the default locale; it is lenient by default, so
        // out-of-range fields roll over, and parse(String) ignores text after a match.
        SimpleDateFormat format = new SimpleDateFormat(AppConstants.ddMMyyyyHHmmSS);
        format.setTimeZone(zone);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Overwrites dashboard/{UserID} with set(), without merging, replacing the whole document with
     * a per-day distance summary. UserID was saved by getAssociateAsset before any history
     * listener started.
     */
    private void updateDashboardData() {
        DocumentReference reference = db.collection("dashboard").document(getInstance().getString(UserID, ""));
        Map<String, Object> dataObj = new HashMap<>();
        dataObj.put("userId", getInstance().getString(UserID, ""));
        // Reads the user info cached by addUserInformation, once for each name part.
        dataObj.put("fullName", helper.fetchUserInfoToDatabase().getFirstName() + " " + helper.fetchUserInfoToDatabase().getLastName());
        // Sync time is the device's current time, in the same ddMMyyyyHHmmSS pattern as the
        // records.
        dataObj.put("syncTime", getCurrentDate(AppConstants.ddMMyyyyHHmmSS));
        dataObj.put("assetId", assetId);
        // Firestore stores the DashboardModel list as an array of maps, one per day, in the same
        // newest-first order.
        dataObj.put("date", getDashBoardData(trackingItemList));
        dataObj.put("assetName", getInstance().getString(AssetName, ""));
        dataObj.put("trackerName", getInstance().getString(SelectedDeviceName, ""));

        reference.set(dataObj).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e("DashboardUpdate", "Success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("DashboardUpdate", e.getMessage());
            }
        });
    }

    /**
     * For each day key, reads that day's Realm rows and passes them to Utils.getDistanceFromList,
     * then formats the result to two decimals. No locale is given, so the decimal separator
     * follows the device, whereas shareCSV pins Locale.US.
     */
    private List<DashboardModel> getDashBoardData(List<TrackHistoryDates> trackingItemList) {
        List<DashboardModel> mData = new ArrayList<>();
        for (int i = 0; i < trackingItemList.size(); i++) {
            DashboardModel model = new DashboardModel();
            model.setDate(trackingItemList.get(i).getDate());
            model.setDistance(String.format("%.2f", Utils.getDistanceFromList(helper.getAllTrackingHistoryFromDate(trackingItemList.get(i).getDate()))));
            mData.add(model);
        }

        return mData;
    }

    /**
     * Draws one day's rows. A single row gets a plain marker and the camera moves there. Two or
     * more rows get pin icons at the first and last rows and a driving route through the ones
     * between, fetched from the Directions API.
     */
    private void setPinToMap(List<TrackingHistoryItems> allTrackingHistoryFromDate) {
        // An empty day or a map that is not ready yet leaves the map as it is.
        if (mapboxMap == null || allTrackingHistoryFromDate == null || allTrackingHistoryFromDate.size() == 0) {
            return;
        }
        // Removes the annotation markers only; the route and icon layers live in the style and are
        // handled separately.
        mapboxMap.clear();
        // The check runs after the map is cleared, so with no network the map is left empty rather
        // than showing the previous day: the style's route line and icons are dropped too.
        if (!Utils.isNetworkAvailableWithToast(this)) {
            clearLayersAndSourcesIfAdded();
            return;
        }
        // One row has no route to draw, so the marker stands alone and the style is reset to
        // remove any earlier route line and pins.
        if (allTrackingHistoryFromDate.size() == 1) {

            LatLng latLngObj = new LatLng(allTrackingHistoryFromDate.get(0).getLatitude(),
                    allTrackingHistoryFromDate.get(0).getLongitude());
            mapboxMap.addMarker(new MarkerOptions().position(latLngObj).title(allTrackingHistoryFromDate.get(0).getAddress()));
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    latLngObj, AppConstants.mapZoomConst));

            clearLayersAndSourcesIfAdded();
        } else {
            // The first and last rows become origin and destination, so only the rows between them
            // are kept as waypoints; with exactly two rows this list stays empty.
            List<Point> routeCoordinates = new ArrayList<>();
            for (int i = 0; i < allTrackingHistoryFromDate.size(); i++) {
                try {
                    if (i != 0 && i != allTrackingHistoryFromDate.size() - 1)
                        routeCoordinates.add(Point.fromLngLat(allTrackingHistoryFromDate.get(i).getLongitude(), allTrackingHistoryFromDate.get(i).getLatitude()));

                    // The camera follows the last row of the day, which is also the route's
                    // destination.
                    if (i == allTrackingHistoryFromDate.size() - 1) {
                        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(allTrackingHistoryFromDate.get(i).getLatitude(),
                                allTrackingHistoryFromDate.get(i).getLongitude()), AppConstants.mapZoomConst));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            List<Point> finalRouteCoordinatesList = new ArrayList<>();
            // Thins the waypoints to at most the limit by keeping every j-th point, where j is the
            // ceiling of count / limit. For example, with a limit of 20 and 45 points, j is 3 and
            // indices 0, 3, …, 42 keep 15 points; since j ≥ count / limit, the count kept never
            // exceeds the limit.
            if (routeCoordinates.size() > AppConstants.MapBoxMaxWayPointsLimit) {
                int j = routeCoordinates.size() / AppConstants.MapBoxMaxWayPointsLimit;
                if (routeCoordinates.size() % AppConstants.MapBoxMaxWayPointsLimit != 0) {
                    j++;
                }
                for (int i = 0; i < routeCoordinates.size(); i++) {
                    if (i % j == 0) {
                        finalRouteCoordinatesList.add(routeCoordinates.get(i));
                    }
                }
                routeCoordinates = finalRouteCoordinatesList;
            }
            // Turned into an array because the style callback below captures it.
            Point[] finalRouteCoordinates = routeCoordinates.toArray(new Point[0]);

            // The callback runs once the style is loaded; sources and layers can only be changed
            // on a loaded style.
            mapboxMap.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(Style style) {

                    // dp is taken from the first row and sp from the last; they are passed as
                    // origin and destination.
                    Point dp = Point.fromLngLat(allTrackingHistoryFromDate.get(0).getLongitude(), allTrackingHistoryFromDate.get(0).getLatitude());
                    Point sp = Point.fromLngLat(allTrackingHistoryFromDate.get(allTrackingHistoryFromDate.size() - 1).getLongitude(), allTrackingHistoryFromDate.get(allTrackingHistoryFromDate.size() - 1).getLatitude());

                    // Sources are added before layers, because each layer names its source;
                    // getRoute then fills the route source once its response arrives.
                    initSource(style, dp, sp);

                    initLayers(style);

                    getRoute(mapboxMap, dp, sp, finalRouteCoordinates);
                }
            });
        }
    }

    /**
     * Reloads the style from its URI, which discards any runtime sources and layers of the
     * previous style. The removals then run on the new style, each guarded by a getLayer check.
     */
    private void clearLayersAndSourcesIfAdded() {
        mapboxMap.setStyle(new Style.Builder().fromUri("mapbox://styles/example-user/ck9y58a0k14dw1ilvyhg7huyd"), new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                try {
                    if (style.getLayer(ROUTE_LAYER_ID) != null) {
                        style.removeLayer(ROUTE_LAYER_ID);
                        style.removeSource(ROUTE_SOURCE_ID);
                    }

                    if (style.getLayer(ICON_LAYER_ID) != null) {
                        style.removeLayer(ICON_LAYER_ID);
                        style.removeSource(ICON_SOURCE_ID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    private void addUserInformation() {
        // One-time read of users/{uid}; every field present in the document is copied into a
        // UserInfoRealm and saved. Requires a signed-in user, since getCurrentUser() would be null
        // otherwise.
        db.collection("users").document(mAuth.getCurrentUser().getUid()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    // A missing document saves nothing, and neither does a failed read.
                    if (document.exists()) {
                        UserInfoRealm info = new UserInfoRealm();
                        try {
                            if (document.contains("firstName"))
                                info.setFirstName(document.get("firstName").toString());
                            if (document.contains("lastName"))
                                info.setLastName(document.get("lastName").toString());
                            if (document.contains("phoneCode"))
                                info.setPhoneCode(document.get("phoneCode").toString());
                            if (document.contains("phoneNumber"))
                                info.setPhoneNumber(document.get("phoneNumber").toString());
                            if (document.contains("address"))
                                info.setAddress(document.get("address").toString());
                            if (document.contains("profilePicURL"))
                                info.setProfilePicURL(document.get("profilePicURL").toString());
                            if (document.contains("emailAddress"))
                                info.setEmailAddress(document.get("emailAddress").toString());

                            // Empty coordinate strings are skipped. A non-numeric one throws in
                            // Double.valueOf, which jumps to the catch before the save, so none of
                            // the profile is cached.
                            if (document.contains("latitude") && !document.get("latitude").toString().isEmpty())
                                info.setLatitude(Double.valueOf(document.get("latitude").toString()));
                            if (document.contains("longitude") && !document.get("longitude").toString().isEmpty())
                                info.setLongitude(Double.valueOf(document.get("longitude").toString()));
                            if (document.contains("addressId"))
                                info.setAddressId(document.get("addressId").toString());
                            if (document.contains("companyCode"))
                                info.setCompanyCode(document.get("companyCode").toString());
                            if (document.contains("facebookId"))
                                info.setFacebookId(document.get("facebookId").toString());
                            if (document.contains("rapidUID"))
                                info.setRapidUID(document.get("rapidUID").toString());
                            if (document.contains("stripeCustomerId"))
                                info.setStripeCustomerId(document.get("stripeCustomerId").toString());
                            // Reached only when every conversion above has succeeded.
                            helper.saveUserInfoToDatabase(info);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    private void initBottomSlider() {
        // BottomSheetBehavior.from throws unless the view sits in a CoordinatorLayout with a
        // bottom-sheet behavior set.
        sheetBehavior = BottomSheetBehavior.from(standardBottomSheet);
        // Tapping the sheet toggles between expanded and collapsed; any state other than expanded
        // counts as collapsed and gets expanded.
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

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds a new adapter on the shared trackingItemList. A click collapses the sheet and draws
     * that day's Realm rows; isHistory is passed to the adapter.
     */
    private void setNearByAdapter(boolean isHistory) {
        historyAdapter = new HistoryAdapter(this, trackingItemList, isHistory, new HistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                hideBottomSheet();
                setPinToMap(helper.getAllTrackingHistoryFromDate(trackingItemList.get(position).getDate()));
            }
        });
        recyclerView.setAdapter(historyAdapter);
    }

    /**
     * True only when both write and read external storage are granted.
     */
    private boolean checkStoragePermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Writes one "Date,Distance" row per day to a CSV in the root of external storage, named with
     * today's date in the MMMM pattern, and offers it through an ACTION_SEND chooser. Distances
     * are computed again from each day's Realm rows.
     */
    private void shareCSV() {
        try {
            if (trackingItemList == null || trackingItemList.size() < 0) {
                return;
            }
            File file = new File(Environment.getExternalStorageDirectory() + "/tracking_history_of_"
                    + getCurrentDate(MMMM) + ".csv");

            try {
                // createNewFile returns false, without throwing, when the file already exists; the
                // stream below then truncates it, so a second export with the same name replaces
                // the first.
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_file_creation), Toast.LENGTH_SHORT).show();
                return;
            }
            FileOutputStream fos =
                    new FileOutputStream(file);
            OutputStreamWriter out = new OutputStreamWriter(fos);
            out.append("Date,Distance");
            out.append("\n");
            for (int i = 0; i < trackingItemList.size(); i++) {
                List<TrackingHistoryItems> itemsList = helper.getAllTrackingHistoryFromDate(trackingItemList.get(i).getDate());
                // A dot always, since a decimal comma would split the row.
                out.append(trackingItemList.get(i).getDate()).append(",")
                        .append(String.format(Locale.US, "%.2f", Utils.getDistanceFromList(itemsList)));
                out.append("\n");
            }
            // Closing the writer flushes its buffer into the stream; the stream is closed right
            // after.
            out.close();
            fos.close();
            Uri path = Uri.fromFile(file);

            Intent fileIntent = new Intent(Intent.ACTION_SEND);
            fileIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.journey_details));
            fileIntent.putExtra(Intent.EXTRA_STREAM, path);
            fileIntent.setType("text/csv");
            startActivity(Intent.createChooser(fileIntent, getString(R.string.share_data_on)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses only from expanded, leaving any other state untouched.
     */
    private void hideBottomSheet() {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void showBottomSheet() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * mapView.onCreate must come before getMapAsync. The chain runs in order: map ready, then
     * style loaded, then location puck, then getAssociateAsset. The history listener therefore
     * never starts before a style exists, which setPinToMap's getStyle call depends on.
     */
    private void initMap(Bundle savedInstanceState) {
        try {
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(@NonNull MapboxMap mapboxMap) {
                    MainDashBoardActivity.this.mapboxMap = mapboxMap;
                    MainDashBoardActivity.this.mapboxMap.setStyle(new Style.Builder()
                                    .fromUri("mapbox://styles/example-user/ck9y58a0k14dw1ilvyhg7huyd"),
                            new Style.OnStyleLoaded() {
                                @Override
                                public void onStyleLoaded(@NonNull Style style) {
                                    // Needs the loaded style, which the location component draws
                                    // into.
                                    MainDashBoardActivity.this.enableLocationComponent(style);
                                    getAssociateAsset();
                                }
                            });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With both location permissions granted, it turns on the puck with compass rendering and a
     * tracking camera, then starts the location service. Without them it asks for both;
     * onRequestPermissionsResult then calls this method again with the current style, and it
     * checks the permissions afresh.
     */
    private void enableLocationComponent(@NonNull Style loadedMapStyle) {
        if (checkPermission(this)) {
            locationComponent = mapboxMap.getLocationComponent();
            locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(this, loadedMapStyle).build());
            locationComponent.setLocationComponentEnabled(true);
            locationComponent.setCameraMode(CameraMode.TRACKING);
            locationComponent.setRenderMode(RenderMode.COMPASS);

            startLocationManagerService();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION);
        }
    }

    /**
     * Both fine and coarse location must be granted for this to return true.
     */
    public static boolean checkPermission(Activity context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the settings client whether the device meets a high-accuracy, one-second request. If
     * not, and the failure can be resolved, it shows the system dialog under
     * REQUEST_CODE_ASK_PERMISSIONS; any other API failure shows the connection toast.
     */
    public void enableGPS() {
        LocationRequest request = LocationRequest.create();

        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(LOCATION_INTERVAL);
        request.setFastestInterval(LOCATION_INTERVAL);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);
        // Asks for the settings dialog in its form without a "never" choice.
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        // Listeners passed with an Activity are removed when that activity stops, so no callback
        // runs on a stopped screen.
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(MainDashBoardActivity.this,
                                REQUEST_CODE_ASK_PERMISSIONS);
                    } catch (IntentSender.SendIntentException sendEx) {
                        Toast.makeText(getApplicationContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (e instanceof ApiException) {
                    // A non-resolvable ApiException gets the generic connection message instead.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
        task.addOnCompleteListener(this, new OnCompleteListener<LocationSettingsResponse>() {

            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {

            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (locationComponent != null) {
            // The location component needs onStart/onStop forwarded; it is null when permission
            // has not been granted yet.
            locationComponent.onStart();
        }

        // Registered here and unregistered in onStop, so broadcasts sent while the screen is
        // stopped are not received.
        registerReceiver(receiver, new IntentFilter(AppConstants.LOCATION_UPDATED_TO_FIREBASE));
        registerReceiver(internetAndBLEReceiver, new IntentFilter("action.BLE.internet"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (client != null) {
            // Cancels any Directions request still running, so its callback does not reach a
            // destroyed map.
            client.cancelCall();
        }
        if (locationComponent != null) {
            locationComponent.onDestroy();
        }
        // The Firestore listeners would otherwise outlive this activity.
        if (linkedListener != null) {
            linkedListener.remove();
        }
        if (locationListener != null) {
            locationListener.remove();
        }
        // Last, after everything that uses the map has been shut down.
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (locationComponent != null) {
            locationComponent.onStop();
        }
        // Pairs with the registrations in onStart; unregistering a receiver that is not registered
        // would throw IllegalArgumentException.
        unregisterReceiver(receiver);
        unregisterReceiver(internetAndBLEReceiver);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's camera state into the bundle that initMap's mapView.onCreate receives on
        // re-creation.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION) {
            // The location request is retried with the current style, whatever the grant result;
            // enableLocationComponent checks the permissions again.
            if (mapboxMap != null) {
                mapboxMap.getStyle(new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(Style style) {
                        enableLocationComponent(style);
                    }
                });
            }
        } else if (requestCode == WRITE_STORAGE_PERMISSION) {
            // Only the first result, for WRITE_EXTERNAL_STORAGE, decides whether the export runs.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareCSV();
            } else {
                Toast.makeText(this, R.string.please_allow_access_to_continue, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * One handler for ten clickable views, dispatched on the view ID.
     */
    @OnClick({R.id.ll_logout, R.id.ll_help, R.id.ll_settings, R.id.ll_profile, R.id.ll_history,
            R.id.rl_share, R.id.ll_shop, R.id.img_menu, R.id.ll_nearby, R.id.ll_myloads})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_menu:
                // The icon is chosen from the visibility before the toggle below: an open menu
                // shows the menu icon again, a closed one shows the close icon.
                imgMenu.setImageResource(llTopButtons.getVisibility() == View.VISIBLE ? R.drawable.ic_menu : R.drawable.ic_menu_close);
                hideBottomSheet();
                llTopButtons.setVisibility(llTopButtons.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_history:
                hideMenu();
                showBottomSheet();
                showHistoryOption(true);
                break;
            case R.id.ll_profile:
                hideMenu();
                Intent intent = new Intent(this, ProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shop:
                hideMenu();
                Intent intent2 = new Intent(this, ShoppingItemListActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_help:
                // The email body carries the brand, model and OS release built by
                // getDeviceInformation.
                Utils.sendEmail(this, getResources().getString(R.string.help_email), null, getDeviceInformation());
                break;
            case R.id.ll_logout:
                logoutCurrentUserDialog();
                break;
            case R.id.rl_share:
                // Without storage permission the export continues in onRequestPermissionsResult
                // under WRITE_STORAGE_PERMISSION.
                if (!checkStoragePermission(this)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            WRITE_STORAGE_PERMISSION);
                } else {
                    shareCSV();
                }
                break;

            case R.id.ll_myloads:
                // The two indicator views work as tabs. "My loads" only opens the sheet with the
                // current adapter; "nearby" first rebuilds the adapter with isHistory false.
                viewLoads.setVisibility(View.VISIBLE);
                viewNearby.setVisibility(View.INVISIBLE);
                hideMenu();
                openBottomSheet();
                break;
            case R.id.ll_nearby:
                viewLoads.setVisibility(View.INVISIBLE);
                viewNearby.setVisibility(View.VISIBLE);
                hideMenu();
                setNearByAdapter(false);
                openBottomSheet();
                break;
        }
    }

    /**
     * Sets the sheet title from the flag and rebuilds the adapter with it.
     */
    private void showHistoryOption(boolean isHistory) {
        txtBottomSheetTitle.setText(getResources().getString(isHistory ? R.string.history : R.string.jobs));
        setNearByAdapter(isHistory);
    }

    /**
     * Adds each Build value only when it is non-empty. For example, brand b, model m and release r
     * give "b, m, \nOS Version: r".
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
     * Same as showBottomSheet, except it also tolerates sheetBehavior not being set yet.
     */
    private void openBottomSheet() {
        if (sheetBehavior != null && sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Hides the top menu and resets its icon to the closed state, whatever it showed before.
     */
    private void hideMenu() {
        llTopButtons.setVisibility(View.GONE);
        imgMenu.setImageResource(R.drawable.ic_menu);
    }

    /**
     * A dialog that cannot be cancelled, so only its buttons close it. Button colours are set
     * after show(), because getButton returns null until the dialog has been shown.
     */
    private void logoutCurrentUserDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(getResources().getString(R.string.are_you_sure_to_logout))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        logout();
                    }

                }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Signs out of Firebase, clears the FastSave session, the default preferences and every Realm
     * table, stops the location service, and opens the landing screen. finish() makes
     * isFinishing() true, so snapshot events still in flight are dropped; onDestroy then removes
     * the listeners.
     */
    private void logout() {
        mAuth = FirebaseAuth.getInstance();
        mAuth.signOut();
        getInstance().clearSession();
        clearPref();
        new RealmHelper().deleteAll();
        stopLocationService();
        startActivity(new Intent(this, LandingActivity.class));
        finish();
    }

    private void clearPref() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit() writes synchronously, so the preferences are already empty when the landing
        // screen starts.
        editor.commit();
    }

    /**
     * The route source is recreated empty each time; getRoute sets its geometry once the response
     * arrives. The icon source gets two point features, origin and destination. Where a source
     * already exists, its layer is removed first, because a source cannot be removed while a layer
     * still uses it.
     */
    private void initSource(@NonNull Style loadedMapStyle, Point originPoint, Point destinationPoint) {
        try {
            if (loadedMapStyle.getSource(ROUTE_SOURCE_ID) == null) {
                loadedMapStyle.addSource(new GeoJsonSource(ROUTE_SOURCE_ID));
            } else {
                if (loadedMapStyle.getLayer(ROUTE_LAYER_ID) != null) {
                    loadedMapStyle.removeLayer(ROUTE_LAYER_ID);
                    loadedMapStyle.removeSource(ROUTE_SOURCE_ID);
                }
                loadedMapStyle.addSource(new GeoJsonSource(ROUTE_SOURCE_ID));
            }
            GeoJsonSource iconGeoJsonSource = new GeoJsonSource(ICON_SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{
                    Feature.fromGeometry(Point.fromLngLat(originPoint.longitude(), originPoint.latitude())),
                    Feature.fromGeometry(Point.fromLngLat(destinationPoint.longitude(), destinationPoint.latitude()))}));
            if (loadedMapStyle.getSource(ICON_SOURCE_ID) == null) {
                loadedMapStyle.addSource(iconGeoJsonSource);
            } else {
                if (loadedMapStyle.getLayer(ICON_LAYER_ID) != null) {
                    loadedMapStyle.removeLayer(ICON_LAYER_ID);
                    loadedMapStyle.removeSource(ICON_SOURCE_ID);
                }
                loadedMapStyle.addSource(iconGeoJsonSource);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The symbol layer ignores placement and allows overlap, so both pins are drawn even when they
     * collide with each other or with labels; the offset moves the icon 9 pixels up.
     */
    private void initLayers(@NonNull Style loadedMapStyle) {
        try {
            LineLayer routeLayer = new LineLayer(ROUTE_LAYER_ID, ROUTE_SOURCE_ID);

// Add the LineLayer to the map. This layer will display the directions route.
            routeLayer.setProperties(
                    lineCap(Property.LINE_CAP_ROUND),
                    lineJoin(Property.LINE_JOIN_ROUND),
                    lineWidth(5f),
                    lineColor(Color.parseColor("#009688"))
            );
            loadedMapStyle.addLayer(routeLayer);

// Add the marker icon image to the map
            loadedMapStyle.addImage(RED_PIN_ICON_ID, BitmapUtils.getBitmapFromDrawable(
                    getResources().getDrawable(R.drawable.ic_pin_truck)));

// Add the marker icon SymbolLayer to the map
            loadedMapStyle.addLayer(new SymbolLayer(ICON_LAYER_ID, ICON_SOURCE_ID).withProperties(
                    iconImage(RED_PIN_ICON_ID),
                    iconIgnorePlacement(true),
                    iconAllowOverlap(true),
                    iconOffset(new Float[]{0f, -9f})));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one of three builder shapes according to the waypoint count and sends the request
     * asynchronously with the driving profile and full overview geometry. The first returned
     * route's polyline is decoded with six-digit precision into the route source. If a style reset
     * has removed that source in the meantime, nothing is drawn.
     */
    private void getRoute(MapboxMap mapboxMap, Point origin, Point destination, Point[] wayPointsLocations) {
        try {
            if (wayPointsLocations != null && wayPointsLocations.length > 0) {
                if (wayPointsLocations.length == 1) {
                    // A single waypoint goes through addWaypoint and a list goes through
                    // waypoints. With no waypoints the request runs straight from origin
                    // to destination.
                    client = MapboxDirections.builder()
                            .origin(origin)
                            .addWaypoint(wayPointsLocations[0])
                            .destination(destination)
                            .overview(DirectionsCriteria.OVERVIEW_FULL)
                            .profile(DirectionsCriteria.PROFILE_DRIVING)
                            .accessToken(getString(R.string.mapbox_access_token))
                            .baseUrl(getString(R.string.mapbox_directions_base_url))
                            .build();
                } else {
                    client = MapboxDirections.builder()
                            .origin(origin)
                            .waypoints(new ArrayList<>(Arrays.asList(wayPointsLocations)))
                            .destination(destination)
                            .overview(DirectionsCriteria.OVERVIEW_FULL)
                            .profile(DirectionsCriteria.PROFILE_DRIVING)
                            .accessToken(getString(R.string.mapbox_access_token))
                            .baseUrl(getString(R.string.mapbox_directions_base_url))
                            .build();
                }
            } else {
                client = MapboxDirections.builder()
                        .origin(origin)
                        .destination(destination)
                        .overview(DirectionsCriteria.OVERVIEW_FULL)
                        .profile(DirectionsCriteria.PROFILE_DRIVING)
                        .accessToken(getString(R.string.mapbox_access_token))
                        .baseUrl(getString(R.string.mapbox_directions_base_url))
                        .build();
            }

            if (client == null) {
                Utils.showToastMessage(this, getString(R.string.something_wrong_with_cordinates));
                return;
            }
            client.enqueueCall(new Callback<DirectionsResponse>() {
                @Override
                public void onResponse(@NonNull Call<DirectionsResponse> call, @NonNull Response<DirectionsResponse> response) {
                    Timber.d("Response code: " + response.code());
                    // Retrofit gives a null body for a non-success HTTP response, which ends up
                    // here, as does a bad token.
                    if (response.body() == null) {
                        Timber.e(getString(R.string.no_route_found_make_sure_access_token));
                        Utils.showToastMessage(MainDashBoardActivity.this, MainDashBoardActivity.this.getString(R.string.no_route_found_make_sure_access_token));
                        return;
                    } else if (response.body().routes().size() < 1) {
                        Timber.e(getString(R.string.no_route_found));
                        Utils.showToastMessage(MainDashBoardActivity.this, MainDashBoardActivity.this.getString(R.string.no_route_found));
                        return;
                    }

                    // Only the first route is drawn; any alternatives are ignored.
                    currentRoute = response.body().routes().get(0);

                    // Draw the route on the map
                    if (mapboxMap != null) {
                        mapboxMap.getStyle(new Style.OnStyleLoaded() {
                            @Override
                            public void onStyleLoaded(@NonNull Style style) {
                                try {
                                    // Looked up again at draw time, because the style may have
                                    // been replaced since the request was sent.
                                    GeoJsonSource source = style.getSourceAs(ROUTE_SOURCE_ID);
                                    if (source != null) {
                                        source.setGeoJson(LineString.fromPolyline(currentRoute.geometry(), PRECISION_6));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DirectionsResponse> call, @NonNull Throwable throwable) {
                    // Network failure or an unreadable response; the map keeps whatever it showed
                    // before.
                    Timber.e("Error: " + throwable.getMessage());
                    Utils.showToastMessage(MainDashBoardActivity.this, "Error: " + throwable.getMessage());
                }
            });


        } catch (Exception e) {
            // Errors thrown while building the request, such as invalid coordinates, end here and
            // show the route error.
            e.printStackTrace();
            Utils.showToastMessage(this, getString(R.string.unable_to_find_route));

        }
    }

}
