/*
 * Sorts the scanned song list by title and passes it to MediaSelectedFrg.loadSongs. A failed scan
 * passes null.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.base.callback.DataCallback;

import java.util.Collections;
import java.util.List;

class MediaSelectedListCallback implements DataCallback<List<LocalMediaItem>> {
    final MediaSelectedFrg fragment;

    MediaSelectedListCallback(MediaSelectedFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onFailure(String error) {
        this.fragment.loadSongs(null);
    }

    @Override
    public void onSuccess(List<LocalMediaItem> songs) {
        // A null list skips sorting and is forwarded as null, so loadSongs must handle null from
        // both paths.
        if (songs != null) {
            Collections.sort(songs, new MediaSelectedOrderComparator(this));
        }
        this.fragment.loadSongs(songs);
    }
}
