/*
 * Records a finished download in AudioController's cache for the manager's current item, using the
 * quality and path held by the runnable. When the quality is MP4, it first removes the item's MP4L
 * entry.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.audio.AudioController;

class DownloadFinishTask extends AsyncTask2.EventObserverAdapter {
        final CacheDownloadRunnable parent;
        final String path;
        DownloadFinishTask(final CacheDownloadRunnable son, final String pt) {
            parent = son;
            path = pt;
        }

        @Override
        public void call() {
            // Only the exact string MP4 triggers the removal, so MP4L and any other quality only
            // add an entry.
            if ("MP4".equals(parent.quality)) {
                AudioController.getInstance().removeCache(parent.owner.currentItem, "MP4L");
            }
            AudioController.getInstance().addCache(parent.owner.currentItem, parent.quality,
                    path);
        }
    }
