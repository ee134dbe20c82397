/*
 * Handles taps on rows of SearchResultFrg's user adapter, choosing by item method. Method 15 opens
 * a VideoBookListFrg, method 19 plays the item as a picture after a DownloadChecker pass, and any
 * other method hands a playlist of the adapter's remaining items to the player from PlayerFactory.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.base.check.DownloadChecker;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

class SearchResultVideoClickListener implements AdapterView.OnItemClickListener {

    SearchResultFrg owner;

    SearchResultVideoClickListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaNode item = (MediaNode) owner.userAdapter.getItem(position);
        if (item == null) {
            return;
        }

        // frmPath and rootId are set before newInstance and getBundle read the item.
        if (item.method == 15) {
            item.frmPath = owner.getSearchSource(owner.searchType);
            item.rootId = 0;
            VideoBookListFrg frg = VideoBookListFrg.newInstance(item);
            frg.setArguments(item.getBundle());
            FragmentNavigator.pushFragment(R.id.app_child_layout, frg);
        } else if (item.method == 19) {
            if (DownloadChecker.check(item, owner.getHostActivity(), "search_v")) {
                PlayDispatcher.getInstance(owner.getHostActivity()).
                        playPicture(item, owner.buildSearchItem(owner.keyword));
            }
        } else {
            // Items with method 15 or 19 are left out, so the tapped item's index is recounted;
            // e.g. adapter [book, songA, picture, songB] with songB tapped gives listPosition 1.
            // When tableIds repeat, the last match wins.
            int listPosition = 0;
            FilterableList<MediaNode> songs = new FilterableList<>();
            for (MediaNode node : owner.userAdapter.getList()) {
                if (node.method == 19 || node.method == 15) {
                    continue;
                }
                if (node.tableId == item.tableId) {
                    listPosition = songs.size();
                }
                songs.add(node);
            }
            FilterableList<MediaNode> playList = new FilterableList<>();
            // The page is added with hasMore false, and playback starts without a DownloadChecker
            // call.
            playList.addPage(songs, false);
            PlayerFactory.getPlayer().startPlay(owner.getHostActivity(), owner.buildSearchItem(owner.keyword), playList,
                    listPosition);
        }
    }

}
