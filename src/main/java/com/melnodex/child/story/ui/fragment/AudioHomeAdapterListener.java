/*
 * Bridges the action menu's callbacks to the home audio fragment. A tapped index becomes a
 * selection on the fragment's action menu, and item lookups are answered from the fragment's
 * adapter.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ActionMenu;

class AudioHomeAdapterListener implements ActionMenu.ItemClickCallback {
     final AudioHomeFrg audioHome;

    AudioHomeAdapterListener(AudioHomeFrg frg) {
        audioHome = frg;
    }

    @Override
    public void onItemClick(int index) {
        audioHome.actionMenu.select(index);
    }

    @Override
    public MediaNode getItem(int index) {
        return audioHome.adapter.getItem(index);
    }
}
