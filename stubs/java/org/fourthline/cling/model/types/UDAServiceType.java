/*
 * Stand-in for the cling UPnP SDK, which is not served: a service type in the UPnP forum's
 * namespace, version 1.
 */
package org.fourthline.cling.model.types;

public class UDAServiceType extends ServiceType {

    public UDAServiceType(String type) {
        super(UDADeviceType.NAMESPACE, type, 1);
    }
}
