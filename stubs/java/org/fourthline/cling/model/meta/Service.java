/*
 * Stand-in for the cling UPnP SDK, which is not served: a service of a device. A service that
 * carries out actions overrides invoke.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.types.ServiceType;

public class Service {
    private final ServiceType serviceType;

    public Service(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    /**
     * Carries out the action, filling its output; returns null on success or the error text.
     */
    public String invoke(ActionInvocation invocation) {
        return "Action not supported: " + invocation.getActionName();
    }
}
