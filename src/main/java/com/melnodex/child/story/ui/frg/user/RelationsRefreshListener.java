package com.melnodex.child.story.ui.frg.user;

import com.melnodex.ui.widget.PullAndLoadListView;

class RelationsRefreshListener implements PullAndLoadListView.OnLoadListener {
    final UserRelationsFrg fragment;

    RelationsRefreshListener(UserRelationsFrg frg) {
        fragment = frg;
    }

    @Override
    public void onLoad() {
        fragment.reload();
    }
}
