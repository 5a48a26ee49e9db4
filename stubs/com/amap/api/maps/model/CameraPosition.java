// Stand-in for AMap's camera position (AMap's map SDK needs native code and AMap's servers); see
// com.amap.api.maps.AMap.
package com.amap.api.maps.model;

/**
 * No tilt or bearing, unlike real AMap's camera position.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
