/*
 * Event object telling the map screen to clear its markers, with a flag marking whether this
 * follows a logout.
 */
package com.example.fullenergy.eventbus;

//通知地图页面清除标记
public class ClearMarker {

    private boolean isLogout;

    public ClearMarker(boolean isLogout) {
        this.isLogout = isLogout;
    }

    public boolean isLogout() {
        return isLogout;
    }

    public void setLogout(boolean logout) {
        isLogout = logout;
    }
}
