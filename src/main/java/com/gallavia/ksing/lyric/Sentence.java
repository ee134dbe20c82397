/*
 * Holds one timed lyric line: its text, order index, start and end times and span in milliseconds,
 * a display position that stays NO unless audio analysis sets one, and its words.
 */
package com.gallavia.ksing.lyric;

import java.util.List;

public class Sentence {

    public enum Position {
        LEFT,
        RIGHT,
        NO
    }

    private String content = "";
    private int index; //位置
    private long startTime; //相对时间
    private long endTime;
    private int timespan; //持续时间
    private Position position = Position.NO;
    private List<Word> words;

    @Override
    public String toString() {
        return "Sentence{" +
                "mContent='" + content + '\'' +
                ", mIndex=" + index +
                ", mTimeStrat=" + startTime +
                ", mTimespan=" + timespan +
                ", mPosition=" + position +
                '}';
    }

    public List<Word> getWords() {
        return words;
    }

    /**
     * Returns null when there is no word list or the list is empty; getFirstWord below follows the
     * same rule.
     */
    public Word getLastWord() {
        if (words != null && words.size() > 0) {
            return words.get(words.size() - 1);
        }
        return null;
    }

    public Word getFirstWord() {
        if (words != null && words.size() > 0) {
            return words.get(0);
        }
        return null;
    }

    public void setWords(List<Word> words) {
        this.words = words;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The argument is a boxed Long that gets unboxed, so passing null throws NullPointerException;
     * setEndTime behaves the same way.
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returned as a long, though the span is stored as an int.
     */
    public long getTimespan() {
        return timespan;
    }

    public void setTimespan(int timespan) {
        this.timespan = timespan;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

}
