/*
 * Loads a word-timed lyric together with a generated voice track, then checks that line positions
 * follow the voice and that the tracker reports the right line. writeVoice writes a mono 16-bit
 * 8000 Hz WAV file to the cache dir. loadLyric takes the lyric text and that file's path. The
 * listener keeps the last cursor it is given, and updatePosition moves the tracker to a time
 * inside the second line.
 */
package com.gallavia.ksing.lyric;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LyricTrackerTest {
    /** Word-timed lrcx: [kuwo:13] gives units 1 and 1, so <2000,-2000> is one word at 0 for 2000 ms. */
    private static final String LRCX = "[kuwo:13]\n[00:01.00]<2000,-2000>first line\n"
            + "[00:03.00]<2000,-2000>second line\n[00:05.00]<2000,-2000>third line\n";

    /** The voice track the lyric lines are checked against: sung 1-3 s and 5-7 s, silent 3-5 s. */
    private String writeVoice() throws Exception {
        // 44 header bytes plus 2 bytes per sample: 8000 × 7 × 2 = 112000 data bytes, 112044 bytes
        // in all.
        int rate = 8000, seconds = 7;
        ByteBuffer b = ByteBuffer.allocate(44 + rate * seconds * 2).order(ByteOrder.LITTLE_ENDIAN);
        // PCM WAV header: RIFF size is 36 plus the data size, a 16-byte fmt chunk, format 1, one
        // channel, the rate, a byte rate of rate × 2, block align 2 and 16 bits per sample.
        b.put("RIFF".getBytes()).putInt(36 + rate * seconds * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(rate * seconds * 2);
        for (int i = 0; i < rate * seconds; i++) {
            // Samples 8000 to 23999 (1 to 3 s) and 40000 to 55999 (5 to 7 s) carry a 440 Hz tone
            // at amplitude 10000; all others are zero.
            boolean sung = i >= rate && i < 3 * rate || i >= 5 * rate;
            b.putShort((short) (sung ? 10000 * Math.sin(2 * Math.PI * 440 * i / rate) : 0));
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file.getPath();
    }

    @Test
    public void loadedLyricIsTrackedAndPlacedByVoice() throws Exception {
        // Both singletons are reset so that state from another test can't affect loading or the
        // cursor.
        LyricManager.reset();
        LyricTracker.reset();
        final LyricCursor[] seen = new LyricCursor[1];
        LyricTracker.getInstance().addListener(new LyricListener() {
            public void onCursorChanged(LyricCursor position) {
                seen[0] = position;
            }

            public void onNormalBitmap(Bitmap bitmap) {
            }

            public void onHighlightBitmap(Bitmap bitmap) {
            }

            public List<LyricLayouter.SplitLine> getAllRealSentences() {
                return null;
            }
        });

        LyricManager.getInstance().loadLyric(LRCX, writeVoice());

        List<Sentence> lines = LyricManager.getInstance().getCurrentLyric().getLines();
        assertEquals(3, lines.size());
        // The first line starts at 1 s, inside sung audio, and the second starts at 3 s, inside
        // silence; the test expects LEFT and RIGHT for them.
        assertEquals(Sentence.Position.LEFT, lines.get(0).getPosition());
        assertEquals(Sentence.Position.RIGHT, lines.get(1).getPosition());
        // 3500 ms lies in the second line's 3 to 5 s span, and DelayTime is added on top; the last
        // cursor the listener received must then point at that line.
        LyricTracker.getInstance().updatePosition(3500 + LyricTracker.DelayTime);
        assertEquals("second line", seen[0].getCurrentLine().getContent());
    }
}
