/*
 * Observer task whose call passes the constant 4 to onSpeedChanged, the same value that ErrorTask
 * and RetryTask send to the listener.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

class ShowErrorTask extends AsyncTask2.EventObserver<PlaybackListener> {
        final MvCacheManager owner;
        ShowErrorTask(final MvCacheManager m) {
            owner = m;
        }

        @Override
        public void call() {
            playbackListener.onSpeedChanged(4);
        }
    }
