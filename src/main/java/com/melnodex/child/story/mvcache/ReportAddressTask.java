/*
 * Passes the manager's address field to onAddressChanged, reading it when call runs so the latest
 * value is sent.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

class ReportAddressTask extends AsyncTask2.EventObserver<PlaybackListener> {
        final MvCacheManager owner;
        ReportAddressTask(MvCacheManager m) { owner = m; }

        @Override
        public void call() {
            playbackListener.onAddressChanged(owner.address);
        }
    }
