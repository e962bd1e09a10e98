// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location): the settings check
// succeeds while the GPS or network location provider of Android's LocationManager is enabled.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettingsClient {

    /** Play services' code for settings that cannot be changed from a dialog. */
    private static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        final TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    source.setResult(new LocationSettingsResponse());
                } else {
                    // Always a plain ApiException with a non-resolvable code, and the request is
                    // never read; Play services can fail with a ResolvableApiException that offers
                    // a settings dialog.
                    source.setException(new ApiException(
                            new Status(SETTINGS_CHANGE_UNAVAILABLE, "Location services are turned off")));
                }
            }
        });
        return source.getTask();
    }
}
