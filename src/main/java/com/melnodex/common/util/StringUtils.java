package com.melnodex.common.util;

import java.text.Collator;
import java.util.Locale;

public class StringUtils {

    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Orders titles for display: null and empty first, then by the Chinese collation (pinyin).
     */
    public static int compare(String l, String r) {
        if (isEmpty(l)) {
            return isEmpty(r) ? 0 : -1;
        }
        if (isEmpty(r)) {
            return 1;
        }
        synchronized (COLLATOR) {
            return COLLATOR.compare(l, r);
        }
    }
}
