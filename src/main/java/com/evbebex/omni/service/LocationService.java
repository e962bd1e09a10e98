/*
 * Runs a sticky background service that asks the fused location provider for high-accuracy fixes
 * and records each one for the tracker currently linked in FastSave. The callback hands every fix
 * in a batch to recordLocation, which reads the tracker, user and linked ids, reverse-geocodes the
 * point, then either adds a new Firestore document or, with no network, saves one
 * UnUploadedRecords row through RealmHelper. onCreate must run first: it fills the Firestore,
 * Realm helper and client fields that the callback and onDestroy rely on. onDestroy unregisters
 * the same callback instance that onCreate registered.
 */
package com.evbebex.omni.service;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evbebex.omni.model.UnUploadedRecords;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.utils.AppConstants;
import com.evbebex.omni.utils.AppConstants.PrefUtis;
import com.evbebex.omni.utils.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Records each location fix for the linked tracker (FastSave SelectedDeviceName). Online, a fix
 * becomes a document under locations/{tracker}/trackerlocations with the fields the BLE screen
 * writes; offline, an UnUploadedRecords row that the dashboard uploads when the connection returns.
 * Fixes arrive on the main thread, where the Realm of the helper was opened.
 */
public class LocationService extends Service {

    private static final String TAG = "LocationService";
    /**
     * Both intervals are in milliseconds: updates are wanted about every 10 s and are never
     * accepted faster than every 5 s, even when other apps request fixes more often.
     */
    private static final long LOCATION_INTERVAL = 10000;
    private static final long FASTEST_LOCATION_INTERVAL = 5000;

    private FusedLocationProviderClient fusedLocationClient;
    private FirebaseFirestore db;
    private RealmHelper helper;

    /**
     * Kept in a final field so the same instance given to requestLocationUpdates can later be
     * passed to removeLocationUpdates. One result may carry several batched fixes, and each is
     * recorded separately, in list order.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            for (Location location : locationResult.getLocations()) {
                recordLocation(location);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        db = FirebaseFirestore.getInstance();
        helper = new RealmHelper();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // High-accuracy priority favours the most precise source the provider has, at a higher
        // battery cost than balanced priorities.
        LocationRequest request = LocationRequest.create();
        request.setInterval(LOCATION_INTERVAL);
        request.setFastestInterval(FASTEST_LOCATION_INTERVAL);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            // Passing the main looper delivers every fix on the main thread, so the geocoder
            // lookup and the Realm save in recordLocation run there too.
            fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Without the location permission there is nothing to record.
            Log.e(TAG, "No location permission", e);
            // Stopping here leaves a started service with no updates; onDestroy then still calls
            // removeLocationUpdates with the callback.
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed, the system recreates the service, and onCreate registers for
        // updates again; the intent itself is never read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removing updates before super.onDestroy ensures no fix reaches recordLocation after the
        // service has been torn down.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void recordLocation(Location location) {
        // Read on every fix, so linking another tracker takes effect on the next fix without
        // restarting the service.
        String tracker = FastSave.getInstance().getString(PrefUtis.SelectedDeviceName, "");
        if (TextUtils.isEmpty(tracker)) {
            // No tracker is linked yet, so the fix belongs to nobody.
            return;
        }
        String timeStamp = Utils.getCurrentDate(AppConstants.ddMMyyyyHHmmSS);
        String userId = FastSave.getInstance().getString(PrefUtis.UserID, "");
        String linkedId = FastSave.getInstance().getString(PrefUtis.LinkedID, "");
        // Geocoding runs in both branches, so an offline row carries an address only if the
        // geocoder still answered.
        String address = getAddress(location.getLatitude(), location.getLongitude());

        // The branch is chosen once, from the network state at this instant; a Firestore write
        // that fails later is only logged and never falls back to the Realm row.
        if (Utils.isNetworkAvailable(this)) {
            DocumentReference reference = db.collection("locations").document(tracker)
                    .collection("trackerlocations").document();
            Map<String, Object> locationMap = new HashMap<>();
            locationMap.put("latitude", location.getLatitude());
            locationMap.put("longitude", location.getLongitude());
            locationMap.put("timeStamp", timeStamp);
            locationMap.put("userId", userId);
            locationMap.put("linkedId", linkedId);
            locationMap.put("reported_by_type", AppConstants.deviceType);
            locationMap.put("reported_by_uuid", Utils.getDeviceID(this));
            // A null address leaves the field out of the document rather than storing null.
            if (address != null) {
                locationMap.put("address", address);
            }
            reference.set(locationMap).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e(TAG, "Location not written: " + e.getMessage());
                }
            });
        } else {
            UnUploadedRecords record = new UnUploadedRecords();
            record.setNAME(tracker);
            record.setLATITUDE(location.getLatitude());
            record.setLONGITUDE(location.getLongitude());
            record.setTIME_STAMP(timeStamp);
            // split(" ")[0] keeps the text before the first space, the date part of the stamp; if
            // the format had no space, the whole stamp would be stored.
            record.setDATE(timeStamp.split(" ")[0]);
            record.setUSER_ID(userId);
            record.setLINKED_ID(linkedId);
            record.setADDRESS(address);
            // TEMPERATURE is never set here, so it stays at whatever default UnUploadedRecords
            // gives it.
            helper.saveUnUploadedRecords(Collections.singletonList(record));
        }
    }

    /**
     * The feature name of the first geocoder match, as the BLE screen stores it, or null.
     */
    private String getAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            // One result is enough, since only the first match is used. Geocoder throws
            // IOException when the network or backend is unavailable, which offline is the usual
            // case.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                // getFeatureName can itself be null, in which case null is returned just as when
                // nothing matched.
                return addresses.get(0).getFeatureName();
            }
        } catch (IOException e) {
            Log.e(TAG, "No address: " + e.getMessage());
        }
        return null;
    }
}
