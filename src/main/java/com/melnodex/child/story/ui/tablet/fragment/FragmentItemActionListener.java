/*
 * Routes the result list's events for a DuoModuleFragment: load-more requests, taps, download
 * buttons and long presses. Each handler reads the fragment's shared state, namely items for the
 * category bar, resultItems for the rows and the adapter's selected index. It then calls back into
 * the fragment to play, open, queue or load.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.ui.tablet.adapter.ContentAdapter;
import com.melnodex.child.story.ui.tablet.popup.DeletePopup;

class FragmentItemActionListener implements ContentAdapter.ContentListener {

    final DuoModuleFragment fragment;

    FragmentItemActionListener(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadMore();
    }

    @Override
    public void onItemClick(int position) {
        // The cartoon branch does not return, so the mode checks below still run after the player
        // opens.
        if (this.fragment.isCartoon()) {
            this.fragment.openPlayer(position);
        }

        if (this.fragment.isMine()) {
            // In the mine tab, the action depends on the method of the selected category item, not
            // of the tapped row. For example, method 4 plays the tapped position, 16 opens the
            // player, and an unlisted value does nothing.
            int selectedIndex = this.fragment.adapter.getSelectedIndex();
            if (selectedIndex >= 0 && selectedIndex < this.fragment.items.size() && this.fragment.items.get(selectedIndex) != null) {
                switch (this.fragment.items.get(selectedIndex).method) {
                    case 1:
                    case 4:
                    case 5:
                    case 6:
                    case 9:
                    case 10:
                    case 11:
                        this.fragment.playItem(position);
                        break;
                    case 15:
                    case 16:
                    case 17:
                        this.fragment.openPlayer(position);
                        break;
                    default:
                        break;
                }
            }
        } else if (this.fragment.isSong() || this.fragment.isStory() || this.fragment.isSearch()) {
            this.fragment.playItem(position);
        }
    }

    @Override
    public void onItemDownload(int position) {
        // Out-of-range positions are ignored. Otherwise the row is given the fragment's next video
        // helper as its player before it is queued for download.
        if (position >= 0 && position < this.fragment.resultItems.size()) {
            MediaNode item = this.fragment.resultItems.get(position);
            item.player = this.fragment.getNextVideoHelper();
            FavoriteManager.getInstance().queueDownload(this.fragment.getActivity(), item);
        }
    }

    @Override
    public void onItemLongClick(int position) {
        int selectedIndex = this.fragment.adapter.getSelectedIndex();
        // A long press offers deletion only in the mine tab with category 1, 2 or 3 selected. The
        // popup title is built from the row title placed between two string resources.
        if (this.fragment.isMine() && (selectedIndex == 1 || selectedIndex == 2 || selectedIndex == 3)
                && position >= 0 && position < this.fragment.resultItems.size()) {
            DeletePopup.getInstance(this.fragment.getContext())
                    .setCallback(new FragmentDeleteConfirmListener(this, position))
                    .showWithTitle(this.fragment.recyclerView, AppContext.getStringById(R.string.delete_sure) + this.fragment.resultItems.get(position).title + AppContext.getStringById(R.string.ma));
        }
    }
}
