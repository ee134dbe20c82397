/*
 * Handles taps on rows of SearchResultFrg's video adapter. Items with method 1 open an
 * AudioBookListFrg tagged with the current search source; any other item starts playback of a
 * playlist built from every non-method-1 item in the adapter, starting at the tapped one, once
 * DownloadChecker allows it.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.base.check.DownloadChecker;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    SearchResultFrg owner;

    SearchResultItemClickListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        MediaNode item = (MediaNode) owner.videoAdapter.getItem(position);

        if (item == null) {
            return;
        }
        // frmPath and rootId are set before newInstance and getBundle read the item.
        if (item.method == 1) {
            item.frmPath = owner.getSearchSource(owner.searchType);
            item.rootId = 0;
            AudioBookListFrg frg = AudioBookListFrg.newInstance(true, item);
            frg.setArguments(item.getBundle());
            FragmentNavigator.pushFragment(R.id.app_child_layout, frg);
        } else {
            // Method-1 items are left out of the playlist, so the tapped item's index is
            // recounted; e.g. adapter [book, songA, songB] with songB tapped gives listPosition 1.
            // When tableIds repeat, the last match wins.
            int listPosition = 0;
            FilterableList<MediaNode> songs = new FilterableList<>();
            for (MediaNode node : owner.videoAdapter.getList()) {
                if (node.method == 1) {
                    continue;
                }
                if (node.tableId == item.tableId) {
                    listPosition = songs.size();
                }
                songs.add(node);
            }
            FilterableList<MediaNode> playList = new FilterableList<>();
            // The fragment's hasMoreResults flag is carried into the playlist page.
            playList.addPage(songs, owner.hasMoreResults);
            if (DownloadChecker.check(item, owner.getHostActivity(), "search_a")) {
                PlayDispatcher.getInstance(owner.getHostActivity()).playChapter(playList,
                        owner.buildSearchItem(owner.keyword), listPosition);
            }
        }
    }

}
