/*
 * Starts playback of the manager's cacheUri through onSourceSetAndPlay with the flag false.
 * cacheUri is read when call runs, not when the task is built.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

        class PlayCacheTask extends AsyncTask2.EventObserver<PlaybackListener> {
            final MvCacheManager owner;
            PlayCacheTask(final MvCacheManager m) {
                owner = m;
            }
            @Override
            public void call() {
                playbackListener.onSourceSetAndPlay(owner.cacheUri, false);
            }
        }
