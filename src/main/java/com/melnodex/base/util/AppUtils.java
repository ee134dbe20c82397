/*
 * Static helpers that check whether a package is installed and start other apps or system screens
 * through intents. They also hide the soft keyboard and share the app's market link. Most of them
 * return quietly, or give false, on null input or when no activity handles the intent, instead of
 * throwing.
 */
package com.melnodex.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppUtils {

    /**
     * Empty or null input counts as not installed. Otherwise a NameNotFoundException from the
     * package lookup is the "not installed" answer.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    /**
     * Starts the package's launcher activity; false when it has none or cannot be started.
     */
    public static boolean launch(Context context, String packageName) {
        // The result is null when the package has no launcher activity or is not installed, and
        // that case gives false.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // Needed because context may be the application rather than an activity, and starting an
        // activity from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void openDevelopmentSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // If the developer options screen cannot be resolved, this falls back to the main
            // settings screen.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    public static void hideSoftInput(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // getSystemService can return null, so the keyboard is only hidden when the manager
        // exists.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Offers the app (its name and market link) to the share targets on the device.
     */
    public static void shareApp(Activity activity) {
        if (activity == null) {
            return;
        }
        ApplicationInfo info = activity.getApplicationInfo();
        String name = activity.getPackageManager().getApplicationLabel(info).toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        intent.putExtra(Intent.EXTRA_TEXT, name + " market://details?id=" + activity.getPackageName());
        try {
            // A chooser is shown every time. When no share target exists, nothing happens.
            activity.startActivity(Intent.createChooser(intent, name));
        } catch (ActivityNotFoundException e) {
        }
    }
}
