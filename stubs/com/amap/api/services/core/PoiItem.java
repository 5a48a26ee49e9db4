// Stand-in for AMap web services' point of interest (AMap's servers can't be reached here); see
// GeocodeSearch.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;

    public PoiItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
