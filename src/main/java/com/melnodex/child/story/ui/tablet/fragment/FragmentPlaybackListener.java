/*
 * On each chapter change, re-marks the fragment's result rows by comparing each row's tableId with
 * PlaybackState.mRid. Only rows whose downloaded flag flipped are refreshed.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.media.SimplePlayEventListener;

class FragmentPlaybackListener extends SimplePlayEventListener {

    final DuoModuleFragment fragment;

    FragmentPlaybackListener(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChapterChanged(boolean autoPlay, MediaNode item) {
        if (this.fragment.resultAdapter != null && this.fragment.resultItems != null) {
            for (int i = 0; i < this.fragment.resultItems.size(); i++) {
                MediaNode node = this.fragment.resultItems.get(i);
                // Null rows and rows with autoPlay set are skipped and keep their flag.
                if (node != null && !node.autoPlay) {
                    boolean downloaded = node.downloaded;
                    node.downloaded = node.tableId == PlaybackState.mRid;
                    // The XOR is true only when the flag changed, for example from false to true
                    // for the row matching mRid. In search mode the adapter row is one position
                    // further on.
                    if (node.downloaded ^ downloaded && this.fragment.resultAdapter != null) {
                        if (this.fragment.isSearch()) {
                            this.fragment.resultAdapter.notifyItemChanged(i + 1);
                        } else {
                            this.fragment.resultAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }
}
