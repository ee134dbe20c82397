package com.melnodex.child.story.lyric;

/**
 * Turns the text of a lyric file into a provider of timed lines.
 */
public interface LyricsParser {
    LyricProvider parse(String lyricsString);
}
