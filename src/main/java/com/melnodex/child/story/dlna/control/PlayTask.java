/*
 * Handles the reply to a Play command. On success it runs the base handling, sets the shared
 * playing flag and reports PLAY as true. On failure it reports false without touching the flag.
 */
package com.melnodex.child.story.dlna.control;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Play;

class PlayTask extends Play {
    final AVTransportController controller;

    PlayTask(AVTransportController avTransportController,
                    Service service) {
        super(service);
        this.controller = avTransportController;
    }

    @Override
    public void success(ActionInvocation actionInvocation) {
        // The base success handling runs before the flag changes and before the listener is told.
        super.success(actionInvocation);
        // Set before the listener call so that isPlaying already returns true inside
        // onActionResult.
        controller.playing = true;
        if (controller.listener != null) {
            controller.listener.onActionResult(AVTransportController.PlaybackAction.PLAY, true);
        }
    }

    @Override
    public void failure(ActionInvocation invocation,
                        UpnpResponse operation,
                        String defaultMsg) {
        if (controller.listener != null) {
            controller.listener.onActionResult(AVTransportController.PlaybackAction.PLAY, false);
        }
    }
}
