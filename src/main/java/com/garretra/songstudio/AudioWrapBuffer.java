package com.garretra.songstudio;

/**
 * A byte FIFO of fixed capacity between a producer and a consumer thread. A write takes what fits
 * and a read what is there; both return the bytes moved.
 */
public class AudioWrapBuffer {
    private final byte[] buffer;
    private int head = 0;
    private int size = 0;

    public AudioWrapBuffer(int capacity) {
        buffer = new byte[Math.max(capacity, 1)];
    }

    public synchronized int write(byte[] data, int length) {
        int n = Math.min(length, buffer.length - size);
        int tail = (head + size) % buffer.length;
        int first = Math.min(n, buffer.length - tail);
        System.arraycopy(data, 0, buffer, tail, first);
        System.arraycopy(data, first, buffer, 0, n - first);
        size += n;
        return n;
    }

    public synchronized int read(byte[] data, int length) {
        int n = Math.min(length, size);
        int first = Math.min(n, buffer.length - head);
        System.arraycopy(buffer, head, data, 0, first);
        System.arraycopy(buffer, 0, data, first, n - first);
        head = (head + n) % buffer.length;
        size -= n;
        return n;
    }

    public synchronized int contentSize() {
        return size;
    }

    public synchronized void clear() {
        head = 0;
        size = 0;
    }
}
