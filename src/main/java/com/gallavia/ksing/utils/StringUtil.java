/*
 * String helpers: read a JSON field and URL-decode it as UTF-8, and count characters in the basic
 * CJK range U+4E00 to U+9FA5.
 */
package com.gallavia.ksing.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class StringUtil {
    public static final String Encoding = "UTF-8";

    public static String optDecodedString(JSONObject data, String name, String fallback) {
        String part = "";
        if (data != null) {
            try {
                // If data is null the fallback comes back undecoded. Otherwise optString supplies
                // the fallback for a missing name, and the result is decoded, so "a%20b" becomes
                // "a b".
                part = data.optString(name, fallback);
                fallback = URLDecoder.decode(part, Encoding);
                return fallback;
            } catch (UnsupportedEncodingException ignored) {
                ignored.printStackTrace();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            // When decoding throws, the raw undecoded value is returned in place of the fallback.
            fallback = part;
        }

        return fallback;
    }

    public static int countChineseChars(String chChar) {
        int count = 0;
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(chChar);

        while (m.find()) {
            // The pattern has no groups, so groupCount is 0 and each match adds exactly one;
            // "a中b文" counts 2.
            for (int i = 0; i <= m.groupCount(); i++) {
                count++;
            }
        }

        return count;
    }
}
