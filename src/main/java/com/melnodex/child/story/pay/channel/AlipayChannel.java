package com.melnodex.child.story.pay.channel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;
import com.melnodex.base.log.Logger;
import com.melnodex.base.util.AppUtils;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.App;
import com.melnodex.child.story.pay.PayChannel;
import com.melnodex.child.story.pay.common.PayParams;
import com.melnodex.child.story.pay.common.PayResult;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class AlipayChannel implements PayChannel {

    @Override
    public boolean canPay(Activity activity) {
        // Checks for the Alipay client by its package name and shows the toast here, so callers
        // only need the boolean result.
        if (!AppUtils.isAppInstalled(App.getContext(), "com.eg.android.AlipayGphone")) {
            ToastUtil.showText("您还未安装支付宝客户端");
            return false;
        }

        return true;
    }

    @Override
    public PayParams createOrder(Activity activity, JSONObject response, boolean resign) {
        PayParams payParams = null;
        // A missing retCode defaults to 200, so a response without it counts as success and falls
        // through to the data check.
        int state = JsonUtils.getInt(response, "retCode", 200);
        if (state != 200) {
            // 3009: a monthly subscription already exists
            if (3009 == state) {
                ToastUtil.show("您已购买过包月，请解约后重新签约");
            } else {
                ToastUtil.show("支付下单失败");
            }

            // The event value carries the raw code, so retCode 3009 logs order_3009.
            ShareHelper.logEvent("buy_vip_ali_result", "order_" + state);
            Logger.log("lxpmoon", "alipay error:" + state);
        } else {
            String data = JsonUtils.getString(response, "data", "");
            if (StringUtils.isEmpty(data)) {
                ToastUtil.show("支付下单信息获取失败");
            } else {
                try {
                    // The data string is URL-encoded before it is appended as the url query
                    // parameter, so characters such as & or = inside it stay in that parameter and
                    // do not split the link.
                    Uri signUrl = Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                            + URLEncoder.encode(data,"utf-8"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, signUrl);

                    String orderName = JsonUtils.getString(response, "cid", "");
                    activity.startActivity(intent);
                    // cid becomes the order name (empty if absent), and resign is stored as the
                    // sandbox flag.
                    payParams = new PayParams.PayParamsBuilder()
                            .setChannel(com.melnodex.child.story.pay.common.PayChannel.Ali)
                            .setName(orderName)
                            .setSandbox(resign)
                            .build();
                }catch (Exception e) {
                    ToastUtil.show("您的支付宝版本过低");
                }
            }
        }

        // Null on every failure path and non-null only after the deep link has been started.
        return payParams;
    }

    @Override
    public void startPay(Activity activity, JSONObject response, boolean resign) {
        int state = JsonUtils.getInt(response, "retCode", 200);
        if (state != 200) {
            ToastUtil.show("支付下单失败");

            ShareHelper.logEvent("buy_vip_ali_result", "order_" + state);
        } else {
            String orderInfo = JsonUtils.getString(response, "data", "");
            if (StringUtils.isEmpty(orderInfo)) {
                ToastUtil.show("支付下单信息获取失败");

                ShareHelper.logEvent("buy_vip_ali_result", "order_empty_data");
            } else {
                String tid = JsonUtils.getString(response, "tid", "");
                PayTask payTask = new PayTask(activity);
                // PayTask.pay runs the SDK payment with the loading flag true and returns a result
                // string. An empty string is treated as a failure to reach the app.
                String result = payTask.pay(orderInfo, true);
                if (StringUtils.isEmpty(result)) {
                    ToastUtil.show("唤起支付宝失败");

                    ShareHelper.logEvent("buy_vip_ali_result", "call_app_failed");
                } else {
                    // The order's tid is carried to the callback so that a successful verification
                    // reports the same order to PayManager. A missing tid becomes an empty string.
                    new PayResult(result).verify(new AlipayVerifyCallback(this, tid, resign));
                }
            }
        }
    }

    @Override
    public void release() {
        // Only logs a network_failed event; this channel holds nothing to free.
        ShareHelper.logEvent("buy_vip_ali_result", "network_failed");
    }
}
