/*
 * The callback types RequestHandle uses. Callback receives data from either the cache or the
 * network, with onFailure as an optional hook. SuccessListener adds onStart, run on the thread
 * that starts the request, and onComplete, run just before the result or failure calls.
 * ErrorListener gets the whole HttpResult after onFailure.
 */
package com.melnodex.child.story.api;

import com.melnodex.child.story.download.HttpResult;

/**
 * 网络请求的回调
 */
public final class ResponseCallbacks {

    /**
     * Cannot be instantiated; it only groups the nested types.
     */
    private ResponseCallbacks() {
    }

    /**
     * 数据回调，缓存数据和网络数据都用它
     */
    public interface Callback<T> {
        void onSuccess(T data);

        /**
         * 请求失败，在 ErrorListener 之前调用
         */
        default void onFailure() {
        }
    }

    /**
     * 网络数据回调：请求开始时 onStart，结束时(成功或失败，在结果回调之前) onComplete
     */
    public interface SuccessListener<T> extends Callback<T> {
        default void onStart() {
        }

        default void onComplete() {
        }
    }

    /**
     * Abstract bases that add no members, so a subclass only has to implement onSuccess.
     */
    public static abstract class JsonCallback<T> implements SuccessListener<T> {
    }

    public static abstract class SuccessCallback<T> implements SuccessListener<T> {
    }

    public interface ErrorListener {
        void onError(HttpResult result);
    }
}
