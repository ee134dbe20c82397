/*
 * On any request error for FlowPkgStatusFrg, shows a server connection failure message and nothing
 * else. Fragment state is left unchanged and the HttpResult is ignored.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.api.ResponseCallbacks.ErrorListener;
import com.melnodex.core.util.ToastUtil;

class FlowPkgStatusErrorCallback implements ErrorListener {
    final FlowPkgStatusFrg fragment;

    FlowPkgStatusErrorCallback(FlowPkgStatusFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onError(HttpResult result) {
        ToastUtil.showMessage("服务器连接失败，请检查网络设置或稍后重试");
    }
}
