/*
 * Checks LrcParser on a small LRC text. Header tags become the title and artist, and every time
 * stamp becomes its own entry in time order. getProgress then maps a playback position to a line
 * index and a percentage through that line.
 */
package com.melnodex.child.story.lyric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LrcParserTest {

    private static final String LRC = "[ti:小星星]\n[ar:儿歌]\n"
            + "[00:10.00]一闪一闪亮晶晶\n[00:14.00][01:00]满天都是小星星\n[00:20.50]挂在天上放光明\n";

    @Test
    public void parsesTagsAndSortsRepeatedTimes() {
        // The second lyric line carries two stamps, 14 s and 1 min, so it appears twice: at index
        // 1 and, after sorting, last at 60000 ms.
        LyricProvider lyrics = new LrcParser().parse(LRC);
        assertEquals("小星星", lyrics.getTitle());
        assertEquals("儿歌", lyrics.getArtist());
        assertEquals(Arrays.asList(10000, 14000, 20500, 60000), lyrics.getTimes());
        assertEquals(Arrays.asList("一闪一闪亮晶晶", "满天都是小星星", "挂在天上放光明", "满天都是小星星"),
                lyrics.getLines());
        // Empty input yields null, not an empty provider.
        assertNull(new LrcParser().parse(""));
        // the fraction is a decimal part of a second, whatever its number of digits
        assertEquals(Arrays.asList(1500, 2500), new LrcParser().parse("[00:01.5]a\n[00:02.500]b\n").getTimes());
    }

    @Test
    public void progressFollowsPlaybackTime() {
        LyricProvider lyrics = new LrcParser().parse(LRC);
        LyricModel.LyricProgress progress = new LyricModel.LyricProgress();
        // At 5000 ms no line has started yet (the first is at 10000), so the call returns false
        // and leaves index 0.
        assertFalse(lyrics.getProgress(5000, progress));
        assertEquals(0, progress.lineIndex);
        assertTrue(lyrics.getProgress(11000, progress));
        assertEquals(0, progress.lineIndex);
        assertEquals(25, progress.percent);
        assertTrue(lyrics.getProgress(21000, progress));
        assertEquals(2, progress.lineIndex);
        // seeking back starts the scan again from the first line
        assertTrue(lyrics.getProgress(15000, progress));
        assertEquals(1, progress.lineIndex);
    }
}
