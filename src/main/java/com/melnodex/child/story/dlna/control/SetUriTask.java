/*
 * Handles the reply to the SetAVTransportURI command that loadMedia sends with DIDL-Lite metadata.
 * On success it marks the controller as playing and reports START as true. On failure it reports
 * false and leaves the flag unchanged.
 */
package com.melnodex.child.story.dlna.control;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

class SetUriTask extends SetAVTransportURI {
    final AVTransportController controller;

    SetUriTask(AVTransportController avTransportController, Service service, String uri,
                      String metaData) {
        // uri is the media address and metaData is the DIDL-Lite XML that buildDidlXml produced
        // for it.
        super(service, uri, metaData);
        this.controller = avTransportController;
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Playing is set as soon as the renderer accepts the URI; no separate Play reply is
        // awaited.
        controller.playing = true;
        if (controller.listener != null) {
            controller.listener.onActionResult(AVTransportController.PlaybackAction.START, true);
        }
    }

    @Override
    public void failure(ActionInvocation invocation,
                        UpnpResponse operation,
                        String defaultMsg) {
        // After a failed load, playing keeps whatever value it had before.
        if (controller.listener != null) {
            controller.listener.onActionResult(AVTransportController.PlaybackAction.START, false);
        }
    }
}
