/*
 * Drives a render pull loop on its own thread: each pass allocates a fresh buffer of 512 ×
 * sampleSize bytes and calls render with 512. The input node and/or the render callback fill the
 * buffer, and the loop ends when a pass returns less than 512 or stopNode raises the stop flag.
 */
package com.garretra.songstudio;

import com.gallavia.ksing.utils.Logger;

/**
 * 提供没有数据的输入节点。
 */
public class AudioNodeSilence extends AudioNode implements Runnable {
    Thread mThread;
    boolean isRunning = false;
    AudioNode mInputNode;
    volatile boolean shouldStop;
    AudioNode.RenderCallback callback;
    public AudioNodeSilence() {
        setType(AudioNodeType.AudioNodeType_Silence);
    }

    @Override
    public int render(byte[]data, int sizeInByte) {
        // The callback's result replaces the input node's. With neither one set, outsize stays 0,
        // so without an effect the base render returns 0 and run exits after its first pass.
        int outsize = 0;
        if (mInputNode != null) {
            outsize = mInputNode.render(data, sizeInByte);
        }
        if (callback != null) {
            outsize = callback.renderCallback(0, data, sizeInByte);
        }
        return super.render(data, outsize);
    }

    @Override
    public void startNode() {
        if (!isRunning) {
            shouldStop = false;
            mThread = new Thread(this);
            mThread.start();
            isRunning = true;
        }
    }

    @Override
    public void stopNode() {
        // If the join is interrupted, the interrupt flag is restored and the method returns with
        // isRunning still true and shouldStop still set.
        if (isRunning) {
            shouldStop = true;
            try {
                mThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            shouldStop = false;
            isRunning = false;
        }
    }

    /**
     * 静音节点只支持设置inBusNumber为0
     */
    @Override
    public void setRenderCallback(int inBusNumber, AudioNode.RenderCallback cb) {
        assert inBusNumber == 0;
        callback = cb;
    }

    @Override
    public void setInputNode(int inBusNumber, AudioNode node) {
        assert inBusNumber == 0;
        mInputNode = node;
    }

    @Override
    public void run() {
        Logger.error("AudioNodeSilence", "Thread running");
        int outSize = 512;
        while (!shouldStop) {
            byte[] data = new byte[outSize * sampleSize];
            int result = render(data, outSize);
            if (result < outSize) {
                break;
            }
        }
        Logger.error("AudioNodeSilence", "Thread exit");
    }
}
