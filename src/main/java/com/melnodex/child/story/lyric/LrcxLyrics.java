/*
 * Holds word-timed lyrics built by LrcxParser and answers playback position queries. setData
 * installs parallel lists of line texts, line start times and per-line word timings, and primes a
 * cursor window from m_nLowerTime to m_nUpperTime on the first line. locate moves that cursor to
 * the line playing at a given time and reports how far through the line playback is. getProgress
 * calls locate and then refines the percent using that line's word timings. Metadata comes in
 * through applyTag, and seek replaces the offset that is subtracted from every queried time.
 */
package com.melnodex.child.story.lyric;

import android.text.TextUtils;

import com.melnodex.child.story.lyric.LyricModel.LineTimes;
import com.melnodex.child.story.lyric.LyricModel.LyricFormat;
import com.melnodex.child.story.lyric.LyricModel.LyricProgress;

import java.util.Iterator;
import java.util.List;

public final class LrcxLyrics implements LyricProvider {
    private String m_strTitle;
    private String m_strAlbum;
    private String m_strArtist;
    private String m_strCreator;
    private long m_nOffset;
    private List<String> m_Lines;
    private List<Integer> m_Times;
    private List<List<LineTimes>> m_Times_Words;
    /**
     * Index into m_Times of the line whose window is cached, kept between calls so locate usually
     * only has to check that window.
     */
    private int m_nCurrentIndex;
    /**
     * Start time of the cursor line and of the next line; Integer.MAX_VALUE stands for no line, so
     * the last line's window never closes.
     */
    private Integer m_nLowerTime;
    private Integer m_nUpperTime;

    public LrcxLyrics() {
        m_strTitle = null;
        m_strAlbum = null;
        m_strArtist = null;
        m_strCreator = null;
        m_nOffset = 0L;
        m_Lines = null;
        m_Times = null;
        m_Times_Words = null;
        m_nCurrentIndex = 0;
        m_nLowerTime = Integer.valueOf(0x7fffffff);
        m_nUpperTime = Integer.valueOf(0x7fffffff);
    }

    @Override
    public List<String> getLines() {
        return m_Lines;
    }

    @Override
    public List<Integer> getTimes() {
        return m_Times;
    }

    @Override
    public boolean getProgress(long l, LyricProgress lyricprogress) {
        boolean result = false;
        if (!locate(l, lyricprogress))
            return result;
        // A line with no word-timing entry keeps the percent that locate already computed.
        if (lyricprogress.lineIndex >= m_Times_Words.size()) {
            result = true;
            return result;
        }

        long playtime = l - m_nOffset - (long) m_nLowerTime.intValue();
        List<LineTimes> list = m_Times_Words.get(lyricprogress.lineIndex);
        LineTimes linetimes;
        for (Iterator<LineTimes> iterator = list.iterator(); iterator.hasNext(); ) {
            linetimes = iterator.next();
            if (playtime >= (long) linetimes.start.intValue()
                    && playtime <= (long) linetimes.end.intValue()) {
                // A zero-length word counts as finished, so the percent jumps to the end of that
                // word.
                if (linetimes.end.intValue() - linetimes.start.intValue() == 0) {
                    lyricprogress.percent = (int) ((float) ((linetimes.index.intValue() + 1) * 100) / (float) list
                            .size() + 0.5F);
                } else {
                    lyricprogress.percent = (int) ((float) ((linetimes.index.intValue())* 100
                            + (playtime - (long) linetimes.start.intValue()) * 100F
                            / (float) (linetimes.end.intValue() - linetimes.start.intValue())) / (float) list
                            .size() + 0.5F);
                }
                result = true;
                return result;
            }
            // Playtime falls in a gap before this word, so the percent stops after the words
            // before it.
            if (playtime < (long) linetimes.start.intValue()) {
                lyricprogress.percent = (int) ((float) linetimes.index.intValue()
                        * 100F / (float) list.size() + 0.5F);
                result = true;
                return result;
            }
        }
        // Past the last word's end, the line counts as complete.
        lyricprogress.percent = 100;
        return true;
    }

    @Override
    public String getTitle() {
        return m_strTitle;
    }

    @Override
    public String getAlbum() {
        return m_strAlbum;
    }

    @Override
    public String getArtist() {
        return m_strArtist;
    }

    @Override
    public String getAuthor() {
        return m_strCreator;
    }

    @Override
    public void seek(long l) {
        m_nOffset = l;
    }

    @Override
    public LyricFormat getFormat() {
        return LyricModel.LyricFormat.LRCX;
    }

