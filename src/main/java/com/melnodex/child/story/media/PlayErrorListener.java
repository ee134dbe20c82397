/*
 * Handles player errors for a PlayController. Device checks come first, in order: no SD card, free
 * space of 10 or less, no network. Each stops playback, adds the current rid to
 * PlaybackState.mErrorList, records the error, resets the player and shows a tip. Otherwise a
 * fixed set of codes is ignored. what==31 retries up to five times inside a 5-second window, and
 * two unknown-error extras always retry. Any other error gets two retries before playback is reset
 * and cleared. The method returns true on every path.
 */
package com.melnodex.child.story.media;

import android.media.MediaPlayer;

import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.util.AppConstants;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.base.log.Logger;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.core.util.ToastUtil;

/**
 * 播放错误监听器
 */
class PlayErrorListener implements PlayerBase.PlayerErrorListener {

    final PlayController controller;

    PlayErrorListener(PlayController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onError(PlayerBase mp, final int what, final int extra) {
        Logger.debug("PlayController", "收到播放器错误消息：what=" + what + ", extra=" + extra);
        // 没有SD卡
        if (!StatisticsReporter.hasSdcard()) {
            controller.setPlaying(false);
            PlaybackState.mErrorList.add(PlaybackState.mRid);
            PlayController.logError(controller, " Mediaplayer Error: sdcardNotFount");
            controller.recordError(PlaybackState.mBookId, 0, 4);
            controller.resetPlayer();
            ToastUtil.show(AppConstants.TIP_NO_SDCARD_PLAY);
        }
        // 空间不足
        else if (StatisticsReporter.getFreeSpace() <= 10) {
            controller.setPlaying(false);
            PlaybackState.mErrorList.add(PlaybackState.mRid);
            PlayController.logError(controller, " Mediaplayer Error: noEnoughSpace");
            controller.recordError(PlaybackState.mBookId, 0, 4);
            controller.resetPlayer();
            ToastUtil.show(AppConstants.TIP_NO_SPACE);
        }
        // 没有网络
        else if (!NetworkStateUtil.isNetworkAvailable()) {
            controller.setPlaying(false);
            PlaybackState.mErrorList.add(PlaybackState.mRid);
            PlayController.logError(controller, " Mediaplayer Error: noNetwork");
            controller.recordError(PlaybackState.mBookId, 0, 4);
            controller.resetPlayer();
            ToastUtil.show(AppConstants.TIP_CHECK_NETWORK);
        }
        // 忽略这些错误
        else if ((what == -38) || (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED)
                || (what == Integer.MIN_VALUE) || (what == 44) || (what == -1 && extra == 0)) {
            // Ignored codes return here before lastErrorTime or any counter changes.
            return true;
        } else {
            // Stamped for every error that is not ignored, and used as the window clock for
            // what==31.
            controller.lastErrorTime = System.currentTimeMillis();
            if (what == 31) {
                Logger.debug("PlayController", "错误 what == 31");
                // A zero count means this error opens a new 5-second window.
                if (controller.errorCount == 0) {
                    controller.errorWindowStart = controller.lastErrorTime;
                }

                // 如果在5秒内出错
                if (controller.lastErrorTime - controller.errorWindowStart <= 5000L) {
                    controller.errorCount++;
                    if (controller.errorCount > 5) {
                        PlayController.logError(controller, " Mediaplayer Error: what==31 occur more than 5 times in 5 sec");
                        ShareHelper.logEvent("PlayFail", "PlayingError");
                        controller.recordError(PlaybackState.mBookId, 0, 4);
                        controller.errorCount = 0;
                        controller.errorWindowStart = 0;
                        controller.resetPlayer();
                        controller.clearPlayback();
                    } else {
                        controller.play();
                    }
                } else {
                    // An error after the window has closed starts a new window at this error with
                    // a count of 1, and retries.
                    controller.errorCount = 1;
                    controller.errorWindowStart = controller.lastErrorTime;
                    controller.play();
                }
            } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == 31) {
                // 重试播放
                controller.play();
            } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN
                    && (extra == -1004 || extra == Integer.MIN_VALUE)) {
                // These retries, and the extra==31 ones above, are not counted and have no limit.
                controller.play();
            } else {
                // retryCount is only increased here, so the third such error gives up and clears
                // playback.
                if (controller.retryCount < 2) {
                    controller.play();
                    controller.retryCount++;
                } else {
                    PlaybackState.mErrorList.add(PlaybackState.mRid);
                    PlayController.logError(controller, " Mediaplayer Error: what == " + what + " && extra == " + extra);
                    ShareHelper.logEvent("PlayFail", "PlayingError");
                    controller.recordError(PlaybackState.mBookId, 0, 4);
                    controller.resetPlayer();
                    controller.clearPlayback();
                }
            }
        }
        return true;
    }
}
