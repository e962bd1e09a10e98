package com.evbebex.omni.activity;

import android.content.Intent;

import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.service.LocationService;

/**
 * A screen that runs the location service, which records the linked tracker's position while the
 * user is signed in.
 */
public class LocationManagerActivity extends BaseActivity {

    public void startLocationManagerService() {
        startService(new Intent(this, LocationService.class));
    }

    public void stopLocationService() {
        stopService(new Intent(this, LocationService.class));
    }
}
