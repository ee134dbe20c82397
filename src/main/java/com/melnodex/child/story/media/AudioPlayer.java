/*
 * Plays an AAC or MP3 file by decoding it into 16-bit PCM and streaming that PCM into an
 * AudioTrack. play() first tears down any previous session through reset(). It then loads the file
 * into a decoder chosen by extension, sizes the track and a shared short buffer, and starts a
 * decode thread and a play thread. The two threads hand data through pcmBuffer and pcmLength as a
 * single slot guarded by this object's monitor: decodeChunk fills it only when empty and writePcm
 * drains it only when full. trackLock and decoderLock serialise access to the track and decoder,
 * and reset() joins both threads before releasing either.
 */
package com.melnodex.child.story.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.melnodex.base.log.Logger;
import com.melnodex.media.decoder.AudioDecoder;
import com.melnodex.media.decoder.NativeAACDecoder;
import com.melnodex.media.decoder.NativeMP3Decoder;

public class AudioPlayer extends PlayerBase {

    private static final String TAG = "MelnodexAudioPlayer";
    /**
     * Granularity, in samples, for rounding the PCM buffer length; the rounding mask in play()
     * works only because this is a power of two.
     */
    private static final int PAGE_SIZE = 4096;

    private AudioDecoder decoder;

    private final Object trackLock = new Object();
    private AudioTrack audioTrack = null;

    private final Object decoderLock = new Object();
    /**
     * Single-slot handoff: pcmLength is the count of valid shorts in pcmBuffer and 0 means empty.
     * decodeChunk and writePcm read and write both under this object's monitor.
     */
    private short[] pcmBuffer = null;
    private int pcmLength = 0;

    /**
     * Read by both worker threads and set from the calling thread in reset(), hence volatile; once
     * it is true both worker loops exit.
     */
    private volatile boolean playOver = false;
    /**
     * Set from decoder.isEnd() when a read returns no samples, so that writePcm stops waiting for
     * data that will never come.
     */
    private boolean decodeFinished = false;

    private DecodeThread decodeThread = null;
    private PlayThread playThread = null;

    private final Object stateLock = new Object();

    @Override
    public boolean canPlay(String file) {
        return false;
    }

    @Override
    public int getPosition() {
        return decoder == null ? 0 : decoder.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        // Multiplies the decoder's duration by 1000, and returns 0 when no decoder is loaded, for
        // example after reset().
        return decoder == null ? 0 : decoder.getDuration() * 1000;
    }

    @Override
    public int getBufferPercent() {
        return 0;
    }

    @Override
    public void pause() {
        Logger.debug(TAG, "func: pause");
        // Acts only once prepared. The track is paused under trackLock so reset() cannot release
        // it mid-call, and a track in the wrong state is only logged.
        if (isPrepared()) {
            setState(3);
            synchronized (trackLock) {
                if (audioTrack != null) {
                    try {
                        audioTrack.pause();
                    } catch (IllegalStateException e) {
                        Logger.error(e);
                    }
                }
            }
        }
    }

