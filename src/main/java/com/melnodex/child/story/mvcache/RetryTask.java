/*
 * Observer task whose call passes the constant 4 to onSpeedChanged, the same value that ErrorTask
 * and ShowErrorTask send.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

class RetryTask extends AsyncTask2.EventObserver<PlaybackListener> {
    final MvCacheManager owner;
        RetryTask(final MvCacheManager m) {
            owner = m;
        }

        @Override
        public void call() {
            playbackListener.onSpeedChanged(4);
        }
    }
