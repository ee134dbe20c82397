/*
 * Runs a worker thread that pulls 20 ms blocks from the input node and sends each block to both
 * publish channels. The control thread steers the worker through volatile flags. A pause stops
 * pulling, and the worker then polls every 10 ms. A paused push, or canPub being false, keeps
 * pulling and drops the data, so the input goes on advancing. A render that returns nothing counts
 * as the end of the input: the worker calls onFinished and exits.
 */
package com.garretra.songstudio;

import cn.banshenggua.gallavia.rtmpclient.PubInterface;

/**
 * Pulls the mixed audio from its input node on its own thread and pushes it to the publish
 * channels (the main one and the audio-only one) while publishing is allowed.
 */
public class RtmpClientAudioEncoder extends AudioNode implements Runnable {
    private AudioNode input;
    private PubInterface channel;
    private PubInterface channel2;
    private volatile boolean canPub = true;
    private volatile boolean pushPaused = false;
    private volatile boolean paused = false;
    private volatile boolean stopRequested = false;
    private Thread thread;

    public RtmpClientAudioEncoder() {
        setType(AudioNodeType.AudioNodeType_StreamEncoder);
    }

    @Override
    public void setInputNode(int inBusNumber, AudioNode node) {
        input = node;
    }

    /**
     * Gives callers the inherited listener that onFinished reports to.
     */
    public FinishListener getFinishListener() {
        return mFinishListener;
    }

    public void setPubChannel(PubInterface channel) {
        this.channel = channel;
    }

    public void setPubChannel2(PubInterface channel) {
        this.channel2 = channel;
    }

    public void setCanPub(boolean canPub) {
        this.canPub = canPub;
    }

    /** Keeps pulling but pushes nothing. */
    public void pausePush() {
        pushPaused = true;
    }

    public void resumePush() {
        pushPaused = false;
    }

    /** Stops pulling. */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * Stops the thread; mode 1 also stops the channels.
     */
    public void stop(int mode) {
        // stopNode joins the worker first, so no pushdata call can run on the channels while they
        // are stopped.
        stopNode();
        if (mode == 1) {
            if (channel != null) {
                channel.stop();
            }
            if (channel2 != null) {
                channel2.stop();
            }
        }
    }

    @Override
    public synchronized void startNode() {
        // A second start while the worker lives is ignored; after stopNode clears thread, a new
        // worker can start.
        if (thread != null) {
            return;
        }
        stopRequested = false;
        thread = new Thread(this, "RtmpClientAudioEncoder");
        thread.start();
    }

    @Override
    public void stopNode() {
        Thread t = thread;
        stopRequested = true;
        // Not joined when called from the worker itself, for example from the finish callback,
        // since a thread joining itself would hang.
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException ignored) {
            }
        }
        thread = null;
    }

    @Override
    public void run() {
        // 20 ms of the output format per pull.
        byte[] block = new byte[m_streamDescription.getByteSize(20)];
        while (!stopRequested) {
            if (paused || input == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    break;
                }
                continue;
            }
            int n = input.render(block, block.length);
            // An input with no more data ends the stream once; stopRequested is not set, so
            // startNode is needed to run again.
            if (n <= 0) {
                onFinished();
                break;
            }
            // Both flags must allow pushing; otherwise the block rendered above is discarded.
            if (canPub && !pushPaused) {
                if (channel != null) {
                    channel.pushdata(block, n);
                }
                if (channel2 != null) {
                    channel2.pushdata(block, n);
                }
            }
        }
    }
}
