/*
 * Applies the intro fragment's pending vertical scroll to its RecyclerView, then zeroes it so a
 * later run does not scroll again.
 */
package com.melnodex.child.story.ui.frg.user;

class IntroScrollRunnable implements Runnable {
    final UserIntroFrg fragment;

    IntroScrollRunnable(UserIntroFrg frg) {
        fragment = frg;
    }

    @Override
    public void run() {
        fragment.recyclerView.scrollBy(0, fragment.pendingScroll);
        fragment.pendingScroll = 0;
    }
}
