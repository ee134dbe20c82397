/*
 * Passes camera frames to one publish channel, in one of two modes chosen at construction. In
 * blocking mode, pushVideo pushes the frame on the caller's thread, and no worker exists.
 * Otherwise pending is a single slot guarded by this object's monitor: a newer frame replaces one
 * the worker has not yet taken, so frames are dropped rather than queued. The worker waits on the
 * monitor, and stopNode wakes it with notifyAll to end it.
 */
package com.garretra.songstudio;

import cn.banshenggua.gallavia.rtmpclient.PubInterface;

/**
 * Pushes camera frames (YUV) with their time to the publish channel. A blocking encoder hands
 * each frame over at once; otherwise the latest frame waits for the push thread.
 */
public class RtmpClientVideoEncoder extends AudioNode implements Runnable {
    private static final long MIN_DELAY = 40;
    private final boolean blocking;
    private PubInterface channel;
    private volatile boolean pushPaused = false;
    private volatile boolean paused = false;
    private volatile boolean running = false;
    private byte[] pending;
    private byte[] lastFrame;
    private Thread thread;

    public RtmpClientVideoEncoder(boolean blocking) {
        this.blocking = blocking;
        setType(AudioNodeType.VideoNodeType_Encoder);
    }

    public void setPubChannel(PubInterface channel) {
        this.channel = channel;
    }

    @Override
    public synchronized void startNode() {
        // Repeated starts are ignored; in blocking mode this only enables pushVideo.
        if (running) {
            return;
        }
        running = true;
        if (!blocking) {
            thread = new Thread(this, "RtmpClientVideoEncoder");
            thread.start();
        }
    }

    @Override
    public void stopNode() {
        synchronized (this) {
            running = false;
            // Wakes the worker from wait so that it sees running is false and returns.
            notifyAll();
        }
        Thread t = thread;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException ignored) {
            }
        }
        thread = null;
    }

    public void pushVideo(byte[] yuv, long ptsMs, boolean keyFrame) {
        // Frames are dropped while stopped or paused, so lastFrame keeps the frame from before the
        // pause.
        if (!running || paused) {
            return;
        }
        // Keeps the caller's array itself, not a copy.
        lastFrame = yuv;
        if (blocking) {
            push(yuv);
        } else {
            synchronized (this) {
                // Overwrites a frame not yet pushed; only the latest one survives.
                pending = yuv;
                notifyAll();
            }
        }
    }

    private void push(byte[] yuv) {
        // A paused push drops the frame here, after it has been taken from the slot.
        if (channel != null && !pushPaused) {
            channel.pushdata(yuv, yuv.length);
        }
    }

    @Override
    public void run() {
        while (true) {
            byte[] frame;
            synchronized (this) {
                // The loop re-checks after each wake-up, so a spurious wake-up does not push a
                // null frame.
                while (running && pending == null) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // On stop, a frame still pending is discarded.
                if (!running) {
                    return;
                }
                frame = pending;
                pending = null;
            }
            // The push runs outside the lock, so pushVideo is not held up by a slow channel.
            push(frame);
        }
    }

    public void pausePush() {
        pushPaused = true;
    }

    public void resumePush() {
        pushPaused = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** The shortest time (ms) between two frames. */
    public long getMinDealyTime() {
        return MIN_DELAY;
    }

    /** The frame shown while paused: the last one pushed. */
    public byte[] getPauseHolder() {
        return lastFrame;
    }
}
