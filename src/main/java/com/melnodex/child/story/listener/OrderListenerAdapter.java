/*
 * Empty OrderListener, so observers override only the callbacks they need; each default ignores
 * its arguments.
 */
package com.melnodex.child.story.listener;

import com.melnodex.child.story.pay.common.PayChannel;

public class OrderListenerAdapter implements OrderListener {
    @Override
    public void onPayFinished(PayChannel payType, boolean paySuccess) {
    }

    @Override
    public void onOrderProgress(String orderId, int state) {

    }
}
