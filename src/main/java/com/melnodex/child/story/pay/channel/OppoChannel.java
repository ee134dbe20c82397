/*
 * Implements the OPPO SDK payment channel for either its WeChat or its Alipay sub-type, chosen at
 * construction. canPay checks the WeChat client only for the WeChat sub-type, then requires
 * OppoPay to be initialized. startPay validates the server's tid and price fields and calls
 * OppoPay.pay with an OppoPayCallback, which reads payType back from this object. createOrder
 * always returns null and release does nothing.
 */
package com.melnodex.child.story.pay.channel;

import android.app.Activity;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.pay.common.PayParams;
import com.melnodex.child.story.pay.common.PayChannel;
import com.melnodex.child.story.thirdparty.OppoPay;
import com.melnodex.child.story.thirdparty.WeChatApi;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;

import org.json.JSONObject;

public class OppoChannel implements com.melnodex.child.story.pay.PayChannel {

    /**
     * Read by OppoPayCallback when it reports a success, so it decides which channel PayManager is
     * told.
     */
    PayChannel payType = PayChannel.OPPO_WX;;

    public OppoChannel(PayChannel payChannel) {
        // Any other value, null included, is ignored and leaves the default OPPO_WX.
        if (payChannel == PayChannel.OPPO_ALI
                || payChannel == PayChannel.OPPO_WX) {
            payType = payChannel;
        }
    }

    @Override
    public boolean canPay(Activity activity) {
        if (payType == PayChannel.OPPO_WX) {
            WeChatApi api = WeChatApi.create(activity);
            if (api == null || !api.isInstalled()) {
                ToastUtil.show("您未安装微信客户端或当前微信版本太低");

                ShareHelper.logEvent("buy_vip_wx_result", "not_install_app");

                return false;
            }
        }

        // Both sub-types need the OPPO SDK initialized; for OPPO_ALI this is the only check.
        boolean supported = OppoPay.isInitialized();
        if (!supported) {
            ToastUtil.show("支付尚未准备好，请稍后重试");
        }

        return supported;
    }

    @Override
    public PayParams createOrder(Activity activity, JSONObject response, boolean resign) {
        return null;
    }

    @Override
    public void startPay(Activity activity, JSONObject response, boolean resign) {
        // A null response returns silently, with no toast.
        if (response != null) {
            String tid = JsonUtils.getString(response, "tid", "");
            if (StringUtils.isEmpty(tid)) {
                ToastUtil.show("生成订单失败");
            } else {
                int priceCent = JsonUtils.getInt(response, "price", 0);
                // A missing price defaults to 0 and is rejected along with negative values. A
                // positive value such as 1500 is passed unchanged to OppoPay.pay.
                if (priceCent <= 0) {
                    ToastUtil.show("生成订单失败");
                } else {
                    String title = JsonUtils.getString(response, "gname", "");
                    if (StringUtils.isEmpty(title)) {
                        // Fallback product title, used when gname is absent or empty.
                        title = "乐宝宝儿歌会员";
                    }

                    OppoPay.pay(activity, payType, tid, title,"", priceCent, new OppoPayCallback(this, tid, resign));
                }
            }
        }
    }

    @Override
    public void release() {

    }
}
