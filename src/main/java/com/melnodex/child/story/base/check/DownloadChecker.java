package com.melnodex.child.story.base.check;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.util.AppConstants;
import com.melnodex.child.story.util.NetworkStateUtil;

/**
 * The gate before an item is played, downloaded or made a favourite.
 */
public class DownloadChecker {

    private static final String TIP_VIP_ONLY = "该内容为VIP专享，开通VIP后即可使用";
    private static final String TIP_WIFI_ONLY = "已设置仅在WiFi下下载，请连接WiFi后再试";

    /**
     * A VIP item needs a VIP user; an item that is not on the device needs a network. The
     * refusal is shown as a toast.
     */
    public static boolean check(MediaNode node, Context context, String from) {
        if (node == null) {
            return false;
        }
        if (node.vip && !UserManager.getInstance().isVip()) {
            ToastUtil.show(TIP_VIP_ONLY);
            return false;
        }
        if (!node.downloaded && !NetworkStateUtil.isNetworkAvailable()) {
            ToastUtil.show(AppConstants.TIP_CHECK_NETWORK);
            return false;
        }
        return true;
    }

    public static boolean checkPlayable(MediaNode node, Activity activity, String from) {
        return check(node, activity, from);
    }

    /**
     * check, and no download over a mobile network while wifi-only is set.
     */
    public static boolean canDownload(MediaNode node, Context context, String from) {
        if (!check(node, context, from)) {
            return false;
        }
        if (NetworkStateUtil.isWifiOnly() && !NetworkStateUtil.isWifiConnected()) {
            ToastUtil.show(TIP_WIFI_ONLY);
            return false;
        }
        return true;
    }

    /**
     * The developer option "don't keep activities", under which playback screens lose their state.
     */
    public static boolean isDontKeepActivities() {
        return Settings.Global.getInt(AppContext.CONTEXT.getContentResolver(),
                Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) != 0;
    }

    /**
     * True when channel is one of the "|"- or ","-separated entries of spec.
     */
    public static boolean matches(String channel, String spec) {
        if (channel == null || spec == null) {
            return false;
        }
        for (String item : spec.split("[|,]")) {
            if (item.trim().equalsIgnoreCase(channel)) {
                return true;
            }
        }
        return false;
    }
}
