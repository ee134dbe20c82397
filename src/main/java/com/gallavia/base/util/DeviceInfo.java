/*
 * Builds the device fields once, in a lazily created singleton: the holder class creates it from
 * AppContext's context the first time getInstance runs, and later calls return the same object.
 * Build values are set as field initialisers. The constructor fills in the id, screen size,
 * network type and package name, and with a null context those keep their empty-string defaults.
 */
package com.gallavia.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.gallavia.base.AppContext;

/**
 * 设备信息，随请求上报；字段不会为 null
 */
public class DeviceInfo {

    public String deviceId = "";
    public String brand = Build.BRAND;
    public String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    public String product = Build.PRODUCT;
    public String model = Build.MODEL;
    public String hardware = Build.HARDWARE;
    public String buildId = Build.ID;
    public String manufacturer = Build.MANUFACTURER;
    public String screenSize = "";
    public String networkName = "";
    public String channel = "";

    private static class InstanceHolder {
        /**
         * The holder is initialised only on the first getInstance call, so AppContext must have
         * its context by then; class initialisation makes this run once even across threads.
         */
        private static DeviceInfo INSTANCE = new DeviceInfo(AppContext.getInstance().getContext());
    }

    public static DeviceInfo getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DeviceInfo(Context context) {
        if (context == null) {
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = androidId == null ? "" : androidId;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width by height in pixels, for example 1080x1920.
        screenSize = dm.widthPixels + "x" + dm.heightPixels;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Stays empty when there is no active network.
        networkName = info == null || info.getTypeName() == null ? "" : info.getTypeName();
        channel = context.getPackageName();
    }
}
