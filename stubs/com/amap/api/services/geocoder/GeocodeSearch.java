// Stand-in for AMap's geocode search (AMap's geocode server can't be reached here). A reverse
// geocode answers, on the main looper with code 1000 (success), an address whose district code is
// that of the nearest city centre in CITIES (the cities of the backend replacement's cabinets and
// their neighbours) and whose one nearby point of interest is titled with the point's coordinates
// ("lat,lng", 5 decimals): there is no other place-name data here.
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

    /** City centres: adcode, latitude, longitude. */
    private static final String[][] CITIES = {
            {"330100", "30.2741", "120.1551"},   // Hangzhou
            {"330200", "29.8683", "121.5440"},   // Ningbo
            {"330600", "30.0303", "120.5802"},   // Shaoxing
            {"310100", "31.2304", "121.4737"},   // Shanghai
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The query's radius and coordinate type are ignored here, while AMap bounds the nearby
        // points of interest by the radius.
        LatLonPoint point = query.getPoint();
        String title = String.format(Locale.US, "%.5f,%.5f", point.getLatitude(), point.getLongitude());
        String[] nearest = CITIES[0];
        for (String[] city : CITIES) {
            if (distance(point, city) < distance(point, nearest)) {
                nearest = city;
            }
        }
        RegeocodeAddress address = new RegeocodeAddress(nearest[0], Collections.singletonList(new PoiItem(title)));
        RegeocodeResult result = new RegeocodeResult(query, address);
        handler.post(() -> listener.onRegeocodeSearched(result, 1000));
    }

    /** Squared degrees, longitude scaled by the latitude's cosine: enough to rank nearby centres. */
    private static double distance(LatLonPoint point, String[] city) {
        double dLat = point.getLatitude() - Double.parseDouble(city[1]);
        double dLng = (point.getLongitude() - Double.parseDouble(city[2])) * Math.cos(Math.toRadians(point.getLatitude()));
        return dLat * dLat + dLng * dLng;
    }
}
