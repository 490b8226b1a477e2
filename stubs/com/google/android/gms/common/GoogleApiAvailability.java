// Stand-in for Play services' GoogleApiAvailability: the map and sign-in stand-ins need no Play services, so they count as available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() { return INSTANCE; }

    public int isGooglePlayServicesAvailable(Context context) { return ConnectionResult.SUCCESS; }

    public void showErrorNotification(Context context, int errorCode) {}
}
