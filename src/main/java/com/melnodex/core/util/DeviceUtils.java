package com.melnodex.core.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.melnodex.child.story.App;

public class DeviceUtils {

    /**
     * The SIM's subscriber id, or "" without a SIM or without the phone-state permission.
     */
    public static String getImsi() {
        try {
            TelephonyManager tm = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }
}
