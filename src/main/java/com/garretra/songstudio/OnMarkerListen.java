package com.garretra.songstudio;

/**
 * Told when the speaker reaches its marker.
 */
public interface OnMarkerListen {
    void onMarker();
}
