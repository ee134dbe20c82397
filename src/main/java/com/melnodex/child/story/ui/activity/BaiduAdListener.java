/*
 * Hides the banner container when the ad fails to load, so no blank slot stays on the player
 * screen.
 */
package com.melnodex.child.story.ui.activity;

import android.view.View;

import com.baidu.mobads.AdViewListener;

/**
 * An empty banner slot is hidden.
 */
class BaiduAdListener implements AdViewListener {
    final VideoPlayActivity activity;

    BaiduAdListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed(String reason) {
        activity.adContainer.setVisibility(View.GONE);
    }
}