    @Override
    public boolean play(String file) {
        // Stops the threads and frees the previous decoder and track first, then clears playOver,
        // which reset() has just set, so the new threads can run.
        reset();
        playOver = false;
        int i = file.lastIndexOf(".");
        if (i == -1) {
            return false;
        }
        // Takes the extension after the last dot, for example "story.MP3" gives "MP3"; the
        // matching below ignores case.
        String str = file.substring(i + 1);

        if (decoder != null) {
            boolean useCurrentDecoder = false;
            String types[] = decoder.getFormats();
            for (int j = 0; j != types.length; ++j) {
                if (types[j].equalsIgnoreCase(str)) {
                    useCurrentDecoder = true;
                    Logger.debug(TAG, "useCurrentDecoder = true!");
                    break;
                }
            }
            if (!useCurrentDecoder) {
                decoder = null;
            }
        }
        if (decoder == null) {
            // Only aac and mp3 get a decoder; any other extension makes play() return false.
            if (str.equalsIgnoreCase("aac"))
                decoder = new NativeAACDecoder();
            else if (str.equalsIgnoreCase("mp3"))
                decoder = new NativeMP3Decoder();
            else
                return false;
        }
        this.setState(1);
        Logger.debug(TAG, "play, now load file.");
        int channelNum = 0, sampleFreq = 0, bitrate = 0, duration = 0, framePerSamples = 0;
        synchronized (decoderLock) {
            // The load and header reads happen under decoderLock so they cannot interleave with
            // seekTo. A load result of -1 or any zero property rejects the file and sets the state
            // back to 0.
            if (decoder.load(file) == -1) {
                setState(0);
                return false;
            }
            channelNum = decoder.getChannelNum();
            sampleFreq = decoder.getSampleRate();
            bitrate = decoder.getBitrate();
            duration = decoder.getDuration();
            framePerSamples = decoder.getSamplePerFrame();
            if (channelNum == 0 || sampleFreq == 0 || bitrate == 0 || duration == 0
                    || framePerSamples == 0) {
                setState(0);
                return false;
            }
        }
        Logger.debug(TAG, "play, finish loading file.");
        Logger.debug(TAG, "ChannelNum: " + channelNum + "  SampleRate: " + sampleFreq + "  Bitrate: "
                + bitrate + "  Duration: " + duration + " SamplePerFame: " + framePerSamples);

        // Mono for zero or one channel, stereo for anything more.
        int channel = (channelNum <= 1) ? AudioFormat.CHANNEL_CONFIGURATION_MONO
                : AudioFormat.CHANNEL_CONFIGURATION_STEREO;

        int bufferSize = AudioTrack.getMinBufferSize(sampleFreq, channel,
                AudioFormat.ENCODING_PCM_16BIT);

        // Error codes from getMinBufferSize are passed to the error listener as its second
        // argument.
        if (bufferSize == AudioTrack.ERROR_BAD_VALUE || bufferSize == AudioTrack.ERROR) {
            if (errorListener != null)
                errorListener.onError(this, bufferSize, 0);
            setState(0);
            return false;
        }
        // Doubles the minimum byte size for headroom, for example 3528 bytes becomes 7056.
        bufferSize <<= 1;

        try {
            this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleFreq, channel,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize,
                    AudioTrack.MODE_STREAM);
        } catch (Exception e) {
            Logger.error(e);
            if (errorListener != null)
                errorListener.onError(this, -1, 0);
            setState(0);
            return false;
        }

        if (audioTrack == null) {
            if (errorListener != null)
                errorListener.onError(this, -1, 0);
            setState(0);
            return false;
        }

        // round half the byte size up to a whole page of samples
        int bufferLength = (((bufferSize >> 1) + PAGE_SIZE - 1) & (~(PAGE_SIZE - 1)));
        // Continuing the example, 7056 bytes halve to 3528 shorts, which round up to 4096. An
        // existing buffer of that length is reused across plays.
        if (pcmBuffer == null || pcmBuffer.length != bufferLength) {
            pcmBuffer = null;
            pcmBuffer = new short[bufferLength];
        }
        // Listeners hear about preparation before playback starts. With autoPlay the track starts
        // at once; otherwise state 3, the same value pause() sets, is used.
        setState(2);
        if (prepareListener != null) {
            prepareListener.onPrepared(this);
        }
        if (autoPlay) {
            synchronized (trackLock) {
                try {
                    audioTrack.play();
                } catch (IllegalStateException e) {
                    return false;
                }
            }
            setState(4);
            if (this.startListener != null) {
                this.startListener.onStart(this);
            }
        } else {
            setState(3);
        }

