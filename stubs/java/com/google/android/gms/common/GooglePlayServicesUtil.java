/*
 * Stand-in for com.google.android.gms.common.GooglePlayServicesUtil (Google Play services), which
 * needs the Play services app of a device and is not used here. In this stand-in the services
 * (location, and the map's my-location layer) are served from the device's LocationManager, so
 * they are available when the device has a location service.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    /**
     * SUCCESS when the device has a location service, SERVICE_MISSING otherwise.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        return context.getSystemService(Context.LOCATION_SERVICE) != null
                ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    /**
     * A dialog telling the user why the services cannot be used, or null for SUCCESS. No failure
     * here can be mended, so the request code is not used.
     */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle("Location services")
                .setMessage("This device has no location service (error " + errorCode + ").")
                .setPositiveButton("OK", null)
                .create();
    }
}
