/*
 * Stand-in for com.google.android.gms.location.LocationRequest (Google Play services), which needs
 * the Play services app of a device and is not used here: how often and how precisely location
 * fixes are wanted.
 */
package com.google.android.gms.location;

public final class LocationRequest {

    /** Ask for the most precise fixes the device can give (satellite positioning). */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    private long fastestInterval;
    private int priority;

    /** Wanted time between fixes, in milliseconds. */
    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    /** Shortest time between fixes the requester can take, in milliseconds. */
    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
