// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.style.layers.Property (property value
// constants).
package com.mapbox.mapboxsdk.style.layers;

public final class Property {
    public static final String LINE_CAP_ROUND = "round";
    public static final String LINE_JOIN_ROUND = "round";

    private Property() {
    }
}
