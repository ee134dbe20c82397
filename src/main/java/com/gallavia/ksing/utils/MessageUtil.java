/*
 * Shows a message as a toast through ToastUtil.showError, with helpers that take a string resource
 * or an exception. Each helper returns early when the activity is null.
 */
package com.gallavia.ksing.utils;

import android.app.Activity;
import android.text.TextUtils;

public class MessageUtil {
    public static void showMessage(Activity activity, String message) {
        ToastUtil.showError(activity, message);
    }

    public static void showMessageRes(Activity activity, int messageRes) {
        if (activity == null) {
            return;
        }

        showMessage(activity, activity.getString(messageRes));
    }

    public static void showError(Activity activity, Exception ex,
                                 int fallbackMessage) {
        if (activity == null) {
            return;
        }

        String exMessage = ex.getMessage();
        // A null or empty exception message falls back to the string resource; a null ex throws at
        // the line above, after the activity check.
        String message = !TextUtils.isEmpty(exMessage) ? exMessage : activity.getString(fallbackMessage);
        showMessage(activity, message);
    }
}
