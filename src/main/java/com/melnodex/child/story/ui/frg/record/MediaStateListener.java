/*
 * Keeps the accompaniment list in step with playback. On each chapter change it flags only the
 * entries whose tableId equals PlaybackState.mRid, and it redraws just the rows whose flag
 * flipped.
 */
package com.melnodex.child.story.ui.frg.record;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.media.SimplePlayEventListener;

class MediaStateListener extends SimplePlayEventListener {
    final BanzouSelectedFrg frg;

    MediaStateListener(BanzouSelectedFrg frg) {
        this.frg = frg;
    }


    @Override
    public void onChapterChanged(boolean pausePlay, MediaNode cb) {
        // 与 PlaybackState.mRid 比对，状态变化的条目才刷新
        for (int i = 0; i < frg.adapter.getCount(); i++) {
            MediaNode item = (MediaNode) frg.adapter.getItem(i);
            if (item == null)
                continue;
            boolean oldDownloaded = item.downloaded;
            // The downloaded field serves here as the is-current marker and overwrites any earlier
            // value.
            item.downloaded = (item.tableId == PlaybackState.mRid);
            // XOR is true only when the flag changed, so rows whose state stayed the same are not
            // redrawn.
            if (oldDownloaded ^ item.downloaded)
                frg.listView.refreshItem(i);
        }
    }
}
