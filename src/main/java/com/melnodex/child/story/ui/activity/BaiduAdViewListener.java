package com.melnodex.child.story.ui.activity;

import android.view.View;

import com.baidu.mobads.AdViewListener;

/**
 * An empty banner slot from the dynamic loader is hidden.
 */
class BaiduAdViewListener implements AdViewListener {
    final VideoPlayActivity activity;

    BaiduAdViewListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed(String reason) {
        activity.adContainer.setVisibility(View.GONE);
    }
}
