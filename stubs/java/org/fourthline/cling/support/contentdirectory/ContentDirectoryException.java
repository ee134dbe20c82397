/*
 * Stand-in for the cling UPnP SDK, which is not served: a failed ContentDirectory call.
 */
package org.fourthline.cling.support.contentdirectory;

public class ContentDirectoryException extends Exception {

    public ContentDirectoryException(String message) {
        super(message);
    }
}
