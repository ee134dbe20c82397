/*
 * Receives the outcome of PayResult.verify for one Alipay payment. On success it reports the order
 * id and renew flag to PayManager.handlePayResult under the Ali channel and logs verify_ok. On
 * failure it only shows a toast and logs verify_failed, so PayManager is not told.
 */
package com.melnodex.child.story.pay.channel;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.pay.PayManager;
import com.melnodex.child.story.pay.common.PayResult;
import com.melnodex.child.story.pay.common.PayChannel;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;

class AlipayVerifyCallback implements PayResult.PayResultListener {
    final AlipayChannel channel;
    /**
     * The order id from the server response; empty when the response had no tid.
     */
    final String tid;
    final boolean renew;

    AlipayVerifyCallback(AlipayChannel channel, String tid, boolean renew) {
        this.channel = channel;
        this.tid = tid;
        this.renew = renew;
    }

    @Override
    public void onSuccess() {
        PayManager.handlePayResult(PayChannel.Ali, tid, true, renew);

        ShareHelper.logEvent("buy_vip_ali_result", "verify_ok");
    }

    @Override
    public void onFailure() {
        ToastUtil.show("支付宝校验失败");

        ShareHelper.logEvent("buy_vip_ali_result", "verify_failed");
    }
}
