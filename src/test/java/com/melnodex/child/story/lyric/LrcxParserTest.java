/*
 * Checks LrcxParser, whose lines carry per-word timings in angle brackets after the line stamp.
 * The kuwo tag sets how those numbers are scaled, and getProgress uses the word times to place the
 * percentage inside a line.
 */
package com.melnodex.child.story.lyric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LrcxParserTest {

    // kuwo 25 (octal 21): word starts scaled by 2, lengths by 1; the first word overlaps the second
    private static final String LRCX = "[ti:小燕子]\n[kuwo:25]\n"
            + "[00:01.00]<500,-500>小<1200,400>燕<2000,1200>子\n"
            + "[00:03.00]<400,-400>穿<1200,400>花<2000,1200>衣\n";

    @Test
    public void wordTimesGiveProgressInsideLine() {
        LyricProvider lyrics = new LrcxParser().parse(LRCX);
        assertEquals(LyricModel.LyricFormat.LRCX, lyrics.getFormat());
        assertEquals("小燕子", lyrics.getTitle());
        assertEquals(Arrays.asList("小燕子", "穿花衣"), lyrics.getLines());
        // The word markers are stripped from the text, and only the line stamps, 1 s and 3 s,
        // become times.
        assertEquals(Arrays.asList(1000, 3000), lyrics.getTimes());

        LyricModel.LyricProgress progress = new LyricModel.LyricProgress();
        // halfway through the first word, cut back to end where the second starts
        assertTrue(lyrics.getProgress(1200, progress));
        assertEquals(0, progress.lineIndex);
        assertEquals(17, progress.percent);
        assertTrue(lyrics.getProgress(1600, progress));
        assertEquals(50, progress.percent);
        // At 3500 ms the second line, stamped at 3000, is current.
        assertTrue(lyrics.getProgress(3500, progress));
        assertEquals(1, progress.lineIndex);
    }
}
