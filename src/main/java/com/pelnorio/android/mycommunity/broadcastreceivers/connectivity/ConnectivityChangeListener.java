package com.pelnorio.android.mycommunity.broadcastreceivers.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives the system's connectivity changes and passes them on inside the app as a local
 * "connection_change" broadcast whose boolean extra "extra_is_connected" tells whether the device
 * is online.
 */
public class ConnectivityChangeListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each system change is re-sent with the state read now, so receivers get the current
        // state, not the change itself.
        final Intent connectionChange = new Intent("connection_change");
        connectionChange.putExtra("extra_is_connected", isConnected(context));
        LocalBroadcastManager.getInstance(context).sendBroadcast(connectionChange);
    }

    /**
     * @return true when the device has a network connection, or is establishing one.
     */
    public static boolean isConnected(Context context) {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as offline.
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A connection still being set up already counts as connected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
