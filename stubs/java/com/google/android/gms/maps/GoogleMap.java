/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps), which needs the
 * Play services app of a device and is not used here. The map is not drawn (a MapFragment shows an
 * empty view); its camera and its my-location layer are kept. The my-location layer takes its
 * fixes from the device's LocationManager (GPS and network providers: the newest last known fix
 * when the layer starts, then every update), or from the LocationSource set on the map.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

public class GoogleMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean myLocationEnabled;
    private boolean paused;
    private boolean listening;
    private boolean indoorEnabled;
    private LocationSource locationSource;
    private Location myLocation;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 2f;

    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }
    };

    private final LocationSource.OnLocationChangedListener sourceListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }
    };

    GoogleMap(Context context) {
        this.context = context;
    }

    /**
     * Turns the my-location layer on or off. It needs a location permission: without one the
     * LocationManager refuses with a SecurityException.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startListening();
        } else {
            stopListening();
        }
    }

    /**
     * The position the my-location layer shows, or null when it has none or is off.
     */
    public Location getMyLocation() {
        return myLocationEnabled ? myLocation : null;
    }

    /**
     * The listener hears every new position of the my-location layer; a new listener first hears
     * the position the layer holds, as the layer keeps reporting it.
     */
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
        if (listener != null && listening) {
            reportMyLocation();
        }
    }

    /**
     * Takes the layer's fixes from the given source instead of the device; null goes back to the
     * device.
     */
    public void setLocationSource(LocationSource source) {
        if (source == locationSource) {
            return;
        }
        stopListening();
        locationSource = source;
        startListening();
    }

    public void setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
    }

    /** Removes what was drawn on the map; this map has nothing drawn on it. */
    public void clear() {
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            cameraZoom = update.zoom;
        }
    }

    /** As moveCamera: with no map drawn, there is nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The MapFragment is paused: the layer stops listening until it resumes. */
    void onPause() {
        paused = true;
        stopListening();
    }

    void onResume() {
        paused = false;
        startListening();
    }

    private void startListening() {
        if (!myLocationEnabled || paused || listening) {
            return;
        }
        listening = true;
        if (locationSource != null) {
            locationSource.activate(sourceListener);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            if (!manager.getAllProviders().contains(provider)) {
                continue;
            }
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (myLocation == null || last.getTime() > myLocation.getTime())) {
                myLocation = last;
            }
            manager.requestLocationUpdates(provider, 0, 0f, deviceListener, Looper.getMainLooper());
        }
        if (myLocation != null && onMyLocationChangeListener != null) {
            reportMyLocation();
        }
    }

    private void stopListening() {
        if (!listening) {
            return;
        }
        listening = false;
        if (locationSource != null) {
            locationSource.deactivate();
        } else {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(deviceListener);
        }
    }

    private void onFix(Location location) {
        if (!listening) {
            return;
        }
        myLocation = location;
        if (onMyLocationChangeListener != null) {
            onMyLocationChangeListener.onMyLocationChange(location);
        }
    }

    /** Hands the layer's position to the listener set now, on the main thread. */
    private void reportMyLocation() {
        final OnMyLocationChangeListener listener = onMyLocationChangeListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listening && myLocation != null && onMyLocationChangeListener == listener) {
                    listener.onMyLocationChange(myLocation);
                }
            }
        });
    }
}
