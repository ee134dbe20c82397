/*
 * Handles taps on the list rows of BanzouSelectedFrg. A row whose node has playCount 1 toggles its
 * preview: the shared player pauses when that node's tableId is the book already playing, and a
 * preview starts otherwise. Every tap then marks the row selected in the fragment's adapter.
 */
package com.melnodex.child.story.ui.frg.record;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.action.PlayerManager;

class BanzouItemClickListener implements ActionMenu.ItemClickCallback {
    final BanzouSelectedFrg fragment;

    BanzouItemClickListener(BanzouSelectedFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        MediaNode node = this.getItem(position);
        if(node != null && node.playCount == 1) {
            if(PlaybackState.mPlaying && PlaybackState.getCurrentBookId() == node.tableId) {
                PlayerManager.getInstance(this.fragment.getHostActivity()).pause();
            } else {
                this.fragment.playPreview(this.getItem(position));
            }
        }

        // This runs even when the node is null or cannot be previewed, so the selection always
        // follows the tap.
        this.fragment.adapter.onSelected(position);
    }

    @Override
    public MediaNode getItem(int position) {
        return (MediaNode)this.fragment.adapter.getItem(position);
    }
}
