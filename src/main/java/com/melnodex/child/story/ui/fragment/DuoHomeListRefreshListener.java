package com.melnodex.child.story.ui.fragment;

import com.melnodex.ui.widget.PullAndLoadListView;

class DuoHomeListRefreshListener implements PullAndLoadListView.OnRefreshListener {

    final DuoHomeListViewFrg frag;

    DuoHomeListRefreshListener(DuoHomeListViewFrg frg) {
        frag = frg;
    }

    @Override
    public void onRefresh() {
        // Pulling down the list reloads the fragment's data.
        frag.reload();
    }
}
