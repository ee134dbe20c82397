/*
 * Captures mono microphone PCM with the platform AudioRecord on a dedicated worker thread and
 * pushes it into a native buffer, from which render pulls it for the rest of the graph. Callers
 * run prepare to create the recorder (startRecord does this itself), then startNode or startRecord
 * launches run(); stopNode or stopRecord raises shouldStop and joins that thread, and the thread
 * stops and releases the recorder on its way out. A signature counter lets a queued syncStop act
 * only if nothing has changed the counter since. An optional karaoke helper receives effect and
 * volume settings, buffering them while it is absent, and an optional AudioEigen gets the same
 * bytes as each native write once it exists.
 */
package com.garretra.songstudio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import com.gallavia.ksing.bean.SystemDevice;
import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.Preferences;
import com.karaoke.helper.FloatLineAttachTask;

import java.util.Arrays;

/**
 * Mic音频节点。
 */
public class AudioNodeMic extends AudioNode implements AudioRecord.OnRecordPositionUpdateListener, Runnable {
    private static final String TAG = "AudioNodeMic";
    /**
     * Stays 44100: the constructor argument goes only to native init, while prepare, getLatency,
     * run and getVice all use this field.
     */
    int mInSampleRate = 44100;                                  //采样率
    AudioNode.RenderCallback callback;
    volatile AudioRecord mRecord;
    boolean firstTime = true;
    long skipframes = 0;

    /**
     * Read by run() on the worker thread; set by stopNode, stopRecord, or run itself after
     * repeated failures, and cleared again by the stop methods after the join.
     */
    volatile boolean shouldStop = false;
    Thread mThread;
    /**
     * Bytes per sample, 1 for 8-bit or 2 for 16-bit; run divides byte counts by it before the
     * native write.
     */
    int inputSampleSize = 2;
    volatile boolean isRunning = false;
    /**
     * Generation counter for syncStop: a message carries the value current when it was sent and is
     * acted on only if the field still holds it; prepare, startNode and startRecord increment it,
     * and startRecord and stopRecord set it to 0.
     */
    int signature = 0;

    //vivo相关
    private FloatLineAttachTask mKaraokeHelper = null;
    /**
     * Settings given while no helper exists; they are replayed when the helper is next started,
     * and -1 means no effect mode is pending.
     */
    private int initPreMode = -1;
    private float initSongVol = 0.7f;
    private float initRecordVol = 0.7f;

    boolean paused = false;
    int minisize = 8192;

    /*录音异常提示*/
    public enum RecordErrorException {
        MIC_REUSEED,
        MIC_NOT_ALLOW,
        MIC_ERROR
    }
    public interface RecordException {
        void OnException(RecordErrorException ex);
    }

    public void setRecordException(RecordException mRecordException) {
        Logger.error("devuser", "set Exception: " + mRecordException);
        this.mRecordException = mRecordException;
    }
    /**
     * setRecordException accepts null, so each place that reports an error checks for null first.
     */
    public RecordException mRecordException = new RecordException() {
        @Override
        public void OnException(RecordErrorException ex) {
        }
    };

    /**
     * Marks the node as a microphone node and hands inSampleRate to native init; mInSampleRate
     * itself is not changed.
     */
    public AudioNodeMic(int inSampleRate) {
        setType(AudioNodeType.AudioNodeType_Mic);
        init(inSampleRate);
    }

    private native void init(int size);

    private native void dealloc();

    private native int read(byte[] data, int offset, int size);

    private native int write(byte[] data, int dataSize, int readSize);

    public native long remain();

    public native long bufLeft();

    public native void reset();

    private native void setInputFrameSize(int num);

    private native void stop();

    public native void cutBuffer(int size);

    @Override
    public void setRenderCallback(int inBusNumber, AudioNode.RenderCallback cb) {
        assert inBusNumber == 0;
        callback = cb;
    }

    boolean first = true;
    private int rendercount = 0;
    private double currPitch = 0;
    public double getCurrentPitch(){
        return currPitch;
    }

