/*
 * Stand-in for the cling UPnP SDK, which is not served: a service implemented in this app.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.DefaultServiceManager;
import org.fourthline.cling.model.types.ServiceType;

public class LocalService extends Service {
    private DefaultServiceManager manager;

    public LocalService(ServiceType serviceType) {
        super(serviceType);
    }

    public void setManager(DefaultServiceManager manager) {
        this.manager = manager;
    }
}
