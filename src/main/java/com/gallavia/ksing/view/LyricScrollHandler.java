/*
 * Handler for the lyric view. Message 600 logs the current scroll offset and calls
 * scrollToSeekPosition; any other message is ignored.
 */
package com.gallavia.ksing.view;

import android.os.Handler;
import android.os.Message;

import com.gallavia.ksing.utils.Logger;

class LyricScrollHandler extends Handler {

    final LyricViewForScore view;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * created on a Looper thread, and handleMessage runs on that thread.
     */
    LyricScrollHandler(LyricViewForScore view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 600:// 刷新歌词滚动
                Logger.error("LyricViewForScore", "scollY: " + view.getScrollY());
                view.scrollToSeekPosition();
                break;
            default:
                break;
        }
    }

}
