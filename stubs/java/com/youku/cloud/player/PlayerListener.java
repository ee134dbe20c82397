/*
 * Stand-in for the Youku cloud player SDK, which is not served: what the player reports.
 */
package com.youku.cloud.player;

public interface PlayerListener {

    void onError(int code, String message);
}
