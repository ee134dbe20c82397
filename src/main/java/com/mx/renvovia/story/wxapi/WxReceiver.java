/*
 * On every broadcast it receives, it creates a WeChat API with no app id and then registers the
 * app id from ThirdPartyKeys with it.
 */
package com.mx.renvovia.story.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnodex.child.story.util.ThirdPartyKeys;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WXAPIFactory.createWXAPI(context, null).registerApp(ThirdPartyKeys.WeiXin.APP_ID);
    }
}
