// Stand-in for AMap's route search (AMap's route server can't be reached here; there is no road
// data). A ride route is worked out from its two points: one path, straight from start to target,
// its distance the great-circle distance in whole metres, its duration that distance at a riding
// speed of 15 km/h (seconds), one step whose polyline is the two points. The answer is posted to
// the main looper with code 1000 (success).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {
    private static final double EARTH_RADIUS = 6371000;
    private static final double RIDE_SPEED = 15 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        /** There is one way to ride here, so the mode picks nothing. */
        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this(fromAndTo);
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        double lat1 = Math.toRadians(from.getLatitude()), lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // A straight line here, where AMap follows roads, so this is never longer than AMap's
        // path; 1000 m gives round(1000 / 4.1667) = 240 s.
        long distance = Math.round(2 * EARTH_RADIUS * Math.asin(Math.sqrt(h)));
        RidePath path = new RidePath(distance, Math.round(distance / RIDE_SPEED),
                Collections.singletonList(new RideStep(Arrays.asList(from, to))));
        RideRouteResult result = new RideRouteResult(Collections.singletonList(path), from, to);
        handler.post(() -> listener.onRideRouteSearched(result, 1000));
    }
}
