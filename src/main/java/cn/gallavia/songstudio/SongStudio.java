/*
 * Java side of a native karaoke engine. It wraps the JNI methods for playback, recording, pitch
 * and effects, and it feeds camera frames and mixed audio to a live or local RTMP client. Two
 * background threads start at construction: one polls engine status, tracks transitions and fires
 * the status and finish listeners, and the other drains engine events. startLive, startLocal and
 * startRecord each restart the status thread if it has exited, bring up the device karaoke helper
 * and then call record; the stop methods tear these down. Video settings and startup volumes are
 * kept in fields so they can be replayed onto clients and helpers created later.
 */
package cn.gallavia.songstudio;

import android.text.TextUtils;

import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.bean.OpenSLConfig;
import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.StorageUtil;
import com.gallavia.ksing.utils.YuvUtils;
import com.garretra.songstudio.AudioNodeMic;
import com.garretra.songstudio.BaseSongStudio;
import com.garretra.songstudio.LiveSongStudio;
import com.garretra.songstudio.SongStudioInterface;

import java.io.File;
import java.math.BigDecimal;

/**
 * Implements Runnable for the status-polling loop, and GetMixData so a MixDataThread can pull
 * mixed PCM from this object.
 */
public class SongStudio implements Runnable, MixDataThread.GetMixData, SongStudioInterface {
    private static final String TAG = "SongStudio2";
    /**
     * Minimum gap in ms between pushed video frames outside live mode; a frame closer than this to
     * the last pushed one is dropped.
     */
    private static long MIN_DELAY_TIME = 28;
    /**
     * Live mode uses a wider gap of 42 ms, so live video is thinned more than local video.
     */
    private static long MIN_DELAY_LIVE_TIME = 3 * 14;

    public native void init(int width, int height);

    public native void dealloc();

    public native void attachURL(String url);

    public native void changeURL(String url);

    public native void seek(float ratio);

    public native void seekToTime(double time, long offset);

    public native void adjust(long difftime);

    @Override
    public native void setVolume(int bus, float value);

    public native void play();

    public native void pause();

    public native void resume();

    public native void stop();

    public native void retry();

    public native void record(String path, int begin, int end);

    public native void save(String path);

    public native int pollEvents();

    public native int pollStatus();

    public native void exitPollStatus();

    public native long duration();

    public native long playedTime();

    public native long totalTime();

    public native long currentTime();

    static {
        // Loaded at class initialization, before any native method of this class can be called; if
        // the library cannot be loaded, the class fails to initialize.
        System.loadLibrary("ffmpeg_jni");
    }

    public static final int SongStudioStatus_Destory = 9;
    public static final int SongStudioStatus_Inited = 0;
    public static final int SongStudioStatus_Attached = 1;
    public static final int SongStudioStatus_Playing = 2;
    public static final int SongStudioStatus_Recording = 3;
    public static final int SongStudioStatus_Paused = 4;
    public static final int SongStudioStatus_Stopped = 5;
    public static final int SongStudioStatus_Seeking = 6;
    public static final int SongStudioStatus_Saving = 7;
    public static final int SongStudioStatus_Saved = 8;
    public static final int SongStudioStatus_OnMarker = 10;
    /**
     * Last value read by the status thread; getMixData checks it to stop pulling audio once the
     * engine reports Stopped.
     */
    public int status;

    /**
     * Bus ids shared by setVolume and setInputVolume: 0 for the song track, 1 for the recorded
     * voice.
     */
    public static final int songBus = 0;
    public static final int recordBus = 1;

    private int mFastFramesPerBuf;
    private int mFastRate;

    /**
     * Created during field initialization and replaced by a new Thread whenever a start method
     * finds the previous one has exited, since a Java Thread cannot be started twice.
     */
    Thread mThread = new Thread(this);
    /**
     * Cleared by run() on every exit; the start methods check it to decide whether to join and
     * respawn the status thread.
     */
    private volatile boolean mThreadRunning = false;

    MixDataThread mMixDataThread = null;
    public boolean hasCallSaveLocal = false;
    private boolean mHaveMic = false;


