// Stand-in for Google Maps Android API: com.google.android.gms.maps.model.BitmapDescriptor (a marker image).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