        // The decode thread starts first so it can begin filling the slot. Each play() creates
        // fresh threads because a Thread object cannot be started twice.
        decodeThread = new DecodeThread();
        decodeThread.setName("decode_thread");
        playThread = new PlayThread();
        playThread.setName("play_thread");
        decodeThread.start();
        playThread.start();
        return true;
    }

    class PlayThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Polls every 100 ms while paused and sleeps 20 ms between writes; an interrupt from
            // reset() ends the thread through the sleep exception.
            while (!playOver && !isCancelled()) {
                while (isPaused()) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        Logger.error(e);
                        return;
                    }
                }
                writePcm();
                try {
                    Thread.sleep(20);
                } catch (Exception e) {
                    return;
                }
            }
        }
    }

    private synchronized void writePcm() {
        // The timed wait releases the monitor so decodeChunk can fill the slot; the loop exits
        // once data arrives or the decoder has ended.
        while (pcmLength == 0 && !decodeFinished) {
            try {
                wait(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
        if (pcmLength > 0) {
            int ret = 0;
            synchronized (trackLock) {
                // In stream mode write blocks until the samples are queued while this monitor is
                // still held, so the decoder cannot refill the slot in the meantime.
                ret = audioTrack.write(pcmBuffer, 0, pcmLength);
            }
            // On a write error pcmLength is left as it is, so the same samples are offered again
            // on the next call.
            if (ret == AudioTrack.ERROR_BAD_VALUE || ret == AudioTrack.ERROR_INVALID_OPERATION) {
                if (errorListener != null)
                    errorListener.onError(this, ret, 0);
                return;
            }
            pcmLength = 0;
        }
        // Wakes decodeChunk, which waits for the slot to empty.
        notifyAll();
    }

    class DecodeThread extends Thread {
        private boolean finished = false;

        @Override
        public void run() {
            super.run();
            Logger.debug(TAG, "mPlayOver = " + playOver);
            // Stops on playOver, on cancellation, on an interrupted sleep, or once the decoder has
            // ended. Completion is reported from this thread when the decoder reports its end.
            while (!playOver) {
                if (finished) {
                    Logger.debug(TAG, "finish decoding!");
                    setState(5);
                    if (completionListener != null)
                        completionListener.onCompletion(AudioPlayer.this);
                    break;
                }
                if (isCancelled())
                    break;
                // Only a zero-result chunk can end decoding, and the end flag takes effect on the
                // next pass, after the 30 ms sleep.
                if (decodeChunk() == 0) {
                    finished = isDecodeFinished();
                }
                try {
                    Thread.sleep(30);
                } catch (Exception e) {
                    break;
                }
            }
            Logger.warn(TAG, "decoder is stopping...");
        }
    }

    private synchronized int decodeChunk() {
        // Waits for writePcm to empty the slot, so unplayed samples are never overwritten.
        while (pcmLength > 0) {
            try {
                wait(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return 0;
            }
        }
        int channelNum;
        synchronized (decoderLock) {
            // readSamples returns the count of interleaved shorts written into pcmBuffer. The
            // channel count is read inside the same lock, so a concurrent seek cannot slip between
            // the two reads.
            pcmLength = decoder.readSamples(pcmBuffer);
            if (pcmLength == 0) {
                decodeFinished = decoder.isEnd();
                channelNum = 0;
            } else {
                channelNum = decoder.getChannelNum();
            }
        }
        int dataLength = 0;
        // Converts to samples per channel, for example 4096 shorts in stereo gives 2048; callers
        // only test the result against zero.
        if (pcmLength > 0 && channelNum > 0) {
            dataLength = pcmLength / channelNum;
        }
        notifyAll();
        return dataLength;
    }

    private boolean isDecodeFinished() {
        return decodeFinished;
    }

    /**
     * Only flags the threads to stop; reset() also interrupts and joins them.
     */
    public void setPlayOver() {
        playOver = true;
    }

    @Override
    public void release() {
        Logger.info(TAG, "func: release");

        reset();
        completionListener = null;
        errorListener = null;
        prepareListener = null;
        progressListener = null;
        startListener = null;
    }

    @Override
    public void reset() {
        Logger.info(TAG, "func: reset");
        setPlayOver();
        // Each worker is interrupted to break its sleep or wait, then joined before the decoder
        // and track are released, so neither thread can touch them afterwards.
        if (decodeThread != null && decodeThread.isAlive()) {
            try {
                decodeThread.interrupt();
                decodeThread.join();
            } catch (InterruptedException ie) {
            }
            decodeThread = null;
        }
        if (playThread != null && playThread.isAlive()) {
            try {
                playThread.interrupt();
                playThread.join();
            } catch (InterruptedException ie) {
            }
            playThread = null;
        }
        // Clearing pcmLength and decodeFinished empties the slot, so the next play() starts from
        // an empty handoff.
        synchronized (decoderLock) {
            if (decoder != null)
                decoder.release();
            pcmLength = 0;
            decodeFinished = false;
            decoder = null;
        }
        synchronized (trackLock) {
            if (audioTrack != null) {
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
            }
        }

        setState(0);
        Logger.debug(TAG, "leave reset.");
    }

    @Override
    public void resume() {
        Logger.debug(TAG, "func: resume");
        // Acts only from a paused state; if the track refuses to play, the state is left
        // unchanged.
        if (isPaused()) {
            synchronized (trackLock) {
                if (audioTrack != null) {
                    try {
                        audioTrack.play();
                    } catch (IllegalStateException e) {
                        Logger.error(e);
                        return;
                    }
                }
            }
            setState(4);
        } else {
            Logger.debug(TAG, "not paused");
        }

    }

    @Override
    public void seekTo(int msec) {
        // Runs under decoderLock so the seek cannot happen during a readSamples call; samples
        // already in the slot or the track still play.
        synchronized (decoderLock) {
            if (decoder != null)
                decoder.seekTo(msec);
        }
    }

    @Override
    public void setLooping(boolean looping) {

    }

    @Override
    public void setMuted(boolean muted) {

    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Applied directly to the current track, and has no effect before play() creates one or
        // after reset().
        if (audioTrack != null)
            audioTrack.setStereoVolume(leftVolume, rightVolume);
    }

}
