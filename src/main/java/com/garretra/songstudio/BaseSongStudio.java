/*
 * Holds the state and defaults shared by the Java studios. Subclasses implement record, stop,
 * pause, resume, retry and saving, and read and update the public fields as they do. The setters
 * from SongStudioInterface only store their value in a protected field; none of them calls
 * anything. Most paths and the default stream format are static, so every studio instance sees the
 * same values.
 */
package com.garretra.songstudio;

import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.utils.StorageUtil;

/**
 * State and defaults shared by the Java studios (record and preview, live, local video).
 */
public abstract class BaseSongStudio implements SongStudioInterface {

    /**
     * Lifecycle states of a studio; each new instance starts at Initted.
     */
    public enum SongStudioStatus {
        Initted, Recording, Paused, Stopped, Saving, Previewing
    }

    public interface OnFinishListener {
        void onFinished(BaseSongStudio studio);
    }

    public interface OnInterruptListener {
        void onInterrupted(BaseSongStudio studio);
    }

    /** Told when the local video studio has finished a step. */
    public interface OnStudioListener {
        void didFinishRecord();

        void didFinishSaveMp4();
    }

    /**
     * Static and not final: these are built once, when the class loads, from the cache root, and
     * any reassignment changes the path for every studio.
     */
    public static String audioFilePath = StorageUtil.getCacheRoot() + "/record_audio.wav";
    public static String videoFilePath = StorageUtil.getCacheRoot() + "/record_video.mp4";
    public static String songPcmFilePath = StorageUtil.getCacheRoot() + "/song.pcm";
    public static String RecordFilePath = StorageUtil.getCacheRoot() + "/record.pcm";
    public static String outputVideoFilePath = StorageUtil.getCacheRoot() + "/output.wav";
    /**
     * Shared default format; a new studio's mDescription refers to this same instance, not to a
     * copy.
     */
    public static StreamDescription sd_44K = new StreamDescription(44100, 2, 1);

    public SongStudioStatus status = SongStudioStatus.Initted;
    public StreamDescription mDescription = sd_44K;
    public Song song;
    public Song mixedSong;
    public boolean isSlice = false;
    /**
     * Both bounds start at -1 until a slice is set.
     */
    public double sliceBegin = -1;
    public double sliceEnd = -1;
    public long mStartDelay = 0;
    public long totalDelayTime = 0;
    public long initDelayTime = 0;
    public long allDelayTime = 0;
    public long mSeekDelay = 0;
    public long mSeekDelayFrames = 0;
    public int savingQuitCount = 3;
    protected OnPitchChangeListener pitchListener;
    protected AudioNodeMic.RecordException mRecordException;
    protected OnFinishListener onFinishListener;
    protected OnInterruptListener onInterruptListener;
    public OnStudioListener onStudioLinstener;
    protected boolean headSetPlug = false;
    protected boolean haveMic = false;

    public abstract void record();

    public abstract void stop();

    public abstract void retry();

    public abstract void pause();

    public abstract void resume();

    public abstract void saveBuffer();

    public abstract boolean isWritingByteBuffer();

    public abstract boolean isSinging();

    /**
     * Default for studios without pitch detection; subclasses that detect pitch override it.
     */
    public double getCurrentPitch() {
        return 0;
    }

    @Override
    public void setHeadSetPlug(boolean isHeadSetPlug) {
        // Stored only; the subclass reads headSetPlug whenever it needs it.
        headSetPlug = isHeadSetPlug;
    }

    @Override
    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    @Override
    public void setOnInterruptListener(OnInterruptListener listener) {
        onInterruptListener = listener;
    }

    @Override
    public void setRecordException(AudioNodeMic.RecordException exception) {
        mRecordException = exception;
    }

    /**
     * The Java studios report true unless a subclass overrides this.
     */
    @Override
    public boolean isRT() {
        return true;
    }

    @Override
    public void setHaveMic(boolean haveMic) {
        this.haveMic = haveMic;
    }

    @Override
    public void setPitchListener(OnPitchChangeListener listener) {
        // Kept for subclasses to call; nothing is notified here.
        pitchListener = listener;
    }
}
