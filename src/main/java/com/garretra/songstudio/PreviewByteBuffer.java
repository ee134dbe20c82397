package com.garretra.songstudio;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * Collects recorded bytes in memory and writes them to the record file once the buffer is full.
 */
public class PreviewByteBuffer {
    private final ByteBuffer byteBuffer;
    private final RandomAccessFile file;
    public boolean isWriting = false;

    public PreviewByteBuffer(int capacity, RandomAccessFile file) {
        this.byteBuffer = ByteBuffer.allocate(capacity);
        this.file = file;
    }

    /**
     * Puts the bytes when they fit and returns true. Otherwise the buffer is written out to the
     * file and cleared, and false tells the caller to put them again. Bytes a failed write leaves
     * stay in the buffer for the next write.
     */
    public boolean hasCanPut(byte[] data, int offset, int length) {
        if (byteBuffer.remaining() >= length) {
            byteBuffer.put(data, offset, length);
            return true;
        }
        isWriting = true;
        try {
            byteBuffer.flip();
            file.getChannel().write(byteBuffer);
            byteBuffer.clear();
        } catch (IOException e) {
            e.printStackTrace();
            byteBuffer.compact();
        } finally {
            isWriting = false;
        }
        return false;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }
}
