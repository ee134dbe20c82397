/*
 * Handles the reply to a Seek command sent by AVTransportController.seek with an h:mm:ss target.
 * Success and failure are reported as SEEK; the playing flag is never changed here.
 */
package com.melnodex.child.story.dlna.control;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Seek;

class SeekTask extends Seek {
    final AVTransportController controller;

    SeekTask(AVTransportController avTransportController,
                    Service service,
                    String target) {
        // target is the formatted time string, e.g. "00:01:35" for 95000 ms.
        super(service, target);
        this.controller = avTransportController;
    }

    @Override
    public void failure(ActionInvocation invocation,
                        UpnpResponse operation,
                        String defaultMsg) {
        if (controller.listener != null) {
            controller.listener.onActionResult(AVTransportController.PlaybackAction.SEEK, false);
        }
    }

    @Override
    public void success(ActionInvocation invocation) {
        // The base success handling runs before the listener is told.
        super.success(invocation);
        if (controller.listener != null) {
            controller.listener.onActionResult(AVTransportController.PlaybackAction.SEEK, true);
        }
    }
}
