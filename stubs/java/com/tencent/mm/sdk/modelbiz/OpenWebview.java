/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not served: asks WeChat to open a
 * page (a subscription contract).
 */
package com.tencent.mm.sdk.modelbiz;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class OpenWebview {
    public static class Req extends BaseReq {
        public String url;
    }
}
