package com.melnodex.child.story.thirdparty;

import android.app.Activity;

import com.melnodex.child.story.BuildConfig;
import com.melnodex.child.story.pay.common.PayChannel;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

/**
 * Payment through the OPPO game center, in builds made for it (BuildConfig.OPPO_PAY).
 */
public class OppoPay {

    public static boolean isInitialized() {
        return BuildConfig.OPPO_PAY;
    }

    /**
     * The trade id goes along as the order; the channel (WeChat or Alipay inside OPPO pay) as the
     * attachment. The price is in fen.
     */
    public static void pay(Activity activity, PayChannel type, String tid, String title, String desc, int priceCent,
                           SinglePayCallback callback) {
        PayInfo payInfo = new PayInfo(tid, type.toString(), priceCent);
        payInfo.setProductName(title);
        payInfo.setProductDesc(desc);
        GameCenterSDK.getInstance().doSinglePay(activity, payInfo, callback);
    }
}
