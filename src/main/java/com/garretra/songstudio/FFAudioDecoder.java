/*
 * Streams the PCM data chunk of a WAV song into a 256 KiB ring buffer on a worker thread, while
 * the audio graph drains it through render. Call setDataSource first: prepare finds the data
 * chunk, and run reads from dataOffset + position. The worker reads blocks of 20 ms. It moves
 * position and writes the buffer inside the same lock on the buffer that seek takes, so a seek can
 * never land between a read and its write. render detects the end of the song once the worker has
 * left the running state and the buffer is empty.
 */
package com.garretra.songstudio;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Decodes the song file on its own thread into a buffer the graph pulls from. Files are 16-bit PCM
 * WAV in the output format (no codec is at hand). Status: 2 decoding, 3 end requested, 6
 * finished. Times given to setStartEndTime and seek are seconds, -1 meaning the whole song.
 */
public class FFAudioDecoder extends AudioNode implements Runnable {

    /** Decoding progress; a listener overrides what it wants. */
    public interface DecodeListener {
        default void onDecoded(byte[] data, int decodedSize) {
        }

        default void didDecodeId(long decodeId) {
        }

        default void didDecodeFinished(long decodeId) {
        }
    }

    public interface OnSongEndListener {
        void onSongEnd();
    }

    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_END = 3;
    public static final int STATUS_FINISHED = 6;

    public volatile int mStatus = 0;
    private String path;
    private long dataOffset, dataLength;
    private double start = -1, end = -1;
    private long position;
    private final AudioWrapBuffer buffer = new AudioWrapBuffer(1 << 18);
    private Thread thread;
    private DecodeListener decodeListener;
    private OnSongEndListener songEndListener;
    private long decodeId = 0;

    public FFAudioDecoder() {
        setType(AudioNodeType.AudioNodeType_Decoder);
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setDecodeListener(DecodeListener listener) {
        decodeListener = listener;
    }

    public void setSongEndListener(OnSongEndListener listener) {
        songEndListener = listener;
    }

    public void setDataSource(String path, StreamDescription desc) {
        this.path = path;
        setOutputStreamFormat(desc);
        prepare();
    }

    /**
     * Finds the PCM data of the WAV file.
     */
    public void prepare() {
        dataOffset = 0;
        dataLength = 0;
        if (path == null) {
            return;
        }
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // Skips the 12-byte RIFF/WAVE header; chunks follow, each an 8-byte id plus a
            // little-endian 32-bit size.
            byte[] head = new byte[12];
            file.readFully(head);
            long at = 12;
            byte[] chunk = new byte[8];
            while (at + 8 <= file.length()) {
                file.seek(at);
                file.readFully(chunk);
                // The top byte is cast to long so that a size of 2^31 or more is not made negative
                // by the int shift.
                long size = (chunk[4] & 0xff) | (chunk[5] & 0xff) << 8 | (chunk[6] & 0xff) << 16 | (long) (chunk[7] & 0xff) << 24;
                if (chunk[0] == 'd' && chunk[1] == 'a' && chunk[2] == 't' && chunk[3] == 'a') {
                    dataOffset = at + 8;
                    // Clamped to what the file really holds, so a truncated file yields a shorter
                    // song instead of reads past its end.
                    dataLength = Math.min(size, file.length() - dataOffset);
                    break;
                }
                // Chunks are padded to an even length. Example: a chunk at 12 with size 25 puts
                // the next header at 12 + 8 + 25 + 1 = 46. If no data chunk is found, dataLength
                // stays 0, and run stops at once.
                at += 8 + size + (size & 1);
            }
        } catch (IOException e) {
            dataLength = 0;
        }
    }

    public void setStartEndTime(double start, double end) {
        this.start = start;
        this.end = end;
    }

    public void reset() {
        stopDecoder();
        buffer.clear();
        // Start times are seconds; getByteSize takes milliseconds, hence the factor 1000.
        position = start > 0 ? m_streamDescription.getByteSize((long) (start * 1000)) : 0;
        mStatus = 0;
    }

    public void seek(double seconds) {
        synchronized (buffer) {
            buffer.clear();
            position = m_streamDescription.getByteSize((long) (seconds * 1000));
        }
    }

    /** Seconds of the whole song. */
    public double getDuration() {
        return m_streamDescription.getMillsByByte(dataLength) / 1000.0;
    }

