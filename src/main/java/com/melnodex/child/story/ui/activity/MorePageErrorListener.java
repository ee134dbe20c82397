package com.melnodex.child.story.ui.activity;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

/**
 * A next page that fails keeps the playlist as it is.
 */
class MorePageErrorListener implements ResponseCallbacks.ErrorListener {
    final VideoPlayActivity activity;

    MorePageErrorListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(HttpResult result) {
        ToastUtil.show("加载更多失败");
    }
}
