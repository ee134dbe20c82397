package com.melnodex.common.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A point in time with second precision, read from and written as the server's date text
 * ("yyyy-MM-dd HH:mm:ss", also without seconds or time, or a unix time in seconds).
 */
public class DateTime {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] PATTERNS = {FORMAT, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    private long millis;

    public DateTime() {
        millis = System.currentTimeMillis();
    }

    /**
     * @throws IllegalArgumentException when the text is empty or no known form.
     */
    public DateTime(String text) {
        if (text == null || text.trim().length() == 0) {
            throw new IllegalArgumentException("empty date");
        }
        String s = text.trim();
        if (s.matches("\\d{9,11}")) {
            millis = Long.parseLong(s) * 1000L;
            return;
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
            sdf.setLenient(false);
            try {
                millis = sdf.parse(s).getTime();
                return;
            } catch (ParseException e) {
                // try the next form
            }
        }
        throw new IllegalArgumentException("bad date: " + text);
    }

    /** Adds n units of unitSeconds seconds, e.g. add(60, 5) adds five minutes. */
    public DateTime add(int unitSeconds, int n) {
        millis += (long) unitSeconds * n * 1000L;
        return this;
    }

    public DateTime plusSeconds(int seconds) {
        return add(1, seconds);
    }

    public boolean after(DateTime other) {
        return millis > other.millis;
    }

    public boolean before(DateTime other) {
        return millis < other.millis;
    }

    /** Whole units of unitSeconds from other to this (positive when this is later), cut towards 0. */
    public long diff(DateTime other, long unitSeconds) {
        return (millis - other.millis) / 1000L / unitSeconds;
    }

    public long diffSeconds(DateTime other, long unitSeconds) {
        return diff(other, unitSeconds);
    }

    public String format() {
        return format(FORMAT);
    }

    public String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(millis);
    }

    public String toDateString() {
        return format("yyyy-MM-dd");
    }
}
