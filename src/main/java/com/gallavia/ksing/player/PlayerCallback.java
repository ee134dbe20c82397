package com.gallavia.ksing.player;

import com.gallavia.ksing.bean.WeiBo;

/**
 * What a player reports while it plays a track. Times are in milliseconds.
 */
public interface PlayerCallback {

    void onTrackChanged(WeiBo track);

    void onTrackProgress(int position);

    boolean onTrackStart();

    void onTrackStop();

    void onTrackError();

    void onTrackUpdate(int current, int total);

    void onTrackPlay();

    void onTrackPause();

    void onTrackBuffering(int percent);

    /**
     * Asked before each play; a listener that has no say lets it play.
     */
    default boolean canPlay() {
        return true;
    }
}
