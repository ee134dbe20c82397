/*
 * Sent by ResolveUrlRunnable when the URL is empty or the manager has no proxy server. It reports
 * source error 1, which HostResultTask also uses.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

//没有URL，放弃

class NoUrlTask extends AsyncTask2.EventObserver<PlaybackListener> {
        final ResolveUrlRunnable parent;
        NoUrlTask(final ResolveUrlRunnable son) {
            parent = son;
        }

        @Override
        public void call() {
            playbackListener.onSourceError(1);
        }
    }
