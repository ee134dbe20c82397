package com.garretra.songstudio;

/**
 * Format of a PCM stream: sample rate, channels and sample format (0 = 8 bit, 1 = 16 bit). A frame
 * is one sample of every channel.
 */
public class StreamDescription {
    public int mSampleRate = 44100;
    public int mChannels = 2;
    public int mAudioFormat = 1;

    public StreamDescription() {
    }

    public StreamDescription(int sampleRate, int channels, int format) {
        mSampleRate = sampleRate;
        mChannels = channels;
        mAudioFormat = format;
    }

    /**
     * Bytes of one frame: 4 for 16-bit stereo.
     */
    public int getSampleSize() {
        return mChannels * (mAudioFormat == 0 ? 1 : 2);
    }

    public int getByteSize(long mills) {
        return (int) getSamples(mills) * getSampleSize();
    }

    /**
     * Frames played in the given milliseconds.
     */
    public long getSamples(long mills) {
        return mills * mSampleRate / 1000;
    }

    public long getMillsByFrame(long frames) {
        return frames * 1000 / mSampleRate;
    }

    public long getFramesByByte(long bytes) {
        return bytes / getSampleSize();
    }

    public long getMillsByByte(long bytes) {
        return getMillsByFrame(getFramesByByte(bytes));
    }

    public int getBytePosByMills(int mills) {
        return getByteSize(mills);
    }
}
