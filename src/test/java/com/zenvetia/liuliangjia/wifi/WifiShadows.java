package com.zenvetia.liuliangjia.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenvetia.liuliangjia.AppHarness;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** The device side of the Wi-Fi tests: Robolectric's Wi-Fi and connectivity shadows, the broadcasts, list rows. */
final class WifiShadows {
    private WifiShadows() {}

    static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    static ScanResult ap(String ssid, String capabilities, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = capabilities;
        r.level = level;
        return r;
    }

    static void scan(ScanResult... results) {
        shadowOf(wifi()).setScanResults(Arrays.asList(results));
    }

    /** The device joins a network on its own (saved and connected; Wi-Fi becomes the active network). */
    static void joined(String ssid) {
        WifiConfiguration c = new WifiConfiguration();
        c.SSID = "\"" + ssid + "\"";
        wifi().enableNetwork(wifi().addNetwork(c), true);
        wifi().reconnect();
    }

    static WifiConfiguration saved(String ssid) {
        for (WifiConfiguration c : wifi().getConfiguredNetworks()) {
            if (c.SSID.equals("\"" + ssid + "\"")) return c;
        }
        return null;
    }

    static String connectedSsid() {
        return wifi().getConnectionInfo().getSSID();
    }

    /** Sends NETWORK_STATE_CHANGED as the system does. */
    static void networkState(NetworkInfo.State state) {
        Intent i = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        i.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
        send(i);
    }

    static void wifiState(int state) {
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
    }

    static void send(Intent i) {
        RuntimeEnvironment.getApplication().sendBroadcast(i);
        settle();
    }

    /**
     * The status spinner repeats without end, so frames wait for the clock (Choreographer paused, else
     * idle() never returns) and the looper moves the clock on by a few frames instead of idle().
     */
    static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void await(Callable<Boolean> condition) {
        AppHarness.waitFor(() -> {
            settle();
            return condition.call();
        });
    }

    /** The row a list shows at a position (headers count). */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }


    static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void tap(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        settle();
    }
}
