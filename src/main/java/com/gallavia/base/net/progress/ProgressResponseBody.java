package com.gallavia.base.net.progress;

import e.al;
import e.ba;

import f.ah;
import f.i;
import f.t;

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
public class ProgressResponseBody extends ba {


    ba responseBody;

    ProgressListener listener;

    /**
     * This is built on the first source() call and then cached, so every caller reads through one
     * counting wrapper and the byte total never restarts.
     */
    private i bufferedSource;

    public ProgressResponseBody(ba responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public al contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public i source() {
        if (bufferedSource == null) {
            bufferedSource = t.a(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * Each wrapper starts its own count at zero, which is why it is created only once.
     */
    private ah wrapSource(ah source) {
        return new ProgressSource(this, source);
    }
}
