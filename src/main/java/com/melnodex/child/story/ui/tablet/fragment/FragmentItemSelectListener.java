/*
 * Answers an action menu's callbacks for the fragment's result rows. It refreshes one row after an
 * action and hands out rows by position.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.tablet.TabletMainActivity;

class FragmentItemSelectListener implements ActionMenu.ItemClickCallback {

    final DuoModuleFragment fragment;

    FragmentItemSelectListener(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Does nothing until resultAdapter exists, or when the position falls outside resultItems.
        if (this.fragment.resultAdapter != null && position >= 0 && position < this.fragment.resultItems.size()) {
            MediaNode item = this.fragment.resultItems.get(position);
            // A finished download (progress 100) reloads the mine tab before its row is refreshed.
            if (item.progress == 100) {
                ((TabletMainActivity) this.fragment.activity).pausePlayer();
            }

            // In search mode, adapter positions sit one ahead of resultItems, so result 3
            // refreshes adapter row 4.
            int index = this.fragment.isSearch() ? position + 1 : position;
            this.fragment.resultAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public MediaNode getItem(int position) {
        // Returns null instead of throwing for an out-of-range position.
        return position >= 0 && position < this.fragment.resultItems.size()
                ? this.fragment.resultItems.get(position)
                : null;
    }
}
