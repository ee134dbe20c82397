/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not served: an answer from WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /** 0 is success; -2 means the user cancelled. */
    public int errCode;

    public abstract int getType();
}
