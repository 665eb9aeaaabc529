/*
 * Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services), which needs
 * the Play services app of a device and is not used here: the outcome of connecting a
 * GoogleApiClient. In this stand-in the services are served from the device's LocationManager.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    /** The location service of the device is missing. */
    public static final int SERVICE_MISSING = 1;

    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }

    /**
     * Whether the user can mend the failure; the only failure here, a device without a location
     * service, cannot be mended.
     */
    public boolean hasResolution() {
        return false;
    }

    /**
     * Starts the screen that mends the failure; as no failure here has one, nothing is started.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
