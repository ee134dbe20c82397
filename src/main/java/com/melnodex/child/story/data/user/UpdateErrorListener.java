/*
 * Handles a failed profile-update HTTP request: if a callback was given, it shows a network-error
 * toast and reports code -1. With no callback, nothing is shown.
 */
package com.melnodex.child.story.data.user;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.common.callback.ActionCallback;
import com.melnodex.child.story.api.ResponseCallbacks.ErrorListener;
import com.melnodex.child.story.download.HttpResult;

class UpdateErrorListener implements ErrorListener {
    final DuoUser user;
    final ActionCallback callback;

    UpdateErrorListener(final DuoUser user, final ActionCallback callback) {

        this.user = user;
        this.callback = callback;
    }

    @Override
    public void onError(HttpResult res) {
        if (callback != null) {
            ToastUtil.show("用户信息更新失败,请检查网络状态");
            callback.onFail(-1);
        }
    }
}
