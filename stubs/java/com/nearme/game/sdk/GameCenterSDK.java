/*
 * Stand-in for the OPPO (nearme) game SDK, which is not served. Every payment ends as cancelled by
 * the user (code 1004), reported on the main thread; nothing is ever paid.
 */
package com.nearme.game.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {
    private static final int CODE_CANCELLED = 1004;
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doSinglePay(Context context, PayInfo payInfo, final SinglePayCallback callback) {
        Log.d("GameCenterSDK", "pay " + payInfo + ": cancelled");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("支付取消", CODE_CANCELLED);
            }
        });
    }
}
