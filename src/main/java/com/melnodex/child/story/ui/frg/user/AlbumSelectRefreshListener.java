/*
 * Forwards a load-more request from the pull-to-load list to the album selection fragment's reload
 * method, which decides what to fetch.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.ui.widget.PullAndLoadListView;

class AlbumSelectRefreshListener implements PullAndLoadListView.OnLoadMoreListener {
    final UserAlbumSelectFrg fragment;

    AlbumSelectRefreshListener(UserAlbumSelectFrg frg) {
        fragment = frg;
    }

    @Override
    public void onLoadMore() {
        fragment.reload();
    }
}
