// Stand-in for Google Maps Android API: com.google.android.gms.maps.MapsInitializer.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean initialized;

    private MapsInitializer() {
    }

    /**
     * Always returns the success code without checking Play services.
     */
    public static synchronized int initialize(Context context) {
        initialized = true;
        return 0;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
