// Stand-in for Google Maps Android API: com.google.android.gms.maps.UiSettings.
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * Starts false, while the real default is enabled.
     */
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
