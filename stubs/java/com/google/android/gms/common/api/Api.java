/*
 * Stand-in for com.google.android.gms.common.api.Api (Google Play services), which needs the Play
 * services app of a device and is not used here: names a service a GoogleApiClient connects to.
 */
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
