// Stand-in for AMap's map view (AMap's map SDK needs native code and AMap's servers): a
// FrameLayout holding the marker views of its AMap and drawing its lines; see AMap. Its lifecycle
// calls start and stop the map: onCreate (restores the camera, posts map-loaded), onResume (a new
// location fix), onPause (no fixes), onDestroy (drops pending callbacks), onSaveInstanceState (the
// camera).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "amap.camera";
    private final AMap map;
    private final int touchSlop;
    private float lastX, lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null) {
            map.setCamera(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]), false);
        }
        map.loaded();
    }

    public void onResume() {
        map.paused = false;
        map.locate();
    }

    public void onPause() {
        map.paused = true;
    }

    public void onDestroy() {
        map.paused = true;
        map.handler.removeCallbacksAndMessages(null);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.layoutOverlays();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas);
    }

    /**
     * Only a one-finger drag and a tap are handled, while AMap's MapView also zooms on a pinch or
     * a double tap and keeps moving after a fling; here zoom changes only through moveCamera or
     * animateCamera.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || Math.hypot(event.getX() - lastX, event.getY() - lastY) > touchSlop) {
                    dragging = true;
                    map.panBy(lastX - event.getX(), lastY - event.getY());
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.panEnd();
                } else {
                    map.tap(event.getX(), event.getY());
                }
                break;
        }
        return true;
    }
}
