package com.melnodex.core.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnodex.child.story.App;

/**
 * Shows toasts from any thread; the toast itself is always made on the main thread.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showText(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showWarning(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showError(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private static void showToast(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getContext(), msg, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
