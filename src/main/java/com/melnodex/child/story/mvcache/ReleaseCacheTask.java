/*
 * Observer task whose only action is the listener's onStop, and its call body matches those of
 * CheckCacheTask and RefreshCacheTask.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

class ReleaseCacheTask extends AsyncTask2.EventObserver<PlaybackListener> {
    final MvCacheManager owner;
        ReleaseCacheTask(final MvCacheManager m) {
            owner = m;
        }

        @Override
        public void call() {
            playbackListener.onStop();
        }
    }
