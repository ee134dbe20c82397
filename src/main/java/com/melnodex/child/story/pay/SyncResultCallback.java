/*
 * Reads each checkOrder response from pollOrderStatus. Any non-zero retCode ends polling for that
 * order, and 200 calls UserManager.refreshVip with the stored flag.
 */
package com.melnodex.child.story.pay;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.base.log.Logger;
import com.melnodex.core.util.ToastUtil;

import org.json.JSONObject;

final class SyncResultCallback implements ResponseCallbacks.SuccessListener<JSONObject> {
    final String orderId;
    /**
     * handlePayResult passes isLogin here, while PollOrderCallback passes the order's isSandbox
     * value.
     */
    final boolean vip;

    SyncResultCallback(String orderId, boolean vip) {
        this.orderId = orderId;
        this.vip = vip;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        int statusCode = JsonUtils.getInt(jsonObject, "retCode", 0);
        if (statusCode == 0) {
            return;
        }
        PayManager.pendingPollCounts.put(orderId, 0);
        // retCode 200 is success and 1 to 198 is unfinished. Anything else non-zero, such as 199,
        // 404 or a negative code, reports failure and logs errMsg or a default text.
        if (statusCode == 200) {
            Logger.debug("pay", "支付成功");
            UserManager.getInstance().refreshVip(vip);
        } else if (statusCode > 0 && statusCode < 199) {
            ToastUtil.showToast("支付未完成");
            Logger.debug("pay", "支付未完成");
        } else {
            ToastUtil.showToast("支付失败");
            Logger.debug("pay", "支付失败:" + JsonUtils.getString(jsonObject, "errMsg", "未知错误"));
        }
    }

    @Override
    public void onStart() {
    }
}
