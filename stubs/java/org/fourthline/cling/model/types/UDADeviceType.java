/*
 * Stand-in for the cling UPnP SDK, which is not served: a device type in the UPnP forum's namespace.
 */
package org.fourthline.cling.model.types;

public class UDADeviceType {
    public static final String NAMESPACE = "schemas-upnp-org";

    private final String type;
    private final int version;

    public UDADeviceType(String type, int version) {
        this.type = type;
        this.version = version;
    }

    public String getNamespace() {
        return NAMESPACE;
    }

    public String getType() {
        return type;
    }
}
