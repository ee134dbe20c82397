/*
 * Stand-in for the cling UPnP SDK, which is not served: one action sent to a service, answered
 * through success or failure.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

public abstract class ActionCallback implements Runnable {
    protected final Service service;
    protected final ActionInvocation invocation;

    protected ActionCallback(Service service, String actionName) {
        this.service = service;
        this.invocation = new ActionInvocation(actionName);
    }

    @Override
    public void run() {
        String error = service == null ? "Service not found" : service.invoke(invocation);
        if (error == null) {
            success(invocation);
        } else {
            failure(invocation, new UpnpResponse(500, error), error);
        }
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
