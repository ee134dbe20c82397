/*
 * Stand-in for the seamless utility library of the cling UPnP SDK, which is not served; only the
 * members the app calls.
 */
package org.seamless.util;

public class MimeType {
    private final String type;
    private final String subtype;

    public MimeType(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}
