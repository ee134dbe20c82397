/*
 * Toggles the favorite state of the item selected in the fragment's category adapter. It then
 * updates the list or the collect button, and finally resumes the player.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.view.View;

import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.ui.tablet.TabletMainActivity;

class FragmentFavoriteClickListener implements View.OnClickListener {

    final DuoModuleFragment fragment;

    FragmentFavoriteClickListener(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int selectedIndex = this.fragment.adapter.getSelectedIndex();
        // A negative selected index means nothing is selected, so the click is ignored.
        if (selectedIndex < 0) {
            return;
        }
        // When refreshFavoriteState returns true, the item is removed from favorites; otherwise it
        // is added using the fragment's activity.
        if (FavoriteManager.getInstance().refreshFavoriteState(this.fragment.items.get(selectedIndex))) {
            FavoriteManager.getInstance().removeFavorite(this.fragment.items.get(selectedIndex));
        } else {
            FavoriteManager.getInstance().addFavorite(this.fragment.getActivity(), this.fragment.items.get(selectedIndex));
        }

        // In the mine tab, the item leaves both items and the adapter, and the selection moves to
        // index 0. In other tabs only the collect button is refreshed.
        if (this.fragment.isMine()) {
            this.fragment.items.remove(selectedIndex);
            this.fragment.adapter.removeItem(selectedIndex);
            this.fragment.adapter.selectItem(0);
        } else {
            this.fragment.updateCollectButton();
        }

        ((TabletMainActivity) this.fragment.activity).resumePlayer();
    }
}
