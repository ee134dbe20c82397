/*
 * Stand-in for the cling UPnP SDK, which is not served: the AVTransport SetAVTransportURI action.
 */
package org.fourthline.cling.support.avtransport.callback;

import android.util.Log;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {

    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(service, "SetAVTransportURI");
        invocation.setInput("InstanceID", "0");
        invocation.setInput("CurrentURI", uri);
        invocation.setInput("CurrentURIMetaData", metadata);
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Logs to the Android debug log, where cling logs through java.util.logging.
        Log.d("cling", "SetAVTransportURI done");
    }
}
