// Stand-in for AMap's line on the map (AMap's map SDK needs native code and AMap's servers); see
// com.amap.api.maps.AMap. It is drawn while it is in the map's list of lines.
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> shown;
    private final View mapView;

    public Polyline(PolylineOptions options, List<Polyline> shown, View mapView) {
        this.options = options;
        this.shown = shown;
        this.mapView = mapView;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public void remove() {
        shown.remove(this);
        mapView.invalidate();
    }
}
