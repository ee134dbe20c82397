package com.melnodex.child.story.ui.util;

import android.os.SystemClock;

import java.util.HashMap;

/**
 * Per-key rate limit for clicks and frequent calls: true when at least the given time has passed
 * since the last call that returned true for the same key.
 */
public class UiConfig {
    private static final HashMap<String, Long> lastTimes = new HashMap<String, Long>();

    public static synchronized boolean isIntervalPassed(String key, long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastTimes.get(key);
        if (last != null && now - last < intervalMs) {
            return false;
        }
        lastTimes.put(key, now);
        return true;
    }

    public static boolean checkInterval(String key, long intervalMs) {
        return isIntervalPassed(key, intervalMs);
    }

    public static boolean isFastClick(String key, long intervalMs) {
        return isIntervalPassed(key, intervalMs);
    }
}
