package com.melnodex.child.story.ui.view.video;

import com.melnodex.child.story.listener.OrderListenerAdapter;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.child.story.pay.common.PayChannel;

/**
 * Waits for the VIP bought from the pre-roll: once paid the ad ends for good.
 */
class BuyVipListener extends OrderListenerAdapter {
    final VideoPlayerController controller;

    BuyVipListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onPayFinished(PayChannel payType, boolean paySuccess) {
        AsyncTask2.getInstance().unregister(EventType.OBSERVER_PAY, this);
        if (paySuccess) {
            controller.onAdFinished();
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BuyVipListener && ((BuyVipListener) o).controller == controller;
    }

    @Override
    public int hashCode() {
        return controller.hashCode();
    }
}
