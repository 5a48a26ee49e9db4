// Stand-in for AMap's 3D map (native renderer, device location and AMap's servers can't be had
// here). The map keeps its camera, markers, lines and listeners and fires them:
// - Projection is Web Mercator with 256 px tiles: zoom z shows the world 256 * 2^z px wide; zoom is
//   kept within 3..20. The first camera is Beijing at zoom 10.
// - Each marker is an ImageView child of the MapView (its icon, content description = its title)
//   placed by the marker's anchor; a tap on it fires OnMarkerClickListener (false or no listener:
//   its info window shows). The info window, the adapter's view, sits above its marker, one at a
//   time. Lines are drawn under the markers, the my-location icon at the device location.
// - moveCamera / animateCamera set the camera at once; onCameraChange and onCameraChangeFinish
//   follow on the main looper. A drag on the MapView pans the camera (onCameraChange while moving,
//   onCameraChangeFinish on release); a tap off the markers fires OnMapClickListener.
// - The device location is the system property "fullenergy.location" = "lat,lng" (default
//   "30.2741,120.1551"). While my-location is enabled a fix is posted to the main looper when it is
//   enabled and when the MapView resumes; it becomes getMyLocation() and goes to
//   OnMyLocationChangeListener as an android.location.Location (provider "lbs").
// - MapView.onCreate posts onMapLoaded to the main looper.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    boolean paused;
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Map<Marker, ImageView> markers = new LinkedHashMap<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private CustomMapStyleOptions customMapStyle;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private Location myLocation;
    private Marker infoWindowMarker;
    private View infoWindow;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    private final Marker.Host host = new Marker.Host() {
        @Override
        public void update(Marker marker) {
            ImageView icon = markers.get(marker);
            if (icon != null) {
                icon.setImageBitmap(marker.getOptions().getIcon().getBitmap());
            }
        }

        @Override
        public void remove(Marker marker) {
            ImageView icon = markers.remove(marker);
            if (icon != null) {
                view.removeView(icon);
            }
        }

        @Override
        public void showInfoWindow(Marker marker, boolean show) {
            if (!show) {
                if (infoWindowMarker == marker) {
                    view.removeView(infoWindow);
                    infoWindowMarker = null;
                    infoWindow = null;
                }
                return;
            }
            if (infoWindowMarker != null && infoWindowMarker != marker) {
                infoWindowMarker.hideInfoWindow();
            }
            if (infoWindow != null) {
                view.removeView(infoWindow);
            }
            // Without an adapter, or when both adapter methods give null, no info window appears
            // here, while AMap shows its own default window with the marker's title and snippet; a
            // getInfoContents view is also shown bare, not inside AMap's default bubble frame.
            View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
            if (window == null && infoWindowAdapter != null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
            infoWindowMarker = marker;
            infoWindow = window;
            if (window != null) {
                if (window.getParent() != null) {
                    ((ViewGroup) window.getParent()).removeView(window);
                }
                window.setZ(Float.MAX_VALUE);
                view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        // The style is only kept and nothing in this map reads it back, whereas AMap recolours its
        // map with the given style data.
        customMapStyle = options;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locate();
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(resolve(update), true);
    }

    /**
     * AMap animates this move and calls onCameraChange along the way; this stub jumps just like
     * moveCamera, and its listener hears onCameraChange once, directly followed by
     * onCameraChangeFinish.
     */
    public void animateCamera(CameraUpdate update) {
        setCamera(resolve(update), true);
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options, host);
        ImageView icon = new ImageView(view.getContext());
        icon.setImageBitmap(options.getIcon().getBitmap());
        icon.setZ(options.getZIndex());
        icon.setContentDescription(options.getTitle());
        icon.setOnClickListener(v -> {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
            }
        });
        markers.put(marker, icon);
        view.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, polylines, view);
        polylines.add(line);
        view.invalidate();
        return line;
    }

    /** Removes every marker, info window and line. */
    public void clear() {
        if (infoWindowMarker != null) {
            infoWindowMarker.hideInfoWindow();
        }
        for (ImageView icon : markers.values()) {
            view.removeView(icon);
        }
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    // ---- used by MapView ----

    void loaded() {
        handler.post(() -> {
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        });
    }

    void locate() {
        // AMap keeps delivering new fixes while my-location is enabled; here each call makes just
        // one fix, so the location changes only when my-location is enabled again or when
        // MapView.onResume runs.
        handler.post(() -> {
            if (!myLocationEnabled || paused) {
                return;
            }
            String[] latLng = System.getProperty("fullenergy.location", "30.2741,120.1551").split(",");
            Location location = new Location("lbs");
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
            location.setTime(System.currentTimeMillis());
            myLocation = location;
            view.invalidate();
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
        });
    }

    void setCamera(CameraPosition position, boolean notify) {
        camera = position;
        view.requestLayout();
        view.invalidate();
        if (notify) {
            handler.post(() -> {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    cameraChangeListener.onCameraChangeFinish(position);
                }
            });
        }
    }

    void panBy(float dx, float dy) {
        double scale = worldSize(camera.zoom);
        setCamera(new CameraPosition(new LatLng(lat(y(camera.target.latitude) + dy / scale),
                lng(x(camera.target.longitude) + dx / scale)), camera.zoom), false);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    void panEnd() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    void tap(float px, float py) {
        if (mapClickListener != null) {
            double scale = worldSize(camera.zoom);
            mapClickListener.onMapClick(new LatLng(lat(y(camera.target.latitude) + (py - view.getHeight() / 2f) / scale),
                    lng(x(camera.target.longitude) + (px - view.getWidth() / 2f) / scale)));
        }
    }

    void layoutOverlays() {
        for (Map.Entry<Marker, ImageView> entry : markers.entrySet()) {
            MarkerOptions options = entry.getKey().getOptions();
            View icon = entry.getValue();
            PointF p = toScreen(options.getPosition());
            int left = Math.round(p.x - options.getAnchorU() * icon.getMeasuredWidth());
            int top = Math.round(p.y - options.getAnchorV() * icon.getMeasuredHeight());
            icon.layout(left, top, left + icon.getMeasuredWidth(), top + icon.getMeasuredHeight());
        }
        if (infoWindow != null) {
            View icon = markers.get(infoWindowMarker);
            int left = (icon.getLeft() + icon.getRight() - infoWindow.getMeasuredWidth()) / 2;
            infoWindow.layout(left, icon.getTop() - infoWindow.getMeasuredHeight(),
                    left + infoWindow.getMeasuredWidth(), icon.getTop());
        }
    }

    void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline line : polylines) {
            Path path = new Path();
            List<LatLng> points = line.getPoints();
            for (int i = 0; i < points.size(); i++) {
                PointF p = toScreen(points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        // With no style, or a style without an icon, nothing is drawn here, while AMap falls back
        // to its default location icon; AMap's accuracy circle around the position is never drawn
        // either.
        if (myLocationEnabled && myLocation != null && myLocationStyle != null && myLocationStyle.getMyLocationIcon() != null) {
            Bitmap icon = myLocationStyle.getMyLocationIcon().getBitmap();
            PointF p = toScreen(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
        }
    }

    // ---- projection ----

    private CameraPosition resolve(CameraUpdate update) {
        if (update.bounds == null) {
            return new CameraPosition(update.target != null ? update.target : camera.target,
                    clampZoom(Float.isNaN(update.zoom) ? camera.zoom : update.zoom));
        }
        LatLngBounds b = update.bounds;
        double west = x(b.southwest.longitude), east = x(b.northeast.longitude);
        double north = y(b.northeast.latitude), south = y(b.southwest.latitude);
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        double fit = Math.min((width - 2 * update.padding) / ((east - west) * 256),
                (height - 2 * update.padding) / ((south - north) * 256));
        return new CameraPosition(new LatLng(lat((north + south) / 2), lng((west + east) / 2)),
                clampZoom((float) (Math.log(fit) / Math.log(2))));
    }

    private static float clampZoom(float zoom) {
        return Math.max(3f, Math.min(20f, zoom));
    }

    private PointF toScreen(LatLng point) {
        double scale = worldSize(camera.zoom);
        return new PointF((float) (view.getWidth() / 2.0 + (x(point.longitude) - x(camera.target.longitude)) * scale),
                (float) (view.getHeight() / 2.0 + (y(point.latitude) - y(camera.target.latitude)) * scale));
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    // Mercator x / y of the whole world in 0..1 (y grows southwards) and back.
    private static double x(double longitude) {
        return longitude / 360 + 0.5;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double lng(double x) {
        return (x - 0.5) * 360;
    }

    private static double lat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
