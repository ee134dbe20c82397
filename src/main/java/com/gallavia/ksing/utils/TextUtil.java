/*
 * Text helpers: round-trip a string through UTF-8 bytes, and format a millisecond duration as a
 * clock string.
 */
package com.gallavia.ksing.utils;

import java.io.UnsupportedEncodingException;

public class TextUtil {
    public static String editAbleString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~!@#%'&*?()-_:;/<>+=÷^'[]\\|\"$￥{},.";

    public static String normalizeUtf8(String content) {
        try {
            // A null content throws NullPointerException. Unpaired surrogates cannot be encoded,
            // so they come back as '?'.
            byte[] b = content.getBytes("utf-8");
            return new String(b, "utf-8");
        } catch (UnsupportedEncodingException ignored) {
            ignored.printStackTrace();
        }
        return "";
    }

    public static String formatDuration(long duration) {
        long totalSeconds = duration / 1000L;
        long totalMinutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;
        long hours = totalMinutes / 60L;
        long minutes = totalMinutes % 60L;
        // For example, 3,725,000 ms gives 3725 s, 62 min and 1 h, which formats as "01:02:05". A
        // value of 125,000 ms has no hours and formats as "02:05".
        return hours > 0L ? String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}) : String.format("%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)});
    }
}
