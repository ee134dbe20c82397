/*
 * Plays the Uri captured at construction through onSourceSetAndPlay with the flag true, where
 * PlayCacheTask passes false for the manager's cacheUri.
 */
package com.melnodex.child.story.mvcache;

import android.net.Uri;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

class PlayUriTask extends AsyncTask2.EventObserver<PlaybackListener> {
    final MvCacheManager owner;
    final Uri uri;
    PlayUriTask(MvCacheManager m, Uri u) {
        owner = m;
        uri = u;
    }

    @Override
    public void call() {
        playbackListener.onSourceSetAndPlay(uri, true);
    }
}
