/*
 * Lets the user scan for nearby BLE trackers, pick one from a list and link it in Firestore to the
 * asset whose name and id arrive in the launching intent. A scan starts only when Bluetooth is on
 * and permissions are granted, and BleScanHelper reports its results back through updateBle, which
 * fills the list. Pressing Select takes the checked tracker and looks it up in the devices
 * collection by serial number. It then warns that the tracker is already linked, marks the
 * existing device document as linked, or creates a new one, and on success writes a linked
 * document and opens the dashboard. Once location updates are started, each fix is uploaded under
 * the selected tracker's locations subcollection until the screen is destroyed.
 */
package com.evbebex.omni.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.mapbox.core.utils.TextUtils;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.ble.BeaconInfo;
import com.evbebex.omni.ble.BleScanHelper;
import com.evbebex.omni.ble.BleUpdateListener;
import com.evbebex.omni.model.UserInfoRealm;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.utils.AppConstants;
import com.evbebex.omni.utils.DialogClickInterface;
import com.evbebex.omni.utils.Utils;

import global.moko.support.MokoSupport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BLEScanningActivity extends BaseActivity implements BleUpdateListener {

    @BindView(R.id.search_beacon)
    SearchView searchBeacon;
    @BindView(R.id.listTrackers)
    ListView listTrackers;
    private FusedLocationProviderClient fusedLocationClient;

    private LocationRequest mLocationRequest;
    /**
     * True from the start of a scan until updateBle delivers results; while it is set, initialize
     * does not start another scan.
     */
    boolean isScanning = false;
    /**
     * The two request codes let onRequestPermissionsResult tell the full permission request apart
     * from the location-only request made by initLocation.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 101;
    private static final int REQUEST_CODE_ASK_LOCATION_PERMISSION = 105;
    private FirebaseAuth mAuth;
    FirebaseFirestore db;
    /**
     * Read from the launching intent; null when the intent lacks the extra.
     */
    private String assetName, asset_id;

    BleScanHelper bleScanHelper;
    BleUpdateListener bleUpdateListener;
    /**
     * Latest non-empty scan result; after updateBle it is the same list object the adapter shows,
     * so check flags set on it appear in the list after notifyDataSetChanged.
     */
    private ArrayList<BeaconInfo> mBeaconInfosFound = new ArrayList();
    RealmHelper helper;
    /**
     * Stays null unless the stored user has a non-empty token; addDeviceToLinked starts location
     * updates only while it is empty.
     */
    private String token;
    /**
     * Set when Select finds a checked tracker; location uploads are skipped while it is null.
     */
    private BeaconInfo selectedDevice;

    /**
     * Both coordinates stay 0 until the first location callback, and a fix with either coordinate
     * exactly 0 is not uploaded.
     */
    private double wayLatitude;
    private double wayLongitude;
    private LocationCallback locationCallback;

    /**
     * Null until the first non-empty scan result arrives.
     */
    TrackerListAdapter trackerListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_l_e_scanning);
        // Binding must come before listTrackers is used below, since the field is null until then.
        ButterKnife.bind(this);
        bleUpdateListener = this;
        helper = new RealmHelper();
        UserInfoRealm userInfoRealm = helper.fetchUserInfoToDatabase();
        if (userInfoRealm != null && !TextUtils.isEmpty(userInfoRealm.getToken())) {
            token = userInfoRealm.getToken();
        }


        assetName = getIntent().getStringExtra(AppConstants.ASSET_NAME);
        asset_id = getIntent().getStringExtra(AppConstants.ASSET_ID);
        mAuth = FirebaseAuth.getInstance();
        // Access a Cloud Firestore instance from your Activity
        db = FirebaseFirestore.getInstance();
        // Created before initialize, which may call startScanForBle on it straight away.
        bleScanHelper = new BleScanHelper(this, bleUpdateListener);
        initialize();
        // Single selection: tapping position 2 in a list of 4 leaves only index 2 checked and
        // clears the other three.
        listTrackers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mBeaconInfosFound.size(); i++) {

                    if (i == position) {
                        mBeaconInfosFound.get(i).setIschecked(true);
                    } else {
                        mBeaconInfosFound.get(i).setIschecked(false);
                    }
                }
                trackerListAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Updates started by addDeviceToLinked would otherwise outlive this screen.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    private void initialize() {
        // With Bluetooth off the system is asked to enable it and this call returns without
        // scanning; pressing Scan runs initialize again.
        if (!MokoSupport.getInstance().isBluetoothOpen()) {
            // 蓝牙未打开，开启蓝牙
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1001);
        } else {
            if (Utils.isAllPermissionGranted(this)) {

                if (!isScanning) {
                    bleScanHelper.startScanForBle();
                    // The progress dialog stays up until updateBle hides it.
                    showProgressDialog();
                    isScanning = true;
                    initLocation();
                }
            } else {
                requestPermission();
            }
        }
    }

    private void initLocation() {

        // Proceeds when either fine or coarse location is granted; only when both are missing does
        // it ask.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_ASK_LOCATION_PERMISSION);
            // A grant comes back through onRequestPermissionsResult, which calls initLocation
            // again.
            return;
        }

        // Prepares the client, request and callback but does not subscribe; locationRequest starts
        // the updates later.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        initLocationRequest();
        locationCallbackMethod();

    }


    /**
     * Does nothing until initLocation has completed, because the client and request are null
     * before that.
     */
    private void locationRequest() {
        if (fusedLocationClient != null && mLocationRequest != null) {
            fusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null /* Looper */);
        }
    }

    private void locationCallbackMethod() {
        locationCallback =
                new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        if (locationResult == null) {
                            return;
                        }
                        // Only the last location in the batch is kept, since each one overwrites
                        // the fields.
                        for (Location location : locationResult.getLocations()) {
                            Log.e("Location", "lat " + location.getLatitude());
                            Log.e("Location", "lng " + location.getLongitude());
                            // Update Latitude and Longitude
                            BLEScanningActivity.this.wayLatitude = location.getLatitude();
                            BLEScanningActivity.this.wayLongitude = location.getLongitude();

                        }
                        // Skips the upload while no fix has arrived and the fields are still 0.
                        if (wayLatitude != 0 && wayLongitude != 0) {
                            upldateLocationWithLinkId();
                        }
                    }
                };
    }


    private void upldateLocationWithLinkId() {

        if (selectedDevice == null) {
            return;
        }

        // Writes a new auto-id document under locations/{tracker name}/trackerlocations, so each
        // fix adds a record rather than overwriting one.
        DocumentReference documentReference = db.collection("locations").document(selectedDevice.getName()).collection("trackerlocations").document();
        Map<String, Object> locationMap = new HashMap<>();
        locationMap.put("latitude", wayLatitude);
        locationMap.put("longitude", wayLongitude);
        locationMap.put("timeStamp", Utils.getCurrentDate(AppConstants.ddMMyyyyHHmmSS));
        locationMap.put("userId", FastSave.getInstance().getString(AppConstants.PrefUtis.UserID, ""));
        locationMap.put("linkedId", asset_id);
        // Temperature and humidity are added only when the tracker reports a temperature, the same
        // test that picks the device type in addDeviceToLinked.
        if (selectedDevice.getTemp() != null) {
            locationMap.put("temperature", selectedDevice.getTemp());
            locationMap.put("humidity", selectedDevice.getHumidity());
        }
        locationMap.put("reported_by_type", AppConstants.deviceType);
        locationMap.put("reported_by_uuid", Utils.getDeviceID(this));

        String address = getAddress();
        if (address != null) {
            locationMap.put("address", address);
        }

        // The outcome of the write is only logged; the user is not told.
        documentReference.set(locationMap).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e("AddLocationsSuccess", "Success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("AddLocationsError", e.getMessage());
            }
        });

    }

    /**
     * Reverse-geocodes the current fix with at most one result and returns its feature name, or
     * null when there is no result or the lookup throws IOException.
     */
    private String getAddress() {
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(wayLatitude, wayLongitude, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0).getFeatureName();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    private void initLocationRequest() {
        mLocationRequest = LocationRequest.create();
        // Only the priority is set here; no interval is configured in this code.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void requestPermission() {
        // Below API 23 no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.ACCESS_COARSE_LOCATION
                            , Manifest.permission.BLUETOOTH
                            , Manifest.permission.BLUETOOTH_ADMIN},
                    REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    //    Check for permission
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the first grant result is checked, which is fine location, the first entry of each
        // request array.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // initialize checks every permission again through Utils.isAllPermissionGranted
                // and asks again if any is still missing.
                initialize();
            } else {
                Toast.makeText(this, R.string.please_allow_access_to_continue, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CODE_ASK_LOCATION_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                initLocation();
            } else {

                Toast.makeText(this, getResources().getString(R.string.please_allow_access_to_continue), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void updateBle(ArrayList<BeaconInfo> beaconInfosFound) {
        // Any result ends the scan, so Scan can start a new one.
        hideProgressDialog();
        isScanning = false;
        // An empty result leaves the previous list and adapter in place.
        if (beaconInfosFound.size() > 0) {
            mBeaconInfosFound = beaconInfosFound;


            // A fresh adapter is built on the same list object, so the selection code and the
            // adapter share its check flags.
            trackerListAdapter = new TrackerListAdapter(BLEScanningActivity.this, mBeaconInfosFound);
            listTrackers.setAdapter(trackerListAdapter);


        } else {
            // No dialog is shown once the activity is finishing.
            if (!isFinishing()) {
                Utils.showDialogAlertWithTwoButton(BLEScanningActivity.this, getString(R.string.app_name),
                        getString(R.string.move_closer_to_ble_and_try_again),
                        getResources().getString(R.string.ok),
                        getResources().getString(R.string.shop), new Utils.DialogCallBackWithTwoButtons() {
                            @Override
                            public void onNegativePressed() {
                                // Go to shop screen
                                startActivity(new Intent(BLEScanningActivity.this, ShoppingItemListActivity.class));
                            }

                            @Override
                            public void onPositivePressed() {

                            }
                        });
            }

        }

    }

    @OnClick({R.id.btnScan, R.id.btnSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnScan:
                // While a scan is in progress, initialize ignores the press.
                initialize();
                break;
            case R.id.btnSelect:
                // Takes the first checked tracker, and onItemClick keeps at most one checked.
                // Before any results the list is empty, so the prompt to select a tracker is
                // shown.
                boolean ischeckedDevice = false;
                int selectedPos = 0;
                for (int i = 0; i < mBeaconInfosFound.size(); i++) {
                    if (mBeaconInfosFound.get(i).isIschecked()) {
                        ischeckedDevice = true;
                        selectedPos = i;
                        break;
                    }
                }
                if (ischeckedDevice) {
                    // Set before the Firestore check, so location uploads use this tracker
                    // whatever the check decides.
                    selectedDevice = mBeaconInfosFound.get(selectedPos);
                    checkDeviceIsLinkedOrNot(mBeaconInfosFound.get(selectedPos));
                } else {
                    Utils.showDialogAlert(this, getString(R.string.app_name), getString(R.string.please_select_tracker));
                }
                break;
        }
    }

    /**
     * Writes a linked document that ties asset_id to device_id and records the current user as
     * host. On success it updates the asset documents and shows a dialog whose Done button opens
     * the dashboard; on failure it shows the error message.
     */
    private void linkAssetAndDevice(BeaconInfo beaconInfo, String device_id) {

        DocumentReference documentReference = db.collection("linked").document();
        UserInfoRealm user = helper.fetchUserInfoToDatabase();
        // The auto id is used both as the document id and as the "id" field, so the two always
        // match.
        String linked_id = documentReference.getId();
        Map<String, Object> assetDetailsMap = new HashMap<>();
        assetDetailsMap.put("assetId", asset_id);
        assetDetailsMap.put("assetImageURL", "");
        assetDetailsMap.put("assetName", assetName);
        assetDetailsMap.put("assetLinked", true);
        assetDetailsMap.put("isTelematicsApp", true);
        assetDetailsMap.put("deviceId", device_id);
        assetDetailsMap.put("deviceUUID", Utils.getDeviceID(this));
        assetDetailsMap.put("deviceLinked", true);
        assetDetailsMap.put("deviceSerialNumber", beaconInfo.name);
        // Falls back to an empty company code when no user is stored.
        String company_code = "";
        if (helper.fetchUserInfoToDatabase() != null) {
            company_code = helper.fetchUserInfoToDatabase().getCompanyCode();
        }
        assetDetailsMap.put("companyCode", company_code);
        assetDetailsMap.put("hostFirstName", user.getFirstName());
        assetDetailsMap.put("hostLastName", user.getLastName());
        if (user.getProfilePicURL() != null && user.getProfilePicURL().length() > 0) {
            assetDetailsMap.put("hostProfilePic", user.getProfilePicURL());
        }
        assetDetailsMap.put("hostuserId", mAuth.getCurrentUser().getUid());
        assetDetailsMap.put("id", linked_id);
        assetDetailsMap.put("isAssigned", true);
        // linkDate is taken in UTC through getCurrentDateUTC.
        assetDetailsMap.put("linkDate", Utils.getCurrentDateUTC(AppConstants.ddMMyyyyHHmmSS));

        db.collection("linked").document(linked_id).set(assetDetailsMap).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The asset updates are not awaited; the success dialog appears at once.
                updateAssetTable();
                Utils.showDialogAlertWithCallback(BLEScanningActivity.this, getString(R.string.app_name),
                        getString(R.string.tracking_started_successfully), new DialogClickInterface() {
                            @Override
                            public void onDoneButtonClicked() {
                                openDashBoard();
                            }
                        });
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Utils.showDialogAlert(BLEScanningActivity.this, getString(R.string.app_name), e.getMessage());
            }
        });

    }

    /**
     * Sets assetLinked and the current user id on every assets document whose assetId matches. The
     * individual updates are not awaited, and a failed or empty query changes nothing without any
     * message.
     */
    private void updateAssetTable() {
        db.collection("assets")
                .whereEqualTo("assetId", asset_id)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful() && task.getResult().size() > 0) {
                            for (int i = 0; i < task.getResult().getDocuments().size(); i++) {
                                Map<String, Object> assetImageMap = new HashMap<>();
                                assetImageMap.put("assetLinked", true);
                                assetImageMap.put("userId", mAuth.getCurrentUser().getUid());
                                task.getResult().getDocuments().get(i).getReference().update(assetImageMap);
                            }
                        }
                    }
                });
    }

    /**
     * Looks up devices by serial number and acts on the first match only. A linked match shows a
     * warning, an unlinked match goes to updateDeviceTable, and no match creates a new device
     * document.
     */
    private void checkDeviceIsLinkedOrNot(BeaconInfo selectedTracker) {
        showProgressDialog();

        // The serial number is the BLE name reported by the scan.
        Query query = db.collection("devices").whereEqualTo("serialNumber", selectedTracker.name);
        query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                hideProgressDialog();
                if (queryDocumentSnapshots.getDocuments() != null && queryDocumentSnapshots.getDocuments().size() > 0) {
                    // The first match must carry an isLinked field, because the Boolean is unboxed.
                    if (queryDocumentSnapshots.getDocuments().get(0).getBoolean("isLinked")) {
                        Utils.showDialogAlert(BLEScanningActivity.this, getResources().getString(R.string.warning),
                                getResources().getString(R.string.device_already_register_msg));
                    } else {
                        // Passes the document's stored "id" field, not its Firestore document id.
                        updateDeviceTable(selectedTracker, queryDocumentSnapshots.getDocuments().get(0).getString("id"));
                    }
                } else {
                    addDeviceToLinked(selectedTracker);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                hideProgressDialog();
                Utils.showDialogAlert(BLEScanningActivity.this, getString(R.string.app_name), e.getMessage());
            }
        });

    }

    /**
     * Marks every device document with this id as linked to the current user, without waiting for
     * those updates. The asset link is created only if the query succeeded and found at least one
     * document; a failed query is shown.
     */
    private void updateDeviceTable(BeaconInfo beaconInfo, String device_id) {
        db.collection("devices")
                .whereEqualTo("id", device_id)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful() && task.getResult().size() > 0) {
                            for (int i = 0; i < task.getResult().getDocuments().size(); i++) {
                                Map<String, Object> assetImageMap = new HashMap<>();
                                assetImageMap.put("isLinked", true);
                                assetImageMap.put("userId", mAuth.getCurrentUser().getUid());
                                task.getResult().getDocuments().get(i).getReference().update(assetImageMap);
                            }
                            // Called right after issuing the updates, so the linked document may
                            // be written before they finish.
                            linkAssetAndDevice(beaconInfo, device_id);
                        } else if (!task.isSuccessful()) {
                            Utils.showDialogAlert(BLEScanningActivity.this, getString(R.string.app_name), task.getException().getMessage());
                        }
                    }
                });
    }

    private void addDeviceToLinked(BeaconInfo selectedTracker) {
        // Location updates start here only when the stored token is empty; onDestroy removes them.
        if (TextUtils.isEmpty(token)) {
            locationRequest();
        }
        if (selectedTracker == null) {
            return;
        }
        showProgressDialog();
        // The auto id becomes the document id and is also stored in both "id" and "deviceId".
        DocumentReference documentReference = db.collection("devices").document();
        String device_id = documentReference.getId();

        try {
            Map<String, Object> deviceMap = new HashMap<>();
            deviceMap.put("id", device_id);
            deviceMap.put("isLinked", true);
            deviceMap.put("companyCode", helper.fetchUserInfoToDatabase().getCompanyCode());
            deviceMap.put("deviceId", device_id);
            deviceMap.put("deviceUUID", Utils.getDeviceID(this));
            deviceMap.put("serialNumber", selectedTracker.name);
            // A tracker that reports a temperature is recorded as the sense type.
            deviceMap.put("deviceType", selectedTracker.getTemp() != null ? "IOTA sense" : "IOTA");
            deviceMap.put("userId", mAuth.getCurrentUser().getUid());


            db.collection("devices").document(device_id).set(deviceMap).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    hideProgressDialog();
                    // The asset link is written only after the device document is stored.
                    linkAssetAndDevice(selectedTracker, device_id);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    hideProgressDialog();
                    Utils.showDialogAlert(BLEScanningActivity.this, getString(R.string.app_name), e.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            hideProgressDialog();
            Utils.showDialogAlert(BLEScanningActivity.this, getString(R.string.app_name), ex.getMessage());
        }
    }

    private void removeDeviceDataFromAsset() {

        if (TextUtils.isEmpty(asset_id)) {
            return;
        }
        DocumentReference documentReference = db.collection("assets").document(asset_id);

        documentReference.delete().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.d("Link", "Device deleted from firebase");
                }
            }
        });
    }

    private void openDashBoard() {
        Intent intent = new Intent(this, MainDashBoardActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the dashboard does not
        // return to it.
        finish();
    }

    /**
     * Shows each found beacon's name, with an active pin when it is checked. It reads the list
     * reference it was given, so changes to that list appear after notifyDataSetChanged.
     */
    public class TrackerListAdapter extends BaseAdapter {
        private ArrayList<BeaconInfo> mBeaconInfosFound = new ArrayList();
        Activity activity;

        public TrackerListAdapter(Activity activity, ArrayList<BeaconInfo> mBeaconInfosFound) {
            this.activity = activity;
            this.mBeaconInfosFound = mBeaconInfosFound;
        }

        /**
         * Replaces the reference without notifying; the caller must call notifyDataSetChanged for
         * the list to redraw.
         */
        public void addItems(ArrayList<BeaconInfo> mBeaconInfosFound) {
            this.mBeaconInfosFound = mBeaconInfosFound;
        }

        @Override
        public int getCount() {
            return mBeaconInfosFound.size();
        }

        @Override
        public Object getItem(int i) {
            return mBeaconInfosFound.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated only when there is no recycled view; recycled rows reuse the
            // ViewHolder kept in the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_trackers, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (mBeaconInfosFound.get(i).name != null) {
                viewHolder.mTvBleName.setText(mBeaconInfosFound.get(i).name);
            }
            // The pin icon reflects the check flag set by the item click listener.
            if (mBeaconInfosFound.get(i).isIschecked()) {
                viewHolder.ivTracker.setImageResource(R.drawable.ic_pin_active);
            } else {
                viewHolder.ivTracker.setImageResource(R.drawable.ic_pin_deactive_big);
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.mTvBleName)
            TextView mTvBleName;
            @BindView(R.id.ivTracker)
            ImageView ivTracker;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }
}
