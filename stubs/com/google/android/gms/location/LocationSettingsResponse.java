// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location): a passed
// settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
