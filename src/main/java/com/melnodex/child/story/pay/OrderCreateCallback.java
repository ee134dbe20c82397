/*
 * Handles a successful order-creation response by handing the server data to the chosen pay
 * channel, either keeping the returned PayParams for a later sync or starting payment at once.
 */
package com.melnodex.child.story.pay;

import android.app.Activity;

import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.core.util.ToastUtil;

import org.json.JSONObject;

final class OrderCreateCallback implements ResponseCallbacks.SuccessListener<JSONObject> {
    final boolean storeOrder;
    final PayChannel channel;
    final Activity activity;
    /**
     * doPay passes whether the user is logged in, and it is forwarded as the channel's subscribe
     * argument.
     */
    final boolean autoPay;

    OrderCreateCallback(boolean storeOrder, PayChannel channel, Activity activity, boolean autoPay) {
        this.storeOrder = storeOrder;
        this.channel = channel;
        this.activity = activity;
        this.autoPay = autoPay;
    }

    @Override
    public void onStart() {
        ToastUtil.showError("正在生成订单");
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // 记录订单
        if (storeOrder) {
            PayManager.currentOrder = channel.createOrder(activity, jsonObject, autoPay);
        } else {
            channel.startPay(activity, jsonObject, autoPay);
        }
    }
}
