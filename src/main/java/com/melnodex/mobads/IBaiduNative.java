package com.melnodex.mobads;

/**
 * A native ad source that requests with its own parameters; results go to the listener it was
 * made with.
 */
public interface IBaiduNative {

    void makeRequest();
}
