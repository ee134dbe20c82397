/*
 * Declares what a player controller must handle: the visible overlay parts, loading and status
 * display, casting, the playlist, and callbacks from the attached PlayerView about duration,
 * buffering, progress, state, seeks, ads, video size and errors. Host lifecycle calls, back
 * handling and the lock state let the host route input and pauses to it.
 */
package com.melnodex.child.story.ui.view.player;

import android.view.View;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.playlist.PlayerState;

/**
 * The controls drawn over the players. Players report their state and progress to it, the host
 * hands it the playlist.
 */
public interface PlayerController {
    View getContentView();

    void setPlayer(PlayerView player);

    void setLogoVisible(boolean visible);

    void setControlsVisible(boolean shown);

    void setLoadingVisible(boolean visible);

    void showStatus(int status);

    void showLoading(ResultCallback<Object> afterAdCallback);

    boolean isLoadingShown();

    boolean isLocked();

    boolean handleBack();

    void showRecommendations(FilterableList<MediaNode> recommendations, int foreignId);

    void showCastController(int playerPosition);

    /**
     * toLocal is true when the cast panel's exit button ends the cast, as CastController does
     * after stopping the renderer.
     */
    void onCastDisconnected(boolean toLocal);

    boolean isCasting();

    void setPlaylist(FilterableList<MediaNode> playlist);

    void playFromList(MediaNode media, FilterableList<MediaNode> playlist, int jumpid);

    void release();

    void onAdCount(int current);

    void setTitle(String title);

    void onDurationUpdate(int duration);

    void onBufferProgress(int percent);

    void onPlayProgress(int progress);

    void onPlayStateChanged(PlayerState state);

    void onSeekDone();

    void restoreLayout();

    void onOrientationChanged();

    void onAdFinished();

    void onVideoSizeChanged(int width, int height);

    boolean onPlayError(int whatError, int extra);

    void setVisible(boolean visible);

    void onHostPaused();

    void onHostResumed();
}
