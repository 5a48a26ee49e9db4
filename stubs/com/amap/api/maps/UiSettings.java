// Stand-in for AMap's map controls settings (AMap's map SDK needs native code and AMap's servers):
// the map here draws no buttons, logo or tilt / rotate, so the settings are only kept.
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled, zoomControlsEnabled = true, tiltGesturesEnabled = true,
            rotateGesturesEnabled = true, gestureScaleByMapCenter;
    private int logoBottomMargin;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setGestureScaleByMapCenter(boolean byCenter) {
        gestureScaleByMapCenter = byCenter;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
