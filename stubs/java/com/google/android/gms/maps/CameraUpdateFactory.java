/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Play services maps), which
 * needs the Play services app of a device and is not used here: makes the camera moves a
 * GoogleMap takes.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Keeps the target and sets the zoom level. */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    /** Points the camera at the given place and keeps the zoom level. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN);
    }
}
