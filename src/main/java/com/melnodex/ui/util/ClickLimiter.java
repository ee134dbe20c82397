package com.melnodex.ui.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops repeated clicks: per key, a click counts only when the interval has passed since the last
 * one that counted.
 */
public class ClickLimiter {

    private static final Map<String, Long> lastClicks = new HashMap<String, Long>();

    public static synchronized boolean canClick(String key, long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(key);
        if (last != null && now - last < intervalMs) {
            return false;
        }
        lastClicks.put(key, now);
        return true;
    }
}
