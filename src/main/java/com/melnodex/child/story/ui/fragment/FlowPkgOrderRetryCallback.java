/*
 * Error listener for FlowPkgOrderFrg requests. Whatever the HttpResult holds, it shows one network
 * error toast and then calls resetCountdown on the fragment.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.api.ResponseCallbacks.ErrorListener;
import com.melnodex.core.util.ToastUtil;

class FlowPkgOrderRetryCallback implements ErrorListener {
    final FlowPkgOrderFrg fragment;

    FlowPkgOrderRetryCallback(FlowPkgOrderFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onError(HttpResult result) {
        ToastUtil.show("网络或服务异常，请检查网络设置");
        fragment.resetCountdown();
    }
}
