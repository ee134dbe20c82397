/*
 * Runs API requests on a shared pool of daemon threads. call() first tries a cached body under the
 * request's key; on a hit it hands the parsed data to the cache callback and stops. Otherwise
 * fetch() makes the HTTP request with retries, the codec turns the bytes into a Response2, and the
 * data goes to the callback, or on failure to onFailure and then the ErrorListener. Results are
 * posted to the main thread unless mainThread is false. A generation counter shared by all pending
 * calls of the handle lets cancel() drop results not yet delivered.
 */
package com.melnodex.child.story.api;

import android.os.Handler;
import android.os.Looper;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.api.ResponseCallbacks.Callback;
import com.melnodex.child.story.api.ResponseCallbacks.ErrorListener;
import com.melnodex.child.story.api.ResponseCallbacks.SuccessListener;
import com.melnodex.child.story.core.cache.CacheManager;
import com.melnodex.child.story.data.codec.Codec;
import com.melnodex.child.story.data.codec.Response2;
import com.melnodex.child.story.download.HttpResult;
import com.melnodex.common.util.StringUtils;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 发送请求并回调结果。请求在后台线程执行，有缓存时先用缓存，结果用 codec 解析。
 * cancel() 之后，经这个对象发出的请求不再回调。
 */
public class RequestHandle {

    /**
     * The CacheManager bucket that holds stored response bodies. Keys inside it come from the
     * request.
     */
    public static final String CACHE_BUCKET = "HTTP_CACHE";
    /**
     * Used for both the connect and the read timeout of each attempt, so a request with 3 attempts
     * can wait several times this long.
     */
    private static final int TIMEOUT = 15 * 1000;
    /**
     * Static, so every handle shares it: at most four requests run at once across the app and the
     * rest queue. The threads are daemons, so they do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "request");
        t.setDaemon(true);
        return t;
    });

    private final Codec<?> codec;
    /**
     * Volatile, so worker and main threads see the increment from cancel(). Each call captures the
     * value at start and compares it at delivery.
     */
    private volatile int generation = 0;

    RequestHandle(Codec<?> codec) {
        this.codec = codec;
    }

    /**
     * The public entry points differ only in the arguments they pass to call(). This one uses no
     * cache, retries per retryCount and delivers on the main thread.
     */
    public <T> void execute(ApiRequest req, Callback<T> callback, ErrorListener errorListener) {
        call(req, null, false, callback, errorListener, true, true);
    }

    public <T> void send(ApiRequest req, Callback<T> callback, ErrorListener errorListener) {
        call(req, null, false, callback, errorListener, true, true);
    }

    /**
     * With useCache true, a cache hit goes to cacheCallback, or to callback when cacheCallback is
     * null, and the network is not contacted.
     */
    public <T> void send(ApiRequest req, Callback<T> cacheCallback, boolean useCache, Callback<T> callback,
                         ErrorListener errorListener) {
        call(req, cacheCallback, useCache, callback, errorListener, true, true);
    }

    /**
     * @param retry      false 时只请求一次，不按 retryCount 重试
     * @param mainThread false 时回调在请求线程
     */
    public <T> void send(ApiRequest req, Callback<T> cacheCallback, boolean useCache, Callback<T> callback,
                         ErrorListener errorListener, boolean retry, boolean mainThread) {
        call(req, cacheCallback, useCache, callback, errorListener, retry, mainThread);
    }

    public <T> void enqueue(ApiRequest req, Callback<T> cacheCallback, boolean useCache, Callback<T> callback,
                            ErrorListener errorListener, boolean retry, boolean mainThread) {
        call(req, cacheCallback, useCache, callback, errorListener, retry, mainThread);
    }

    public <T> void request(ApiRequest req, Callback<T> cacheCallback, boolean useCache, Callback<T> callback,
                            ErrorListener errorListener) {
        call(req, cacheCallback, useCache, callback, errorListener, true, true);
    }

    public <T> void request(ApiRequest req, Callback<T> cacheCallback, boolean useCache, Callback<T> callback,
                            ErrorListener errorListener, boolean retry) {
        call(req, cacheCallback, useCache, callback, errorListener, retry, true);
    }

    public <T> void sendRequest(ApiRequest req, Callback<T> cacheCallback, boolean useCache, Callback<T> callback,
                                ErrorListener errorListener, boolean retry) {
        call(req, cacheCallback, useCache, callback, errorListener, retry, true);
    }

    public <T> void sendQuiet(ApiRequest req, Callback<T> cacheCallback, boolean useCache, Callback<T> callback,
                              ErrorListener errorListener, boolean retry) {
        call(req, cacheCallback, useCache, callback, errorListener, retry, true);
    }

    public <T> void asyncRequest(ApiRequest req, Callback<T> cacheCallback, boolean useCache, Callback<T> callback,
                                 ErrorListener errorListener) {
        call(req, cacheCallback, useCache, callback, errorListener, true, true);
    }

    /**
     * 之前经这个对象发出、还没回调的请求都不再回调
     */
    public void cancel() {
        // Any call that captured an older value no longer matches: calls started at 0 are dropped
        // once this is 1. The requests themselves still run and may still write the cache.
        generation++;
    }

