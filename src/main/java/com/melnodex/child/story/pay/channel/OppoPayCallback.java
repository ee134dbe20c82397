/*
 * Receives the OPPO SDK payment result for one order. Success reports the order id and renew flag
 * to PayManager under the channel's payType. Failure only shows a toast that separates
 * cancellation from other errors, and the carrier-pay callback is ignored.
 */
package com.melnodex.child.story.pay.channel;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.pay.PayManager;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

class OppoPayCallback implements SinglePayCallback {
    final OppoChannel channel;
    final String tid;
    final boolean renew;

    OppoPayCallback(OppoChannel channel, String tid, boolean renew) {
        this.channel = channel;
        this.tid = tid;
        this.renew = renew;
    }

    @Override
    public void onCallCarrierPay(PayInfo paramPayInfo, boolean paramBoolean) {

    }

    @Override
    public void onSuccess(String resultInfo) {
        // payType is read from the channel when the callback fires, so it is the OPPO_WX or
        // OPPO_ALI value fixed by OppoChannel's constructor.
        PayManager.handlePayResult(channel.payType, tid, true, renew);
    }

    @Override
    public void onFailure(String errMsg, int errCode) {
        // 1004: payment cancelled by the user
        if (1004 != errCode) {
            ToastUtil.show("支付失败");
        } else {
            ToastUtil.show("支付取消");
        }
    }
}
