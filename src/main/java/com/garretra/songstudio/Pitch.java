package com.garretra.songstudio;

/**
 * Pitch detection of PCM blocks (libpitch).
 */
public class Pitch {
    final int sampleRate;
    final int bufferSize;
    final int bytesPerSample;
    final int channels;

    static {
        System.loadLibrary("pitch");
    }

    public Pitch(int sampleRate, int bufferSize, int bytesPerSample, int channels) {
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
        this.bytesPerSample = bytesPerSample;
        this.channels = channels;
    }

    /**
     * The fundamental frequency of the block in Hz, 0 when no voice sounds.
     */
    public native double getPitch(byte[] data);
}
