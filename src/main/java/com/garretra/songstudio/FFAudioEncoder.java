package com.garretra.songstudio;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes what it pulls from its input node to a file, on its own thread, until the input gives no
 * more. The file is 16-bit PCM WAV in the stream format (no AAC encoder is at hand). The input
 * (the save mixer) already holds the song at its volume: the song decoder given to aacStartNode
 * runs alongside and is stopped with the encoder.
 */
public class FFAudioEncoder extends AudioNode implements Runnable {
    private static final int CAPACITY = 1 << 18;
    private AudioNode input;
    private FFAudioDecoder song;
    private String path;
    private Thread thread;
    private volatile boolean paused = false;
    private volatile boolean stopRequested = false;

    public FFAudioEncoder() {
        setType(AudioNodeType.AudioNodeType_Encoder);
    }

    @Override
    public void setInputNode(int inBusNumber, AudioNode node) {
        input = node;
    }

    /**
     * Starts writing the input to the file.
     */
    public void setFile(String path, StreamDescription desc) {
        setOutputStreamFormat(desc);
        this.path = path;
        this.song = null;
        startNode();
    }

    public void setEncoderAttr(StreamDescription desc) {
        setOutputStreamFormat(desc);
    }

    /**
     * Starts writing the input to out.
     */
    public void aacStartNode(String out, FFAudioDecoder songDecoder, StreamDescription desc) {
        stopNode();
        setOutputStreamFormat(desc);
        this.path = out;
        this.song = songDecoder;
        startNode();
    }

    /** Room left for encoded data: the writes go straight to the file. */
    public int getBufferRemainSize() {
        return CAPACITY;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    @Override
    public synchronized void startNode() {
        stopNode();
        stopRequested = false;
        paused = false;
        thread = new Thread(this, "FFAudioEncoder");
        thread.start();
    }

    @Override
    public void stopNode() {
        Thread t = thread;
        stopRequested = true;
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
        byte[] block = new byte[m_streamDescription.getByteSize(20)];
        long written = 0;
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            file.setLength(0);
            file.write(new byte[44]);
            while (!stopRequested) {
                if (paused || input == null) {
                    Thread.sleep(10);
                    continue;
                }
                int n = input.render(block, block.length);
                if (n <= 0) {
                    break;
                }
                file.write(block, 0, n);
                written += n;
            }
            file.seek(0);
            file.write(wavHeader(written));
        } catch (IOException | InterruptedException e) {
            onInterrupted(InterruptAction.Error);
            return;
        } finally {
            if (song != null) {
                song.stopNode();
            }
        }
        if (!stopRequested) {
            onFinished();
        }
    }

    private byte[] wavHeader(long dataBytes) {
        StreamDescription d = m_streamDescription;
        java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) d.mChannels).putInt(d.mSampleRate)
                .putInt(d.mSampleRate * d.getSampleSize()).putShort((short) d.getSampleSize())
                .putShort((short) 16).put("data".getBytes()).putInt((int) dataBytes);
        return h.array();
    }
}
