/*
 * Relays RecyclerView scrolls of a scrolling sub-fragment to its page listener with the view's
 * current scroll Y, but only while the fragment is resumed.
 */
package com.melnodex.child.story.ui.frg.user;

import android.support.v7.widget.RecyclerView;

class SubFrgScrollListener extends RecyclerView.OnScrollListener {
    final UserScrollSubFrg fragment;

    SubFrgScrollListener(UserScrollSubFrg frg) {
        super();
        fragment = frg;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // While atTop is set, a zero-dy callback only clears the flag and is not reported.
        if (fragment.atTop && dy == 0) {
            fragment.atTop = false;
        } else if (fragment.isResumed() && fragment.scrollListener != null) {
            fragment.scrollListener.onPageChanged(fragment, 0, fragment.recyclerView.getViewScrollY(), dx, dy);
        }
    }
}
