/*
 * Stand-in for com.google.android.gms.maps.LocationSource (Google Play services maps), which needs
 * the Play services app of a device and is not used here: a source of fixes for a GoogleMap's
 * my-location layer in place of the device's own.
 */
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    /** The layer starts listening: the source passes each new fix to the listener. */
    void activate(OnLocationChangedListener listener);

    /** The layer stops listening. */
    void deactivate();
}
