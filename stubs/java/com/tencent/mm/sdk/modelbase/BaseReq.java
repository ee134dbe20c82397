/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which is not served: a request from
 * WeChat. No WeChat app is there to send one.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
