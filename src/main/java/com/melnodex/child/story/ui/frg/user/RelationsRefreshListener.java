/*
 * Forwards a load-more request from the pull-to-load list to the relations fragment's reload
 * method, which decides what to fetch.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.ui.widget.PullAndLoadListView;

class RelationsRefreshListener implements PullAndLoadListView.OnLoadMoreListener {
    final UserRelationsFrg fragment;

    RelationsRefreshListener(UserRelationsFrg frg) {
        fragment = frg;
    }

    @Override
    public void onLoadMore() {
        fragment.reload();
    }
}
