/*
 * Base of every response type in RespBody; isError reads only errcode.
 */
package com.gallavia.base.net.resp;

/**
 * 接口返回的公共部分：errcode 为 0 表示成功
 */
public class BaseResp {
    private int errcode;

    public boolean isError() {
        return errcode != 0;
    }
}
