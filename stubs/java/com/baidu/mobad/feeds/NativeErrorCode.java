/*
 * Stand-in for the Baidu mobads SDK, which is not served: why a native ad request failed.
 */
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
