/*
 * Runs PayManager.pollOrderStatus off the main thread; handlePayResult queues it on the NET
 * executor.
 */
package com.melnodex.child.story.pay;

final class PayResultSyncTask implements Runnable {
    final String orderId;
    final boolean isLogin;

    PayResultSyncTask(String orderId, boolean isLogin) {
        this.orderId = orderId;
        this.isLogin = isLogin;
    }

    @Override
    public void run() {
        PayManager.pollOrderStatus(orderId, isLogin);
    }
}
