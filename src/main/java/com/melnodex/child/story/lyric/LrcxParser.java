/*
 * Parses word-timed LRC text into an LrcxLyrics. Each timed line is split into its timestamp tags
 * and its text. Angle-bracket pairs in the text become LineTimes word spans via makeWord and are
 * then stripped, after which addLine stores one WordLrcLine per timestamp. A scale tag sets
 * m_hScale and m_iScale for makeWord, and an unusable scale tag stops parsing of any later lines.
 * After sorting by time, the entries are split into parallel lists and passed to setData.
 */
package com.melnodex.child.story.lyric;

import android.text.TextUtils;

import com.melnodex.child.story.lyric.LyricModel.LineTimes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LrcxParser implements LyricsParser {

    /**
     * One timed line with its word spans; ordering uses only time, so equal times keep file order
     * under the stable sort.
     */
    private class WordLrcLine implements Comparable {

        Integer time;
        String text;
        List<LineTimes> words;

        @Override
        public int compareTo(Object o) {
            return compareTimes((WordLrcLine) o);
        }

        public int compareTimes(WordLrcLine o) {
            return time.compareTo(o.time);
        }

        private WordLrcLine() {
            super();
        }
    }

    public LrcxParser() {
        m_Lyrics = null;
        m_Lines = null;
        m_Times = null;
        m_Times_Words = null;
        m_Times_Lines = null;
        m_strCurrentTags = null;
        m_strCurrentText = null;
        m_hScale = 0;
        m_iScale = 0;
        m_bValidTiming = true;
    }

    @Override
    public LyricProvider parse(String lrcxString) {
        if (TextUtils.isEmpty(lrcxString)) {
            return null;
        }
        m_Lyrics = new LrcxLyrics();

        m_Lines = new ArrayList<>();
        m_Times = new ArrayList<>();
        m_Times_Words = new ArrayList<>();
        m_Times_Lines = new LinkedList<>();
        m_strCurrentTags = null;
        m_strCurrentText = null;
        // Scales start at 1 on every parse, so text without a scale tag divides each word pair by
        // 2 only.
        m_hScale = 1;
        m_iScale = 1;

        String lines[] = lrcxString.split("\\n");
        m_bValidTiming = true;
        String s[] = lines;
        int i = s.length;
        int j = 0;
        Iterator<WordLrcLine> iterator;

        do {
            // Parsing stops at the first unusable scale tag, but lines read before it are still
            // sorted and returned.
            if (j >= i || !m_bValidTiming) {
                break;
            }
            String s1 = s[j];
            parseLine(s1);
            j++;
        } while (true);

        Collections.sort(m_Times_Lines);
        iterator = m_Times_Lines.iterator();

        do {
            if (!iterator.hasNext()) {
                break;
            }

            WordLrcLine wordlrcline = iterator.next();
            m_Times.add(wordlrcline.time);
            m_Lines.add(wordlrcline.text);
            // m_Times_Words stays index-aligned with m_Times and m_Lines, which getProgress relies
            // on when it looks up words by line index.
            m_Times_Words.add(wordlrcline.words);
        } while (true);

        m_Lyrics.setData(m_Lines, m_Times, m_Times_Words);
        m_Lines = null;
        m_Times = null;
        m_Times_Words = null;
        m_Times_Lines = null;
        m_strCurrentTags = null;
        m_strCurrentText = null;
        return m_Lyrics;
    }

    private void parseLine(String lrcxString) {
        if (lrcxString == null || lrcxString.length() < 6) {
            return;
        }
        Pattern lineRegex = Pattern.compile("(\\[\\d{1,2}:.*\\d{1,4}\\])\\s*(\\S+(?:\\s+\\S+)*)?\\s*");
        Matcher lineMatcher = lineRegex.matcher(lrcxString);

        if (lineMatcher.find()) {
            m_strCurrentTags = lineMatcher.group(1);
            m_strCurrentText = lineMatcher.group(2);
            if (m_strCurrentText == null) {
                m_strCurrentText = "";
            }
            // Each <a,b> pair becomes one word span, numbered in the order it appears.
            Pattern wordTimeRegex = Pattern.compile("<(-?\\d+),(-?\\d+)>");
            Matcher wordTimeMatcher = wordTimeRegex.matcher(m_strCurrentText);
            List<LineTimes> wordTimings = new ArrayList<>();
            while (wordTimeMatcher.find()) {
                LineTimes wordtime = makeWord(wordTimings.size(), wordTimeMatcher
                        .group(1), wordTimeMatcher.group(2));
                wordTimings.add(wordtime);
            }

            // Pairs are removed only after they have been read, so the stored text is the plain
            // line.
            m_strCurrentText = m_strCurrentText.replaceAll("<-?\\d+,-?\\d+>", "");
            Pattern tagRegex = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:\\.(\\d{1,4}))?\\]");
            Matcher tagsMatcher = tagRegex.matcher(m_strCurrentTags);
            // Every timestamp tag gets the same wordTimings list object, so all copies of a
            // repeated line carry the same spans.
            while (tagsMatcher.find()) {
                Integer time = toMillis(tagsMatcher.group(1), tagsMatcher.group(2), tagsMatcher.group(3));
                addLine(time, m_strCurrentText, wordTimings);
            }

        } else {
            Pattern tagRegex = Pattern.compile("\\[(ver|ti|ar|al|by|kuwo):\\s*(\\S+(?:\\s+\\S+)*)\\s*\\]");
            Matcher tagMatcher = tagRegex.matcher(lrcxString);
            if (tagMatcher.find()) {
                // This tag never reaches applyTag; it only sets the word timing scales.
                if (tagMatcher.group(1).equals("kuwo")) {
                    // The octal value carries both word timing scales as two digits
                    try {
                        // Example: '25' reads as octal 21, giving m_hScale 2 and m_iScale 1.
                        Integer scale = Integer.valueOf(tagMatcher.group(2), 8);
                        m_hScale = scale.intValue() / 10;
                        m_iScale = scale.intValue() % 10;
                        // A zero digit would make makeWord divide by zero, so it marks the timing
                        // invalid instead.
                        if (m_hScale == 0 || m_iScale == 0) {
                            m_bValidTiming = false;
                        }
                        return;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Reached only when the value is not made of octal digits; this also halts
                    // parsing.
                    m_bValidTiming = false;
                } else {
                    // Other recognised keys go to the lyrics object as metadata.
                    m_Lyrics.applyTag(tagMatcher.group(1), tagMatcher
                            .group(2));
                }
            }
        }
    }

    private int toMillis(String s, String s1, String s2) {
        int i = Integer.parseInt(s);
        int j = Integer.parseInt(s1);
        int k = 0;
        if (s2 != null)
            k = Integer.parseInt((s2 + "00").substring(0, 3));
        return i * 60 * 1000 + j * 1000 + k;
    }

    /**
     * Lines with fewer than two words are added unchanged; otherwise overlapping neighbour spans
     * are trimmed in place before the entry is added. Example: words [0,500] and [400,900] leave
     * the first as [0,400]. Because the list is shared across timestamps, the trimming runs again
     * for each tag but changes nothing after the first pass.
     */
    private void addLine(Integer integer, String s, List<LineTimes> list) {
        if (integer == null) {
            return;
        }
        WordLrcLine entry = new WordLrcLine();
        entry.time = integer;
        if (s == null) {
            entry.text = "";
        } else {
            entry.text = s;
        }
        entry.words = list;
        int sz = list.size();
        if (sz < 2)
            m_Times_Lines.add(entry);
        else {
            LineTimes wordtime = (LineTimes) list.get(0);
            int idx = 1;
            while (idx < sz) {
                LineTimes wordtime1 = (LineTimes) list.get(idx);
                // A word that runs past the next word's start is cut back to end at that start;
                // one that starts after it shrinks to that point.
                if (wordtime1.start.intValue() < wordtime.end.intValue()) {
                    wordtime.end = wordtime1.start;
                    if (wordtime.start.intValue() > wordtime.end.intValue())
                        wordtime.start = wordtime.end;
                }
                wordtime = wordtime1;
                idx++;
            }
            m_Times_Lines.add(entry);
        }
    }

    /**
     * Decodes a pair as start = (a + b) / (2 * m_hScale) and length = (a - b) / (2 * m_iScale),
     * using integer division. With both scales at 1, <300,100> gives start 200 and end 300. A
     * value beyond the int range throws NumberFormatException out of parse.
     */
    private LineTimes makeWord(int i,String s1, String s2) {
        Integer begin = Integer.valueOf(s1);
        Integer begin2 = Integer.valueOf(s2);
        Integer nstart = Integer.valueOf((begin.intValue() + begin2.intValue()) / (2 * m_hScale));
        Integer end = Integer.valueOf(nstart.intValue() + (begin.intValue() - begin2.intValue()) / (2 * m_iScale));
        LineTimes wordtime = new LineTimes();
        wordtime.index = i;
        wordtime.start = nstart;
        wordtime.end = end;
        return wordtime;
    }

    private LrcxLyrics m_Lyrics;
    private List<String> m_Lines;
    private List<Integer> m_Times;
    private List<List<LineTimes>> m_Times_Words;
    private List<WordLrcLine> m_Times_Lines;
    private String m_strCurrentTags;
    private String m_strCurrentText;
    private int m_hScale;
    private int m_iScale;
    /**
     * Cleared when a scale tag is unusable; parse checks it before each line.
     */
    private boolean m_bValidTiming;
}
