/*
 * Shows a network error for a failed requestSign call; the task's count is not changed, so its
 * remaining rounds still run.
 */
package com.melnodex.child.story.pay;

import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;
import com.melnodex.core.util.ToastUtil;

class PollOrderFailureCallback implements ResponseCallbacks.ErrorListener {
    final PollOrderTask poller;

    PollOrderFailureCallback(PollOrderTask poller) {
        this.poller = poller;
    }

    @Override
    public void onError(HttpResult httpResult) {
        ToastUtil.showToast("服务访问异常，请检查网络设置或稍后查看结果");
    }
}
