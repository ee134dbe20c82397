/*
 * Stand-in for the cling UPnP SDK, which is not served: a service type, equal by namespace, type
 * and version.
 */
package org.fourthline.cling.model.types;

public class ServiceType {
    private final String namespace;
    private final String type;
    private final int version;

    public ServiceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceType)) {
            return false;
        }
        ServiceType other = (ServiceType) o;
        return namespace.equals(other.namespace) && type.equals(other.type) && version == other.version;
    }

    @Override
    public int hashCode() {
        return (namespace + ":" + type + ":" + version).hashCode();
    }
}
