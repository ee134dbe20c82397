/*
 * Reacts to the end of a payment. On success it shows a toast, logs the result and goes back
 * through BuyVipWebSyncTask. If the fragment is not resumed and the channel is not Ali, it sets
 * the fragment's pendingRefresh flag instead.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.listener.OrderListener;
import com.melnodex.child.story.pay.common.PayChannel;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.core.util.ToastUtil;

class BuyVipWebPayResultListener implements OrderListener {

    final BuyVipWebFrg frag;

    BuyVipWebPayResultListener(BuyVipWebFrg frg) {
        this.frag = frg;
    }

    @Override
    public void onPayFinished(PayChannel channel, boolean suc) {
        if (suc) {
            // The Ali channel always schedules the return, even when the fragment is not resumed;
            // other channels need frag.resumed.
            if (channel == PayChannel.Ali || frag.resumed) {
                // Posted with a 200 delay on AsyncTask2 rather than run immediately.
                AsyncTask2.getInstance().postDelayed(200, new BuyVipWebSyncTask(this));
            } else {
                // Leaves it to the fragment to act on the flag later.
                frag.pendingRefresh = true;
            }
            ToastUtil.showLong("支付成功，正在同步信息");
            // Result event value is the channel name plus "_suc" or "_failed".
            ShareHelper.logEvent("buy_vip_result", channel.toString() + "_suc");
        } else {
            ToastUtil.showShort("支付未完成");
            ShareHelper.logEvent("buy_vip_result", channel.toString() + "_failed");
        }
    }

    @Override
    public void onOrderProgress(String id, int state) {

    }
}
