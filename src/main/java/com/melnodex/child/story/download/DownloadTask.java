/*
 * Downloads url into savePath on its own thread, resuming from the size of an existing file
 * through a Range connection opened by HttpUtil. Proxy and headers are read when run opens the
 * connection, so they take effect only if set before start. Start, finish and failure reach the
 * listener through a ListenerNotifier posted to AsyncTask2. Each block read goes to
 * listener.onData directly on the download thread. result gathers the status, content type,
 * success and error text.
 */
package com.melnodex.child.story.download;

import com.melnodex.child.story.message.AsyncTask2;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * 把一个地址下载到文件，已有部分用 Range 续传；可走代理、加请求头。
 * 开始、完成、失败经 ListenerNotifier 通知，收到的数据直接交给 onData。
 */
public class DownloadTask implements Runnable {

    public enum NotifyEvent {
        NOTIFY_START, NOTIFY_FAILED, NOTIFY_FINISH
    }

    final String url;
    final String savePath;
    /**
     * Checked between reads; a stopped task ends with success false and NOTIFY_FAILED.
     */
    public volatile boolean stopped = false;
    public DownloadListener listener;
    public HttpResult result = new HttpResult();
    private Proxy proxy = null;
    private final Map<String, String> headers = new HashMap<>();

    public DownloadTask(String url, String savePath, DownloadListener listener) {
        this.url = url;
        this.savePath = savePath;
        this.listener = listener;
        result.url = url;
    }

    /**
     * 地址中的空格改为 %20
     */
    public static String wrapUrl(String url) {
        // Only spaces are escaped; other characters pass unchanged.
        return url == null ? null : url.replace(" ", "%20");
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void start() {
        new Thread(this, "download").start();
    }

    public void stop() {
        synchronized (this) {
            stopped = true;
        }
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        RandomAccessFile out = null;
        try {
            File file = new File(savePath);
            long offset = file.exists() ? file.length() : 0;
            conn = HttpUtil.openRangeConnection(wrapUrl(url), offset,
                    proxy == null ? null : (InetSocketAddress) proxy.address());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            result.statusCode = conn.getResponseCode();
            result.contentType = conn.getContentType();
            // Any other status throws and is reported through the catch block as a failure.
            if (result.statusCode != 200 && result.statusCode != 206) {
                throw new java.io.IOException("http " + result.statusCode);
            }
            // 服务器不支持 Range 时从头写
            if (result.statusCode == 200) {
                offset = 0;
            }
            // With 1000 bytes on disk and a 206 of Content-Length 500, this is 1500; an unknown
            // length (-1) counts as 0, leaving just the offset.
            long length = offset + Math.max(conn.getContentLength(), 0);
            notifyListener(NotifyEvent.NOTIFY_START);
            out = new RandomAccessFile(file, "rw");
            // Truncating to offset drops any stale bytes past it, which after a 200 means the
            // whole old file.
            out.setLength(offset);
            out.seek(offset);
            InputStream in = conn.getInputStream();
            byte[] buf = new byte[8192];
            int n;
            while (!stopped && (n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                offset += n;
                // onData receives the expected total as an int and the bytes just read, not the
                // file position.
                listener.onData(this, 0, (int) length, buf, n);
            }
            in.close();
            result.success = !stopped;
            notifyListener(stopped ? NotifyEvent.NOTIFY_FAILED : NotifyEvent.NOTIFY_FINISH);
        } catch (Exception e) {
            result.success = false;
            result.errorMessage = e.toString();
            notifyListener(NotifyEvent.NOTIFY_FAILED);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void notifyListener(NotifyEvent event) {
        AsyncTask2.getInstance().post(new ListenerNotifier(this, event, 0));
    }
}
