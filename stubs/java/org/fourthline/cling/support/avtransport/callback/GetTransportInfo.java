/*
 * Stand-in for the cling UPnP SDK, which is not served: the AVTransport GetTransportInfo query.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;

public abstract class GetTransportInfo extends ActionCallback {

    public GetTransportInfo(Service service) {
        super(service, "GetTransportInfo");
        invocation.setInput("InstanceID", "0");
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Only the transport state is read; real cling's TransportInfo also carries transport
        // status and speed.
        received(invocation, new TransportInfo(
                TransportState.valueOf(invocation.getOutput("CurrentTransportState"))));
    }

    public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}
