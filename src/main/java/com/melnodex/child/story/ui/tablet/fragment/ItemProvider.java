/*
 * Adapts an ActionMenu to a MoreVideoView panel: the menu reads entries from the panel's
 * videoList, and clicks go to the panel's videoAdapter, with the player paused first for an entry
 * whose progress is 100.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.tablet.TabletMainActivity;

class ItemProvider implements ActionMenu.ItemClickCallback {

    final MoreVideoView panel;
    ItemProvider(MoreVideoView panel){
        this.panel = panel;
    }

    @Override
    public void onItemClick(int index) {
        // Clicks before the adapter exists or outside the list are ignored.
        if (panel.videoAdapter == null || index < 0 || index >= panel.videoList.size()) {
            return;
        }

        // A finished download (progress 100) reloads the mine tab before the row is refreshed.
        if (((MediaNode) panel.videoList.get(index)).progress == 100) {
            ((TabletMainActivity)panel.activity).pausePlayer();
        }
        panel.videoAdapter.onItemSelected(index);
    }

    @Override
    public MediaNode getItem(int index) {
        // Out-of-range indexes give null instead of throwing.
        return (index < 0 || index >= panel.videoList.size()) ? null : (MediaNode) panel.videoList.get(index);
    }

}
