/*
 * Converts dp to pixels and reads screen sizes from the display metrics of the given Context's
 * resources.
 */
package com.gallavia.ksing.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel, so 10 dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        // Same result as dip2px under a second name.
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕高度减去状态栏
     */
    public static int getAppHeight(Context context) {
        // Looks up the platform's status bar height dimen and uses 0 when it is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        return getScreenHeight(context) - statusBar;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Takes the longer side, so a 1080×1920 screen gives 1920 in either orientation.
        return Math.max(dm.widthPixels, dm.heightPixels);
    }
}
