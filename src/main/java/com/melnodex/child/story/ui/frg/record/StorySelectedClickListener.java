package com.melnodex.child.story.ui.frg.record;

import android.view.View;

import com.melnodex.child.story.ui.activity.RecordFrgActivity;

/**
 * Any click opens the record activity with the demo song, started from the host activity.
 */
class StorySelectedClickListener implements View.OnClickListener {
    final StorySelectedFrg fragment;

    StorySelectedClickListener(StorySelectedFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RecordFrgActivity.startWithDemoSong(this.fragment.getHostActivity());
    }
}
