/*
 * Stand-in for the cling UPnP SDK, which is not served: the AVTransport states.
 */
package org.fourthline.cling.support.model;

public enum TransportState {
    STOPPED, PLAYING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT
}
