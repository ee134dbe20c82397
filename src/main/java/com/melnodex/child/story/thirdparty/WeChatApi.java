package com.melnodex.child.story.thirdparty;

import android.app.Activity;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.util.ThirdPartyKeys;
import com.melnodex.common.util.JsonUtils;
import com.mx.renvovia.story.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbiz.OpenWebview;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * The app's link to WeChat for paying: WeChat answers a payment in WXPayEntryActivity, which
 * reports it with the trade id kept here.
 */
public class WeChatApi {
    private final IWXAPI api;

    private WeChatApi(IWXAPI api) {
        this.api = api;
    }

    public static WeChatApi create(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ThirdPartyKeys.WeiXin.APP_ID);
        if (api == null) {
            return null;
        }
        api.registerApp(ThirdPartyKeys.WeiXin.APP_ID);
        return new WeChatApi(api);
    }

    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * Opens the monthly subscription contract page in WeChat.
     */
    public void signContract(String url) {
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = url;
        api.sendReq(req);
    }

    /**
     * The order answer carries the trade id and, in data, the prepay order to hand to WeChat.
     */
    public void payWithOrder(JSONObject response, boolean resign) {
        WXPayEntryActivity.TRADE_ID = JsonUtils.getString(response, "tid", "");
        WXPayEntryActivity.IS_USER = resign;
        try {
            JSONObject data = new JSONObject(JsonUtils.getString(response, "data", "{}"));
            PayReq req = new PayReq();
            req.appId = ThirdPartyKeys.WeiXin.APP_ID;
            req.partnerId = data.optString("partnerid");
            req.prepayId = data.optString("prepayid");
            req.nonceStr = data.optString("noncestr");
            req.timeStamp = data.optString("timestamp");
            req.packageValue = data.optString("package", "Sign=WXPay");
            req.sign = data.optString("sign");
            api.sendReq(req);
        } catch (Exception e) {
            Logger.error("WeChatApi", e);
        }
    }
}
