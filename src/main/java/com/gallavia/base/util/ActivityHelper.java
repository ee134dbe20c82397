package com.gallavia.base.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Keeps the most recent activities that called init; when more than max are alive, the oldest is
 * finished.
 */
public class ActivityHelper {

    private static final LinkedList<WeakReference<Activity>> stack = new LinkedList<>();

    public static void init(Activity activity, int max) {
        synchronized (stack) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a == null || a.isFinishing()) {
                    stack.remove(i);
                }
            }
            stack.add(new WeakReference<>(activity));
            while (stack.size() > max) {
                Activity oldest = stack.removeFirst().get();
                if (oldest != null) {
                    oldest.finish();
                }
            }
        }
    }
}
