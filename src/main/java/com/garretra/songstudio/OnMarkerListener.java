package com.garretra.songstudio;

/**
 * Told with the playback time (ms) when the speaker reaches its marker.
 */
public interface OnMarkerListener {
    void onMarker(long frame);
}
