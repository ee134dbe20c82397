/*
 * Stand-in for the cling UPnP SDK, which is not served: a UPnP device with its identity, type,
 * details and services.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.ValidationException;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDADeviceType;

public abstract class Device {
    private final DeviceIdentity identity;
    private final UDADeviceType type;
    private final DeviceDetails details;
    private final Service[] services;

    protected Device(DeviceIdentity identity, UDADeviceType type, DeviceDetails details,
                     Service[] services) throws ValidationException {
        if (identity == null || identity.getUdn() == null || type == null) {
            throw new ValidationException("A device needs a UDN and a type");
        }
        this.identity = identity;
        this.type = type;
        this.details = details;
        this.services = services != null ? services : new Service[0];
    }

    public DeviceIdentity getIdentity() {
        return identity;
    }

    public UDADeviceType getType() {
        return type;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /**
     * Returns the first service of that type, or null.
     */
    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }
}
