package com.melnodex.child.story.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melnodex.child.story.ui.activity.user.UserHomeActivityV2;

/**
 * Opens the pages around a user: a user's home page, the VIP purchase page and web pages.
 */
public class ProfileNavigator {

    /**
     * A user's home page (UserHomeActivityV2 with the extras uid and name).
     */
    public static void openProfile(Activity activity, long uid, String name) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, UserHomeActivityV2.class);
        intent.putExtra("uid", uid);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    public static void open(Activity activity, long uid, String name) {
        openProfile(activity, uid, name);
    }

    /**
     * The VIP purchase page through the app's own link; frm and frmrid tell where the user came from.
     */
    public static void navigate(Activity activity, String frm, int frmrid) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("melnodex://erge/open?act=buyvip&frm=" + frm + "&frmrid=" + frmrid));
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
    }

    public static void open(Activity activity, String frm, int frmrid) {
        navigate(activity, frm, frmrid);
    }

    public static void openUrl(Context context, String url, String title) {
        // The in-app web page (ui.activity.WebViewActivity, extras adTitle and adUrl).
        Intent intent = new Intent();
        intent.setClassName(context, "com.melnodex.child.story.ui.activity.WebViewActivity");
        intent.putExtra("adTitle", title);
        intent.putExtra("adUrl", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