    @SuppressWarnings("unchecked")
    private <T> void call(final ApiRequest req, final Callback<T> cacheCallback, final boolean useCache,
                          final Callback<T> callback, final ErrorListener errorListener,
                          final boolean retry, final boolean mainThread) {
        final int gen = generation;
        // onStart runs on the calling thread before the work is queued, even if the call is
        // cancelled later.
        if (callback instanceof SuccessListener) {
            ((SuccessListener<T>) callback).onStart();
        }
        EXECUTOR.execute(() -> {
            // cacheKey wins when non-empty, then urlCacheKey; a null request gives a null key, and
            // a null or empty key skips both the cache read and the cache write.
            final String key = req == null ? null
                    : !StringUtils.isEmpty(req.getCacheKey()) ? req.getCacheKey() : req.getUrlCacheKey();
            // 有未过期的缓存时直接用缓存，不再请求网络
            if (useCache && !StringUtils.isEmpty(key)) {
                // A stored body that is empty, fails to parse or parses to null data counts as a
                // miss, and the call falls through to the network.
                final T cached = parse(CacheManager.getInstance().get(CACHE_BUCKET, key));
                if (cached != null) {
                    final Callback<T> target = cacheCallback != null ? cacheCallback : callback;
                    deliver(gen, mainThread, () -> {
                        // onComplete goes to callback, not cacheCallback, and runs before the data
                        // arrives, matching the network path.
                        complete(callback);
                        if (target != null) {
                            target.onSuccess(cached);
                        }
                    });
                    return;
                }
            }
            // With retry false there is one attempt; with retry true there are retryCount + 1.
            final HttpResult result = req == null ? new HttpResult()
                    : fetch(req, retry ? req.getRetryCount() + 1 : 1);
            T data = null;
            if (result.success && result.data != null) {
                // The body is kept as UTF-8 text for the cache, and parse() turns it back into
                // UTF-8 bytes on a later hit.
                String body = new String(result.data, StandardCharsets.UTF_8);
                Response2<?> response = codec.parseResponse(result.data);
                data = response == null ? null : (T) response.data;
                // 只缓存成功的结果
                if (data != null && response.code == 200 && !StringUtils.isEmpty(key) && req.getCacheSeconds() > 0) {
                    CacheManager.getInstance().put(CACHE_BUCKET, key, body, req.getCacheSeconds());
                }
                // An HTTP success whose body does not parse to data is turned into a failure with
                // the message "bad response", so the error path and the ErrorListener see it.
                if (data == null) {
                    result.success = false;
                    result.errorMessage = "bad response";
                }
            }
            final T response = data;
            deliver(gen, mainThread, () -> {
                complete(callback);
                if (response != null) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    Logger.d("RequestManager", "request failed: " + result.url + " " + result.errorMessage);
                    if (callback != null) {
                        // onFailure runs before onError, and both run after onComplete.
                        callback.onFailure();
                    }
                    if (errorListener != null) {
                        errorListener.onError(result);
                    }
                }
            });
        });
    }

    /**
     * Only SuccessListener callbacks get onComplete; plain Callbacks are left alone.
     */
    private static void complete(Callback<?> callback) {
        if (callback instanceof SuccessListener) {
            ((SuccessListener<?>) callback).onComplete();
        }
    }

    /**
     * The generation check runs when the runnable executes, not when it is posted, so a cancel
     * between posting and running still drops the result.
     */
    private void deliver(final int gen, boolean mainThread, final Runnable runnable) {
        Runnable guarded = () -> {
            if (gen == generation) {
                runnable.run();
            }
        };
        if (mainThread) {
            new Handler(Looper.getMainLooper()).post(guarded);
        } else {
            // Without mainThread, callbacks run on the pool thread that did the request.
            guarded.run();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String body) {
        // An empty or null cache entry returns null, which call() treats as a miss.
        if (StringUtils.isEmpty(body)) {
            return null;
        }
        Response2<?> response = codec.parseResponse(body.getBytes(StandardCharsets.UTF_8));
        return response == null ? null : (T) response.data;
    }

    /**
     * GET，或有参数时POST表单；失败时最多请求 attempts 次
     */
    static HttpResult fetch(ApiRequest req, int attempts) {
        HttpResult result = new HttpResult();
        result.url = req.getUrl();
        result.cacheKey = req.getCacheKey();
        result.startTime = System.currentTimeMillis();
        // The loop stops at the first 2xx answer or after the given number of attempts; each
        // attempt overwrites the status fields of the one before.
        for (int i = 0; i < attempts && !result.success; i++) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(req.getUrl()).openConnection();
                conn.setConnectTimeout(TIMEOUT);
                conn.setReadTimeout(TIMEOUT);
                // For a POST the form body is written before getResponseCode, which is when the
                // request is sent. A GET sends no body.
                if (req.isPost()) {
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(encodeForm(req.getParams()));
                    out.close();
                }
                result.statusCode = conn.getResponseCode();
                result.contentType = conn.getContentType();
                // Only 200 to 299 counts as success; any other code ends this attempt as a failure
                // and the loop tries again if attempts remain.
                result.success = result.statusCode >= 200 && result.statusCode <= 299;
                if (result.success) {
                    result.data = readBytes(conn.getInputStream());
                } else {
                    // On a non-2xx answer only the status message is kept; the body is not read.
                    result.errorMessage = conn.getResponseMessage();
                }
            } catch (IOException e) {
                result.success = false;
                // The exception text becomes the error message, and the loop moves on to the next
                // attempt.
                result.errorMessage = e.toString();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        result.endTime = System.currentTimeMillis();
        // The elapsed time covers every attempt, including the retries.
        result.elapsed = result.endTime - result.startTime;
        return result;
    }

    private static byte[] encodeForm(List<NameValuePair> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : params) {
            // Pairs are joined with &, and both name and value are URL-encoded, with a null value
            // sent as empty: name "a b" with value null becomes "a+b=".
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Reads to the end of the stream in 8 KB steps; the stream is closed in finally even
            // when a read fails.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
