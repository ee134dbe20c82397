/*
 * Resizes and fades the profile header as the song list scrolls. The first scroll event with no
 * vertical movement is skipped and clears skipNextScroll. After that, while the fragment is
 * resumed, each event updates the fade and pulling past the top stretches the header.
 */
package com.melnodex.child.story.ui.frg.user;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

class SongListScrollListener extends RecyclerView.OnScrollListener {
    final UserSongsFrgV2 fragment;

    SongListScrollListener(UserSongsFrgV2 f) {
        fragment = f;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (fragment.skipNextScroll && dy == 0) {
            fragment.skipNextScroll = false;
        } else {
            if (fragment.isResumed()) {
                // A non-positive scroll offset adds its size to the header; e.g. headerHeight 694
                // at offset -50 gives 744, and offset 0 restores 694.
                if (fragment.listView.getViewScrollY() <= 0) {
                    ViewGroup.LayoutParams params = fragment.headerPanel.getLayoutParams();
                    params.height = fragment.headerHeight - fragment.listView.getViewScrollY();
                    fragment.headerPanel.setLayoutParams(params);
                }
                fragment.applyScrollAlpha(fragment.listView.getViewScrollY());
            }
        }
    }
}
