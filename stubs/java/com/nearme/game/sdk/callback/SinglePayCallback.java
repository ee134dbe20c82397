/*
 * Stand-in for the OPPO (nearme) game SDK, which is not served: the outcome of a payment.
 */
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback {

    void onCallCarrierPay(PayInfo payInfo, boolean result);

    void onSuccess(String resultInfo);

    void onFailure(String errMsg, int errCode);
}
