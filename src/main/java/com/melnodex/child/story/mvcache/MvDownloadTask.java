/*
 * Adds the manager's current item to AudioController's cache under the format and file name given
 * at construction. When the format is exactly MP4, it first removes the item's MP4L entry,
 * following the same steps as DownloadFinishTask.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.audio.AudioController;

class MvDownloadTask extends AsyncTask2.EventObserverAdapter {
    final MvCacheManager owner;
    final String format;
    final String fileName;
        MvDownloadTask(MvCacheManager m, String f, String fl) {
            owner = m;
            format = f;
            fileName = fl;
        }
        @Override
        public void call() {
            if ("MP4".equals(format)) {
                AudioController.getInstance().removeCache(owner.currentItem, "MP4L");
            }
            AudioController.getInstance().addCache(owner.currentItem, format, fileName);
        }
    }
