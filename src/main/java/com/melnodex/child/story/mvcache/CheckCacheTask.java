/*
 * Observer task whose call tells the listener supplied by AsyncTask2 to stop, and it keeps a
 * reference to its MvCacheManager.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

class CheckCacheTask extends AsyncTask2.EventObserver<PlaybackListener> {
    final MvCacheManager owner;
    CheckCacheTask(final MvCacheManager m) {
        owner = m;
    }

    @Override
    public void call() {
        playbackListener.onStop();
    }
}
