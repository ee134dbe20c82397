/*
 * Stand-in for the Umeng share SDK, which is not served: logs the platform keys it is given.
 */
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
        Log.d("UMShare", "setWeixin " + appId);
    }

    public static void setQQZone(String appId, String appKey) {
        Log.d("UMShare", "setQQZone " + appId);
    }
}
