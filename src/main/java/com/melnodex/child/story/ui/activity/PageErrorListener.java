package com.melnodex.child.story.ui.activity;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.media.playlist.PlayerState;

/**
 * Without the album's first page there is nothing to play: the end page shows with its retry.
 */
class PageErrorListener implements ResponseCallbacks.ErrorListener {
    final VideoPlayActivity activity;

    PageErrorListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(HttpResult result) {
        ToastUtil.show("加载失败，请检查网络");
        activity.getController().onPlayStateChanged(PlayerState.ERROR);
    }
}
