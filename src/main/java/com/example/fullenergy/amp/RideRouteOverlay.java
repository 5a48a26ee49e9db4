/*
 * Builds the ride's point list once, in the constructor: the start, then each step's polyline
 * points in step order, then the end. addToMap draws a green start marker, a red end marker and
 * one polyline through that list, and keeps their handles. removeFromMap takes those handles off
 * the map again. zoomToSpan fits the camera to the same list. Line width and padding are given in
 * dp and scaled by the screen density, so call removeFromMap before drawing the route again.
 */
package com.example.fullenergy.amp;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Ride route overlay: start and end markers and a polyline through the route's points; zoomToSpan
 * moves the map so the whole route shows.
 */
public class RideRouteOverlay {
    private final AMap aMap;
    /**
     * Pixels per dp from the display metrics; at density 3 the 4 dp line is 12 px wide.
     */
    private final float density;
    private final LatLng start;
    private final LatLng end;
    /**
     * Always holds at least the start and the end, so a path with no steps still draws a straight
     * two-point line and still gives non-empty bounds.
     */
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Handles of the drawn markers and line, kept so removeFromMap can take exactly these off the
     * map.
     */
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.density = context.getResources().getDisplayMetrics().density;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
        points.add(this.start);
        for (RideStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        points.add(this.end);
    }

    public void addToMap() {
        // Anchor 0.5, 0.5 centres the icon on the point rather than standing it on its tip.
        markers.add(aMap.addMarker(new MarkerOptions().position(start).title("起点").anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        markers.add(aMap.addMarker(new MarkerOptions().position(end).title("终点").anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points)
                .color(Color.parseColor("#00D08F")).width(4 * density));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        // The polyline is null before addToMap and after a removal, so removeFromMap may be called
        // at either time.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // 50 dp of padding around the bounds; at density 2 this is 100 px, so no end point sits on
        // the screen edge.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), (int) (50 * density)));
    }
}
