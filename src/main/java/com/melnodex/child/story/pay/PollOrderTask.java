/*
 * Polls the server's sign status for one kept order. It sleeps 500 ms before each requestSign call
 * and decrements the order's count in PayManager.pendingPollCounts until the count reaches 0.
 * PollOrderCallback can end it early by writing 0.
 */
package com.melnodex.child.story.pay;

import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.pay.common.PayParams;
import com.melnodex.child.story.pay.common.PayChannel;
import com.melnodex.base.log.Logger;

final class PollOrderTask implements Runnable {
    final PayParams order;
    final String orderId;

    PollOrderTask(PayParams order, String orderId) {
        this.order = order;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        // 微信只查询一次，其他渠道查询五次
        if (order.getChannel() == PayChannel.Wx) {
            PayManager.pendingPollCounts.put(orderId, 1);
        } else {
            PayManager.pendingPollCounts.put(orderId, 5);
        }
        while (PayManager.pendingPollCounts.get(orderId) > 0) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            Logger.debug("pay", "尝试同步服务数据：" + PayManager.pendingPollCounts.get(orderId));
            // The last flag is true only when the count is 1. Over five rounds the counts seen are
            // 5, 4, 3, 2, 1, so only the fifth request sets it; for Wx the single request does.
            ApiRequest request = ServerApi.requestSign(order.getChannel(), orderId, PayManager.pendingPollCounts.get(orderId) == 1);
            RequestManager.getInstance().sendQuiet(request,
                    null,
                    false,
                    new PollOrderCallback(this),
                    new PollOrderFailureCallback(this),
                    true);
            synchronized (PayManager.pendingPollCounts) {
                PayManager.pendingPollCounts.put(orderId, PayManager.pendingPollCounts.get(orderId) - 1);
            }
        }
    }
}
