/*
 * Shows a generic network or service error toast when the data package request fails. The HTTP
 * result is not read.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

class NetworkErrorCallback implements ResponseCallbacks.ErrorListener {
     final FlowPkgOrderFrg frag;

    NetworkErrorCallback(FlowPkgOrderFrg frg) {
        frag = frg;
    }

    @Override
    public void onError(HttpResult result) {
        ToastUtil.showError("网络或服务异常，请检查网络设置");

    }
}
