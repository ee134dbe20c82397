/*
 * Runs after the clear dialog is confirmed. It empties the recent list in FavoriteManager, then
 * the fragment's adapter, refreshes the adapter, and sets state 4.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.data.config.FavoriteManager;

class MineAudioClearConfirmListener implements View.OnClickListener {
    final MineAudioClearClickListener parent;

    MineAudioClearConfirmListener(MineAudioClearClickListener mineAudioClearClickListener) {
        this.parent = mineAudioClearClickListener;
    }

    @Override
    public void onClick(View v) {
        FavoriteManager.getInstance().clearRecent();
        this.parent.fragment.adapter.clear();
        // Refresh runs after clear, so it acts on the emptied adapter.
        this.parent.fragment.adapter.refresh();
        this.parent.fragment.setStateIfReady(4);
    }
}
