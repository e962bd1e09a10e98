// Stand-in for the Mapbox Maps SDK for Android: com.mapbox.mapboxsdk.style.sources.GeoJsonSource. Keeps the
// GeoJSON it was last given (mapbox-sdk-geojson objects).
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.GeoJson;
import com.mapbox.geojson.Geometry;

public class GeoJsonSource extends Source {
    private GeoJson geoJson;

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        this.geoJson = features;
    }

    public void setGeoJson(Geometry geometry) {
        this.geoJson = geometry;
    }

    public void setGeoJson(Feature feature) {
        this.geoJson = feature;
    }

    public void setGeoJson(FeatureCollection features) {
        this.geoJson = features;
    }

    public GeoJson getGeoJson() {
        return geoJson;
    }
}
