/*
 * Response body wrapper that passes content type and length straight through to the wrapped body
 * and hands out its source wrapped in a ProgressSource, so each read is counted and reported.
 */
package com.gallavia.base.net.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * ResponseBody的方法简介：
 * 1. contentType()
 *
 * 返回此响应正文的 MIME 类型
 *
 * 2. contentLength()
 *
 * 以字节为单位返回响应正文的长度
 *
 * 3. source()
 *
 * 返回此响应体的 BufferedSource；首次调用时创建并缓存。
 */
public class ProgressResponseBody extends ResponseBody {


    /**
     * Package-visible so ProgressSource can reach the wrapped body's length and the listener.
     */
    ResponseBody responseBody;

    ProgressListener listener;

    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached; a second wrapper would start counting from zero again while
        // reading the same underlying source.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }
}
