// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.maps.MapView. An empty FrameLayout that owns
// one MapboxMap and hands it to getMapAsync callers on the main thread once onCreate has run.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MapboxMap map = new MapboxMap();
    private boolean created;
    private boolean resumed;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A callback that runs before onCreate is dropped, whereas the SDK's MapView holds
                // it until its map is ready.
                if (created && !destroyed) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    public MapboxMap getMap() {
        return map;
    }

    public boolean isResumed() {
        return resumed;
    }
}
