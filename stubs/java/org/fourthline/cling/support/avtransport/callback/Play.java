/*
 * Stand-in for the cling UPnP SDK, which is not served: the AVTransport Play action.
 */
package org.fourthline.cling.support.avtransport.callback;

import android.util.Log;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Play extends ActionCallback {

    public Play(Service service) {
        super(service, "Play");
        invocation.setInput("InstanceID", "0");
        invocation.setInput("Speed", "1");
    }

    @Override
    public void success(ActionInvocation invocation) {
        Log.d("cling", "Play done");
    }
}
