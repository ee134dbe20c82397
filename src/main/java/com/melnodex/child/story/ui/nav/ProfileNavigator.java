package com.melnodex.child.story.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.activity.user.UserHomeActivityV2;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.fragment.BuyVipWebFrg;
import com.melnodex.child.story.ui.fragment.PicAlbumWebViewFrg;

/**
 * Opens the pages reached from a list row or a link: a user's home page, the VIP purchase page and
 * in-app web pages.
 */
public class ProfileNavigator {

    /**
     * The home page of the user uid, titled with the user's name.
     */
    public static void open(Activity activity, long uid, String name) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, UserHomeActivityV2.class);
        intent.putExtra("uid", uid);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    /**
     * The VIP purchase page; frm and frmrid name the place it was opened from, as the buyvip link
     * does.
     */
    public static void open(Activity activity, String frm, int frmrid) {
        if (activity == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("frm", frm);
        args.putInt("frmrid", frmrid);
        Fragment frg = Fragment.instantiate(activity, BuyVipWebFrg.class.getName(), args);
        FragmentNavigator.showFragment(activity, R.id.app_child_layout, frg);
    }

    /**
     * A web page of the music photo album service.
     */
    public static void openUrl(Context context, String url, String title) {
        if (!(context instanceof Activity)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        Fragment frg = Fragment.instantiate(context, PicAlbumWebViewFrg.class.getName(), args);
        FragmentNavigator.showFragment((Activity) context, R.id.app_child_layout, frg);
    }
}
