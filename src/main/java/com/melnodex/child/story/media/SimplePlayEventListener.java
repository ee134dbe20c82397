/*
 * Implements every PlayEventListener callback as an empty method, so a listener can subclass it
 * and override only what it needs. Unlike PlayerCallbacks.PlayEventAdapter it is a top-level class
 * and needs no enclosing PlayerCallbacks instance.
 */
package com.melnodex.child.story.media;

import com.melnodex.child.story.data.MediaNode;

public class SimplePlayEventListener implements PlayerCallbacks.PlayEventListener {

    @Override
    public void onPlayInfo(MediaNode node, long scaledProgress, long curPos, long duration, long totalLen,
                           boolean isPlaying, boolean isPrepared) {
    }

    @Override
    public void onBuffering(boolean start, int progress, int size, int duration) {
    }

    @Override
    public void onSeek(boolean isStart, long progress) {
    }

    @Override
    public void onProgress(boolean isLoader, long progress) {
    }

    @Override
    public void onDuration(boolean isLoader, long msec) {
    }

    @Override
    public void onPosition(boolean isLoader, long msec) {
    }

    @Override
    public void onChapterChanged(boolean isLoader, MediaNode chapter) {
    }

    @Override
    public void onChapterLoaded(boolean isLoader, MediaNode lastnode, long lastpos) {
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
    }

    @Override
    public void onPrepared(boolean isPrepared) {
    }

    @Override
    public void onReset() {
    }

}
