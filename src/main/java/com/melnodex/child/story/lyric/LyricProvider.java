/*
 * Abstracts parsed lyrics: parallel line and time lists, tag metadata, and getProgress, which maps
 * a playback time onto a line and percent.
 */
package com.melnodex.child.story.lyric;

import java.util.List;

public interface LyricProvider {
    List<String> getLines();

    List<Integer> getTimes();

    boolean getProgress(long time, LyricModel.LyricProgress arg);

    String getTitle();

    String getAlbum();

    String getArtist();

    String getAuthor();

    void seek(long time);

    LyricModel.LyricFormat getFormat();
}
