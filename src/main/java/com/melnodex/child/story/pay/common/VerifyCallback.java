/*
 * Handles the server's reply to an order verification: the pay listener is told of success only
 * when the reply's retCode is 200 and the locally parsed resultStatus is "9000". Every other
 * outcome shows a toast, and the listener gets no call.
 */
package com.melnodex.child.story.pay.common;

import android.text.TextUtils;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.child.story.api.ResponseCallbacks;

import org.json.JSONObject;

class VerifyCallback implements ResponseCallbacks.SuccessListener<JSONObject> {
    final PayResult.PayResultListener listener;
    final PayResult payResult;

    VerifyCallback(PayResult payResult, PayResult.PayResultListener listener) {
        this.payResult = payResult;
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(JSONObject json) {
        // A missing retCode reads as 0, which is treated as a failed signature check.
        if (JsonUtils.getInt(json, "retCode", 0) == 200) {
            if (TextUtils.equals(payResult.resultStatus, "9000")) {
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                // “8000”代表支付结果还在等待确认
                if (TextUtils.equals(payResult.resultStatus, "8000")) {
                    ToastUtil.show("支付结果确认中");
                } else {
                    ToastUtil.show("支付失败");
                }
            }
        } else {
            ToastUtil.show("验签失败");
        }
    }
}
