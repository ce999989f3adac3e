/*
 * Reports whether the device is online by asking the system connectivity service for its active
 * network. A missing service, no active network, or a network that is not yet connected all give
 * false.
 */
package com.ellalio.roofcalcfree2.adMob;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online. Ads need a connection, so screens that show them close
 * themselves when it is missing and ads are not disabled.
 */
public class AdMobHelper {

    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
