/*
 * Lets PayManager drive one payment channel: canPay gates an attempt, createOrder or startPay
 * consumes the server's order data, and release runs after order creation fails.
 */
package com.melnodex.child.story.pay;

import android.app.Activity;

import com.melnodex.child.story.pay.common.PayParams;

import org.json.JSONObject;

/**
 * 支付渠道
 */
public interface PayChannel {
    boolean canPay(Activity activity);

    PayParams createOrder(Activity activity, JSONObject data, boolean subscribe);

    /**
     * 支付
     *
     * @param activity  上下文
     * @param data      支付数据
     */
    void startPay(Activity activity, JSONObject data, boolean subscribe);

    void release();
}
