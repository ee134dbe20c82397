/*
 * Sent when retryCount is above 5 or failCount is above 10, and it reports source error 3, the
 * same code that NetworkUnavailableTask sends.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

//重试次数太多，放弃

class TooManyRetriesTask extends AsyncTask2.EventObserver<PlaybackListener> {
        final ResolveUrlRunnable parent;
        TooManyRetriesTask(final ResolveUrlRunnable son) {
            parent =son;
        }

        @Override
        public void call() {
            playbackListener.onSourceError(3);
        }
    }
