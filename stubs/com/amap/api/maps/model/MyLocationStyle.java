// Stand-in for AMap's my-location style (AMap's map SDK needs native code and AMap's servers); see
// com.amap.api.maps.AMap, which draws the icon at the device location. The accuracy circle and the
// follow / rotate type are kept but not drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private BitmapDescriptor myLocationIcon;
    /**
     * These are stored only, and unlike AMap's style no getter reads them back.
     */
    private float strokeWidth;
    private int strokeColor, radiusFillColor, myLocationType;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }
}
