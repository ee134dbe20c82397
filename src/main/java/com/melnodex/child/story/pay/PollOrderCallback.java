/*
 * Reads each requestSign response for PollOrderTask. Any non-zero retCode stops that task's loop
 * by writing 0 to its count. A code of 200 then starts pollOrderStatus on the returned tid, and
 * other codes report an unfinished payment.
 */
package com.melnodex.child.story.pay;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.base.log.Logger;
import com.melnodex.core.util.ToastUtil;

import org.json.JSONObject;

class PollOrderCallback implements ResponseCallbacks.SuccessListener<JSONObject> {
    final PollOrderTask poller;

    PollOrderCallback(PollOrderTask poller) {
        this.poller = poller;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        Logger.debug("paydebug", "response::" + jsonObject.toString());
        // A missing retCode reads as 0, which leaves the count alone, so the task keeps polling.
        int statusCode = JsonUtils.getInt(jsonObject, "retCode", 0);
        if (statusCode != 0) {
            PayManager.pendingPollCounts.put(poller.orderId, 0);
            if (statusCode == 200) {
                // 签约成功以后立即校验数据
                String orderId = JsonUtils.getString(jsonObject, "tid", "");
                if (!StringUtils.isEmpty(orderId)) {
                    ToastUtil.showToast("签约成功");
                    // Example: retCode 200 with tid T1 sets this task's count to 0, then runs up
                    // to five checkOrder rounds for T1, with the order's isSandbox value as the
                    // vip flag.
                    PayManager.pollOrderStatus(orderId, poller.order.isSandbox());
                } else {
                    ToastUtil.showToast("数据异常，请稍后重试");
                }
            } else {
                ToastUtil.showToast("支付未完成");
            }
        } else if (PayManager.pendingPollCounts.get(poller.orderId) == 1) {
            // 最后一次轮询
            ToastUtil.showToast("数据未同步成功，请稍候");
        }
    }

    @Override
    public void onStart() {
    }
}
