/*
 * Receives control actions and storage broadcasts and turns them into calls on PlayService and its
 * player. EXIT stops the service and exits the app, then still runs the checks below. Removal, bad
 * removal or unmount of storage updates the playback state and stops the player. Play, previous,
 * next and forced next do nothing when the chapter list is null or empty. Seek needs a
 * non-negative "pos" extra.
 */
package com.melnodex.child.story.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnodex.child.story.AppExit;
import com.melnodex.child.story.media.PlayerCallbacks.ControlActions;
import com.melnodex.child.story.util.AppConstants;
import com.melnodex.base.log.Logger;
import com.melnodex.core.util.ToastUtil;

class PlayServiceReceiver extends BroadcastReceiver {
    final PlayService service;

    PlayServiceReceiver(PlayService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ControlActions.EXIT)) {
            Logger.debug("PlayService", "网络播放 收到停止服务");
            service.stopSelf();
            AppExit.getInstance(service).exit(true);
        }

        Logger.debug("PlayService", "收到播放服务广播：" + action);
        if (action.equals(Intent.ACTION_MEDIA_REMOVED) || action.equals(Intent.ACTION_MEDIA_BAD_REMOVAL)
                || action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
            service.updatePlaybackState();
            service.player.stop();
        } else if (action.equals(ControlActions.PLAY)) {
            // Play asks for audio focus before starting, and only when there is a chapter list.
            if (PlaybackState.mChapterList == null || PlaybackState.mChapterList.size() == 0) {
                // 列表为空时不播放
                return;
            }
            service.requestAudioFocus();
            service.player.play();
        } else if (action.equals(ControlActions.PREV)) {
            Logger.info("hello", "网络 播放 服务 收到 (上一首)");
            if (PlaybackState.mChapterList == null || PlaybackState.mChapterList.size() == 0)
                return;
            // At index 0 previous shows a tip instead of moving back.
            if (PlaybackState.mIndex == 0) {
                ToastUtil.show(AppConstants.TIP_PLAYING_FIRST);
            } else {
                // The current item is stopped before the player moves to another.
                service.player.stop();
                service.player.playPrevious();
            }
        } else if (action.equals(ControlActions.NEXT)) {
            Logger.info("hello", "网络 播放 服务 收到 (下一首)");
            if (PlaybackState.mChapterList == null || PlaybackState.mChapterList.size() == 0)
                return;
            service.player.stop();
            service.player.playNext();
        } else if (action.equals(ControlActions.FORCE_NEXT)) {
            Logger.info("hello", "网络 播放 服务 收到 (下一首)");
            if (PlaybackState.mChapterList == null || PlaybackState.mChapterList.size() == 0)
                return;
            service.player.stop();
            service.player.playForceNext();
        } else if (action.equals(ControlActions.PAUSE)) {
            service.player.pause();
        } else if (action.equals(ControlActions.SEEK)) {
            // A missing "pos" extra defaults to -1 and is ignored.
            int progress = intent.getIntExtra("pos", -1);
            if (progress >= 0) {
                service.player.seekTo(progress);
            }
        } else if (action.equals(ControlActions.STOP)) {
            service.player.stop();
        }
    }
}
