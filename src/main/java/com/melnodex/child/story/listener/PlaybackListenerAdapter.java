/*
 * PlaybackListener whose callbacks all do nothing, letting subclasses override just the playback
 * events they care about.
 */
package com.melnodex.child.story.listener;

import android.net.Uri;

/**
 * Because the class is concrete, any method added to PlaybackListener needs an empty body here
 * too.
 */
public class PlaybackListenerAdapter implements PlaybackListener {
    public void onSourceSet(Uri uri) {

    }

    public void onSourceSetAndPlay(Uri uri, boolean continuePlay) {

    }

    public void onSourceRemoved(Uri deleteUri) {

    }

    public void onSeek(int pos) {

    }

    public void onStop() {

    }

    public void onIndexChanged(int newIndex) {

    }

    public void onTitleChanged(String title) {

    }

    public void onSpeedChanged(int speed) {

    }

    public void onPlayingChanged(boolean playing) {

    }

    public void onPositionChanged(long currentPosition) {

    }

    public void onSourceError(int error) {

    }

    public void onSourceResolved(Uri uri) {

    }

    public void onProxyStateChanged(boolean enabled) {

    }

    public void onAddressChanged(String address) {

    }

    public void onCacheReady(String path) {

    }
}
