/*
 * Stand-in for the cling UPnP SDK, which is not served: a unique device name compared by its text.
 */
package org.fourthline.cling.model.types;

public class UDN {
    private final String identifier;

    private UDN(String identifier) {
        this.identifier = identifier;
    }

    public static UDN valueOf(String identifier) {
        return new UDN(identifier);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UDN && identifier.equals(((UDN) o).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return "uuid:" + identifier;
    }
}
