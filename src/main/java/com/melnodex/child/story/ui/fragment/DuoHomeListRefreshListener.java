package com.melnodex.child.story.ui.fragment;

import com.melnodex.ui.widget.PullAndLoadListView;

class DuoHomeListRefreshListener implements PullAndLoadListView.OnLoadMoreListener {

    final DuoHomeListViewFrg frag;

    DuoHomeListRefreshListener(DuoHomeListViewFrg frg) {
        frag = frg;
    }

    @Override
    public void onLoadMore() {
        // Reaching the end of the list loads the next page (createRequest(false)).
        frag.reload();
    }
}
