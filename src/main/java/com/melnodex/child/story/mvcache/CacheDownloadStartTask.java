package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

/**
 * The played cache file now lives at path as a download: the listener plays it from there.
 */
class CacheDownloadStartTask extends AsyncTask2.EventObserver<PlaybackListener> {
    final CacheDownloadRunnable parent;
    final String path;

    CacheDownloadStartTask(CacheDownloadRunnable son, String pt) {
        parent = son;
        path = pt;
    }

    @Override
    public void call() {
        playbackListener.onCacheReady(path);
    }
}
