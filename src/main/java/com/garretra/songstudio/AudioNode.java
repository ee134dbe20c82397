/*
 * Base of the audio node graph: it holds a node's type, its output StreamDescription with a cached
 * sample size, the studio mode, two listeners and an optional effect. Its render leaves the data
 * untouched and returns the size unless an effect is attached, in which case native doEffect
 * processes the bytes and gives the size. Input wiring, start and stop are empty here and are
 * overridden by subclasses, while the protected onFinished and onInterrupted forward events to
 * whichever listeners are set. Native methods set up, reset and free a resampler, and finalize
 * frees it when the node is collected.
 */
package com.garretra.songstudio;

import com.gallavia.ksing.utils.Logger;

public class AudioNode {

    private static final String TAG = "AudioNode";
    public enum InterruptAction {
        NET_Error,
        Error,
        No;

        private InterruptAction() {
        }
    }
    /**
     * The studios listen in different shapes; each overrides the one it uses.
     */
    public interface InterruptListener {
        /**
         * 音频节点中断回调
         */
        default void onInterrupted(AudioNode node, InterruptAction action) {
        }

        /**
         * The only default that returns a value; onInterrupted below always passes true as begin
         * and ignores the result.
         */
        default boolean onInterrupt(boolean begin) {
            return true;
        }

        default void beginInterrupt(AudioNode node) {
        }

        default void endInterrupt(AudioNode node) {
        }
    }

    public interface FinishListener {
        //播放完毕回调
        void onFinished(AudioNode node);
    }

    public interface RenderCallback {
        int renderCallback(int inBusNumber, byte[] data, int sizeInByte);
    }

    enum AudioNodeType {
        AudioNodeType_Unknown,
        AudioNodeType_Speaker,
        AudioNodeType_Mic,
        AudioNodeType_Silence,
        AudioNodeType_Mixer,
        AudioNodeType_Decoder,
        AudioNodeType_Encoder,
        AudioNodeType_Stub,
        VideoNodeType_Encoder,
        AudioNodeType_AudioDecodeNetWork,
        AudioNodeType_StreamEncoder,
    }
    
    public static final int Quality_Default = 0;
    public static final int Quality_Low = 1;
    public static final int Quality_Medium = 2;
    public static final int Quality_High = 3;

    /*伴奏中断参数*/
    protected LiveSongStudio.SongStudioMod mMod = LiveSongStudio.SongStudioMod.Normal;
    protected InterruptListener mInterruptListener = null;
    protected FinishListener mFinishListener = null;

    private AudioNodeType mType = AudioNodeType.AudioNodeType_Unknown;

    protected StreamDescription m_streamDescription = new StreamDescription();
    /**
     * Depends on field order: m_streamDescription is initialized first, so this reads the default
     * description's size; setOutputStreamFormat keeps the two in step afterwards.
     */
    protected int sampleSize = m_streamDescription.getSampleSize();

    public void setType(AudioNodeType type) {
        this.mType = type;
    }

    public AudioNodeType getType() {
        return mType;
    }

    public void setFinishListener(FinishListener finishListener) {
        mFinishListener = finishListener;
    }

    public void setInterruptListener(InterruptListener interruptListener) {
        mInterruptListener = interruptListener;
    }

    protected void onFinished() {
        if (mFinishListener != null) {
            mFinishListener.onFinished(this);
        }
    }

    /**
     * Calls three hooks in a fixed order: onInterrupted with the action, then onInterrupt(true),
     * then beginInterrupt; endInterrupt is not called from this method.
     */
    protected void onInterrupted(InterruptAction action) {
        if (mInterruptListener != null) {
            mInterruptListener.onInterrupted(this, action);
            mInterruptListener.onInterrupt(true);
            mInterruptListener.beginInterrupt(this);
        }
    }

    //设置当前伴奏模式
    protected void setMod(LiveSongStudio.SongStudioMod mod) {
        mMod = mod;
    }

    public void setInputBusNumber(int number) {

    }

    /**
     * Keeps the caller's description object itself and refreshes the cached sample size from it.
     */
    public void setOutputStreamFormat(StreamDescription desc) {
        m_streamDescription = desc;
        sampleSize = desc.getSampleSize();
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public StreamDescription getOutputStreamFormat() {
        return m_streamDescription;
    }

    public void setInputStreamFormat(int inBusNumber, StreamDescription desc) {

    }

    /**
     * With no effect attached the data is untouched and the size comes back unchanged; with one,
     * the native effect works on the bytes in place and its return value becomes the size.
     */
    public int render(byte[]data, int sizeInByte) {
        if (mEffect != null){
            return doEffect(data, sizeInByte);
        }else{
            return sizeInByte;
        }
    }

    public void startNode() {
    }

    public void stopNode() {
    }

    public void setRenderCallback(int inBusNumber, RenderCallback callback) {
    }

    public void setInputNode(int inBusNumber, AudioNode node) {
    }

    public void setInputVolume(int inBusNumber, float value) {
    }

    protected static native void filter(byte []data, int size, float volume);

    protected native void defaultInit();

    protected native void initResample(int bitDepth, int channels, int latency, int outputRate, int inputRate);

    protected native void resetResample();

    protected native void deallocResample();

    private native int doEffect(byte[] data, int sizeInByte);
    private native void attachOutbusEffect(AudioEffect effect);

    private AudioEffect mEffect;
    /**
     * The Java field decides which path render takes, while the native call hands the same effect
     * to the native side.
     */
    public void attachEffect(AudioEffect effect){
        this.mEffect = effect;
        attachOutbusEffect(this.mEffect);
    }

    @Override
    protected void finalize() throws Throwable {
        Logger.error(TAG, "finalize");
        mFinishListener = null;
        deallocResample();
        super.finalize();
    }
}
