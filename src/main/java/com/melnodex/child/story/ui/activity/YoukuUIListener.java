package com.melnodex.child.story.ui.activity;

import com.melnodex.base.log.Logger;
import com.youku.cloud.player.PlayerListener;

/**
 * A Youku video that cannot play shows the controller's end page, whose countdown moves on.
 */
class YoukuUIListener implements PlayerListener {
    final VideoPlayActivity activity;

    YoukuUIListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.error("VideoPlayActivity", "youku error " + code + ": " + message);
        activity.getController().onPlayError(code, 0);
    }
}
