/*
 * A static wrapper over one private SharedPreferences file, reached through App's context, so it
 * only works after App.onCreate has set the instance. Writes use apply(), which updates the
 * in-memory values at once and saves to disk in the background, so a get right after a put sees
 * the new value.
 */
package com.melnodex.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnodex.child.story.App;

/**
 * The app's settings, all in one SharedPreferences file.
 */
public class AppPrefs {

    private static final String FILE_NAME = "app_prefs";

    /**
     * Looked up on every call. The platform hands back the same object for the same name, so the
     * values stay consistent between calls.
     */
    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
