/*
 * Holds one timed piece of a lyric line: its text, index within the line, start relative to the
 * line, absolute start and span, with getEndTime giving the absolute start plus the span.
 */
package com.gallavia.ksing.lyric;

public class Word {

    private String content;
    private int index; //位置
    private long relativeStart; //相对起始时间
    private long absoluteStart; //绝对起始时间
    private int timespan; //持续时间

    public long getAbsoluteStart() {
        return absoluteStart;
    }

    public void setAbsoluteStart(long absoluteStart) {
        this.absoluteStart = absoluteStart;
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

    /**
     * The argument is unboxed, so passing null throws NullPointerException.
     */
    public void setRelativeStart(Long relativeStart) {
        this.relativeStart = relativeStart;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getRelativeStart() {
        return relativeStart;
    }

    public int getTimespan() {
        return timespan;
    }

    public void setTimespan(int timespan) {
        this.timespan = timespan;
    }

    /**
     * Uses the span at the time of the call, so a later setTimespan changes the result.
     */
    public long getEndTime() {
        return absoluteStart + timespan;
    }

}
