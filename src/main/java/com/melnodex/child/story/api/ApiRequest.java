/*
 * A plain holder read by the request code: the URL, two possible cache keys, how long a successful
 * response is cached, how many extra tries to make on failure, and optional form parameters.
 * RequestHandle uses cacheKey when it is non-empty and urlCacheKey otherwise, and stores a
 * response only when cacheSeconds is above zero.
 */
package com.melnodex.child.story.api;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * 一次网络请求的描述：地址、缓存KEY、缓存时间、重试次数，有参数时为POST表单
 */
public class ApiRequest {

    private String url;
    private String cacheKey;
    private String urlCacheKey;
    private int cacheSeconds;
    /**
     * Extra attempts after the first. With retry on, fetch runs up to retryCount + 1 times, so 2
     * gives 3 tries.
     */
    private int retryCount;
    private List<NameValuePair> params;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getUrlCacheKey() {
        return urlCacheKey;
    }

    public void setUrlCacheKey(String urlCacheKey) {
        this.urlCacheKey = urlCacheKey;
    }

    public int getCacheSeconds() {
        return cacheSeconds;
    }

    public void setCacheSeconds(int cacheSeconds) {
        this.cacheSeconds = cacheSeconds;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public List<NameValuePair> getParams() {
        return params;
    }

    public void setParams(List<NameValuePair> params) {
        this.params = params;
    }

    /**
     * 有参数的请求以POST表单发送
     */
    public boolean isPost() {
        // Any non-null list makes a POST, even an empty one, which then sends an empty body.
        return params != null;
    }
}
