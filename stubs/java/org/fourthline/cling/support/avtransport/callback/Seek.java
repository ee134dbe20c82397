/*
 * Stand-in for the cling UPnP SDK, which is not served: the AVTransport Seek action to a relative
 * time such as 00:01:30.
 */
package org.fourthline.cling.support.avtransport.callback;

import android.util.Log;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Seek extends ActionCallback {

    public Seek(Service service, String relativeTimeTarget) {
        super(service, "Seek");
        invocation.setInput("InstanceID", "0");
        invocation.setInput("Unit", "REL_TIME");
        invocation.setInput("Target", relativeTimeTarget);
    }

    @Override
    public void success(ActionInvocation invocation) {
        Log.d("cling", "Seek done");
    }
}
