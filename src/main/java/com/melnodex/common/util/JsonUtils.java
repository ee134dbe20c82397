package com.melnodex.common.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe reads from server JSON: a null object, a missing key, a JSON null or a value of the
 * wrong type gives the default and never throws.
 */
public class JsonUtils {

    private static Object value(JSONObject o, String key) {
        if (o == null || key == null) {
            return null;
        }
        Object v = o.opt(key);
        return v == JSONObject.NULL ? null : v;
    }

    public static int getInt(JSONObject o, String key) {
        return getInt(o, key, 0);
    }

    public static int getInt(JSONObject o, String key, int def) {
        Object v = value(o, key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof String) {
            try {
                return (int) Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    public static int optInt(JSONObject o, String key, int def) {
        return getInt(o, key, def);
    }

    public static String getString(JSONObject o, String key, String def) {
        Object v = value(o, key);
        return v == null ? def : v.toString();
    }

    public static String optString(JSONObject o, String key, String def) {
        return getString(o, key, def);
    }

    /**
     * The value as the server wrote it, or null when it is missing.
     */
    public static String getRawString(JSONObject o, String key) {
        return getString(o, key, null);
    }

    /**
     * Accepts JSON booleans, numbers (non-zero is true) and the texts "true"/"1".
     */
    public static boolean getBoolean(JSONObject o, String key, boolean def) {
        Object v = value(o, key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue() != 0;
        }
        if (v instanceof String) {
            String s = ((String) v).trim();
            return "true".equalsIgnoreCase(s) || "1".equals(s);
        }
        return def;
    }

    public static JSONArray getArray(JSONObject o, String key) {
        Object v = value(o, key);
        return v instanceof JSONArray ? (JSONArray) v : null;
    }

    public static JSONObject getObject(JSONObject o, String key) {
        Object v = value(o, key);
        return v instanceof JSONObject ? (JSONObject) v : null;
    }

    public static JSONObject getJSONObject(JSONObject o, String key) {
        return getObject(o, key);
    }
}
