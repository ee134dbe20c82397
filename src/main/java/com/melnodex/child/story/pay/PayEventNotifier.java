/*
 * Carries one pay result to OrderListener observers: PayManager.notifyPayChanged posts it under
 * EventType.OBSERVER_PAY, and onNotify passes the stored channel and success flag to the
 * observer's onPayFinished.
 */
package com.melnodex.child.story.pay;

import com.melnodex.child.story.listener.OrderListener;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.pay.common.PayChannel;

final class PayEventNotifier extends AsyncTask2.EventObserver<OrderListener> {
    final PayChannel payType;
    final boolean paySuccess;

    PayEventNotifier(PayChannel payType, boolean paySuccess) {
        this.payType = payType;
        this.paySuccess = paySuccess;
    }

    @Override
    public void onNotify() {
        listener.onPayFinished(payType, paySuccess);
    }
}
