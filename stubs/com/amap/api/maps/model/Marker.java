// Stand-in for AMap's marker (AMap's map SDK needs native code and AMap's servers); see
// com.amap.api.maps.AMap. It keeps its own copy of the options it was added with; the map that drew
// it hears of its changes through Host.
package com.amap.api.maps.model;

public class Marker {

    /** The map side of a marker: redraws, removes and shows / hides its info window. */
    public interface Host {
        void update(Marker marker);

        void remove(Marker marker);

        void showInfoWindow(Marker marker, boolean show);
    }

    private final MarkerOptions options;
    private final Host host;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Host host) {
        this.options = new MarkerOptions().anchor(options.getAnchorU(), options.getAnchorV())
                .draggable(options.isDraggable()).icon(options.getIcon()).position(options.getPosition())
                .zIndex(options.getZIndex()).title(options.getTitle());
        this.host = host;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
        host.update(this);
    }

    public void remove() {
        hideInfoWindow();
        host.remove(this);
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) {
            hideInfoWindow();
        }
    }

    public void showInfoWindow() {
        if (infoWindowEnable) {
            infoWindowShown = true;
            host.showInfoWindow(this, true);
        }
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            infoWindowShown = false;
            host.showInfoWindow(this, false);
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
