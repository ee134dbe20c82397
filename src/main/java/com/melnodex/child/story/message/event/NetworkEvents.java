/*
 * Holds an immutable snapshot of one connectivity change: whether the device is connected and the
 * network type string, both fixed when the event is built.
 */
package com.melnodex.child.story.message.event;

public class NetworkEvents {
    /**
     * Posted by NetworkStateUtil on every connectivity change.
     */
    public static class NetworkStateChangedEvent {
        private final boolean connected;
        private final String networkType;

        public NetworkStateChangedEvent(boolean connected, String networkType) {
            this.connected = connected;
            this.networkType = networkType;
        }

        public boolean isConnected() {
            return connected;
        }

        public String getNetworkType() {
            return networkType;
        }
    }
}
