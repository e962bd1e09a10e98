// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location): updates
// come from the GPS and network providers of Android's LocationManager, each fix handed to the callback.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** Listeners (one per provider) per callback, shared by all clients like the one fused provider. */
    private static final Map<LocationCallback, List<LocationListener>> LISTENERS = new HashMap<>();

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** With a null looper the calling thread's looper (or else the main one) runs the callback. */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback,
                                             Looper looper) {
        removeLocationUpdates(callback);
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        List<LocationListener> listeners = new ArrayList<>();
        List<String> existing = manager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (existing.contains(provider)) {
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
                    }
                };
                // Only the fastest interval reaches LocationManager, as its minimum time; the
                // priority and plain interval are ignored here, while Play services uses them to
                // choose accuracy, power and rate.
                manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, looper);
                listeners.add(listener);
            }
        }
        synchronized (LISTENERS) {
            LISTENERS.put(callback, listeners);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        List<LocationListener> listeners;
        synchronized (LISTENERS) {
            listeners = LISTENERS.remove(callback);
        }
        if (listeners != null) {
            for (LocationListener listener : listeners) {
                manager.removeUpdates(listener);
            }
        }
        return Tasks.forResult(null);
    }
}
