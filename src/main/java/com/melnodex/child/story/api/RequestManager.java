/*
 * Holds three shared request handles: the main and report ones decode responses with the
 * JSON-object codec, and the secondary one uses the JSON-array codec. cancel() bumps a counter on
 * each object, so cancelling one of them drops only its own pending results. newHandle() gives a
 * separate handle that a screen can cancel without affecting the shared ones.
 */
package com.melnodex.child.story.api;

import com.melnodex.child.story.data.codec.JsonArrayCodec;
import com.melnodex.child.story.data.codec.JsonObjectCodec;

/**
 * 网络请求入口：主实例回调 JSONObject，副实例回调 JSONArray，上报实例单独一个；
 * newHandle() 给一个可单独 cancel 的请求对象
 */
public class RequestManager extends RequestHandle {

    private static final RequestManager INSTANCE = new RequestManager();
    private static final RequestManager SECONDARY = new RequestManager(true);
    private static final RequestManager REPORT = new RequestManager();

    private RequestManager() {
        super(JsonObjectCodec.getInstance());
    }

    /**
     * The flag is never read; picking this constructor is what selects the array codec.
     */
    private RequestManager(boolean array) {
        super(JsonArrayCodec.getInstance());
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public static RequestManager getSecondaryInstance() {
        return SECONDARY;
    }

    public static RequestManager getReportInstance() {
        return REPORT;
    }

    public static RequestHandle newHandle() {
        return new RequestHandle(JsonObjectCodec.getInstance());
    }
}
