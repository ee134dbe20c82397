/*
 * Stand-in for the cling UPnP SDK, which is not served: a device this app hosts itself.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.ValidationException;
import org.fourthline.cling.model.types.UDADeviceType;

public class LocalDevice extends Device {

    public LocalDevice(DeviceIdentity identity, UDADeviceType type, DeviceDetails details,
                       LocalService[] services) throws ValidationException {
        super(identity, type, details, services);
    }
}
