/*
 * Stand-in for the cling UPnP SDK, which is not served: a device found on the network.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.ValidationException;
import org.fourthline.cling.model.types.UDADeviceType;

public class RemoteDevice extends Device {

    public RemoteDevice(DeviceIdentity identity, UDADeviceType type, DeviceDetails details,
                        Service[] services) throws ValidationException {
        super(identity, type, details, services);
    }
}
