/*
 * Stand-in for the cling UPnP SDK, which is not served: the AVTransport GetPositionInfo query.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {

    public GetPositionInfo(Service service) {
        super(service, "GetPositionInfo");
        invocation.setInput("InstanceID", "0");
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Only TrackDuration and RelTime are read; real cling's PositionInfo also carries the
        // track URI, metadata and absolute time.
        received(invocation, new PositionInfo(invocation.getOutput("TrackDuration"),
                invocation.getOutput("RelTime")));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
