/*
 * Marks the manager as playing from cache, clears requesting and playingOnline, and then passes
 * the cache path to onCacheReady.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

class StartDownloadTask extends AsyncTask2.EventObserver<PlaybackListener> {
        final MvCacheManager owner;
        final String path;
        StartDownloadTask(final MvCacheManager m, final String pt) {
            owner = m;
            path = pt;
        }

        @Override
        public void call() {
            // The flags are set before the callback, so a listener that reads the manager sees the
            // new state.
            owner.requesting = false;
            owner.playingCache = true;
            owner.playingOnline = false;
            playbackListener.onCacheReady(path);
        }
    }
