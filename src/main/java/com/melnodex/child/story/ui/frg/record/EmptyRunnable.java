package com.melnodex.child.story.ui.frg.record;

/**
 * Its run does nothing; it only holds the fragment reference.
 */
class EmptyRunnable implements Runnable {
    final RecordMusicFrg fragment;

    EmptyRunnable(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
