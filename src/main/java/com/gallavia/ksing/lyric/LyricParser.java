/*
 * Turns timed lyric text into a LyricSegment of Sentence lines, each holding Word timings.
 * parseText and parseFromPath split the input into raw entries and hand them to buildSentences.
 * buildSentences drops header tags, reads a key tag that sets unitX and unitY, and builds
 * sentences through parseTimestampLine and createSentence, then parseWords or splitEvenly. It then
 * sorts the lines by start time and sets their spans, indexes and end times. When setAudioPath
 * named an existing file, each line also gets a LEFT or RIGHT position from AudioEigen tone
 * checks. lrcxFormat, kuwoTimed, unitX and unitY carry state between these calls on one instance,
 * so word timings depend on the key tag coming before the word lines.
 */
package com.gallavia.ksing.lyric;

import android.text.TextUtils;

import com.gallavia.ksing.utils.Logger;
import com.garretra.songstudio.AudioEigen;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class LyricParser {

    private static final String TAG = "LyricParser";

    /**
     * Span in milliseconds given to the final plain-format line, which has no following line to
     * measure its span against.
     */
    private static final int LAST_LINE_DURATION = 4000;

    /**
     * Accepts a tag body made only of digits, colons, dots, hyphens and pipe characters (the |
     * inside the class is literal); createSentence uses it to tell time tags from other bracketed
     * text.
     */
    public static final Pattern pattern = Pattern.compile("([0-9|\\:|\\.|\\-])*");

    /**
     * True selects word-timed parsing through parseWords; parseFromPath sets it from the file
     * extension, while parseText keeps whatever value the instance last had, starting true.
     */
    private boolean lrcxFormat = true;
    /**
     * Set once the key tag is read; while it is false, each timed entry in word-timed mode clears
     * the sentences gathered so far.
     */
    private boolean kuwoTimed = false;

    /**
     * Divisors taken from the key tag: the tens and ones digits of its octal value. parseWords
     * divides word numbers by twice these.
     */
    private int unitX;
    private int unitY;
    /**
     * When this names an existing file, buildSentences creates audioEigen from it and uses it to
     * set each line's position.
     */
    private String audioPath = null;
    private AudioEigen audioEigen = null;

    /**
     * Splits only on a closing bracket followed by a line break, and that bracket is lost; a text
     * with no such break stays one entry. Returns null when buildSentences finds no sentence.
     */
    public LyricSegment parseText(String text) {
        LyricSegment lyrics = null;
        List<String> mLyricDataList = new ArrayList<>();
        String[] textArr = text.split("]\n|]\r\n");
        for (int i = 0; i < textArr.length; i++) {
            mLyricDataList.add(textArr[i]);
        }
        lyrics = buildSentences(mLyricDataList);
        System.out.println(unitX + "  -  " + unitY);
        return lyrics;
    }

    /**
     * Returns null instead of throwing when the file can't be opened or read; the exception is
     * only printed.
     */
    public LyricSegment parseFile(File lrcFile) {
        LyricSegment lyrics = null;
        try {
            lyrics = parseFromPath(lrcFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lyrics;
    }

    public LyricSegment parseFromPath(String path) throws Exception {
        LyricSegment lyrics = null;
        // Only paths ending in lrcx turn on word-timed mode; any other path parses as plain
        // timestamp lines.
        lrcxFormat = path.endsWith("lrcx");
        List<String> mLyricDataList = new ArrayList<>();
        FileInputStream fis = new FileInputStream(path);
        InputStreamReader isr = new InputStreamReader(fis, "utf-8");
        BufferedReader readbuffer = new BufferedReader(isr, 1024);
        String lineStr = null;
        try {
            while ((lineStr = readbuffer.readLine()) != null) {
                if (lrcxFormat) {
                    // readLine has already removed the line break, so this split finds no
                    // separator and each line is added whole.
                    String[] textArr = lineStr.split("]\n");
                    for (int i = 0; i < textArr.length; i++) {
                        mLyricDataList.add(textArr[i]);
                    }
                    // Clears key state left from an earlier parse before buildSentences runs; that
                    // method sets it again when it meets the key tag.
                    kuwoTimed = false;
                } else {
                    mLyricDataList.add(lineStr);
                }
            }
            lyrics = buildSentences(mLyricDataList);
            if (lyrics != null) {
                // Passes the word-timed flag on to the segment.
                lyrics.setSelected(lrcxFormat);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Readers are closed from the outermost inward, and they are closed even when parsing
            // throws.
            readbuffer.close();
            isr.close();
            fis.close();
        }
        return lyrics;
    }

    /**
     * Returns null for a null or empty list, or when no timed sentence is found; otherwise it
     * returns a segment whose lines are sorted by start time.
     */
    private LyricSegment buildSentences(List<String> mLyricDataList) {
        LyricSegment lyrics = null;
        if (mLyricDataList != null && mLyricDataList.size() > 0) {
            lyrics = new LyricSegment();
            if (!TextUtils.isEmpty(audioPath)) {
                File audioFile = new File(audioPath);
                if (audioFile.exists() && audioFile.isFile()) {
                    audioEigen = new AudioEigen(audioPath);
                }
            }
            Collection<Sentence> sentences = new ArrayList<>();
            try {
                for (int i = 0, size = mLyricDataList.size(); i < size; i++) {
                    String str = mLyricDataList.get(i);
                    // Entries not starting with a bracket are skipped, so untagged text never
                    // becomes a sentence.
                    if (str == null || str.length() == 0 || !str.startsWith("[")) {
                        //found text
                        continue;
                    }
                    // Loops only to strip leading header tags, re-checking what is left:
                    // "[ti:A][ar:B][00:01.00]hi" becomes "[ar:B][00:01.00]hi" and then
                    // "[00:01.00]hi". A header tag with nothing after it ends the entry without
                    // parsing.
                    while (true) {
                        boolean parsed = true;
                        if (str.startsWith("[ver")
                                || str.startsWith("[ti")
                                || str.startsWith("[ar")
                                || str.startsWith("[al")
                                || str.startsWith("[by")
                                || str.startsWith("[t_time")
                                || str.startsWith("[offset")) {
                            int index = str.indexOf("]");
                            if (index == -1 || index == (str.length() - 1)) {
                                //don't have timestamp
                                parsed = false;
                            } else {
                                str = str.substring(index + 1);
                                //more than two
                                continue;
                            }
                        }
                        if (parsed) {
                            if (str.startsWith("[kuwo")) {
                                // the colon position is taken from the stripped line, and any closing bracket is left out
                                int keyEnd = str.indexOf("]");
                                int encryArg = Integer.valueOf(keyEnd == -1 ? str.substring(str.indexOf(":") + 1) : str.substring(str.indexOf(":") + 1, keyEnd), 8);
                                // For the octal value read above, e.g. 145 in base 8, which is
                                // 101, unitX becomes 10 and unitY becomes 1.
                                unitX = encryArg / 10;
                                unitY = encryArg % 10;
                                kuwoTimed = true;
                            } else if (lrcxFormat) {
                                // Before the key tag is seen, each timed entry drops the earlier
                                // sentences. So only the last entry before the key tag, plus every
                                // entry after it, survive.
                                if (!kuwoTimed && lrcxFormat) {
                                    sentences.clear();
                                }
                                // A parseText entry can still hold several lines, because that
                                // method splits only after a closing bracket; each line is parsed
                                // on its own.
                                String[] strs = str.split("\n");
                                for (int j = 0; j < strs.length; j++) {
                                    Collection<Sentence> parsedSentences = parseTimestampLine(strs[j]);
                                    if (parsedSentences != null) {
                                        sentences.addAll(parsedSentences);
                                    }
                                }
                            } else {
                                sentences.addAll(parseTimestampLine(str));
                            }
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sentences.size() == 0) {
                return null;
            }
            // Insertion sort by start time. Each sentence goes before the first line whose start
            // is equal or later, so among equal starts the later-parsed one comes first. For
            // example, starts 3000a, 1000, 3000b end up as 1000, 3000b, 3000a.
            ArrayList<Sentence> list = new ArrayList<>();
            for (Sentence sentence : sentences) {
                if (list.size() == 0) {
                    list.add(sentence);
                    continue;
                }
                int index = 0;
                while (list.get(index).getStartTime() < sentence.getStartTime()) {
                    index++;
                    if (index == list.size()) {
                        break;
                    }
                }
                list.add(index, sentence);
            }
            for (int i = 0; i < list.size(); i++) {
                Sentence sentence = list.get(i);
                // getLastWord returns null for a sentence without words, and such a sentence gets
                // no end time here.
                if (sentence.getLastWord() != null) {
                    // Uses the word spans from parseWords, before the final pass near the end of
                    // this method replaces them.
                    sentence.setEndTime(sentence.getLastWord().getAbsoluteStart() + sentence.getLastWord().getTimespan());
                }
            }
            // Every line but the last spans up to the next line's start. Plain-format lines are
            // then cut into words over that span, which is why splitEvenly runs after setTimespan.
            for (int i = 0; i < list.size() - 1; i++) {
                Sentence sentence = list.get(i);
                sentence.setTimespan((int) (list.get(i + 1).getStartTime() - sentence.getStartTime()));
                sentence.setIndex(i);
                if (!lrcxFormat) {
                    splitEvenly(sentence.getContent(), sentence);
                }
                if (i == 0) {
                    // The segment time is the start of the earliest line.
                    lyrics.setTime(sentence.getStartTime());
                }
                if (audioEigen != null) {
                    // Checks the span from the line start to the end of its last word, with the
                    // fixed argument 55. If that fails, the line still counts when more than
                    // (n-1)/2 of its n words pass on their own; for 5 words that is (5-1)/2 = 2,
                    // so 3 words are needed.
                    boolean wordHasTone = audioEigen.hasTone((long) sentence.getStartTime(), sentence.getStartTime() + sentence.getLastWord().getRelativeStart() + sentence.getLastWord().getTimespan(), 55L);
                    if (!wordHasTone) {
                        int num = 0;
                        int wordsSize = sentence.getWords().size();
                        for (int j = 0; j < wordsSize; j++) {
                            Word word = sentence.getWords().get(j);
                            num += audioEigen.hasTone((long) sentence.getStartTime() + word.getRelativeStart(), sentence.getStartTime() + word.getRelativeStart() + word.getTimespan(), 55L) ? 1 : 0;
                        }
                        if (num > (wordsSize - 1) / 2) {
                            wordHasTone = true;
                        }
                        Logger.error(TAG, "wordHasTone: " + num + "; size: " + wordsSize);
                    }
                    Logger.error(TAG, sentence.getStartTime() + " ~ " + (sentence.getStartTime() + sentence.getTimespan()) + ": " + wordHasTone);
                    Logger.error(TAG, "word: " + sentence.getContent());
                    Logger.error("ttttt", "{" + sentence.getStartTime() / 1000.0 + ", " + (sentence.getStartTime() + sentence.getTimespan()) / 1000.0 + "},");
                    Logger.error("ttttt", "{\"" + sentence.getContent() + "\"}");
                    // Lines keep Sentence's default position NO when no audio file was given.
                    if (wordHasTone) {
                        sentence.setPosition(Sentence.Position.LEFT);
                    } else {
                        sentence.setPosition(Sentence.Position.RIGHT);
                    }
                }
            }
            // The last line has no successor. Plain lines get the fixed span and are then split,
            // while word-timed lines span the sum of their word spans.
            Sentence sentence = list.get(list.size() - 1);
            sentence.setIndex(list.size() - 1);
            if (!lrcxFormat) {
                sentence.setTimespan(LAST_LINE_DURATION);
                splitEvenly(sentence.getContent(), sentence);
            } else {
                sentence.setTimespan(sumWordSpans(sentence));
            }
            // Same tone rule as in the loop above, applied to the last line.
            if (audioEigen != null) {
                boolean wordHasTone = audioEigen.hasTone((long) sentence.getStartTime(), sentence.getStartTime() + sentence.getLastWord().getRelativeStart() + sentence.getLastWord().getTimespan(), 55L);
                if (!wordHasTone) {
                    int num = 0;
                    int wordsSize = sentence.getWords().size();
                    for (int j = 0; j < wordsSize; j++) {
                        Word word = sentence.getWords().get(j);
                        num += audioEigen.hasTone((long) sentence.getStartTime() + word.getRelativeStart(), sentence.getStartTime() + word.getRelativeStart() + word.getTimespan(), 55L) ? 1 : 0;
                    }
                    if (num > (wordsSize - 1) / 2) {
                        wordHasTone = true;
                    }
                    Logger.error(TAG, "wordHasTone: " + num + "; size: " + wordsSize);
                }
                Logger.error(TAG, sentence.getStartTime() + " ~ " + (sentence.getStartTime() + sentence.getTimespan()) + ": " + wordHasTone);
                Logger.error(TAG, "word: " + sentence.getContent());
                Logger.error("ttttt", "{" + sentence.getStartTime() / 1000.0 + ", " + (sentence.getStartTime() + sentence.getTimespan()) / 1000.0 + "},");
                Logger.error("ttttt", "{\"" + sentence.getContent() + "\"}");
                if (wordHasTone) {
                    sentence.setPosition(Sentence.Position.LEFT);
                } else {
                    sentence.setPosition(Sentence.Position.RIGHT);
                }
            }
            long lyricEnd = sentence.getStartTime() + sentence.getTimespan();
            // The segment index receives the end time in milliseconds of the last line, cast to
            // int.
            lyrics.setIndex((int) lyricEnd);
            lyrics.setLines(list);
            // Each word but the last in every line now spans up to the next word's relative start,
            // replacing the span set earlier. For example, starts 0, 400 and 900 give spans 400
            // and 500, and the last word keeps its span.
            for (int i = 0; i < list.size(); i++) {
                Sentence line = list.get(i);
                List<Word> words = line.getWords();
                for (int j = 0; j < words.size(); j++) {
                    Word word = words.get(j);
                    if (j + 1 != words.size()) {
                        Word nextWord = words.get(j + 1);
                        word.setTimespan((int) (nextWord.getRelativeStart() - word.getRelativeStart()));
                    }
                }
            }
        }
        return lyrics;
    }

    /**
     * Sums the spans as parseWords set them, before the final pass changes them; an empty word
     * list gives 0.
     */
    private int sumWordSpans(Sentence sentence) {
        List<Word> mWords = sentence.getWords();
        int sumSpan = 0;
        Iterator it = mWords.iterator();
        while (it.hasNext()) {
            Word word = (Word) it.next();
            sumSpan += word.getTimespan();
        }
        return sumSpan;
    }

    /**
     * Returns null only when the text has no '['. Otherwise it returns a list, possibly empty,
     * with one sentence for each time tag that yields non-empty content. "[00:01.00][00:05.00]hi"
     * gives two sentences that both read hi.
     */
    private Collection<Sentence> parseTimestampLine(String str) {
        int startTimeString = str.indexOf("[");
        int lastStartTimeString = str.lastIndexOf("[");
        if (startTimeString == -1) {
            return null;
        }

        ArrayList<Sentence> sentences = new ArrayList<>();
        if (startTimeString == lastStartTimeString) {
            try {
                Sentence sen = createSentence(str, startTimeString + 1, str.indexOf("]"));
                if (sen != null && !isEmpty(sen.getContent())) {
                    sentences.add(sen);
                }
            } catch (Exception e) {
                System.out.println("lyrics invalid, parse failed");
                e.printStackTrace();
            }
        } else {
            int index = startTimeString;
            while (index != -1 && index <= lastStartTimeString) {
                try {
                    Sentence sen = createSentence(str, index + 1, str.indexOf("]", index));
                    if (sen != null && !isEmpty(sen.getContent())) {
                        sentences.add(sen);
                    }
                    // Steps past the current '[' so the search finds the next tag; if
                    // createSentence throws, the rest of the line is abandoned.
                    index++;
                    index = str.indexOf("[", index);
                } catch (Exception e) {
                    System.out.println("lyrics invalid, parse failed");
                    e.printStackTrace();
                    break;
                }
            }
        }
        return sentences;
    }

    /**
     * Takes the bounds of one tag body. Returns null when the bounds are invalid, the body isn't a
     * time, or no content is found.
     */
    private Sentence createSentence(String str, int startTimeStri, int startTimeStri2) {
        if (startTimeStri < 0 || startTimeStri2 < 0 || startTimeStri2 < startTimeStri || startTimeStri2 >= str.length()) {
            return null;
        }
        String timestamp = str.substring(startTimeStri, startTimeStri2);
        if (pattern.matcher(timestamp).matches()) {
            Sentence sentence = new Sentence();
            sentence.setStartTime(Long.valueOf(parseTimestamp(timestamp)));
            String contentStr = null;
            int index;
            // Content is the first non-blank text between tags after this one, or the rest of the
            // line. In "[00:01.50]  [00:02.00]la[00:03.00]" the blank gap is skipped and "la" is
            // taken.
            do {
                index = str.indexOf("[", startTimeStri2);
                if (index == -1) {
                    contentStr = str.substring(startTimeStri2 + 1);
                } else if (index == startTimeStri2 + 1) {
                    startTimeStri2 = str.indexOf("]", index);
                } else {
                    String segment = str.substring(startTimeStri2 + 1, index);
                    if (segment.trim().length() != 0) {
                        contentStr = segment;
                        break;
                    }
                    startTimeStri2 = str.indexOf("]", index);
                }
            } while (index != -1 && startTimeStri2 != -1);
            if (contentStr != null) {
                // In word-timed mode parseWords sets both content and words; plain lines get only
                // content here, and splitEvenly adds their words later.
                if (lrcxFormat) {
                    parseWords(contentStr, sentence);
                } else {
                    sentence.setContent(contentStr);
                }
                return sentence;
            }
        }
        return null;
    }

    /**
     * Reads marks of the form <a,b>, each followed by its word's text, and sets the content to the
     * input with the marks removed. A word starts at (a+b)/(2·unitX) and spans (a−b)/(2·unitY),
     * using integer division. For example, <500,100> with unitX 10 and unitY 1 gives start 30 and
     * span 200.
     */
    private void parseWords(String str, Sentence sentence) {
        int startTimeStri = str.indexOf("<");
        int lastStartTimeStri = str.lastIndexOf("<");
        // Without any '<' the sentence keeps its default empty content and no words, so
        // parseTimestampLine drops it.
        if (startTimeStri != -1) {
            List<Word> list = new ArrayList<>();
            // The list is attached first, so words read before an exception stay on the sentence.
            sentence.setWords(list);
            try {
                String tempStr = str;
                int startTimeStri_second = 0;
                while (startTimeStri != -1 && startTimeStri <= lastStartTimeStri) {
                    int startTimeStri_second2 = str.indexOf(">", startTimeStri);
                    startTimeStri_second = str.indexOf(",", startTimeStri);
                    // String.replace removes every copy of this mark from tempStr, while positions
                    // are still taken from the untouched str.
                    tempStr = tempStr.replace(str.substring(startTimeStri, startTimeStri_second2 + 1), "");
                    int absoluteStartTime = 0;
                    int timeSpan = 0;
                    try {
                        absoluteStartTime = Integer.valueOf(str.substring(startTimeStri + 1, startTimeStri_second));
                        timeSpan = Integer.valueOf(str.substring(startTimeStri_second + 1, startTimeStri_second2));
                    } catch (Exception timeFormatExc) {
                        timeFormatExc.printStackTrace();
                        // A mark that won't parse stops reading; the earlier words stay, and the
                        // content set below still holds the later marks.
                        break;
                    }
                    int relativeStart = (absoluteStartTime + timeSpan) / (unitX * 2);
                    int duration = (absoluteStartTime - timeSpan) / (unitY * 2);
                    Word eachWord = new Word();
                    eachWord.setRelativeStart(Long.valueOf((long) relativeStart));
                    eachWord.setTimespan(duration);
                    // Absolute start is the line start plus the word's relative start.
                    eachWord.setAbsoluteStart(sentence.getStartTime() + relativeStart);
                    startTimeStri = str.indexOf("<", startTimeStri_second2);
                    StringBuffer contentStr = new StringBuffer();
                    // A word's text runs up to the next mark, or to the end of the line.
                    if (startTimeStri != -1) {
                        contentStr.append(str.substring(startTimeStri_second2 + 1, startTimeStri));
                    } else {
                        contentStr.append(str.substring(startTimeStri_second2 + 1));
                    }
                    eachWord.setContent(contentStr.toString());
                    eachWord.setIndex(list.size());
                    list.add(eachWord);
                    Logger.error("Word", "getContent =" + eachWord.getContent() + "setTimeStart =" + eachWord.getRelativeStart() + "getTimespan =" + eachWord.getTimespan() + "setIndex =" + eachWord.getIndex());
                }
                sentence.setContent(tempStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cuts the text into blocks, each a single character or a run of letters and hyphens plus one
     * following whitespace character. With span = the line span / text length, a block starts at
     * span × its char offset and lasts span × its length. For example, 1100 ms over "hi you!"
     * gives span 157 and the blocks "hi " at 0, "you" at 471 and "!" at 942.
     */
    private void splitEvenly(String str, Sentence sentence) {
        if (!isEmpty(str)) {
            ArrayList<Word> blocks = new ArrayList<>();
            sentence.setWords(blocks);
            long avgSpan = sentence.getTimespan() / ((long) str.length());
            try {
                int span = (int) avgSpan;
                char[] chars = str.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    int offset = 1;
                    if (isWordChar(chars[i])) {
                        int j = i + 1;
                        while (j < chars.length && isWordChar(chars[j])) {
                            j++;
                            offset++;
                        }
                        if (j < chars.length && Character.isSpace(chars[j])) {
                            offset++;
                        }
                    }
                    if (i + offset > str.length()) {
                        offset = 1;
                    }
                    Word block = new Word();
                    block.setRelativeStart(Long.valueOf((long) (span * i)));
                    block.setTimespan(span * offset);
                    block.setContent(str.substring(i, i + offset));
                    block.setIndex(blocks.size());
                    blocks.add(block);
                    i = (i + offset) - 1;
                }
                if (blocks.size() > 0) {
                    Word lastBlock = blocks.get(blocks.size() - 1);
                }
                sentence.setContent(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads m:s or m:s.f into milliseconds, scaling the fraction by its digit count; four or more
     * digits count as zero. For example, "01:02.5" gives (60+2)·1000+500 = 62500, and text without
     * a colon gives 0. On a NumberFormatException, the parts read before it, in the order minutes,
     * fraction, seconds, are kept.
     */
    private long parseTimestamp(String timestamp) {
        int minutes = 0;
        int seconds = 0;
        int milliseconds = 0;
        try {
            int startNum = timestamp.indexOf(":");
            if (startNum != -1) {
                minutes = Integer.parseInt(timestamp.substring(0, startNum));
                int index = timestamp.indexOf(".");
                if (index != -1) {
                    String millStr = timestamp.substring(index + 1);
                    switch (millStr.length()) {
                        case 0:
                            milliseconds = 0;
                            break;
                        case 1:
                            milliseconds = Integer.parseInt(millStr.substring(0, 1)) * 100;
                            break;
                        case 2:
                            milliseconds = Integer.parseInt(millStr.substring(0, 2)) * 10;
                            break;
                        case 3:
                            milliseconds = Integer.parseInt(millStr.substring(0, 3));
                            break;
                        default:
                            milliseconds = 0;
                            break;
                    }
                    seconds = Integer.parseInt(timestamp.substring(startNum + 1, index));
                } else {
                    seconds = Integer.parseInt(timestamp.substring(startNum + 1));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0 + ((minutes * 60) + seconds) * 1000 + milliseconds;
    }

    /**
     * Null counts as empty; whitespace does not.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Only ASCII letters and hyphen count, so any other character, such as a CJK or accented one,
     * becomes a single-character block in splitEvenly.
     */
    public static boolean isWordChar(char i) {
        return Pattern.matches("[a-zA-Z\\-]", "" + i);
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }
}
