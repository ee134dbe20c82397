/*
 * Checks FormatUtils.formatPublishTime on server-style times at fixed offsets from now. The times
 * use the local time zone, and each expected string is formatted from that same date, so the test
 * holds whatever day it runs.
 */
package com.melnodex.child.story.data.codec;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    private static final long DAY = 86400000L;

    private static String serverTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    @Test
    public void publishTimeIsRelativeToNow() {
        long now = System.currentTimeMillis();
        // Thirty minutes ago must come out as the just-now text.
        assertEquals("刚刚", FormatUtils.formatPublishTime(serverTime(now - 30 * 60000L)));
        long monthAgo = now - 30 * DAY;
        // Thirty days ago drops the year and shows only month and day.
        assertEquals(new SimpleDateFormat("MM-dd", Locale.US).format(new Date(monthAgo)),
                FormatUtils.formatPublishTime(serverTime(monthAgo)));
        // 730 days back is about two years ago, so the year is shown along with month and day.
        long twoYearsAgo = now - 730 * DAY;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(twoYearsAgo)),
                FormatUtils.formatPublishTime(serverTime(twoYearsAgo)));
        // A day-only server date parses too.
        assertEquals("2001-02-03", FormatUtils.formatPublishTime("2001-02-03"));
    }
}
