/*
 * Sent by ResolveUrlRunnable when there is no network connection, and its call reports source
 * error 3, the same code that TooManyRetriesTask sends.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

//尚未联网

class NetworkUnavailableTask extends AsyncTask2.EventObserver<PlaybackListener> {
        final ResolveUrlRunnable parent;
        NetworkUnavailableTask(final ResolveUrlRunnable son) {
            parent = son;
        }

        @Override
        public void call() {
            playbackListener.onSourceError(3);
        }
    }
