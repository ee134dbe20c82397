/*
 * Callbacks for order events: a payment finished, with its channel and outcome, and an order's
 * progress by id and state.
 */
package com.melnodex.child.story.listener;

import com.melnodex.child.story.message.MessageTag;
import com.melnodex.child.story.pay.common.PayChannel;

/**
 * 支付后操作接口
 */
public interface OrderListener extends MessageTag {
    void onPayFinished(PayChannel payType, boolean paySuccess);

    /**
     * 进度变更
     */
    void onOrderProgress(String orderId, int state);
}
