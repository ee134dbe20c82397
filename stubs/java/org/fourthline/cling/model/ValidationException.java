/*
 * Stand-in for the cling UPnP SDK, which is not served: thrown when a device is built incomplete.
 */
package org.fourthline.cling.model;

public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
