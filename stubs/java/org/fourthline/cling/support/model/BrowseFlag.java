/*
 * Stand-in for the cling UPnP SDK, which is not served: what a Browse call asks for.
 */
package org.fourthline.cling.support.model;

public enum BrowseFlag {
    METADATA, DIRECT_CHILDREN
}
