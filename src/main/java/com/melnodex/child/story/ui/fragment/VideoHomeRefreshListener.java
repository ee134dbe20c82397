/*
 * On each RecentPlaylist change, hands control to VideoHomeFrg.shouldRegisterPlayListener, which
 * holds the fragment's reaction.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.config.RecentPlaylist;

class VideoHomeRefreshListener implements RecentPlaylist.Listener {

    VideoHomeFrg owner;

    VideoHomeRefreshListener(VideoHomeFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.shouldRegisterPlayListener();
    }

}
