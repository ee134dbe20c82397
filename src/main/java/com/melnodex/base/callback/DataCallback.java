package com.melnodex.base.callback;

/**
 * Delivers loaded data, or the reason it could not be loaded.
 */
public interface DataCallback<T> {

    void onSuccess(T data);

    void onFailure(String error);
}
