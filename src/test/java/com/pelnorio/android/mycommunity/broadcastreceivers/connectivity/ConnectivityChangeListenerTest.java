package com.pelnorio.android.mycommunity.broadcastreceivers.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A system connectivity change reaches the activities as a local "connection_change" broadcast
 * that tells whether the device is online.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityChangeListenerTest {

    @Test
    public void connectivityChangeIsPassedOnWithTheCurrentState() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Boolean> received = new ArrayList<>();
        // Local broadcasts are delivered through the main looper, so the main looper is idled
        // after each onReceive before anything is read.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getExtras().getBoolean("extra_is_connected"));
            }
        }, new IntentFilter("connection_change"));
        ConnectivityChangeListener listener = new ConnectivityChangeListener();

        // No active network means offline, so the first broadcast carries false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        listener.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // A connected Wi-Fi network means online, so the second carries true.
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        listener.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // Each system change gives exactly one local broadcast, in the order received.
        assertEquals(2, received.size());
        assertEquals(false, received.get(0));
        assertEquals(true, received.get(1));
    }
}
