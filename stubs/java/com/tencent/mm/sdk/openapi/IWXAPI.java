/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not served: the app's link to
 * WeChat.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean isWXAppInstalled();

    boolean sendReq(com.tencent.mm.sdk.modelbase.BaseReq req);
}
