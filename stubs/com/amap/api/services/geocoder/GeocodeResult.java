// Stand-in for AMap search SDK's com.amap.api.services.geocoder.GeocodeResult (the search server can't be had):
// the app only names the type in a listener it leaves empty.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
