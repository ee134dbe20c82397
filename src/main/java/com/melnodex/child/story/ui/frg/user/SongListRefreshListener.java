/*
 * Forwards a load-more request from the pull-to-load list to the album song fragment's reload
 * method, which decides what to fetch.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.ui.widget.PullAndLoadListView;

class SongListRefreshListener implements PullAndLoadListView.OnLoadMoreListener {
    final UserAlbumSongFrg fragment;

    SongListRefreshListener(UserAlbumSongFrg frg) {
        fragment = frg;
    }

    @Override
    public void onLoadMore() {
        fragment.reload();
    }
}
