// Stand-in for AMap's address-to-coordinate answer (AMap's geocode server can't be reached here);
// the app only names the type in its listener, and no search here produces one.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
