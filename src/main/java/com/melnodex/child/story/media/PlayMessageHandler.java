/*
 * Handles MSG_CHECK_PLAY on the controller's Handler. With a player present it only logs the
 * position. With none, and a play thread pending but not started, it starts a PlayRunnable thread
 * once loadedLength equals totalLength. Exceptions are swallowed.
 */
package com.melnodex.child.story.media;

import android.os.Handler;
import android.os.Message;

import com.melnodex.base.log.Logger;

class PlayMessageHandler extends Handler {
    final PlayController controller;

    PlayMessageHandler(PlayController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == PlayController.MSG_CHECK_PLAY) {
                if (controller.player != null) {
                    Logger.info("PlayController", "SeekTO:" + controller.player.getPosition());
                } else if (!controller.playThreadStarted && controller.playThreadPending) {
                    // 已全部加载时启动播放线程
                    if (controller.loadedLength == controller.totalLength) {
                        controller.lastLoadedLength = controller.loadedLength;
                        // The flags change before the thread starts, so a later check cannot start
                        // a second one.
                        controller.playThreadStarted = true;
                        controller.playThreadPending = false;
                        Logger.info("PlayController", "再Check里启动播放线程");
                        Thread playThread = new Thread(controller.new PlayRunnable(true));
                        playThread.setName("PlayRunnable");
                        playThread.start();
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
