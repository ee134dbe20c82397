/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not served. WeChat is not
 * installed: registering fails, and an intent handed in is answered as a payment the user
 * cancelled, so nothing counts as paid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static final String TAG = "WXAPI";
    private static final int TYPE_PAY = 5;
    private static final int ERR_USER_CANCEL = -2;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                Log.d(TAG, "registerApp " + appId + ": WeChat is not installed");
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.d(TAG, "sendReq " + req + ": WeChat is not installed");
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Log.d(TAG, "handleIntent " + intent + ": payment not made");
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return TYPE_PAY;
                    }
                };
                resp.errCode = ERR_USER_CANCEL;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