    @Override
    public int render(byte[] data, int dataSize) {
        // When not running, only the base effect path applies to the caller's data.
        if (!isRunning) {
            return super.render(data, dataSize);
        }
        int maxlen = dataSize;
        int outsize = 0;

        long start = System.currentTimeMillis();
        // A short read from the native buffer is returned at once, skipping both the render
        // callback and the effect, so callers get fewer bytes than they asked for until the worker
        // has buffered enough.
        outsize = read(data, 0, maxlen);

        long stop = System.currentTimeMillis();
        if (outsize < dataSize) {
            return outsize;
        }
        if (callback != null) {
            callback.renderCallback(0, data, outsize);
        }

        outsize = super.render(data, outsize);
        stop = System.currentTimeMillis();

        return outsize;
    }

    @Override
    public void setOutputStreamFormat(StreamDescription desc) {
        super.setOutputStreamFormat(desc);
        // Format code 0 means 8-bit and any other value 16-bit; the native side is told the byte
        // width so its sample counts match.
        int bitPerSample = m_streamDescription.mAudioFormat == 0 ? 8 : 16;
        inputSampleSize = bitPerSample / 8;
        setInputFrameSize(inputSampleSize);
    }

    int minSize = 0;
    public void prepare() {
        // Clears the native buffer on every call but creates the recorder only when none exists;
        // while one exists the call just logs, keeping the old recorder and format. startNode
        // launches nothing without a recorder, so this must run first.
        reset();
        signature++;
        int channel = m_streamDescription.mAudioFormat == 0 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        if (mRecord == null) {
            int bitPerSample = m_streamDescription.mAudioFormat == 0 ? 8 : 16;
            inputSampleSize = bitPerSample / 8;
            setInputFrameSize(inputSampleSize);
            minSize = AudioRecord.getMinBufferSize(mInSampleRate, AudioFormat.CHANNEL_IN_MONO, channel);
            // A non-positive size is a platform error code: MIC_ERROR is reported and mRecord
            // stays null, so a following start launches no worker.
            if(minSize <=0 ){
                Logger.error(TAG, "minSize: " + minSize + "; rate: " + mInSampleRate + "; channel: " + AudioFormat.CHANNEL_IN_MONO + "; format: " + channel);
                if(mRecordException != null){
                    mRecordException.OnException(RecordErrorException.MIC_ERROR);
                }
            }
            if (minSize > 0) {
                mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mInSampleRate, AudioFormat.CHANNEL_IN_MONO, channel, minSize);
            }
            skipframes = minSize / 2;

            // Resampling is set up from mInSampleRate to the output format's rate, and this runs
            // even when recorder creation failed.
            initResample(2, bitPerSample, 1, m_streamDescription.mSampleRate, mInSampleRate);
        } else {
            Logger.error(TAG, "Already started");
        }
    }

    /**
     * Creates the helper and drops it at once if the device does not support it; otherwise it
     * opens the helper, applies the buffered effect mode and volumes, and keeps it only if it then
     * reports karaoke on, storing true in a multi-process preference, or closes it again if not.
     */
    private void startVivoKaraoke(){
        Logger.error("devuser" + "vivo", "startVivoKaraoke");
        // An existing helper is closed first so that a restart does not leave two open.
        if(mKaraokeHelper != null){
            this.stopVivoKaraoke();
        }
        mKaraokeHelper = new FloatLineAttachTask(PlayerFacade.getApplication());
        if(!mKaraokeHelper.isSupported()){
            mKaraokeHelper = null;
            return;
        }
        mKaraokeHelper.open();
        mKaraokeHelper.setKaraokeMode(2);
        mKaraokeHelper.setVoicePlayback(1);
        mKaraokeHelper.setRecordMode(0);
        if(initPreMode >= 0){
            this.setEffectParam(initPreMode);
        }
        this.setInputVolume(1, initRecordVol);
        this.setInputVolume(0, initSongVol);

        if(mKaraokeHelper.isKaraokeOn()){
            Preferences.putBooleanMultiProcess(PlayerFacade.getApplication(), "vivo_karaoke", mKaraokeHelper.isKaraokeOn());
        }else{
            this.stopVivoKaraoke();
        }
    }

    private void stopVivoKaraoke(){
        Logger.error("devuser" + "vivo", "stopVivoKaraoke");
        if(mKaraokeHelper != null){
            mKaraokeHelper.setKaraokeMode(0);
            mKaraokeHelper.setVoicePlayback(0);
            mKaraokeHelper.setRecordMode(0);
            mKaraokeHelper.close();
            mKaraokeHelper = null;
        }
    }

    private boolean isVivoKaraoke() {
        return mKaraokeHelper != null ? mKaraokeHelper.isKaraokeOn() : false;
    }

    @Override
    public void startNode() {
        // Restarts the helper, clears the buffer and bumps the signature. The recorder is started
        // here on the calling thread unless the SystemDevice flag is set, in which case run()
        // starts it. A start failure reports MIC_REUSEED but the worker still launches, and its
        // loop keeps retrying the stopped recorder; isRunning is set before the thread starts, so
        // render begins reading at once.
        this.startVivoKaraoke();
        super.startNode();
        firstTime = true;
        reset();
        signature++;
        rendercount = 0;
        Logger.error("devuserstartNode", "mRecord = " + mRecord);
        if (mRecord != null) {
            if (!SystemDevice.getInstance().isMeizu3) {
                try {
                    mRecord.startRecording();
                } catch (Exception e) {
                    Logger.debug("devuserstartNode", "xxx", e);
                    e.printStackTrace();
                    if (mRecordException != null) {
                        mRecordException.OnException(RecordErrorException.MIC_REUSEED);
                    }
                }
            }
            isRunning = true;
            mThread = new Thread(this);
            mThread.start();
        }
    }

    public void enableEffect(boolean enable){
        Logger.error("devuser"+"vivo", "enableEffect: " + enable);
        // Without a helper any buffered effect mode is dropped; with one, only disabling acts,
        // resetting to the plain sound settings, and enabling changes nothing.
        if(this.mKaraokeHelper == null){
            initPreMode = -1;
            return;
        }

        if(!enable){
            this.originalSound();
        }
    }

    private void originalSound(){
        if(this.mKaraokeHelper != null){
            mKaraokeHelper.setEffectMode(1);
            mKaraokeHelper.setReverbLevel(0);
            mKaraokeHelper.setEchoLevel(0);
            mKaraokeHelper.setToneLevel(5);
        }
    }

    public void setEffectParam(int mod){
        Logger.error("devuser"+"vivo", "setEffectParam: " + mod);
        if(mKaraokeHelper != null){
            // Modes 0 to 2 keep t at 4 and mode 3 gives 1, while 4 or any other value gives -1 and
            // falls back to originalSound; e.g. mod 3 calls setEffectMode(1). Without a helper the
            // raw mod is stored instead and replayed on the next start only if it is 0 or more.
            int t = 4;
            switch (mod){
                case 0:
                case 1:
                case 2:
                    break;
                case 3:
                    t = 1;
                    break;
                case 4:
                    t = -1;
                    break;
                default:
                    t = -1;
                    break;
            }

            if(t > 0){
                mKaraokeHelper.setEffectMode(t);
            }else{
                this.originalSound();
            }
        }else{
            initPreMode = mod;
        }
    }

    public void changeVoicePlayBack(int enable){
        if(this.mKaraokeHelper != null){
            mKaraokeHelper.setVoicePlayback(enable);
        }
    }

    @Override
    public void setInputVolume(int inBusNumber, float value){

        // Bus 0 is the music track and bus 1 the mic, which also sets the monitor level. Volumes
        // are scaled by 12 and truncated, e.g. 0.7 becomes 8.4 and then 8. Without a helper the
        // float is stored for the next start, and other bus numbers are ignored either way.
        if(mKaraokeHelper != null){
            switch (inBusNumber){
                case 0:
                    mKaraokeHelper.setMusicVolume((int)(value*12));
                    break;
                case 1:
                    int vv = (int)(value*12);
                    mKaraokeHelper.setMicVolume(vv);
                    mKaraokeHelper.setMonitorVolume(vv);
                    break;
            }
        }else{
            switch (inBusNumber){
                case 0:
                    this.initSongVol = value;
                    break;
                case 1:
                    this.initRecordVol = value;
                    break;
            }
        }
    }

    public void syncStop() {
        // Does not stop anything directly: it queues a message tagged with the current signature
        // for the handler below, which runs on the looper of the thread that created this node.
        mHandler.sendEmptyMessage(signature);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A mismatch means prepare, a start or stopRecord changed the signature after the
            // message was queued, so that queued stop is skipped.
            if (signature == msg.what) {
                stopRecord();
                if (mRecord != null) {
                    mRecord.stop();
                }
            } else {
                Logger.error(TAG, "signature not match: " + signature + "; message: " + msg.what);
            }

        }
    };

    @Override
    public void stopNode() {
        super.stopNode();
        Logger.error(TAG, "stopNode: " + isRunning);
        // Also acts when only the thread reference is left. The caller blocks in the join until
        // run() finishes its current read or 200 ms sleep; only after that are onFinished reported
        // and the helper closed.
        if (isRunning || mThread != null) {
            shouldStop = true;
            stop();
            try {
                if (mThread != null) {
                    mThread.join();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mThread = null;
            shouldStop = false;
            onFinished();
            this.stopVivoKaraoke();
            Logger.error(TAG,"");
        }
    }

    public void stopRecord() {
        // Unlike stopNode, this calls neither the native stop nor onFinished and leaves the helper
        // open; setting signature to 0 makes queued messages that carry a nonzero signature stale.
        signature = 0;
        if (isRunning) {
            shouldStop = true;
            try {
                if (mThread != null) {
                    mThread.join();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            shouldStop = false;
            Logger.error(TAG, "stopRecord");
        }
        mThread = null;
    }

    /**
     * 开启录音节点线程。
     */
    public void startRecord() {
        // Does what startNode does to the recorder, with prepare built in, but does not start the
        // helper. The signature goes from 0 here to 1 in prepare and to 2 below, so it is 2 after
        // every startRecord.
        signature = 0;
        prepare();
        firstTime = true;
        reset();

        signature++;
        rendercount = 0;
        Logger.error(TAG, "mRecord = " + mRecord);
        if (mRecord != null) {
            if (!SystemDevice.getInstance().isMeizu3) {
                try {
                    mRecord.startRecording();
                } catch (Exception e) {
                    Logger.debug(TAG, "xxx", e);
                    e.printStackTrace();
                    if (mRecordException != null) {
                        mRecordException.OnException(RecordErrorException.MIC_REUSEED);
                    }
                }
            }
            isRunning = true;
            mThread = new Thread(this);
            mThread.start();
            Logger.error(TAG, "start");
        }
    }

    public void pause() {
        Logger.error(TAG, "pause");
    }

    public void resume() {
        Logger.error(TAG, "resume");
    }

    public long getLatency() {
        // Milliseconds of audio the minimum buffer holds, taking 2 bytes per sample and using
        // integer math: e.g. 3528 bytes at 44100 Hz gives 3528000 / 88200 = 40 ms. It asks the
        // platform again rather than reading minSize.
        int channel = m_streamDescription.mAudioFormat == 0 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        int minSize = AudioRecord.getMinBufferSize(mInSampleRate, AudioFormat.CHANNEL_IN_MONO, channel);
        long latency = minSize * 1000 / (mInSampleRate * 2);
        Logger.error(TAG, "latency: " + latency + "ms");
        return latency;
    }

    /*prepare() 中计算的录音最小缓冲区大小*/
    public int getMinSize() {
        // 0 until prepare first tries to create a recorder, and it may hold a non-positive
        // platform error code.
        return minSize;
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {
        Logger.error(TAG, "first frame came");
    }

    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        //没有设置周期通知回调
    }

    @Override
    protected void finalize() throws Throwable {
        dealloc();
        super.finalize();
    }

    @Override
    public void run() {
        // Worker loop: it reads 1024-byte chunks, updates the pitch estimate and writes the chunks
        // to the native buffer that render drains. When the recorder is stopped after a restart
        // attempt, or a read fails, it writes a full buffer of zeros instead, and on exit it stops
        // and releases the recorder.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        byte[] inBuf = new byte[1024];
        int src = 0;
        int outsize = 0;

        int bitPerSample = m_streamDescription.mAudioFormat == 0 ? 8 : 16;
        // Returns at once, leaving isRunning as startNode set it.
        if (mRecord == null) {
            return;
        }
        // With the SystemDevice flag set, the recorder is started here instead of in startNode,
        // and a failure is final: the recorder is released and nulled and isRunning is cleared.
        if (SystemDevice.getInstance().isMeizu3) {
            try {
                mRecord.startRecording();
            } catch (Exception e) {
                Logger.debug("devuserstartNode", "xxx", e);
                e.printStackTrace();
                if (mRecordException != null) {
                    mRecordException.OnException(RecordErrorException.MIC_REUSEED);
                }
                mRecord.release();
                mRecord = null;
                isRunning = false;
                return;
            }
        }
        inputSampleSize = bitPerSample / 8;
        setInputFrameSize(inputSampleSize);
        Logger.error(TAG, "Thread start");

        // A new Pitch is built for each run, and currPitch is recomputed from inBuf after every
        // read, before the result is checked.
        mPitch = new Pitch(mInSampleRate, 1024, 2, 1);

        byte []data = null;

        // lastPos holds the previous read result, so a negative result reports MIC_NOT_ALLOW only
        // when it differs from the last one, and the same error code repeated is reported once.
        int lastPos = -100;
        int failcnt = 0;
        while (!shouldStop) {

            long start = System.currentTimeMillis();
            // While the recorder is stopped, each pass retries startRecording and sleeps 200 ms.
            // failcnt is never reset, so the 21st stopped pass in a run, about 4.2 s of sleeping
            // in all, sets shouldStop, reports MIC_NOT_ALLOW and ends the loop after that pass.
            if (mRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {

                    failcnt++;
                    try {
                        mRecord.startRecording();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                if (failcnt > 20) {
                    shouldStop = true;
                    if (mRecordException != null) {
                        mRecordException.OnException(RecordErrorException.MIC_NOT_ALLOW);
                    }
                }

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                src = 0;
            } else {
                src = mRecord.read(inBuf, 0, inBuf.length);
                currPitch = mPitch.getPitch(inBuf);

                if (lastPos != src) {
                    lastPos = src;
                    if (src < 0) {
                        if (mRecordException != null) {
                            mRecordException.OnException(RecordErrorException.MIC_NOT_ALLOW);
                        }
                    }
                }
                // While paused, samples are still read and pitch updated, but nothing reaches the
                // native buffer.
                if(paused){
                    continue;
                }
            }
            // src is 0 after a stopped pass or an empty read: if the recorder is still stopped,
            // zeros are written, and if it is recording, the pass is skipped.
            if (src == 0) {
                if (mRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                    src = -1;
                } else {
                    continue;
                }
            }

            if (src > 0) {
                data = inBuf;
            } else {
                // Negative results and stopped passes become the whole 1024-byte buffer filled
                // with zeros, so such a pass still writes 1024 bytes of silence.
                Arrays.fill(inBuf, (byte) 0);
                src = inBuf.length;
                data = inBuf;
            }
            long stop = System.currentTimeMillis();

            // The third argument is a sample count, e.g. 1024 bytes of 16-bit audio give 512,
            // while mAudioEigen gets the byte count.
            outsize = AudioNodeMic.this.write(data, 0, src / inputSampleSize);

            if (mAudioEigen != null) {
                mAudioEigen.addSamples(data, src);
            }
        }
        // Errors from stop or release are swallowed so that the fields below are still cleared;
        // with mRecord null, the next prepare creates a new recorder.
        try {
            Logger.error(TAG, "mRecord begin stop");

            mRecord.stop();

            mRecord.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecord = null;

        isRunning = false;

        Logger.error(TAG, "Thread exit");
    }

    private Pitch mPitch;
    private int recorderSize = 0;

    /**
     * The AudioEigen is created on the first call, from mInSampleRate, 1 and 1; run() checks the
     * field on each pass, so it is fed from then on. The result is the native get() value.
     */
    public int getVice() {
        int y = 0;
        if(mAudioEigen == null){
            mAudioEigen = new AudioEigen(new StreamDescription(mInSampleRate, 1, 1));
        }
        y = mAudioEigen.get();
        return y;
    }

    private AudioEigen mAudioEigen = null;
}
