/*
 * Source decorator that keeps a running byte count and tells the listener after every read,
 * including the final read that finds the stream exhausted.
 */
package com.gallavia.base.net.progress;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

class ProgressSource extends ForwardingSource {

    final ProgressResponseBody progressBody;
    /**
     * For example, reads of 8192 and 1808 bytes and then -1 report totals of 8192, 10000 and
     * 10000, with done set only on the last.
     */
    long totalBytesRead =  0L;

    ProgressSource(ProgressResponseBody progressBody,Source source) {
        super(source);
        this.progressBody = progressBody;
    }

    //重写read方法
    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        //把本次读取的byte长度累加到总长度中
        //当没有字节可读时，bytesRead返回-1L，而没有字节可读也就是已经读完
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        //如果当前进度的监听获取，就调用监听器，把本次读取的大小，总的大小以及是否读取完毕返回给监听器
        //这样就可以在监听器中跟住进度展示进度了。
        if (progressBody.listener != null) {
            // The total is re-read from contentLength on each call; OkHttp gives -1 when the
            // length is unknown.
            progressBody.listener.onProgress(totalBytesRead, progressBody.responseBody.contentLength(), bytesRead == -1);
        }
        return bytesRead;
    }
}
