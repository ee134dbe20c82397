/*
 * Stand-in for the cling UPnP SDK, which is not served: a DIDL-Lite listing; the app's media
 * server lists nothing, so it holds no items.
 */
package org.fourthline.cling.support.model;

public class DIDLContent {
}
