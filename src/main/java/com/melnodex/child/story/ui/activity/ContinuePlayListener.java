package com.melnodex.child.story.ui.activity;

import android.view.View;

import com.melnodex.child.story.data.AppConfig;
import com.melnodex.child.story.data.MediaNode;

/**
 * Consent to play over mobile data: remembered for this run, then the item plays.
 */
class ContinuePlayListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    final MediaNode node;

    ContinuePlayListener(VideoPlayActivity activity, MediaNode node) {
        this.activity = activity;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        AppConfig.PLAY_MOBILE_CONFIRM = true;
        activity.playMedia(node);
    }
}
