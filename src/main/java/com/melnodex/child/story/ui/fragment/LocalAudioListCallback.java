/*
 * Receives the local song scan for LocalAudioSelectedFrg, sorts it by title, and wraps it in a
 * FilterableList before calling showSongs.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.base.callback.DataCallback;

import java.util.Collections;
import java.util.List;

class LocalAudioListCallback implements DataCallback<List<LocalMediaItem>> {
    final LocalAudioSelectedFrg fragment;

    LocalAudioListCallback(LocalAudioSelectedFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onFailure(String error) {
        // Failure passes null, while success always passes a list.
        this.fragment.showSongs(null);
    }

    @Override
    public void onSuccess(List<LocalMediaItem> songs) {
        if (songs != null) {
            Collections.sort(songs, new LocalAudioOrderComparator(this));
        }
        // A null result still yields an empty FilterableList, not null.
        FilterableList<LocalMediaItem> filterList = new FilterableList();
        if (songs != null) {
            filterList.addAll(songs);
        }
        this.fragment.showSongs(filterList);
    }
}
