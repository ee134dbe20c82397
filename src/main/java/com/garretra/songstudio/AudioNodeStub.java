package com.garretra.songstudio;

/**
 * A source node filled by its render callback on bus 0.
 */
public class AudioNodeStub extends AudioNode {
    private RenderCallback callback;

    public AudioNodeStub() {
        setType(AudioNodeType.AudioNodeType_Stub);
    }

    @Override
    public void setRenderCallback(int inBusNumber, RenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public int render(byte[] data, int sizeInByte) {
        int size = callback != null ? callback.renderCallback(0, data, sizeInByte / sampleSize) * sampleSize : 0;
        return super.render(data, size);
    }

    /**
     * Drops what the effect still holds from before.
     */
    public void clean() {
        resetResample();
    }
}