    public boolean locate(long skippedTime, LyricProgress lyricprogress) {
        boolean result = false;

        long l2 = skippedTime - m_nOffset;
        if (lyricprogress == null) {
            result = false;
            return result;
        }
        if (l2 < 0L) {
            lyricprogress.lineIndex = 0;
            lyricprogress.percent = 0;
            result = false;
            return result;
        }
        if (l2 < (long) m_nLowerTime.intValue()) {
            if (m_nCurrentIndex == 0) {
                lyricprogress.lineIndex = 0;
                lyricprogress.percent = 0;
                result = false;
                return result;
            }
            m_nCurrentIndex = 0;
        } else if (l2 >= (long) m_nUpperTime.intValue()) {
            m_nCurrentIndex++;
        } else {
            lyricprogress.lineIndex = m_nCurrentIndex;
            if (m_nUpperTime.intValue() - m_nLowerTime.intValue() == 0) {
                lyricprogress.percent = 100;
            } else {
                lyricprogress.percent = (int) ((float) (l2 - (long) m_nLowerTime
                        .intValue()) * 100F / (float) (m_nUpperTime.intValue() - m_nLowerTime.intValue()) + 0.5F);
            }
            result = true;
            return result;
        }
        // Finds the first line that starts after l2; the line before it is the one playing.
        for (int idx = m_nCurrentIndex; idx < m_Times.size(); idx++) {
            m_nUpperTime = (Integer) m_Times.get(idx);
            if (l2 < (long) m_nUpperTime.intValue()) {
                if (idx == 0) {
                    m_nLowerTime = m_nUpperTime;
                    m_nUpperTime = timeAt(idx + 1);
                    lyricprogress.lineIndex = m_nCurrentIndex;
                    lyricprogress.percent = 100;
                    result = false;
                    return result;
                }
                m_nCurrentIndex = idx - 1;
                m_nLowerTime = (Integer) m_Times.get(m_nCurrentIndex);
                lyricprogress.lineIndex = m_nCurrentIndex;
                if (m_nUpperTime.intValue() - m_nLowerTime.intValue() == 0) {
                    lyricprogress.percent = 100;
                } else {
                    lyricprogress.percent = (int) ((float) (l2 - (long) m_nLowerTime
                            .intValue()) * 100F / (float) (m_nUpperTime.intValue() - m_nLowerTime.intValue()) + 0.5F);
                }
                result = true;
                return result;
            }
        }

        // No line starts after l2, so the last line is current and its upper bound becomes
        // Integer.MAX_VALUE.
        m_nCurrentIndex = m_Times.size() - 1;
        m_nLowerTime = (Integer) m_Times.get(m_nCurrentIndex);
        m_nUpperTime = timeAt(m_nCurrentIndex + 1);
        lyricprogress.lineIndex = m_nCurrentIndex;
        if (m_nUpperTime.intValue() - m_nLowerTime.intValue() == 0) {
            lyricprogress.percent = 100;
        } else {
            lyricprogress.percent = (int) ((float) (l2 - (long) m_nLowerTime
                    .intValue()) * 100F / (float) (m_nUpperTime.intValue() - m_nLowerTime.intValue()) + 0.5F);
        }
        result = true;
        return result;
    }

    /**
     * Out-of-range indexes give Integer.MAX_VALUE, so the window past the last line is open-ended.
     */
    private Integer timeAt(int idx) {
        if (idx < 0 || idx >= m_Times.size())
            return Integer.valueOf(0x7fffffff);
        else
            return (Integer) m_Times.get(idx);
    }

    /**
     * Empty keys or values are ignored; an offset that does not parse as a long is logged and
     * reset to 0.
     */
    void applyTag(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        if (key.equals("ti")) {
            m_strTitle = value;
        } else if (key.equals("al")) {
            m_strAlbum = value;
        } else if (key.equals("ar")) {
            m_strArtist = value;
        } else if (key.equals("by")) {
            m_strCreator = value;
        } else if (key.equals("offset")) {
            try {
                m_nOffset = Long.valueOf(value).longValue();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                m_nOffset = 0L;
            }
        }
    }

    public void setData(List<String> lines, List<Integer> times, List<List<LineTimes>> wordTiming) {
        m_nCurrentIndex = 0;
        if (lines == null || times == null || wordTiming == null) {
            m_Lines = null;
            m_Times = null;
            m_Times_Words = null;
            m_nLowerTime = Integer.valueOf(0x7fffffff);
            m_nUpperTime = Integer.valueOf(0x7fffffff);
        } else {
            m_Lines = lines;
            m_Times = times;
            m_Times_Words = wordTiming;
            if (times.isEmpty()) {
                m_nLowerTime = Integer.valueOf(0x7fffffff);
                m_nUpperTime = Integer.valueOf(0x7fffffff);
            } else {
                m_nLowerTime = (Integer) times.get(m_nCurrentIndex);
                m_nUpperTime = timeAt(1 + m_nCurrentIndex);
            }
        }
    }

}
