/*
 * Reads and writes the gallavia_preferences file. Most getters and setters fill the static
 * sharedPrefs and prefsEditor fields on first use and then reuse them, committing each write at
 * once. The MultiProcess methods instead open the file on every call with MODE_MULTI_PROCESS and
 * use a fresh editor each time. Both paths open the same file, so keys written by one are the keys
 * read by the other.
 */
package com.gallavia.ksing.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * Static access to the "gallavia_preferences" file. Most methods share one SharedPreferences and
 * one Editor held in static fields. These are created from whichever Context reaches them first,
 * and later Context arguments are then ignored.
 */
public class Preferences {
    /**
     * Opened with mode 0, which is MODE_PRIVATE; no method here sets it back to null.
     */
    private static SharedPreferences sharedPrefs = null;
    /**
     * One editor shared by every non-multi-process setter and by remove, each of which commits
     * straight after its own change.
     */
    private static SharedPreferences.Editor prefsEditor = null;

    public static final String WELCOME_GUID = "WELCOME_GUID_5.1";
    public static final String GUID = "GUID";
    public static final String PLAY_GUID = "player_guid";
    public static final String FIRST_MARKET = "First_Market";

    // shoulian key
    public static final String Key_shoulian = "key_shoulian";

    public static final String Key_Cheek = "key_cheek";

    // jaw key
    public static final String Key_Jaw = "key_jaw";

    // dayan key
    public static final String Key_dayan = "key_dayan";

    //luZhi
    public static final String Record_Last_Media = "record_last_media";

    // nenfu key
    public static final String Key_nenfu = "key_nenfu";

    public static String getString(Context context, String key) {
        // Returns null when the key is absent.
        return getString(context, key, null);
    }

    public static String getString(Context cx, String key, String def) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }
        return sharedPrefs.getString(key, def);
    }

    public static void putString(Context cx, String key, String value) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }
        if (prefsEditor == null) {
            prefsEditor = sharedPrefs.edit();
        }

        // commit writes before returning, and putString with a null value removes the key, as
        // SharedPreferences.Editor defines.
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    // Only initialises the shared preferences and editor; the list is not stored.
    public static void prepareEditor(Context cx, String key,
                                     List<String> values) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }
        if (prefsEditor == null) {
            prefsEditor = sharedPrefs.edit();
        }
    }

    public static int getInt(Context cx, String key, int defvalue) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }
        // Like the other typed getters, throws ClassCastException when the key holds a value of
        // another type, such as one written with putLong.
        return sharedPrefs.getInt(key, defvalue);
    }

    public static void putInt(Context cx, String key, int value) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }
        if (prefsEditor == null) {
            prefsEditor = sharedPrefs.edit();
        }

        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    public static long getLong(Context cx, String key, long def) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }

        return sharedPrefs.getLong(key, def);
    }

    public static void putLong(Context cx, String key, long value) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }

        if (prefsEditor == null) {
            prefsEditor = sharedPrefs.edit();
        }

        prefsEditor.putLong(key, value);
        prefsEditor.commit();
    }

    /**
     * 返回保存在配置文件中的值。
     */
    public static float getFloat(Context cx, String key, float def) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }

        return sharedPrefs.getFloat(key, def);
    }

    /**
     * 保存key, value到配置文件中。
     */
    public static void putFloat(Context cx, String key, float value) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }

        if (prefsEditor == null) {
            prefsEditor = sharedPrefs.edit();
        }

        prefsEditor.putFloat(key, value);
        prefsEditor.commit();
    }

    public static boolean getBoolean(Context cx, String key, boolean def) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }

        return sharedPrefs.getBoolean(key, def);
    }


    public static boolean contains(Context cx, String key) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }

        // Checks presence only, so a key written by any put method counts, whatever its type.
        return sharedPrefs.contains(key);
    }

    /**
     * 保存key, value到配置文件中。
     */
    public static void putBoolean(Context cx, String key, boolean value) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }

        if (prefsEditor == null) {
            prefsEditor = sharedPrefs.edit();
        }

        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    public static String getStringMultiProcess(Context cx, String key, String def) {
        // MODE_PRIVATE is 0, so the sum equals MODE_MULTI_PROCESS alone; fetching the file on
        // every call instead of using sharedPrefs lets that flag reload changes made by another
        // process.
        SharedPreferences pref = cx.getSharedPreferences("gallavia_preferences", Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
        return pref.getString(key, def);
    }

    public static void putStringMultiProcess(Context cx, String key, String value) {
        SharedPreferences pref = cx.getSharedPreferences("gallavia_preferences", Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
        // A new editor each call, so this path never touches prefsEditor.
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(key, value);
        editor.commit();
    }

    public static boolean getBooleanMultiProcess(Context cx, String key, boolean def) {
        SharedPreferences pref = cx.getSharedPreferences("gallavia_preferences", Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
        return pref.getBoolean(key, def);
    }

    public static void putBooleanMultiProcess(Context cx, String key, boolean value) {
        SharedPreferences pref = cx.getSharedPreferences("gallavia_preferences", Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean(key, value);
        editor.commit();
    }

    public static long getLongMultiProcess(Context cx, String key, long value) {
        SharedPreferences pref = cx.getSharedPreferences("gallavia_preferences", Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
        // The third parameter is the default returned when the key is absent.
        return pref.getLong(key, value);
    }

    public static void putLongMultiProcess(Context cx, String key, long value) {
        SharedPreferences pref = cx.getSharedPreferences("gallavia_preferences", Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = pref.edit();

        editor.putLong(key, value);
        editor.commit();
    }

    public static void remove(Context cx, String key) {
        if (sharedPrefs == null) {
            sharedPrefs = cx.getSharedPreferences("gallavia_preferences", 0);
        }
        if (prefsEditor == null) {
            prefsEditor = sharedPrefs.edit();
        }
        // Removal commits at once; the multi-process getters see it too, since they open the same
        // file.
        prefsEditor.remove(key);
        prefsEditor.commit();
    }


    public static final String MESSAGE_NOTIFY_COUNT = "message_notify_count";

    public static final String ACTIVATE = "activate";

    public static final String Evaluationed = "evaluationed";

    public static final String RECORD_SAMSUNG_LOW_LATENCY = "samsung_low_latency";

    public static final String RECORD_ECHO = "record_echo_v2";

    public static final String RECORD_ECHO_EFFECT = "record_echo_effect_v2";

    public static final String RECORD_OPENSL = "record_opensl_v2";

    public static final String SHOW_ECHO_TIPS = "show_echo_tips";

    // For Tencent
    public static final String tencentAppkey = "tencentAppkey";
    public static final String tencentAccessToken = "tencentAccessToken";
    public static final String tencentAccessTokenSecret = "tencentAccessTokenSecret";
    public static final String tencentAPPSECRET = "tencentAPPSECRET";

    public static final String HEAD_MASK = "mk_";

    public static final String HEAD_REPLY = "r_";

    public static final String sendLog = "sendLog";

    public static final String TENCENTTOKEN_FILE = "tencent_login";
    public static final String OFFMESSAGE_TAG_HEAD = "off_msg_tag_";
    public static final String FFMPEG_VERSION = "ffmpeg_version";

    public static final String vivoKaraoke = "vivo_karaoke";

    public static final String FORWARD = "forward";
    public static final String FREE_GIFT = "free_gift";

}
