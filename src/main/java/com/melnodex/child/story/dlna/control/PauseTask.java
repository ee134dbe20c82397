/*
 * Handles the reply to a Pause command for AVTransportController. On success it clears the shared
 * playing flag and reports PAUSE as true. On failure it reports false and leaves the flag
 * unchanged.
 */
package com.melnodex.child.story.dlna.control;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;

class PauseTask extends Pause {
    final AVTransportController controller;

    PauseTask(AVTransportController avTransportController, Service service) {
        super(service);
        this.controller = avTransportController;
    }

    @Override
    public void success(ActionInvocation actionInvocation) {
        // The flag is cleared before the listener runs, so a listener that checks isPlaying
        // already sees the new state.
        controller.playing = false;
        if (controller.listener != null) {
            controller.listener.onActionResult(AVTransportController.PlaybackAction.PAUSE, true);
        }
    }

    @Override
    public void failure(ActionInvocation invocation,
                        UpnpResponse operation,
                        String defaultMsg) {
        // A refused pause keeps playing true, so togglePlayPause will try to pause again.
        if (controller.listener != null) {
            controller.listener.onActionResult(AVTransportController.PlaybackAction.PAUSE, false);
        }
    }
}
