/*
 * Contract for the shared lyric loader: it tracks the song and LoadState and exposes the
 * LyricProvider that DrawLyricView reads.
 */
package com.melnodex.child.story.lyric;

import com.melnodex.child.story.data.MediaNode;

public interface LyricManager
{
    void reset();
    void loadSong(MediaNode song);
    void load(LyricModel.LoadResult result, LyricProvider provider, boolean silently);
    void setState(LyricModel.LoadState state);
    LyricModel.LoadState getState();
    void setSong(MediaNode song);
    LyricProvider getProvider();
}
