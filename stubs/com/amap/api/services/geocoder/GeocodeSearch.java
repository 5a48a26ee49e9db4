// Stand-in for AMap's geocode search (AMap's geocode server can't be reached here). A reverse
// geocode answers, on the main looper with code 1000 (success), an address whose district code is
// the system property "fullenergy.adcode" (default "330106") and whose one nearby point of
// interest is titled with the point's coordinates ("lat,lng", 5 decimals): there is no place-name
// data here.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Collections;
import java.util.Locale;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        String title = String.format(Locale.US, "%.5f,%.5f", point.getLatitude(), point.getLongitude());
        RegeocodeAddress address = new RegeocodeAddress(System.getProperty("fullenergy.adcode", "330106"),
                Collections.singletonList(new PoiItem(title)));
        RegeocodeResult result = new RegeocodeResult(query, address);
        handler.post(() -> listener.onRegeocodeSearched(result, 1000));
    }
}
