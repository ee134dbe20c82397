package com.melnodex.child.story.ui.view.player;

import android.view.View;

/**
 * One player back-end (the app's own MV fragment, Youku, iQiyi) as the controller drives it.
 */
public interface PlayerView {
    void start();

    void pause();

    void resume();

    boolean isReady();

    void stop();

    void reset();

    void restart();

    void togglePlayPause();

    boolean isPlaying();

    void seekTo(int pos);

    int getDuration();

    int getPlayProgress();

    boolean canSeekTo(int pos);

    boolean isSeekable();

    View getVideoView();

    void showVideo();

    void hideVideo();

    boolean canAnimateLayout();

    void clearCallbacks();
}
