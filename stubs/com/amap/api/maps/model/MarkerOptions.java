// Stand-in for AMap's marker options (AMap's map SDK needs native code and AMap's servers); see
// com.amap.api.maps.AMap. The anchor is the point of the icon (fractions of its width and height)
// that sits on the position; by default its bottom centre.
package com.amap.api.maps.model;

public class MarkerOptions {
    private float anchorU = 0.5f, anchorV = 1f, zIndex;
    private boolean draggable;
    private BitmapDescriptor icon;
    private LatLng position;
    private String title;

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getZIndex() {
        return zIndex;
    }

    public String getTitle() {
        return title;
    }
}
