package com.melnodex.base.callback;

/**
 * Hands a result back to the caller; the second argument carries optional extra data and may be
 * null. The return value lets a caller chain or replace the result.
 */
public interface ResultCallback<T> {

    T onResult(T result, Object extra);
}
