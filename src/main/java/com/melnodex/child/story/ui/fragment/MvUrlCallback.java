/*
 * Reacts to playback source events for the video fragment and builds a fresh video surface for
 * each new source. Three paths set a source: a network URL, a cached file that may be incomplete,
 * and a fully downloaded file. Each one releases the old player, binds a new surface to the URI
 * and starts playback with a label naming the origin. Source errors clear the fragment's state and
 * show the error state on the controls. The three source paths do nothing unless the fragment is
 * resumed, and most other events forward to these handlers.
 */
package com.melnodex.child.story.ui.fragment;

import android.net.Uri;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.media.playlist.PlayerState;

class MvUrlCallback implements PlaybackListener {
     final DuoMvFrg mvFrag;

    MvUrlCallback(DuoMvFrg frg) {
        mvFrag = frg;
    }

    @Override
    public void onSourceSet(Uri uri) {
        if(mvFrag.isResumed()) {
            mvFrag.localSource = false;
            if(uri != null) {
                // A network source resumes by seeking right away below, not on start, so
                // seekOnStart is cleared.
                mvFrag.seekOnStart = false;
                mvFrag.releasePlayer();
                bindVideoSurface(uri);
                // A position of zero means start from the beginning, so no seek is issued.
                if(mvFrag.playPosition != 0) {
                    mvFrag.getPlayer().seekTo(mvFrag.playPosition);
                    Logger.info("DuoMvFrg", "--1--------------onGetMVPlayerUrl---seekTo-" + mvFrag.playPosition);
                    Logger.info("DuoMvFrg", "--1--------------onGetMVPlayerUrl---seekTo-" + mvFrag.playPosition);
                }

                mvFrag.startPlay("network");
            } else {
                Logger.error("DuoMvFrg", "get mv antistealingurl error!");
            }
        }
    }

    @Override
    public void onSourceSetAndPlay(Uri uri, boolean hasCached) {
        Logger.error("devuser", "onGetMVPlayerCacheFile");
        if(mvFrag.isResumed()) {
            mvFrag.localSource = true;
            mvFrag.pendingUrl = "";
            if(uri != null) {
                // Only an incomplete cache sets seekOnStart. A finished cache plays without
                // choosing a start position here.
                mvFrag.seekOnStart = !hasCached;
                mvFrag.releasePlayer();
                bindVideoSurface(uri);
                if(mvFrag.seekOnStart) {
                    // For an incomplete cache, the start comes from the saved position when the
                    // fragment reports the same URL, and from the initial start position
                    // otherwise.
                    if(mvFrag.isSameUrl()) {
                        mvFrag.playPosition = mvFrag.savedPosition;
                    } else {
                        mvFrag.playPosition = mvFrag.startPosition;
                    }
                }

                // The label passed to startPlay tells a complete cache apart from a partial one.
                if(hasCached) {
                    mvFrag.startPlay("finish_cache");
                } else {
                    mvFrag.startPlay("unfinish_cache");
                }

                Logger.info("DuoMvFrg", "startplay：" + uri.toString() + " pos:" + mvFrag.playPosition);
            } else {
                Logger.error("DuoMvFrg", "get cache mv antistealingurl error!");
            }
        }
    }

    @Override
    public void onSourceRemoved(Uri uri) {
        if(mvFrag.isResumed()) {
            mvFrag.localSource = true;
            mvFrag.pendingUrl = "";
            if(uri != null) {
                mvFrag.seekOnStart = false;
                mvFrag.releasePlayer();
                bindVideoSurface(uri);
                Logger.info("DuoMvFrg", "startplay：" + uri.toString() + " pos:" + mvFrag.playPosition);
                // A downloaded file is already whole, so the buffer bar is set to full before
                // playback starts.
                mvFrag.controlView.onBufferProgress(100);
                mvFrag.startPlay("download");
            } else {
                Logger.error("DuoMvFrg", "get download mv antistealingurl error!");
            }
        }
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onTitleChanged(String title) {
    }

    /**
     * A change in playing state retries playback rather than updating the controls.
     */
    @Override
    public void onPlayingChanged(boolean playing) {
        mvFrag.retryPlay();
    }

    @Override
    public void onPositionChanged(long position) {
        // A position report means playback is advancing, which ends the recovering flag that
        // PlayerErrorRetryTask sets.
        mvFrag.recovering = false;
    }

    @Override
    public void onSpeedChanged(int speed) {
    }

    /**
     * Handles a source failure with code err. It drops the pending URL and the seek flag, clears
     * the fragment's state and shows the error state.
     */
    @Override
    public void onSeek(int err) {
        mvFrag.pendingUrl = "";
        mvFrag.seekOnStart = false;
        Logger.error("DuoMvFrg", "get mv antistealingurl error:" + err);
        mvFrag.clearState();
        mvFrag.controlView.onPlayStateChanged(PlayerState.ERROR);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSourceError(int error) {
        // Source errors share the onSeek handling.
        onSeek(error);
    }

    @Override
    public void onSourceResolved(Uri uri) {
        // A resolved source is handled like a newly set network source.
        onSourceSet(uri);
    }

    /**
     * A switch of the carrier proxy plays the source again through it.
     */
    @Override
    public void onProxyStateChanged(boolean enabled) {
        onPlayingChanged(enabled);
    }

    @Override
    public void onAddressChanged(String address) {
        // Forwarded to the title handler, which does nothing.
        onTitleChanged(address);
    }

    /**
     * A file on the device (a download) plays like a removed online source.
     */
    @Override
    public void onCacheReady(String path) {
        onSourceRemoved(Uri.parse(path));
    }

    /**
     * Stores the URI on the fragment, resets its player and creates a new full-size surface view.
     * The fragment's surface callback is registered so the player can attach once the surface
     * exists. The view is added as a media overlay, and the control view is shown before the
     * layout pass and the focus request.
     */
    private void bindVideoSurface(Uri uri) {
        mvFrag.mediaUri = uri;
        mvFrag.resetPlayer();
        mvFrag.videoView = mvFrag.new VideoSurfaceView(mvFrag.getActivity());
        mvFrag.videoView.getHolder().setType(3);
        mvFrag.videoView.getHolder().addCallback(mvFrag.surfaceCallback);
        mvFrag.videoView.setFocusable(true);
        mvFrag.videoView.setFocusableInTouchMode(true);
        mvFrag.videoView.requestFocus();
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(-1, -1);
        mvFrag.videoView.setLayoutParams(layoutParams);
        mvFrag.videoView.setBackgroundColor(0);
        mvFrag.attachVideoView(mvFrag.videoView, layoutParams);
        mvFrag.videoView.setZOrderMediaOverlay(true);
        mvFrag.controlView.setVisible(true);
        mvFrag.refreshView();
        mvFrag.videoView.requestLayout();
        mvFrag.videoView.invalidate();
        mvFrag.videoView.requestFocus();
    }
}
