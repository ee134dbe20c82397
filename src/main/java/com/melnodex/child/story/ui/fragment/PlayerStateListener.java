/*
 * Maps the video player's events onto the video fragment's fields and control view. State changes
 * show playing, buffering, preparing or completed. Preparation starts playback when the target
 * state asks for it, and records the duration. Errors are checked against a count limit. Below the
 * limit, most errors are reported and recovered, while one error pair is retried on a background
 * task through the audio controller. Once the fragment is released, state and error events are
 * only logged.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.App;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.audio.AudioController;
import com.melnodex.child.story.media.MediaPlayerBase;
import com.melnodex.child.story.media.SystemVideoPlayer;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.media.playlist.PlayerState;
import com.melnodex.child.story.message.AsyncTask2;

class PlayerStateListener implements MediaPlayerBase.PlayerListener {
     final DuoMvFrg mvFrag;

    PlayerStateListener(DuoMvFrg frg) {
        mvFrag = frg;
    }

    @Override
    public void onStateChanged(MediaPlayerBase mp) {
        // After release, events are logged and dropped, so no fragment views are updated.
        if(mvFrag.released) {
            Logger.info("DuoMvFrg", "onStateChanged, mvFrag 已经退出，不在处理消息通知");
        } else {
            mvFrag.updatePlayState();
            SystemVideoPlayer player = mvFrag.getPlayer();
            // The code treats state value 4 as playing and state 1 as waiting for data.
            if(player.getPlayState() == 4) {
                mvFrag.playing = true;
                // resumeMarker -2 and errorCount 0 reset the retry bookkeeping once playback runs.
                mvFrag.resumeMarker = -2;
                mvFrag.errorCount = 0;
                mvFrag.controlView.onPlayStateChanged(PlayerState.PLAYING);
            } else if(player.getPlayState() == 1) {
                // progress > 0 separates rebuffering in the middle of playback from the first
                // preparation.
                if(mvFrag.progress > 0) {
                    mvFrag.controlView.onPlayStateChanged(PlayerState.BUFFERING);
                } else {
                    mvFrag.controlView.onPlayStateChanged(PlayerState.PREPAREING);
                }
            }

            // Checked after the state branch, so completion replaces whatever state was just
            // shown.
            if(player.isCompleted()) {
                Logger.error("DuoMvFrg", "mv complete");
                mvFrag.controlView.onPlayStateChanged(PlayerState.COMPLETED);
                mvFrag.playing = false;
            }

        }
    }

    @Override
    public void onPrepared(MediaPlayerBase mp) {
        Logger.info("DuoMvFrg", "onPrepared");
        SystemVideoPlayer player = mvFrag.getPlayer();
        // Only target state 4 leads to a start, and that start is posted through the fragment
        // rather than run here.
        if(player.getTargetState() == 4) {
            mvFrag.postStartPlay(player);
        }

        mvFrag.duration = player.getDuration();
        mvFrag.preparing = false;
    }

    @Override
    public void onCompletion(MediaPlayerBase mp) {
    }

    @Override
    public boolean onError(MediaPlayerBase mp, int framework_err, int impl_err) {
        // Returns true for a handled error, and false only when the fragment is already released.
        boolean flag = true;
        if(mvFrag.released) {
            Logger.info("DuoMvFrg", "onError, " + framework_err + "--->" + impl_err);
            Logger.info("DuoMvFrg", "onError, mvFrag 已经退出，不在处理错误");
            flag = false;
        } else {
            Logger.info("DuoMvFrg", "onError, " + framework_err + "--->" + impl_err);
            // The pair (1 or 260, -1007) is recorded against the current media and URL before the
            // rest of the handling.
            if((framework_err == 1 || framework_err == 260) && impl_err == -1007) {
                AudioController.getInstance().recordError(PlayerFactory.getPlayer().getCurrentMedia(), mvFrag.mvUrl);
            }

            // State is cleared on every live error, before choosing between giving up and
            // retrying.
            mvFrag.clearState();
            // More than 3 errors shows the error to the user. For example, errorCount 4 gives up
            // while 3 still retries.
            if(mvFrag.errorCount > 3) {
                mvFrag.controlView.onPlayError(framework_err, impl_err);
            } else {
                if(mvFrag.progress > 0) {
                    mvFrag.controlView.onPlayStateChanged(PlayerState.BUFFERING);
                } else {
                    mvFrag.controlView.onPlayStateChanged(PlayerState.PREPAREING);
                }

                // By operator precedence this reads (not 1, 260 or 261) or impl_err != -1004. So
                // only framework code 1, 260 or 261 together with -1004 takes the retry task. For
                // example, (1, -1004) is retried, while (1, -1007) is reported and recovered.
                if(framework_err != 1 && framework_err != 260 && framework_err != 261 || impl_err != -1004) {
                    StatisticsReporter.reportEvent("player_error", framework_err + "--->" + impl_err, "&rid=" + mvFrag.rid);
                    App.getInstance().reportEvent("play_from", "player_error");
                    AudioController.getInstance().recordError(PlayerFactory.getPlayer().getCurrentMedia(), mvFrag.mvUrl);
                    mvFrag.recoverPlayback();
                } else {
                    // Playback resumes from the last progress, which the retry task passes to the
                    // audio controller.
                    mvFrag.playPosition = mvFrag.progress;
                    Logger.info("DuoMvFrg", "onError  position:" + mvFrag.playPosition + "--->");
                    AsyncTask2.getInstance().post(new PlayerErrorRetryTask(this, framework_err, impl_err));
                    Logger.info("MVCache", mvFrag.playPosition + "###2###--------------OnErrorListener----" + framework_err + "-" + impl_err + "-----######" + mp.getPlayState());
                }
            }
        }

        return flag;
    }

    @Override
    public void onInfo(MediaPlayerBase mp, int what, int extra) {
    }

    @Override
    public void onBufferPercent(MediaPlayerBase mp, int percent) {
        mvFrag.controlView.onBufferProgress(percent);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayerBase mp, int width, int height) {
        mvFrag.resolveSize(width, height);
    }
}
