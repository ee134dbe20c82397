/*
 * Runs after the user confirms the delete popup for one result row, whose position was captured
 * when the long press opened the popup.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.ui.tablet.popup.DeletePopup;

class FragmentDeleteConfirmListener implements DeletePopup.OnSureListener {

    final FragmentItemActionListener owner;
    final int position;

    FragmentDeleteConfirmListener(FragmentItemActionListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSure() {
        // The favorite is removed before the list entry because the lookup by position needs the
        // row still present. After both removals, the adapter is told the whole data set changed.
        FavoriteManager.getInstance().removeFavorite(this.owner.fragment.resultItems.get(this.position));
        this.owner.fragment.resultItems.remove(this.position);
        this.owner.fragment.resultAdapter.notifyDataSetChanged();
    }
}