    /**
     * Native init runs first, then the voice-recognition flag and cache directory are passed down,
     * and the status and event threads are started only after that setup.
     */
    public SongStudio(int w, int h) {
        Logger.error(TAG, "SongStudio2 init");
        init(w, h);
        setUseVoiceRecogntion(OpenSLConfig.getInstance().isUseVoiceRecogntion());
        setTempDir(StorageUtil.getCacheRoot());
        Logger.error(TAG, "SongStudio2 init later");
        mThreadRunning = true;
        mThread.start();
        mEventThread.start();
    }

    /**
     * Loops until pollEvents returns a negative value, handing each other value to eventCallback;
     * destroy joins this thread.
     */
    Thread mEventThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (true) {
                int ret = 0;
                ret = pollEvents();
                if (ret < 0)
                    break;
                eventCallback(ret);
            }
        }
    });

    public void setStatusChangeListener(SongStudioStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setEventListener(SongStudioEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    SongStudioStatusChangeListener listener = null;
    SongStudioEventsListener eventsListener = null;

    public interface SongStudioStatusChangeListener {
        /**
         * @return tip 0: continue; <0 exit
         */
        int onStatusChanged(int status);
    }

    public interface SongStudioEventsListener {
        void onEvent(int events);
    }

    /**
     * Starts at -1, which no status constant uses, so the first polled status always counts as a
     * change.
     */
    private int mLastStatus = -1;

    /**
     * Each pass stores the polled value in status before any checks. A negative status or a
     * negative listener return ends the loop, and mLastStatus is updated before the listener is
     * called.
     */
    @Override
    public void run() {
        mThreadRunning = true;
        Logger.error("EventList", "running start");
        while (true) {
            status = pollStatus();
            Logger.error(TAG, "get status " + status + "; laststatus: " + mLastStatus + "; this: " + this);
            if (status == SongStudioStatus_OnMarker) {
                Logger.error(TAG, "songstudiostatus onmarker");
            }
            // The finish listener fires only on the Recording to Stopped edge and, when set, ends
            // the loop; a stop from Playing or Paused goes to the status listener like any other
            // value.
            if (mLastStatus != status) {
                if (status == SongStudioStatus_Stopped) {
                    if (mLastStatus == SongStudioStatus_Recording) {
                        Logger.error(TAG, "onFinished: " + mOnFinishListener);
                        if (mOnFinishListener != null) {
                            mOnFinishListener.onFinished(null);
                            Logger.error(TAG, "onFinished");
                            break;
                        }
                    }
                }
            }
            mLastStatus = status;
            // A negative status ends the loop without reaching the status listener.
            if (status < 0) {
                break;
            }

            int ret = 0;
            if (listener != null)
                ret = listener.onStatusChanged(status);
            // A negative return from the listener is the documented way to stop polling.
            if (ret < 0) {
                break;
            }
        }
        Logger.error("EventList", "running exit");
        mThreadRunning = false;
    }

    /**
     * Uses a bit rate of 500000 and quality 1 as defaults.
     */
    public void initInOutVideo(int inwidth, int inheight, int outwidth, int outheight) {
        initInOutVideo(inwidth, inheight, outwidth, outheight, 500000, 1);
    }

    protected int mWidth;
    protected int mHeight;
    protected int mOutWidth;
    protected int mOutHeight;
    protected int mBitRate = -1;
    protected int mQuality = 0;

    /**
     * The values are kept in fields because startLive and startLocal build new clients and replay
     * them; if this is not called before starting, those clients get zero sizes and bit rate -1.
     */
    public void initInOutVideo(int inwidth, int inheight, int outwidth, int outheight, int biterate, int quality) {
        mWidth = inwidth;
        mHeight = inheight;
        mOutWidth = outwidth;
        mOutHeight = outheight;
        mBitRate = biterate;
        mQuality = quality;
        if (mRtmpClient != null) {
            mRtmpClient.initInOutVideo(inwidth, inheight, outwidth, outheight, biterate, quality);
        }
    }

    /**
     * Stores the same fields as initInOutVideo, but the current client gets an update call instead
     * of an init call.
     */
    public void updateInOutVideo(int inwidth, int inheight, int outwidth, int outheight, int biterate, int quality) {
        mWidth = inwidth;
        mHeight = inheight;
        mOutWidth = outwidth;
        mOutHeight = outheight;
        mBitRate = biterate;
        mQuality = quality;
        if (mRtmpClient != null) {
            mRtmpClient.updateInOutVideo(inwidth, inheight, outwidth, outheight, biterate, quality);
        }
    }

    /**
     * Crops a semi-planar YUV 4:2:0 frame (a w*h luma plane followed by h/2 rows of interleaved
     * chroma, each w bytes) to outWidth by outHeight, taking the top rows and a column window,
     * then rotates for 90 or 270. The window must fit inside the source, or arraycopy throws
     * IndexOutOfBoundsException.
     */
    private byte[] cutYUV420(byte[] data, int w, int h, int outWidth, int outHeight, int rotateDegrees, long begin) {
        byte[] dest = null;
        int dimension = w * h;
        int destLen = outWidth * outHeight;

        // The output holds 1.5 bytes per pixel: for 360x480 that is 172800 luma bytes plus 86400
        // chroma bytes, 259200 in all.
        dest = new byte[(int) (destLen * 1.5d)];
        int addrDestY = 0;
        int addrSrc = dimension;
        int addrDestUV = destLen;
        int rows = 0;

        // begin is a percentage of the width: w=640 and begin=10 give sbegin=64.
        int sbegin = (int) (w * begin / 100);

        // For 180 and 270 the window is measured from the right edge: with w=640, outWidth=360 and
        // sbegin=64 it starts at 640-360-64=216 instead of 64, and a negative start is clamped to
        // 0.
        if (rotateDegrees == 180 || rotateDegrees == 270) {
            int destE = w - outWidth - sbegin;
            if (destE < 0) {
                destE = 0;
            }
            for (rows = 0; rows < outHeight; rows++) {
                System.arraycopy(data, rows * w + destE,
                        dest, addrDestY + rows * outWidth, outWidth);
            }
            // Chroma has half as many rows, each outWidth bytes holding outWidth/2 interleaved
            // pairs, written right after the luma block at offset destLen.
            for (rows = 0; rows < outHeight / 2; rows++) {
                System.arraycopy(data, addrSrc + rows * w + destE,
                        dest, addrDestUV + rows * outWidth, outWidth);
            }
        } else {
            for (rows = 0; rows < outHeight; rows++) {
                System.arraycopy(data, rows * w + sbegin,
                        dest, addrDestY + rows * outWidth, outWidth);
            }
            for (rows = 0; rows < outHeight / 2; rows++) {
                System.arraycopy(data, addrSrc + rows * w + sbegin,
                        dest, addrDestUV + rows * outWidth, outWidth);
            }
        }

        // Rotation works on the cropped buffer; 180 gets no pixel rotation here, only the mirrored
        // crop above.
        switch (rotateDegrees) {
            case 90:
                dest = YuvUtils.rotateYuv90(dest, outWidth, outHeight);
                break;
            case 270:
                dest = YuvUtils.rotateYuv270(dest, outWidth, outHeight);
                break;
            case 180:
                break;
            case 0:
                break;
            default:
                break;
        }

        return dest;
    }

    /**
     * The crop size is fixed at 360x480, whatever output size was configured.
     */
    private byte[] processVideoData(byte[] data, int w, int h, int rotateDegrees, long begin) {
        byte[] procd = null;
        procd = cutYUV420(data, w, h, 360, 480, rotateDegrees, begin);
        return procd;
    }

    /**
     * Timestamps each frame from the engine's totalTime and pushes it to the current client,
     * dropping frames that come too soon after the last one. startLive or startLocal must run
     * first, because mRtmpClient is used without a null check.
     */
    public void pushVideoData(byte[] data, int len, int w, int h, int rotateDegrees, long begin, boolean withSYUV) {

        byte[] procd = new byte[len];
        // Raw frames are cropped and rotated; frames flagged withSYUV are passed through as their
        // first len bytes.
        if (!withSYUV) {
            procd = processVideoData(data, w, h, rotateDegrees, begin);
        } else {
            System.arraycopy(data, 0, procd, 0, len);
        }

        long ptime = totalTime();
        // Outside low-latency mode the timestamp is moved 290 ms earlier.
        if (!isLowLatency) {
            ptime -= 290;
        }
        // In slice mode time counts from the start delay, and earlier frames are discarded: with
        // mStartDelay 6000 and ptime 5800 the frame is dropped.
        if (isSlice) {
            ptime -= mStartDelay;
            if (ptime < 0) {
                return;
            }
        }
        long minDelayTime = MIN_DELAY_TIME;
        if (isLive) {
            minDelayTime = MIN_DELAY_LIVE_TIME;
        }

        // With lastPlayTime 1000 and a 28 ms gap, ptime 1020 is dropped, while ptime 1030 is
        // pushed and becomes the new lastPlayTime.
        if ((ptime - lastPlayTime) > minDelayTime) {
            Logger.error(TAG, "push video: " + ptime);
            mRtmpClient.pushVideo(procd, ptime, withSYUV);
            lastPlayTime = ptime;
        } else {
            Logger.error(TAG, "drop video: " + ptime);
        }
    }

    /**
     * Time of the last pushed frame; both start methods reset it to 0 so the first frame after a
     * start is measured from zero.
     */
    long lastPlayTime = 0;
    public RtmpClient mRtmpClient = null;

    /**
     * If the new live client fails to initialize, the method returns before the status thread is
     * respawned, the mix thread starts or recording begins.
     */
    public void startLive(final String url, String path, LiveSongStudio.SongStudioMod mod, boolean isVideo) {
        // Only Normal and Perform map to engine modes 0 and 1; any other value leaves the mode as
        // it was.
        switch (mod) {
            case Normal:
                setMod(0);
                break;
            case Perform:
                setMod(1);
                break;
            default:
                break;
        }

        isLive = true;
        setFlag(false, true);
        if (mRtmpClient != null) {
            mRtmpClient.stopRtmpClient();
        }
        mRtmpClient = new LiveRtmpClient(url, path, isVideo);
        mRtmpClient.initInOutVideo(mWidth, mHeight, mOutWidth, mOutHeight, mBitRate, mQuality);
        mMixDataThread = new MixDataThread(this, mRtmpClient, 0);
        try {
            mRtmpClient.initRtmpClient(true);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The old thread has left its loop, so it is joined and a fresh Thread on this object is
        // started.
        if (!mThreadRunning) {
            try {
                mThread.join();
            } catch (InterruptedException e) {
            }
            mThread = null;
            mThread = new Thread(SongStudio.this);
            mThreadRunning = true;
            mThread.start();
        }
        mRtmpClient.startVideoNode();
        // 数据推送线程启动
        mMixDataThread.start();

        lastPlayTime = 0;//reset ptime
        startVivoKaraoke();

        this.record(BaseSongStudio.audioFilePath, 0, 0);
    }

    boolean isLive = false;

    /**
     * When set, video timing starts after mStartDelay and the local push begins paused.
     */
    public boolean isSlice = false;
    protected double sliceBegin = 0;
    protected double sliceEnd = 0;
    /**
     * Start delay in ms used for slice timing; setStartDelay also passes it to the engine as a
     * marker.
     */
    public long mStartDelay = 6000;

    /**
     * Sets file mode, builds a local client that writes to the shared video path, and records to
     * path between beginTime and endTime. No mix thread is created, and a client init failure is
     * only logged, so recording still starts.
     */
    public void startLocal(final String path, int beginTime, int endTime) {
        setFlag(true, false);
        isLive = false;
        if (mRtmpClient != null) {
            mRtmpClient.stopRtmpClient();
        }
        mRtmpClient = new LocalRtmpClient(BaseSongStudio.videoFilePath);
        mRtmpClient.initInOutVideo(mWidth, mHeight, mOutWidth, mOutHeight, mBitRate, mQuality);
        hasCallSaveLocal = false;
        try {
            // A slice starts with the push paused, and the client's init flag is the inverse of
            // isSlice.
            if (isSlice) {
                mRtmpClient.pausePush();
            } else {
                mRtmpClient.resumePush();
            }
            mRtmpClient.initRtmpClient(!isSlice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!mThreadRunning) {
            try {
                mThread.join();
            } catch (InterruptedException e) {
            }
            mThread = null;
            mThread = new Thread(SongStudio.this);
            mThreadRunning = true;
            mThread.start();
        }
        mRtmpClient.startVideoNode();

        lastPlayTime = 0;//reset ptime
        startVivoKaraoke();

        this.record(path, beginTime, endTime);
    }

    /**
     * Only makes sure the status thread runs and the helper is up before recording; it leaves the
     * RTMP client and engine flags untouched.
     */
    public void startRecord(final String path, int begin, int end) {
        if (!mThreadRunning) {
            try {
                mThread.join();
            } catch (InterruptedException e) {
            }
            mThread = null;
            mThread = new Thread(this);
            mThreadRunning = true;
            mThread.start();
        }
        startVivoKaraoke();
        this.record(path, begin, end);
    }

    /**
     * The client and its video stop first, then the engine, then exitPollStatus is sent to the
     * status thread; the helper and the mix thread are stopped last.
     */
    public void stopLive() {
        Logger.error(TAG, "stopLive 001");
        if (mRtmpClient != null) {
            mRtmpClient.stopRtmpClient();
            mRtmpClient.stopVideoNode();
        }
        Logger.error(TAG, "stopLive 002");
        this.stop();
        Logger.error(TAG, "stopLive 003");
        exitPollStatus();

        Logger.error(TAG, "stopLive 004");
        stopVivoKaraoke();
        Logger.error(TAG, "stopLive 005");
        if (mMixDataThread != null)
            mMixDataThread.stop();
        Logger.error(TAG, "stopLive 006");
    }

    /**
     * When isChanging is true the engine keeps running, so only the client and helper are stopped;
     * unlike stopLive, this never calls exitPollStatus.
     */
    public void stopLocal(boolean isChanging) {
        if (mRtmpClient != null) {
            mRtmpClient.stopRtmpClient();
            mRtmpClient.stopVideoNode();
        }
        if (!isChanging) {
            this.stop();
        }

        stopVivoKaraoke();
    }

    /**
     * Frees the native side, then waits for both polling threads; each join returns only after its
     * loop has seen a negative value or, for the status loop, a finish or listener exit.
     */
    public void destroy() {
        dealloc();
        try {
            mThread.join();
            mEventThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the event code.
     */
    public void eventCallback(int events) {
        Logger.error("AudioPlayer", "eventCallback: " + events);
    }

    /**
     * Runs on the finalizer thread; it frees the native side and joins only the status thread, and
     * any exception is caught and printed.
     */
    @Override
    public void finalize() {
        Logger.error("SongStudio2", "finalize");
        try {
            dealloc();
            mThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored for slice timing in pushVideoData and passed to the engine as the marker.
     */
    public void setStartDelay(long startDelay) {
        mStartDelay = startDelay;
        setMarker(mStartDelay);
    }

    public native int getRunSyncTime();

    public native int getSyncTime();

    public native void setEffectParam(int pitch);

    private int mPitch = 0;

    /**
     * Keeps the value for getPitch, then applies it to the engine.
     */
    @Override
    public void setPitch(int pitch) {
        mPitch = pitch;
        this.setSoundPitch(mPitch);
    }

    public int getPitch() {
        return mPitch;
    }

    /**
     * Both bounds are rounded half-up to 3 decimals before they reach the engine, so 12.34567
     * becomes 12.346; turning slicing off sends 0 and 0.
     */
    public void setSlice(boolean isSlice, double begin, double end) {
        this.isSlice = isSlice;
        //此处保留3位小数点
        BigDecimal sbegin = new BigDecimal(begin);
        BigDecimal send = new BigDecimal(end);
        this.sliceBegin = sbegin.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        this.sliceEnd = send.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        Logger.error(TAG, "isSlice: " + this.isSlice + "; begin: " + begin + "; end: " + end
                + "; begin: " + sliceBegin + "; end: " + sliceEnd);

        if (this.isSlice) {
            this.setStartEndTime(this.sliceBegin, this.sliceEnd);

        } else {
            this.setStartEndTime(0, 0);

        }
    }

    public boolean isSlice() {
        return isSlice;
    }

    public native void setSoundPitch(int pitch);

    public native void setStartEndTime(double start, double end);

    public native double getCurrentPitch();

    public native void enableOriginalType(int type);

    public native void setFlag(boolean isLocal, boolean isNetwork);

    public native void setMarker(long skipDuration);

    public native void setTempDir(String str);

    private native void setUseVoiceRecogntion(boolean use);

    public native void setMod(int mod);

    public native int pullMixedData(byte[] pcmData, int len);

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getMixData(byte[] pcmData, int len) {
        // Called from the mix thread; once status reads Stopped it returns 0 without calling into
        // the engine.
        return (status == SongStudioStatus_Stopped) ? 0 : pullMixedData(pcmData, len);
    }

    @Override
    public long getCurrentPlaybackTime() {
        return this.currentTime();
    }

    @Override
    public long getTotalPlaybackTime() {
        return this.totalTime();
    }

    public native void setOriginalUrl(String url);

    /**
     * The engine gets the offset with its sign flipped, so 150 is passed as -150.
     */
    @Override
    public void setSkipTime(long difftime) {
        setInitSkipTime(-difftime);
        Logger.error(TAG, "setSkipTime: " + difftime);
    }

    private native void setInitSkipTime(long difftime);

    @Override
    public void setDelay(long delayTime, boolean show) {
    }

    /**
     * Switches the track only when fileURL names an existing, non-empty file; it returns true even
     * when nothing was switched.
     */
    @Override
    public boolean ChangeSong(Song song) {
        Logger.error(TAG, "changeSong: " + song + "; fileurl: " + (song != null ? song.fileURL : null));
        if (song != null && !TextUtils.isEmpty(song.fileURL)) {
            File file = new File(song.fileURL);
            Logger.error(TAG, "changesong fileexists: "
                    + file.exists() + "; size: " + file.length() + "; song.size: " + song.size);
            if (file.exists() && file.length() > 0) {
                changeURL(song.fileURL);
            }
        }
        return true;
    }

    @Override
    public native void setHeadSetPlug(boolean isHeadSetPlug);

    /**
     * The headphone value must be a Boolean; null or another type throws on the cast or on
     * unboxing.
     */
    @Override
    public void onValueChanged(String key, Object value) {
        if ("headphone".equals(key)) {
            setHeadSetPlug((Boolean) value);
        }
    }

    /**
     * Called by the status thread on the Recording to Stopped edge.
     */
    private BaseSongStudio.OnFinishListener mOnFinishListener = null;
    @Override
    public void setOnFinishListener(BaseSongStudio.OnFinishListener onFinishListener) {
        Logger.error(TAG, "setOnFinishListener " + onFinishListener);
        mOnFinishListener = onFinishListener;
    }

    @Override
    public void setOnInterruptListener(BaseSongStudio.OnInterruptListener onInterruptListener) {

    }

    @Override
    public void setRecordException(AudioNodeMic.RecordException exception) {

    }

    /**
     * Reports singing only when this reading and the previous tone reading are both positive, so
     * the result depends on call order: readings 0, 5 and 7 give false, false and true.
     */
    public boolean isSing() {
        int tone = getTone();
        Logger.error(TAG, "tone: " + tone);
        boolean isS = false;
        if (lastTone > 0 && tone > 0) {
            isS = true;
        }
        lastTone = tone;
        return isS;
    }

    private int lastTone = 0;
    private int mLastEffectName = 0;
    @Override
    public void setEffectByName(int pname) {
        setEffectByName(pname, true);
    }

    /**
     * Remembers the effect so setHaveMic can apply it again. The engine gets it only in live mode,
     * or when the echo effect is supported and a mic is present. enable true turns enableEffect
     * on, while false, as setHaveMic passes, leaves the flag unchanged.
     */
    private void setEffectByName(int pname, boolean enable) {
        mLastEffectName = pname;
        if (isLive || (OpenSLConfig.getInstance().isSupportEchoEffect() && mHaveMic)) {
            Logger.error(TAG, "setEffect pname: " + pname);
            this.setEffectParam(pname);
        }
        if (enable) {
            enableEffect = true;
        }
        Logger.error(TAG, "setEffectByName: " + pname + "; enableEffect: " + enableEffect
                + "; updateeffect: " + enable + "; support effect: " + OpenSLConfig.getInstance().isSupportEchoEffect());
    }

    public native int getTone();

    /**
     * When false, pushVideoData moves frame time back 290 ms.
     */
    boolean isLowLatency = true;

    @Override
    public boolean isRT() {
        return isLowLatency;
    }

    /**
     * Kept for isRT and for video timing, and passed to the engine.
     */
    public void setToLowLatency(boolean enable) {
        isLowLatency = enable;

        setLowLatency(isLowLatency);
    }

    private native void setLowLatency(boolean enable);

    public native static boolean isRealTime();

    boolean enableEffect = true;

    @Override
    public void setEffectEnable(boolean enable) {
        enableEffect = enable;
        enableEffect = true;
        if (mHaveMic) {//音效必须有麦克
            this.enableEffect(enableEffect);
        }
        Logger.error(TAG, "setEffectEnable: " + enableEffect + "; havemic: " + mHaveMic);
    }
    private native void enableEffect(boolean enable);

    /**
     * With a mic, the last effect and the current enable flag are applied again; without one, the
     * engine's effect switch is set on.
     */
    @Override
    public void setHaveMic(boolean haveMic) {
        mHaveMic = haveMic;
        if (mHaveMic) {
            setEffectByName(mLastEffectName, false);
            enableEffect(enableEffect);
        } else {
            enableEffect(true);
        }
        Logger.error(TAG, "setHaveMic: " + mHaveMic + "; lastEffectName: "
                + mLastEffectName + "; enableEffect: " + enableEffect);
    }

    /**
     * Applies the pitch, then passes the same value to the pitch listener if one is set.
     */
    public void setPitchJava(int pitch) {
        this.setPitch(pitch);
        if (pitchListener != null) {
            pitchListener.OnChange(pitch);
        }
    }

    protected SongStudioInterface.OnPitchChangeListener pitchListener;

    @Override
    public void setPitchListener(final OnPitchChangeListener pitchListener) {
        this.pitchListener = pitchListener;
    }

    private int initPreMode = -1;
    private VivoKaraokeHelper mKaraokeHelper = null;

    /**
     * Any previous helper is shut down first. If the device lacks support the helper is dropped
     * and the method returns; otherwise voice output and feedback are set, the stored pre-mode and
     * volumes are replayed, and the device is opened.
     */
    private void startVivoKaraoke() {
        Logger.error("karaokevivo", "startVivoKaraoke");
        if (mKaraokeHelper != null) {
            stopVivoKaraoke();
        }
        mKaraokeHelper = new VivoKaraokeHelper(PlayerFacade.getApplication());
        if (!mKaraokeHelper.isDeviceSupportKaraoke()) {
            mKaraokeHelper = null;
            return;
        }
        Logger.error("karaokevivo", "startVivoKaraoke ok");
        mKaraokeHelper.setVoiceOutParam(2);
        mKaraokeHelper.setPlayFeedbackParam(1);
        if (initPreMode >= 0) {
            setEffectParam(initPreMode);
        }
        // setInputVolume now sees a helper, so the stored 0.7 record volume goes out as
        // (int)(12*0.7) = 8.
        setInputVolume(recordBus, initRecordVol);
        setInputVolume(songBus, initSongVol);
        mKaraokeHelper.openKTVDevice();
    }

    /**
     * Sets the two params from start back to 0 before closing, then drops the helper; it does
     * nothing when no helper exists.
     */
    public void stopVivoKaraoke() {
        Logger.error("karaokevivo", "stopVivoKaraoke");
        if (mKaraokeHelper != null) {
            mKaraokeHelper.setVoiceOutParam(0);
            mKaraokeHelper.setPlayFeedbackParam(0);
            mKaraokeHelper.closeKTVDevice();
            mKaraokeHelper = null;
        }
    }

    private boolean isVivoKaraoke() {
        return false;
    }
    /**
     * Startup volumes, replayed each time a helper starts.
     */
    private float initSongVol = 0.7f;
    private float initRecordVol = 0.7f;

    /**
     * With a helper, the volume is scaled by 12 and truncated to an int, and the record bus value
     * is sent as mic volume. Without a helper, the value is only stored for the next helper start.
     * While a helper is active, the stored values stay as they were.
     */
    public void setInputVolume(int outId, float volume) {
        int v = 0;
        if (mKaraokeHelper != null) {
            switch (outId) {
                case songBus:
                    v = (int) (12 * volume);
                    break;
                case recordBus:
                    v = (int) (12 * volume);
                    mKaraokeHelper.setMicVolParam(v);
                    break;
                default:
                    break;
            }
        } else {
            switch (outId) {
                case songBus:
                    initSongVol = volume;
                    break;
                case recordBus:
                    initRecordVol = volume;
                    break;
                default:
                    break;
            }
        }
    }
}
