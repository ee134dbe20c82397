/*
 * Observer task whose only action is the listener's onStop, and its call body matches those of
 * CheckCacheTask and ReleaseCacheTask.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

class RefreshCacheTask extends AsyncTask2.EventObserver<PlaybackListener> {
    final MvCacheManager owner;
        RefreshCacheTask(final MvCacheManager m) {
            owner = m;
        }

        @Override
        public void call() {
            playbackListener.onStop();
        }
    }
