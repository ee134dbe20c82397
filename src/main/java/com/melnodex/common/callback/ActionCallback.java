package com.melnodex.common.callback;

/**
 * Outcome of an action without a result value: success, or failure with an error code.
 */
public interface ActionCallback {

    void onSuccess();

    void onFail(int errorCode);
}