    /** Ms of the song at the start of what the buffer holds. */
    public long getBeginTime() {
        // position is the next byte the worker will read, so subtracting the buffered bytes gives
        // the time of the next byte render returns.
        return m_streamDescription.getMillsByByte(Math.max(0, position - buffer.contentSize()));
    }

    public int getBufferUsedSize() {
        return buffer.contentSize();
    }

    @Override
    public void startNode() {
        startDecoder();
    }

    @Override
    public void stopNode() {
        stopDecoder();
    }

    public synchronized void startDecoder() {
        if (thread != null) {
            return;
        }
        // Applies a start time set after construction on the first start, without needing reset.
        if (start > 0 && position == 0) {
            position = m_streamDescription.getByteSize((long) (start * 1000));
        }
        mStatus = STATUS_RUNNING;
        // Each run captures its own id, so callbacks from an older run can be told apart.
        decodeId++;
        thread = new Thread(this, "FFAudioDecoder");
        thread.start();
    }

    public void stopDecoder() {
        Thread t;
        synchronized (this) {
            t = thread;
            // Clearing thread ends the worker's loop. END is set only from RUNNING, so a FINISHED
            // status is kept.
            thread = null;
            if (mStatus == STATUS_RUNNING) {
                mStatus = STATUS_END;
            }
        }
        // The join happens outside the lock. It is skipped on the worker itself, for example from
        // a listener, since a thread joining itself waits forever.
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException ignored) {
            }
        }
    }

    private long endByte() {
        // With no end time, for example -1, this is the whole data chunk; either way it never goes
        // past dataLength.
        long last = end > 0 ? m_streamDescription.getByteSize((long) (end * 1000)) : dataLength;
        return Math.min(last, dataLength);
    }

    @Override
    public void run() {
        long id = decodeId;
        byte[] block = new byte[m_streamDescription.getByteSize(20)];
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            while (mStatus == STATUS_RUNNING && thread != null) {
                int n;
                synchronized (buffer) {
                    // Bytes left up to the end time; 0 or less means the song is fully read.
                    n = (int) Math.min(block.length, endByte() - position);
                    if (n <= 0) {
                        break;
                    }
                    // If the whole block does not fit, nothing is read (n = 0) and the worker
                    // sleeps 10 ms. This keeps position equal to what was actually buffered, since
                    // write takes only what fits.
                    if (buffer.contentSize() + n > (1 << 18)) {
                        n = 0;
                    } else {
                        file.seek(dataOffset + position);
                        n = file.read(block, 0, n);
                        if (n > 0) {
                            buffer.write(block, n);
                            position += n;
                        }
                    }
                }
                if (n > 0) {
                    if (decodeListener != null) {
                        // block is reused on the next iteration, so a listener that keeps the data
                        // must copy it.
                        decodeListener.onDecoded(block, n);
                        decodeListener.didDecodeId(id);
                    }
                } else if (n < 0) {
                    // read returned -1: the file ended before endByte.
                    break;
                } else {
                    Thread.sleep(10);
                }
            }
        } catch (IOException | InterruptedException e) {
            onInterrupted(InterruptAction.Error);
        }
        // Leaving the loop by reaching the end or by an error lets render see a non-running status
        // and finish.
        if (mStatus == STATUS_RUNNING) {
            mStatus = STATUS_END;
        }
        if (decodeListener != null) {
            decodeListener.didDecodeFinished(id);
        }
    }

    /**
     * Gives what the buffer holds; after the end of the song it finishes.
     */
    @Override
    public int render(byte[] data, int sizeInByte) {
        int n = buffer.read(data, sizeInByte);
        // While the worker still runs, it waits up to 40 × 5 ms = 200 ms for data, so a short
        // underrun does not end the song.
        for (int wait = 0; n == 0 && mStatus == STATUS_RUNNING && wait < 40; wait++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                break;
            }
            n = buffer.read(data, sizeInByte);
        }
        // Fires once: any status other than running or finished, combined with an empty buffer,
        // marks the song finished, and FINISHED blocks a repeat.
        if (n == 0 && mStatus != STATUS_RUNNING && mStatus != STATUS_FINISHED) {
            mStatus = STATUS_FINISHED;
            if (songEndListener != null) {
                songEndListener.onSongEnd();
            }
            onFinished();
        }
        return super.render(data, n);
    }
}
