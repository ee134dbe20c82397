package com.melnodex.child.story.ui.frg.record;

/**
 * Scrolls the fragment's scroll view vertically by distance; the horizontal offset is always zero.
 */
class ScrollRunnable implements Runnable {
    final RecordMusicFrg fragment;
    final int distance;

    ScrollRunnable(RecordMusicFrg fragment, int distance) {
        this.fragment = fragment;
        this.distance = distance;
    }

    @Override
    public void run() {
        this.fragment.scrollView.smoothScrollBy(0, this.distance);
    }
}
