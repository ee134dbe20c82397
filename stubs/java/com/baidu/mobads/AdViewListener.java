/*
 * Stand-in for the Baidu mobads SDK, which is not served: what a banner ad view reports.
 */
package com.baidu.mobads;

public interface AdViewListener {

    void onAdFailed(String reason);
}
