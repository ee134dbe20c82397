/*
 * Forwards the list's load-more request to the profile fragment's reload.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.ui.widget.PullAndLoadListView;

class LoadMoreListener implements PullAndLoadListView.OnLoadMoreListener {
    final UserSongsFrgV2 fragment;

    LoadMoreListener(UserSongsFrgV2 f) {
        fragment = f;
    }

    @Override
    public void onLoadMore() {
        fragment.reload();
    }
}
