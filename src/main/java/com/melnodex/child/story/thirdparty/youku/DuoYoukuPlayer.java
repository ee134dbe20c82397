/*
 * Adapts the Youku player view to the app's PlayerView. Attaching to an activity registers it with
 * the host as a Youku player and keeps the returned controller. Its playing flag follows its own
 * calls only: play sets it and reports PLAYING to the controller, pause and stop clear it, and
 * resume sets it only while a video id is held. Progress, duration and seeking are fixed stubs,
 * and fullscreen swaps the layout size for match-parent and back.
 */
package com.melnodex.child.story.thirdparty.youku;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.data.ResType;
import com.melnodex.child.story.media.playlist.PlayerState;
import com.melnodex.child.story.ui.view.player.PlayerController;
import com.melnodex.child.story.ui.view.player.PlayerHost;
import com.melnodex.child.story.ui.view.player.PlayerView;
import com.youku.cloud.player.PlayerListener;
import com.youku.cloud.player.YoukuPlayerView;

/**
 * Youku videos play in the Youku player view; the app's controller only knows whether one plays.
 * The Youku player draws its own progress, so progress and duration report 0 and it cannot seek.
 */
public class DuoYoukuPlayer extends YoukuPlayerView implements PlayerView {
    private PlayerController playerController;
    private String videoId;
    private boolean playing = false;
    private boolean fullScreen = false;
    private int normalWidth;
    private int normalHeight;
    private boolean normalSizeSaved = false;

    public DuoYoukuPlayer(Context context) {
        super(context);
    }

    public DuoYoukuPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void attachActivity(Activity activity) {
        super.attachActivity(activity);
        // The activity must implement PlayerHost, or the cast throws. Without an attach the
        // controller stays null and play skips the report.
        playerController = ((PlayerHost) activity).registerPlayer(this, ResType.Youku);
    }

    public void setUIListener(PlayerListener listener) {
        setPlayerListener(listener);
    }

    public void setFullScreen(boolean full) {
        fullScreen = full;
        updateLayout();
    }

    /**
     * Fills its parent in fullscreen, else keeps the size the layout gave it.
     */
    public void updateLayout() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // The size is saved only when it is not already match-parent both ways. A 640x360 view is
        // saved and stretched, and leaving fullscreen restores 640x360; a view laid out to fill
        // its parent saves nothing and is left as it is.
        if (fullScreen && lp != null && (lp.width != ViewGroup.LayoutParams.MATCH_PARENT
                || lp.height != ViewGroup.LayoutParams.MATCH_PARENT)) {
            normalWidth = lp.width;
            normalHeight = lp.height;
            normalSizeSaved = true;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        } else if (!fullScreen && lp != null && normalSizeSaved) {
            lp.width = normalWidth;
            lp.height = normalHeight;
            normalSizeSaved = false;
            setLayoutParams(lp);
        }
    }

    public void play(String vid) {
        videoId = vid;
        playing = true;
        playYoukuVideo(vid);
        // Only play tells the controller of a state change; pause, resume and stop do not.
        if (playerController != null) {
            playerController.onPlayStateChanged(PlayerState.PLAYING);
        }
    }

    @Override
    public void start() {
        // Start resumes the loaded video rather than calling play again.
        resume();
    }

    @Override
    public void pause() {
        super.pause();
        playing = false;
    }

    @Override
    public void resume() {
        super.resume();
        // After reset the id is null, so resume leaves the flag false.
        playing = videoId != null;
    }

    @Override
    public boolean isReady() {
        return videoId != null;
    }

    @Override
    public void stop() {
        // Stop only pauses, so the id stays and isReady still answers true.
        pause();
    }

    @Override
    public void reset() {
        // Reset only forgets the id and the flag; the Youku view is not told.
        videoId = null;
        playing = false;
    }

    @Override
    public void restart() {
        if (videoId != null) {
            play(videoId);
        }
    }

    @Override
    public void togglePlayPause() {
        if (playing) {
            pause();
        } else {
            resume();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(int pos) {
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getPlayProgress() {
        return 0;
    }

    @Override
    public boolean canSeekTo(int pos) {
        return false;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public View getVideoView() {
        return this;
    }

    @Override
    public void showVideo() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hideVideo() {
        setVisibility(INVISIBLE);
    }

    @Override
    public boolean canAnimateLayout() {
        return false;
    }

    @Override
    public void clearCallbacks() {
        // Drops the listener given through setUIListener.
        setPlayerListener(null);
    }
}
