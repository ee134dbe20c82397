/*
 * Stand-in for the cling UPnP SDK, which is not served: ties a local service to the class that
 * implements it.
 */
package org.fourthline.cling.model;

import org.fourthline.cling.model.meta.LocalService;

public class DefaultServiceManager {
    private final LocalService service;
    private final Class<?> implementationClass;

    public DefaultServiceManager(LocalService service, Class<?> implementationClass) {
        this.service = service;
        this.implementationClass = implementationClass;
    }
}
