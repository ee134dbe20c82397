/*
 * Static helpers for showing toasts. The showShort, showLong and Res variants build a centered
 * toast at once from PlayerFacade's application. The Activity-taking variants wrap the work in
 * runnable classes and post them with runOnUiThread, so they can be called from any thread.
 * Resource variants resolve the string through the activity first, and formatted variants expand
 * MessageFormat patterns. The post helpers skip a null activity, and the text-based ones also skip
 * a null or empty message.
 */
package com.gallavia.ksing.utils;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.gallavia.ksing.PlayerFacade;

import java.text.MessageFormat;

public class ToastUtil {
    private static final int SHORT_DURATION = 1000;
    private static final int LONG_DURATION = Toast.LENGTH_LONG;
    private static final int MEDIUM_DURATION = 2000;


    static Toast currentToast = null;
    static Toast previousToast = null;

    /**
     * The resource id itself is posted, so the string is looked up later on the UI thread.
     */
    private static void postToastRes(Activity activity, int resId, int duration) {
        if (activity != null) {
            Application application = activity.getApplication();
            activity.runOnUiThread(new ShowCenterToast(application, resId, duration));
        }
    }

    /**
     * Toast.makeText runs right here, so the caller must be on a thread with a Looper, normally
     * the main thread.
     */
    public static void showShortRes(int resId) {
        Toast toast = Toast.makeText(PlayerFacade.getApplication(), resId, SHORT_DURATION);
        toast.setGravity(Gravity.CENTER, 0, 0); //居中
        toast.show();
    }

    public static void showShort(String msg) {
        Toast toast = Toast.makeText(PlayerFacade.getApplication(), msg, SHORT_DURATION);
        toast.setGravity(Gravity.CENTER, 0, 0); //居中
        toast.show();
    }

    public static void showLong(String msg) {
        Toast toast = Toast.makeText(PlayerFacade.getApplication(), msg, LONG_DURATION);
        toast.setGravity(Gravity.CENTER, 0, 0); //居中
        toast.show();
    }

    public static void showLongRes(int resId) {
        Toast toast = Toast.makeText(PlayerFacade.getApplication(), resId, LONG_DURATION);
        toast.setGravity(Gravity.CENTER, 0, 0); //居中
        toast.show();
    }

    /**
     * A null activity is ignored; the work is posted through ShowTopToast with the activity.
     */
    private static void postGravityToast(Activity activity, int resId, int duration, final int gravity) {
        if (activity != null) {
            Application application = activity.getApplication();
            activity.runOnUiThread(new ShowTopToast(activity, resId, duration));
        }
    }

    private static void postViewToast(Activity activity, int duration, final View view) {
        if (activity != null) {
            Application application = activity.getApplication();
            activity.runOnUiThread(new ShowViewToast(application, duration, view));
        }
    }

    /**
     * TextUtils.isEmpty covers null, so a null or empty message is dropped without any notice.
     */
    private static void postToastMessage(Activity activity, final String message, int duration) {
        if (activity == null || TextUtils.isEmpty(message)) {
            return;
        }
        Application application = activity.getApplication();
        activity.runOnUiThread(new ShowTextToast(application, message, duration));
    }

    /**
     * Each of the two static toasts is cancelled only when it has been set.
     */
    public static void cancelAll() {
        if (previousToast != null) {
            previousToast.cancel();
        }
        if (currentToast != null) {
            currentToast.cancel();
        }
    }

    /**
     * It keeps the same null and empty checks as postToastMessage, but posts through
     * ShowSecondaryTextToast.
     */
    private static void postToastText(Activity activity, String message, int duration) {
        if (activity == null || TextUtils.isEmpty(message)) {
            return;
        }
        Application application = activity.getApplication();
        activity.runOnUiThread(new ShowSecondaryTextToast(application, message, duration));
    }

    /**
     * Takes the long text path: showResLong, then showText, then postToastText. showErrorRes
     * instead uses the short resource path.
     */
    public static void showRes(Activity activity, int resId) {
        showResLong(activity, resId);
    }

    public static void showText(Activity activity, final String message) {
        postToastText(activity, message, Toast.LENGTH_LONG);
    }

    /**
     * The string is resolved on the calling thread before posting, so the null check must come
     * before getResources.
     */
    public static void showResLong(Activity activity, int message) {
        if (activity == null) {
            return;
        }

        showText(activity, activity.getResources().getString(message));
    }

    public static void showTextShort(Activity activity, final String message) {
        postToastText(activity, message, Toast.LENGTH_SHORT);
    }

    public static void showGravityToast(Activity activity, int resId, int duration, final int gravity) {
        postGravityToast(activity, resId, duration, gravity);
    }


    public static void showView(Activity activity, final View view) {
        postViewToast(activity, Toast.LENGTH_LONG, view);
    }

    public static void showViewShort(Activity activity, final View view) {
        postViewToast(activity, Toast.LENGTH_SHORT, view);
    }

    public static void showErrorRes(Activity activity, int message) {
        postToastRes(activity, message, Toast.LENGTH_SHORT);
    }

    /**
     * MessageUtil.showMessage routes its messages here.
     */
    public static void showError(Activity activity, final String message) {
        postToastMessage(activity, message, Toast.LENGTH_LONG);
    }

    public static void showErrorShort(Activity activity, final String message) {
        postToastMessage(activity, message, Toast.LENGTH_SHORT);
    }

    /**
     * MessageFormat replaces {0}, {1} and so on in order, so "{0} songs" with 3 becomes "3 songs".
     * Single quotes in the pattern act as escape characters. Formatting runs before the activity
     * check in postToastMessage.
     */
    public static void showFormatted(Activity activity, String message, Object... objs) {
        String msg = MessageFormat.format(message, objs);
        postToastMessage(activity, msg, Toast.LENGTH_LONG);
    }

    public static void showFormattedShort(Activity activity, String message, Object... objs) {
        String msg = MessageFormat.format(message, objs);
        postToastMessage(activity, msg, Toast.LENGTH_SHORT);
    }

    /**
     * The null check comes before getString; a null activity would otherwise throw there.
     */
    public static void showFormattedRes(Activity activity, int message, Object... objs) {
        if (activity == null) {
            return;
        }
        final String content = activity.getString(message);
        showFormatted(activity, content, objs);
    }


    public static void showFormattedResShort(Activity activity, int message, Object... objs) {
        if (activity == null) {
            return;
        }
        final String content = activity.getString(message);
        showFormattedShort(activity, content, objs);
    }
}
