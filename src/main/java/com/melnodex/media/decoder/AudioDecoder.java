package com.melnodex.media.decoder;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Decodes an audio file to 16-bit PCM through the platform's MediaExtractor and MediaCodec.
 * Subclasses name the file types they take.
 */
public abstract class AudioDecoder {
    private static final long TIMEOUT_US = 10000;

    private MediaExtractor extractor;
    private MediaCodec codec;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private short[] pending = new short[0];
    private int pendingOffset;
    private int pendingLength;
    private boolean inputDone;
    private boolean outputDone;
    private int channelNum;
    private int sampleRate;
    private int bitrate;
    private int duration;
    private long positionUs;

    public abstract String[] getFormats();

    public abstract int getSamplePerFrame();

    /**
     * Returns 0 when the file is open and its decoder started, -1 otherwise.
     */
    public int load(String path) {
        release();
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(path);
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                if (f.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = f;
                    break;
                }
            }
            if (format == null) {
                release();
                return -1;
            }
            channelNum = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            duration = (int) (durationUs / 1000000);
            if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                bitrate = format.getInteger(MediaFormat.KEY_BIT_RATE);
            } else if (durationUs > 0) {
                bitrate = (int) (new File(path).length() * 8 * 1000000 / durationUs);
            }
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            return 0;
        } catch (Exception e) {
            release();
            return -1;
        }
    }

    public int getChannelNum() {
        return channelNum;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBitrate() {
        return bitrate;
    }

    /** In seconds. */
    public int getDuration() {
        return duration;
    }

    /** In milliseconds. */
    public int getCurrentPosition() {
        return (int) (positionUs / 1000);
    }

    public boolean isEnd() {
        return outputDone && pendingOffset >= pendingLength;
    }

    /**
     * Fills buffer with interleaved samples of all channels and returns how many were written;
     * 0 when nothing is decoded yet or the end is reached.
     */
    @SuppressWarnings("deprecation")
    public int readSamples(short[] buffer) {
        int written = 0;
        while (written < buffer.length && codec != null) {
            if (pendingOffset < pendingLength) {
                int n = Math.min(buffer.length - written, pendingLength - pendingOffset);
                System.arraycopy(pending, pendingOffset, buffer, written, n);
                pendingOffset += n;
                written += n;
                continue;
            }
            if (outputDone) {
                break;
            }
            if (!inputDone) {
                int in = codec.dequeueInputBuffer(TIMEOUT_US);
                if (in >= 0) {
                    ByteBuffer input = codec.getInputBuffers()[in];
                    input.clear();
                    int size = extractor.readSampleData(input, 0);
                    if (size < 0) {
                        codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat f = codec.getOutputFormat();
                channelNum = f.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                sampleRate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            } else if (out >= 0) {
                ByteBuffer output = codec.getOutputBuffers()[out];
                output.position(info.offset);
                output.limit(info.offset + info.size);
                ShortBuffer samples = output.slice().order(ByteOrder.nativeOrder()).asShortBuffer();
                if (pending.length < samples.remaining()) {
                    pending = new short[samples.remaining()];
                }
                pendingLength = samples.remaining();
                pendingOffset = 0;
                samples.get(pending, 0, pendingLength);
                positionUs = info.presentationTimeUs;
                codec.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputDone = true;
                }
            } else if (out == MediaCodec.INFO_TRY_AGAIN_LATER && written > 0) {
                break;
            }
        }
        return written;
    }

    public void seekTo(int msec) {
        if (codec == null) {
            return;
        }
        extractor.seekTo(msec * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        codec.flush();
        pendingOffset = pendingLength = 0;
        inputDone = outputDone = false;
        positionUs = msec * 1000L;
    }

    public void release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
            }
            codec.release();
            codec = null;
        }
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
        pendingOffset = pendingLength = 0;
        inputDone = outputDone = false;
        positionUs = 0;
    }
}
