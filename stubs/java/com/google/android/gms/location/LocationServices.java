/*
 * Stand-in for com.google.android.gms.location.LocationServices (Google Play services), which
 * needs the Play services app of a device and is not used here: the location service a
 * GoogleApiClient is built with. In this stand-in it is served from the device's LocationManager.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    private LocationServices() {
    }
}
