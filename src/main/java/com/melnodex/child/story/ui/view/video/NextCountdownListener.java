package com.melnodex.child.story.ui.view.video;

import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.media.playlist.PlayMode;
import com.melnodex.common.util.CountDownTimer2;

/**
 * Counts the end page down once a second; at zero the next video plays, or the same one again in
 * single mode.
 */
class NextCountdownListener implements CountDownTimer2.TickListener {
    final VideoPlayerController controller;

    NextCountdownListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onTick(CountDownTimer2 timer) {
        controller.countdownSeconds--;
        if (controller.countdownSeconds > 0) {
            controller.playNextTips.setText(controller.countdownSeconds + "秒后自动播放下一首");
            return;
        }
        timer.cancel();
        controller.playNextTips.setVisibility(4);
        if (controller.controllerCallback == null) {
            return;
        }
        if (PlayerFactory.getPlayer().getPlayMode() == PlayMode.SINGLE) {
            controller.controllerCallback.playAt(PlayerFactory.getPlayer().getCurrentIndex());
        } else {
            controller.controllerCallback.playNextCycle();
        }
    }
}
