/*
 * On an order-creation failure, tells the user and calls release on the channel made for this
 * attempt, since doPay builds a new channel each time.
 */
package com.melnodex.child.story.pay;

import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;
import com.melnodex.core.util.ToastUtil;

final class OrderCreateFailureCallback implements ResponseCallbacks.ErrorListener {
    final PayChannel channel;

    OrderCreateFailureCallback(PayChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onError(HttpResult httpResult) {
        ToastUtil.showError("下单失败");
        channel.release();
    }
}
