// Stand-in for AMap's map coordinate (AMap's map SDK needs native code and AMap's servers); see
// com.amap.api.maps.AMap.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * No range check here; real AMap's LatLng clamps latitude and wraps longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
