/*
 * Marks which chapter is playing in the home list whenever the player changes chapter. It reuses
 * each node's downloaded flag as the marker and refreshes only the rows whose flag changed.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.media.SimplePlayEventListener;

class DuoHomePlayStateListener extends SimplePlayEventListener {

    final DuoHomeListViewFrg frag;

    DuoHomePlayStateListener(DuoHomeListViewFrg frg) {
        frag = frg;
    }

    @Override
    public void onChapterChanged(boolean fromUser, MediaNode child) {
        if (frag.listAdapter != null) {
            // Runs only while the list shows the book being played. mediaNode must be non-null
            // here.
            if (frag.listAdapter.getData() != null && frag.mediaNode.tableId == PlaybackState.mBookId) {
                for (int i = 0; i < frag.listAdapter.getCount(); i++) {
                    MediaNode node = frag.listAdapter.getItem(i);
                    // Null nodes and nodes with autoPlay set are left untouched.
                    if (node != null && !node.autoPlay) {
                        boolean oldVal = node.downloaded;
                        node.downloaded = (node.tableId == PlaybackState.mRid);
                        // The XOR is true only when the flag changed. For example, with rows of
                        // ids 5, 6 and 7, where 5 was marked and mRid is now 6, only rows 5 and 6
                        // are redrawn.
                        if (node.downloaded ^ oldVal) {
                            frag.listView.refreshItem(i);
                        }
                    }
                }
            }
        }
    }
}
