/*
 * Reports the state of the active network by asking ConnectivityManager through the application
 * context on each call, and stores the wifi-only choice in AppPrefs. init() registers one static
 * connectivity receiver. On each change it posts a NetworkStateChangedEvent to the default
 * EventBus, carrying isConnected() and getNetworkType() read at that moment. release() unregisters
 * it. The receiver and the context it was registered on are shared static state, changed only
 * under the class lock.
 */
package com.melnodex.child.story.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.App;
import com.melnodex.child.story.message.event.NetworkEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * Current network state, the wifi-only setting, and a NetworkStateChangedEvent on every
 * connectivity change between init and release.
 */
public class NetworkStateUtil {

    /**
     * Preference key; when it is unset, isWifiOnly returns false.
     */
    private static final String KEY_WIFI_ONLY = "key_wifi_only";

    private static BroadcastReceiver receiver;
    /**
     * Kept so release() unregisters from the same context that init() registered on.
     */
    private static Context registeredOn;

    /**
     * Registers once per application; release unregisters from that same one.
     */
    public static synchronized void init(Context context) {
        // Comparing application contexts means repeated init calls from different activities of
        // one app register only once.
        if (receiver == null || registeredOn != context.getApplicationContext()) {
            registeredOn = context.getApplicationContext();
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The state is read fresh when the broadcast arrives, not taken from the
                    // intent.
                    EventBus.getDefault().post(new NetworkEvents.NetworkStateChangedEvent(isConnected(), getNetworkType()));
                }
            };
            // Registered on the application context, so the receiver outlives any activity that
            // called init.
            registeredOn.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void release() {
        if (receiver != null) {
            // Unregisters first, then clears both fields so a later init registers afresh.
            registeredOn.unregisterReceiver(receiver);
            receiver = null;
            registeredOn = null;
        }
    }

    private static NetworkInfo getActiveInfo() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network, and callers treat that as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = getActiveInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static boolean isAvailable() {
        return isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetwork() {
        NetworkInfo info = getActiveInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * "wifi", "2g", "3g", "4g", "mobile" or "none".
     */
    public static String getNetworkType() {
        NetworkInfo info = getActiveInfo();
        // A network that exists but is still connecting counts as "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any connected network that is not wifi is classed by its subtype. LTE gives "4g", while
        // subtypes not listed here, such as HSPAP, fall through to "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            default:
                return "mobile";
        }
    }

    public static boolean isWifiOnly() {
        return AppPrefs.getBoolean(KEY_WIFI_ONLY, false);
    }

    public static void setWifiOnly(boolean wifiOnly) {
        AppPrefs.putBoolean(KEY_WIFI_ONLY, wifiOnly);
    }
}
