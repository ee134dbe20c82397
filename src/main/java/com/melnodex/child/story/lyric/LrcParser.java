/*
 * Turns plain LRC text into a LyricsData of time-sorted lines. parse splits the input on newlines
 * and hands each line to parseLine. parseLine either reads the leading timestamp tags and adds one
 * LrcLine per tag through addEntry, or passes a recognised metadata tag to the LyricsData. The
 * collected entries are then sorted by time and split into parallel text and time lists. The m_
 * fields are working state that is reset at the start of each parse and cleared at its end.
 */
package com.melnodex.child.story.lyric;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LrcParser implements LyricsParser {

    /**
     * Pairs one timestamp in milliseconds with its line text; ordering compares only time, so
     * lines with equal times keep their file order under the stable Collections.sort.
     */
    private class LrcLine implements Comparable {

        Integer time;
        String text;

        @Override
        public int compareTo(Object o) {
            return compareTimes((LrcLine) o);
        }

        public int compareTimes(LrcLine o) {
            return time.compareTo(o.time);
        }

        private LrcLine() {
            super();
        }
    }

    public LrcParser() {
        m_Lyrics = null;
        m_Lines = null;
        m_Times = null;
        m_Times_Lines = null;
        m_strCurrentTags = null;
        m_strCurrentText = null;
    }

    @Override
    public LyricProvider parse(String lyricsString) {
        // Null or empty input yields null rather than an empty provider, and callers treat null as
        // a failed load.
        if (TextUtils.isEmpty(lyricsString)) {
            return null;
        }
        m_Lyrics = new LyricsData();
        m_Lines = new ArrayList<>();
        m_Times = new ArrayList<>();
        m_Times_Lines = new LinkedList<>();
        m_strCurrentTags = null;
        m_strCurrentText = null;
        String lyrics[] = lyricsString.split("\\n");
        String s[] = lyrics;
        int i = s.length;
        for (int j = 0; j < i; j++) {
            String s1 = s[j];
            parseLine(s1);
        }

        // A line with several tags, such as [00:10][01:30]Chorus, was added once per tag, so
        // sorting puts the repeats into play order.
        Collections.sort(m_Times_Lines);
        Iterator<LrcLine> iterator = m_Times_Lines.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }

            LrcLine lrcline = iterator.next();
            m_Times.add(lrcline.time);
            m_Lines.add(lrcline.text);
        } while (true);
        m_Lyrics.setLyrics(m_Lines, m_Times);

        m_Times_Lines = null;
        m_Times_Lines = null;
        m_Times = null;
        m_Lines = null;
        m_strCurrentTags = null;
        m_strCurrentText = null;
        return m_Lyrics;
    }

    private void parseLine(String s) {
        // Lines under six characters are ignored without being matched against either pattern.
        if (s == null || s.length() < 6) {
            return;
        }

        // Group 1 greedily spans from the first [ to the last digits-then-] in the line, so all
        // leading tags land in one string; group 2 is the text without outer whitespace and may be
        // absent.
        Pattern lineRegex = Pattern.compile("(\\[\\d{1,2}:.*\\d{1,4}\\])\\s*(\\S+(?:\\s+\\S+)*)?\\s*");
        Matcher lineMatcher = lineRegex.matcher(s);

        if (lineMatcher.find()) {

            m_strCurrentTags = lineMatcher.group(1);
            m_strCurrentText = lineMatcher.group(2);
            if (m_strCurrentText == null) {
                m_strCurrentText = "";
            }
            // Each [mm:ss] or [mm:ss.f] tag inside group 1 becomes its own entry with the same
            // text; a bracketed piece of any other shape is skipped.
            Pattern timeRegex = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:\\.(\\d{1,4}))?\\]");
            Matcher tagsMatcher = timeRegex.matcher(m_strCurrentTags);
            while (tagsMatcher.find()) {
                Integer time = toMillis(tagsMatcher.group(1), tagsMatcher.group(2), tagsMatcher.group(3));
                addEntry(time, m_strCurrentText);
            }

        } else {
            // Only the listed metadata keys are recognised; any other line that carries no
            // timestamp is dropped.
            Pattern tagRegex = Pattern.compile("\\[(ver|ti|ar|al|by):\\s*(\\S+(?:\\s+\\S+)*)\\s*\\]");
            Matcher tagMatcher = tagRegex.matcher(s);
            if (tagMatcher.find()) {
                m_Lyrics.parseTag(tagMatcher.group(1), tagMatcher
                        .group(2));
            }
        }
    }

    /**
     * The fraction is a decimal part of a second: "01:05.20" gives 60000 + 5000 + 200 = 65200 ms.
     */
    private int toMillis(String s, String s1, String s2) {
        // parseInt cannot fail here, because the regex groups hold only one to four digits.
        int i = Integer.parseInt(s);
        int j = Integer.parseInt(s1);
        int k = 0;
        if (s2 != null)
            k = Integer.parseInt((s2 + "000").substring(0, 3));
        return i * 60 * 1000 + j * 1000 + k;
    }

    /**
     * parseLine never passes a null time; null text becomes an empty string, so every entry has
     * usable text.
     */
    private void addEntry(Integer time, String text) {
        if (time == null) {
            return;
        }
        LrcLine entry = new LrcLine();
        entry.time = time;
        if (text == null) {
            entry.text = "";
        } else {
            entry.text = text;
        }
        m_Times_Lines.add(entry);
    }

    private LyricsData m_Lyrics;
    private List<String> m_Lines;
    private List<Integer> m_Times;
    private List<LrcLine> m_Times_Lines;
    private String m_strCurrentTags;
    private String m_strCurrentText;
}
