/*
 * Timer task that, while the controller's player is playing, scales the play position to the byte
 * length into scaledProgress and passes the position to updateProgress. Errors are logged.
 */
package com.melnodex.child.story.media;

import java.util.TimerTask;

class PlayProgressTask extends TimerTask {
    final PlayController controller;

    PlayProgressTask(PlayController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            if (controller.player != null && controller.player.isPlaying()) {
                int position = controller.player.getPosition();
                if (controller.duration != 0) {
                    // Example: totalLength 1000000 and position 30000 of duration 120000 give
                    // 250000. A zero duration skips the division and keeps the old value.
                    controller.scaledProgress = (int) ((controller.totalLength) * position / controller.duration);
                }
                controller.updateProgress(position);
            }
        } catch (Exception e) {
            PlayController.logError(controller, " Mediaplayer Timer Error:", e);
        }
    }
}
