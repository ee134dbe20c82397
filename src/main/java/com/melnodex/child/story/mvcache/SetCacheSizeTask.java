/*
 * Forwards the size captured at construction to the listener's onPositionChanged, passing the
 * value as is without any conversion.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

class SetCacheSizeTask extends AsyncTask2.EventObserver<PlaybackListener> {
    final MvCacheManager owner;
    final long size;
        SetCacheSizeTask(MvCacheManager m, long sz) {
            owner = m;
            size = sz;
        }

        @Override
        public void call() {
            playbackListener.onPositionChanged(size);
        }
    }
