/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services maps), which needs
 * the Play services app of a device and is not used here: a move of a GoogleMap's camera, made by
 * CameraUpdateFactory.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    /** Where the camera points after the move, or null to keep its target. */
    final LatLng target;
    /** The zoom level after the move, or NaN to keep it. */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
