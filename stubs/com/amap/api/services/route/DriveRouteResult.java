// Stand-in for AMap's drive route answer (AMap's route server can't be reached here); the app only
// names the type in its RouteSearch listener, and only ride routes are searched here.
package com.amap.api.services.route;

public class DriveRouteResult {
}
