package com.melnodex.child.story.lyric;

import android.text.TextUtils;

import java.util.List;

public class LyricsData implements LyricProvider {
    private String title = null;
    private String album = null;
    private String artist = null;
    private String author = null;
	/**
	 * Set from the offset tag or by seek; offset 500 makes a line stamped 10000 active at song
	 * time 10500.
	 */
	private long offset = 0;
    private List<String> lines = null;
    private List<Integer> times = null;
    /**
     * Cache of the active line's index and its time window [lineStart, lineEnd); Integer.MAX_VALUE
     * marks no lyrics loaded.
     */
    private int currentIndex = 0;
    private Integer lineStart = 2147483647;
    private Integer lineEnd = 2147483647;

    public LyricsData() {
    }

    @Override
    public List<String> getLines() {
        return this.lines;
    }

    @Override
    public List<Integer> getTimes() {
        return this.times;
    }

    /**
     * 根据播放时间计算当前行及行内进度百分比
     */
    @Override
    public boolean getProgress(long songTime, LyricModel.LyricProgress progress) {
        // Returns true only when a line has been chosen; the scan below assumes times ascend and
        // lines line up index for index with times.
        boolean succeed = false;
        long calculateTime = songTime - offset;
        if(calculateTime >= 300 && progress != null) {
            int line;
            // Fast path: the time is still inside the cached window, so no scan is needed.
            if(calculateTime >= lineStart.intValue()) {
                if(calculateTime < lineEnd.intValue()) {
                    succeed = true;
                    progress.lineIndex = this.currentIndex;
                    // Two lines with the same timestamp give a zero-length window, reported as 100
                    // percent instead of dividing by zero.
                    if(this.lineEnd.intValue() - this.lineStart.intValue() == 0) {
                        progress.percent = 100;
                    } else {
                        // Rounds to the nearest percent; for a window of 10000 to 14000 and time
                        // 11000 this gives 25.
                        progress.percent = (int)((calculateTime - this.lineStart.intValue()) * 100.0F / (float)(this.lineEnd.intValue() - this.lineStart.intValue()) + 0.5F);
                    }
                } else {
                    // Time moved past the window, so the scan starts from the next line.
                    ++this.currentIndex;
                }
            } else if(this.currentIndex == 0) {
                progress.lineIndex = 0;
                progress.percent = 0;
                return false;
            } else {
                // Time went back before the cached line, as after a backward seek, so the scan
                // restarts from the first line.
                this.currentIndex = 0;
            }

            if(!succeed) {
                for(line = this.currentIndex; line < this.times.size(); ++line) {
                    this.lineEnd = this.times.get(line);
                    if(calculateTime < this.lineEnd.intValue()) {
                        if(line == 0) {
                            this.lineStart = this.lineEnd;
                            this.lineEnd = this.timeAt(line + 1);
                            progress.lineIndex = this.currentIndex;
                            progress.percent = 0;
                            return false;
                        } else {
                            // The line before the first later timestamp is the active one.
                            this.currentIndex = line - 1;
                            this.lineStart = this.times.get(this.currentIndex);
                            progress.lineIndex = this.currentIndex;
                            if(this.lineEnd.intValue() - this.lineStart.intValue() == 0) {
                                progress.percent = 100;
                            } else {
                                progress.percent = (int)((calculateTime - this.lineStart.intValue()) * 100.0F / (float)(this.lineEnd.intValue() - this.lineStart.intValue()) + 0.5F);
                            }

                            succeed = true;
                            break;
                        }
                    }
                }

                // No timestamp lies ahead, so the last line is active.
                if(!succeed) {
                    this.currentIndex = this.times.size() - 1;
                    this.lineStart = this.times.get(this.currentIndex);
                    // timeAt returns Integer.MAX_VALUE here, so the last line's percent stays
                    // close to 0.
                    this.lineEnd = this.timeAt(this.currentIndex + 1);
                    progress.lineIndex = this.currentIndex;
                    if(this.lineEnd.intValue() - this.lineStart.intValue() == 0) {
                        progress.percent = 100;
                    } else {
                        progress.percent = (int)((calculateTime - this.lineStart.intValue()) * 100.0F / (float)(this.lineEnd.intValue() - this.lineStart.intValue()) + 0.5F);
                    }

                    succeed = true;
                }
            }
        } else if (progress != null) {
            progress.lineIndex = 0;
            progress.percent = 0;
        }

        return succeed;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getAlbum() {
        return this.album;
    }

    @Override
    public String getArtist() {
        return this.artist;
    }

    @Override
    public String getAuthor() {
        return this.author;
    }

    @Override
    public void seek(long pos) {
        this.offset = (long)pos;
    }

    @Override
    public LyricModel.LyricFormat getFormat() {
        return LyricModel.LyricFormat.LRC;
    }

    /**
     * Out-of-range indexes, including one past the end, read as Integer.MAX_VALUE.
     */
    private Integer timeAt(int idx) {
        return idx >= 0 && idx < this.times.size()?this.times.get(idx):Integer.valueOf(2147483647);
    }

    /**
     * Reads LRC ID tags; empty keys or values and unknown keys are ignored.
     */
    void parseTag(String key, String value) {
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if(key.equals("ti")) {
                this.title = value;
            } else if(key.equals("al")) {
                this.album = value;
            } else if(key.equals("ar")) {
                this.artist = value;
            } else if(key.equals("by")) {
                this.author = value;
            } else if(key.equals("offset")) {
                // A non-numeric offset falls back to 0 instead of failing the parse.
                try {
                    this.offset = Long.valueOf(value).longValue();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    this.offset = 0L;
                }
            }

        }
    }

    /**
     * Either list being null clears both; callers must pass lists of equal length.
     */
    public void setLyrics(List<String> lines, List<Integer> times) {
        this.currentIndex = 0;
        if(lines != null && times != null) {
            this.lines = lines;
            this.times = times;
            // With no timestamps the window stays at Integer.MAX_VALUE, so getProgress reports no
            // line.
            if(times.isEmpty()) {
                this.lineStart = Integer.valueOf(2147483647);
                this.lineEnd = Integer.valueOf(2147483647);
            } else {
                this.lineStart = times.get(this.currentIndex);
                this.lineEnd = this.timeAt(this.currentIndex + 1);
            }
        } else {
            this.lines = null;
            this.times = null;
            this.lineStart = Integer.valueOf(2147483647);
            this.lineEnd = Integer.valueOf(2147483647);
        }

    }
}
