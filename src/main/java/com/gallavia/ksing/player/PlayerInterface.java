/*
 * Contract for a player that reports to a PlayerCallback and takes its tracks from a PlayerQueue.
 * It offers play, pause, resume, stop, seek and next/previous controls, separate left and right
 * volume, a mode, and a SurfaceHolder, and it exposes its MediaPlayer.
 */
package com.gallavia.ksing.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

public interface PlayerInterface {

    void setListener(PlayerCallback playerCallback);

    void setQueue(PlayerQueue playerQueue);

    PlayerQueue getQueue();

    void setTrack(PlayerQueue.QueueItem track);

    PlayerQueue.QueueItem getTrack();

    void play();

    void pause();

    void stop();

    void next();

    void previous();

    void setVolumeLeft(int volume);

    void setVolumeRight(int volume);

    void seekTo(int whereto);

    void resume();

    boolean isPlaying();

    void setMode(int mode);

    int getPosition();

    boolean isReady();

    void setSurfaceHolder(SurfaceHolder holder);

    MediaPlayer getMediaPlayer();
}
