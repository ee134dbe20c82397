/*
 * Receives WeChat SDK payment callbacks: onCreate builds the API with the app id and hands the
 * launch intent to handleIntent, and onNewIntent does the same for later intents, which leads to
 * onReq or onResp. onResp turns the response into a success flag, reports a statistics event,
 * passes the result to PayManager and closes the activity.
 */
package com.mx.renvovia.story.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnodex.child.story.pay.PayManager;
import com.melnodex.child.story.pay.common.PayChannel;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.util.ThirdPartyKeys;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    /**
     * Static values read in onResp; whoever starts the payment must set them beforehand, since
     * onResp takes them from here and not from the response.
     */
    public static String TRADE_ID = "";
    public static boolean IS_USER = false;
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, ThirdPartyKeys.WeiXin.APP_ID);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the one just handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        boolean success = false;
        // 5: 微信支付的返回类型
        if (resp != null && resp.getType() == 5) {
            if (resp.errCode == 0) {
                success = true;
            }
            StatisticsReporter.onEvent("buy_vip_wx_result", "pay_errCode_" + resp.errCode);
        } else {
            StatisticsReporter.onEvent("buy_vip_wx_result", "wx_empty_resp");
        }
        PayManager.handlePayResult(PayChannel.Wx, TRADE_ID, success, IS_USER);
        finish();
    }
}
