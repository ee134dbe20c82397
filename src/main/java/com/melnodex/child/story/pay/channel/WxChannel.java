/*
 * Implements the WeChat payment channel through WeChatApi. canPay requires the WeChat client to be
 * installed. createOrder passes the server's data field to WeChatApi.signContract and returns
 * PayParams describing the signing, while startPay hands the whole response to
 * WeChatApi.payWithOrder. Here a missing retCode defaults to 0, so only an explicit 200 counts as
 * success. Failures show toasts and log analytics events, under sign_wx_result for signing and
 * buy_vip_wx_result for payment.
 */
package com.melnodex.child.story.pay.channel;

import android.app.Activity;

import com.melnodex.base.log.Logger;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.pay.PayChannel;
import com.melnodex.child.story.pay.common.PayParams;
import com.melnodex.child.story.thirdparty.WeChatApi;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;

import org.json.JSONObject;

public class WxChannel implements PayChannel {

    @Override
    public boolean canPay(Activity activity) {
        WeChatApi api = WeChatApi.create(activity);
        // A null api is treated the same as a client that is not installed.
        if (api != null && api.isInstalled()) {
            return true;
        } else {
            ToastUtil.show("您未安装微信客户端或当前微信版本太低");

            ShareHelper.logEvent("buy_vip_wx_result", "not_install_app");
            return false;
        }
    }

    @Override
    public PayParams createOrder(Activity activity, JSONObject response, boolean resign) {
        PayParams payParams = null;
        if (response == null) {
            ToastUtil.show("生成订单失败");

            ShareHelper.logEvent("sign_wx_result", "sign_empty_response");
        } else {
            WeChatApi api = WeChatApi.create(activity);
            // Because the default is 0, a response with no retCode takes the error branch and logs
            // sign_errCode_0.
            int state = JsonUtils.getInt(response, "retCode", 0);
            if (state == 200) {
                String data = JsonUtils.getString(response, "data", "");
                if (StringUtils.isEmpty(data)) {
                    ToastUtil.show("生成订单出错");
                } else {
                    String orderName = JsonUtils.getString(response, "cid", "");
                    // Signing is started before PayParams is built; payParams stays null on every
                    // other path.
                    api.signContract(data);
                    // As in AlipayChannel, cid becomes the order name and resign becomes the
                    // sandbox flag.
                    payParams = new PayParams.PayParamsBuilder()
                            .setChannel(com.melnodex.child.story.pay.common.PayChannel.Wx)
                            .setName(orderName)
                            .setSandbox(resign)
                            .build();
                }
            } else {
                // 3009: a monthly subscription already exists
                if (3009 == state) {
                    ToastUtil.show("您已购买过包月，请解约后重新签约");
                } else {
                    ToastUtil.show("支付下单失败");
                }

                ToastUtil.show("生成订单失败");

                // retCode is read again with the same default, so this logs the same value as
                // state, for example sign_errCode_3009.
                ShareHelper.logEvent("sign_wx_result", "sign_errCode_" + JsonUtils.getInt(response, "retCode", 0));
            }
        }

        return payParams;
    }

    @Override
    public void startPay(Activity activity, JSONObject response, boolean resign) {
        WeChatApi api = WeChatApi.create(activity);
        if (response == null) {
            ToastUtil.show("生成订单失败");

            ShareHelper.logEvent("buy_vip_wx_result", "order_empty_response");
        } else {
            int state = JsonUtils.getInt(response, "retCode", 0);
            if (state == 200) {
                Logger.log("lxpmoon", "wx pay call app");
                // The full response goes to payWithOrder together with resign, not just the data
                // field. No payment result is handled in this method.
                api.payWithOrder(response, resign);
            } else {
                ToastUtil.show("生成订单失败");

                // The event value embeds the code, so a missing retCode logs order_errCode_0.
                ShareHelper.logEvent("buy_vip_wx_result", "order_errCode_" + JsonUtils.getInt(response, "retCode", 0));
            }
        }
    }

    @Override
    public void release() {
        // Only logs an analytics event; nothing is freed.
        ShareHelper.logEvent("buy_vip_wx_result", "order_network_error");
    }
}
