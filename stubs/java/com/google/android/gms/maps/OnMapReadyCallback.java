/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Play services maps), which
 * needs the Play services app of a device and is not used here: hears when a MapFragment's map
 * can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
