/*
 * appendCacheParam does the work; addCacheParam only maps a null timestamp to 0 first.
 */
package com.gallavia.base.util;

import android.text.TextUtils;

/**
 * 给资源地址加上时间戳参数，资源更新后地址随之改变，不会读到旧缓存
 */
public class CacheParamUtils {

    public static String appendCacheParam(String url, long ts) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Uses & when the URL already has a query: a.mp3 with ts 5 gives a.mp3?ts=5, and a.mp3?x=1
        // gives a.mp3?x=1&ts=5.
        return url + (url.contains("?") ? "&" : "?") + "ts=" + ts;
    }

    public static String addCacheParam(String url, Long ts) {
        return appendCacheParam(url, ts == null ? 0 : ts);
    }
}
