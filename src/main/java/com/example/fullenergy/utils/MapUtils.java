/*
 * Builds a route or search URI for one map service and starts it as an ACTION_VIEW intent through
 * open. The app methods pin the intent to that app's package. The browser methods leave the
 * package unset, so any handler of the https link can take it. Address methods send the
 * destination text percent-encoded. Coordinate methods send lat and lng as given, with a fixed
 * encoded destination name. isAvilible reports whether a package is installed; an app method
 * called when its package is absent makes startActivity throw ActivityNotFoundException.
 */
package com.example.fullenergy.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Ride navigation in an installed map app (AMap, Tencent, Baidu) by address or by coordinates
 * (GCJ-02, as the app's map uses), or in the browser through AMap's web URI when none is installed.
 */
public class MapUtils {

    /**
     * Every URI here passes this as the calling source, under the key each service uses:
     * sourceApplication, referer or src.
     */
    private static final String SRC = "com.example.fullenergy";

    /** Whether the package is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so
        // reaching the return means it is installed; flags 0 asks for no extra info.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null packageName leaves the choice of handler to the system, which is what the two browser
     * methods rely on.
     */
    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        context.startActivity(intent);
    }

    public static void getGaoDeMapAddress(Context context, String address) {
        open(context, "amapuri://route/plan/?sourceApplication=" + SRC + "&dname=" + Uri.encode(address)
                + "&dev=0&t=3", "com.autonavi.minimap");
    }

    public static void getTencelMapAddress(Context context, String address) {
        open(context, "qqmap://map/routeplan?type=bike&fromcoord=CurrentLocation&to=" + Uri.encode(address)
                + "&referer=" + SRC, "com.tencent.map");
    }

    public static void getBaiduMapAddress(Context context, String address) {
        open(context, "baidumap://map/direction?destination=" + Uri.encode(address)
                + "&mode=riding&src=" + SRC, "com.baidu.BaiduMap");
    }

    public static void openBrowserMapAddress(Context context, String address) {
        open(context, "https://uri.amap.com/search?keyword=" + Uri.encode(address) + "&src=" + SRC, null);
    }

    /**
     * lat and lng are appended without encoding, so they must already be plain decimal text.
     */
    public static void getGaoDeMapUri(Context context, String lat, String lng) {
        open(context, "amapuri://route/plan/?sourceApplication=" + SRC + "&dlat=" + lat + "&dlon=" + lng
                + "&dname=" + Uri.encode("目的地") + "&dev=0&t=3", "com.autonavi.minimap");
    }

    public static void getTencelMapUri(Context context, String lat, String lng) {
        open(context, "qqmap://map/routeplan?type=bike&fromcoord=CurrentLocation&to=" + Uri.encode("目的地")
                + "&tocoord=" + lat + "," + lng + "&referer=" + SRC, "com.tencent.map");
    }

    public static void getBaiduMapUri(Context context, String lat, String lng) {
        // Baidu takes the point as "latlng:lat,lng|name:...", and coord_type=gcj02 tells it which
        // datum the numbers use.
        open(context, "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:"
                + Uri.encode("目的地") + "&coord_type=gcj02&mode=riding&src=" + SRC, "com.baidu.BaiduMap");
    }

    /** Ride route from one point to another on AMap's web map (lon,lat,name per point). */
    public static void openBrowserMap(Context context, String fromLat, String fromLng, String fromName,
                                      String toLat, String toLng, String toName) {
        // AMap's web URI wants longitude first: lat 31.2 and lng 121.4 become
        // from=121.4,31.2,name.
        open(context, "https://uri.amap.com/navigation?from=" + fromLng + "," + fromLat + "," + Uri.encode(fromName)
                + "&to=" + toLng + "," + toLat + "," + Uri.encode(toName)
                + "&mode=ride&coordinate=gaode&callnative=0&src=" + SRC, null);
    }
}
