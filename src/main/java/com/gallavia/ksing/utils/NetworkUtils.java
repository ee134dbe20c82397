/*
 * Reads the active network from ConnectivityManager and turns it into return values or static
 * flags: whether any network exists, whether it is mobile data, whether a mobile connection uses
 * one of three named APNs (cmwap, 3gwap, ctwap), and whether the type changed since the last value
 * stored under the "net_type" preference.
 */
package com.gallavia.ksing.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * Set by updateNetworkState. It is true for a mobile connection on cmwap, 3gwap or ctwap, and
     * false for Wi-Fi or any other mobile APN.
     */
    public static boolean ONLYWAP = false;
    /**
     * Starts true. checkNetworkAvailable and updateNetworkState set it from whether an active
     * network exists.
     */
    public static boolean NO_NETWORK = true;
    public static boolean MOBLE_NET = false;

    /**
     * Last type seen by updateNetworkType, as a ConnectivityManager.TYPE_* value; the starting
     * value 1 is TYPE_WIFI.
     */
    public static int networkType = 1;

    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info;

    }

    /**
     * Returns true only when the type differs from the stored "net_type" (default 1, Wi-Fi) and
     * the new type is mobile; the stored value is then updated. Example: stored 1 and now
     * TYPE_MOBILE (0), so it stores 0 and returns true, and a second call with 0 returns false.
     */
    public static boolean updateNetworkType(Context context) {
        boolean result = false;

        NetworkInfo activeNetworkInfo = getActiveNetworkInfo2(context);

        if (activeNetworkInfo != null && (activeNetworkInfo.isAvailable())) {
            int type = activeNetworkInfo.getType();
            networkType = type;
            Logger.error("NetApnChangeReceiver", "type=" + type);
            Logger.error("NetApnChangeReceiver", "PreferencesUtils type=" + Preferences.getInt(context, "net_type", 1));

            if (type != Preferences.getInt(context, "net_type", 1)) {
                Preferences.putInt(context, "net_type", type);

                // 1WIFI  0数据流量
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            Logger.error("NetApnChangeReceiver", "has no Connectivity--not is available");
        }

        return result;
    }

    /**
     * 判断连接是否为数据流量
     * @param context
     * @return
     */
    public static boolean isMobileNetwork(Context context){
        boolean result = false;
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo2(context);
        if (activeNetworkInfo != null && (activeNetworkInfo.isAvailable())) {
            int type = activeNetworkInfo.getType();

            // 1WIFI  0数据流量
            if (type == ConnectivityManager.TYPE_MOBILE) {
                result = true;
            } else {
                result = false;
            }

        } else {
            Logger.error("NetApnChangeReceiver", "has no Connectivity--not is available");
        }

        return result;
    }

    /**
     * Only checks that an active NetworkInfo exists; isAvailable and connection state are not
     * consulted.
     */
    public static boolean checkNetworkAvailable(Context context) {
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo2(context);
        if (info == null) {
            NO_NETWORK = true;
            return false;
        } else {
            NO_NETWORK = false;
            return true;
        }
    }


    public static void updateNetworkState(Context context) {
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo2(context);
        if (info != null) {
            NO_NETWORK = false;
            if ("WIFI".equals(info.getTypeName())) {
                ONLYWAP = false;
            }
            if (info.getTypeName().equalsIgnoreCase("MOBILE")) {
                if ("cmwap".equalsIgnoreCase(info.getExtraInfo()) || "3gwap".equalsIgnoreCase(info.getExtraInfo()) || "ctwap".equalsIgnoreCase(info.getExtraInfo())) {
                    ONLYWAP = true;
                } else {
                    ONLYWAP = false;
                }
            }
        } else {
            System.out.println("无网络!");
            NO_NETWORK = true;
        }
    }
}
