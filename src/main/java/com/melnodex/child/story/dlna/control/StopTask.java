/*
 * Handles the reply to a Stop command. On success it clears the shared playing flag and reports
 * STOP as true. On failure it reports false and leaves the flag as it was.
 */
package com.melnodex.child.story.dlna.control;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Stop;

class StopTask extends Stop {
    final AVTransportController controller;


    StopTask(AVTransportController avTransportController, Service service) {
        super(service);
        this.controller = avTransportController;
    }

    @Override
    public void success(ActionInvocation actionInvocation) {
        // Cleared before the listener call so that isPlaying already returns false inside
        // onActionResult.
        controller.playing = false;
        if (controller.listener != null) {
            controller.listener.onActionResult(AVTransportController.PlaybackAction.STOP, true);
        }
    }

    @Override
    public void failure(ActionInvocation invocation,
                        UpnpResponse operation,
                        String defaultMsg) {
        // A refused stop keeps the previous playing value.
        if (controller.listener != null) {
            controller.listener.onActionResult(AVTransportController.PlaybackAction.STOP, false);
        }
    }
}
