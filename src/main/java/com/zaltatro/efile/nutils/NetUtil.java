/*
 * Reports whether the device has a connected active network, using ConnectivityManager. Returns
 * false when the service is missing or there is no active network.
 */
package com.zaltatro.efile.nutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    /**
     * True when a network is connected; the server is not checked for reachability.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which also gives
        // false.
        return info != null && info.isConnected();
    }
}
