/*
 * Each render call pulls one block from every bus, sums the 16-bit little-endian samples with
 * per-bus volume, clamps the result and writes it to the output. The bus configuration arrays are
 * changed under the lock by the setters and are copied at the start of render. When no bus yields
 * data, the mixer reports that it has finished.
 */
package com.garretra.songstudio;

/**
 * Mixes its buses into one stream. Each bus pulls from its input node, or, without one, is filled
 * by its render callback; a callback on a bus with a node sees the pulled data first. A disabled
 * bus is pulled but not heard.
 */
public class AudioNodeMixer extends AudioNode {
    /**
     * Every per-bus array has this length; the setters ignore any index at or above it.
     */
    private int busCount = 0;
    private AudioNode[] inputs = new AudioNode[0];
    private RenderCallback[] callbacks = new RenderCallback[0];
    private float[] volumes = new float[0];
    private boolean[] disabled = new boolean[0];
    private byte[] busData = new byte[0];
    private String name = "mixer";

    public AudioNodeMixer() {
        setType(AudioNodeType.AudioNodeType_Mixer);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public synchronized void setInputBusNumber(int number) {
        // Replaces every array, dropping existing nodes, callbacks and disabled flags; volumes
        // start at 1.
        busCount = number;
        inputs = new AudioNode[number];
        callbacks = new RenderCallback[number];
        volumes = new float[number];
        disabled = new boolean[number];
        java.util.Arrays.fill(volumes, 1f);
    }

    @Override
    public synchronized void setInputNode(int inBusNumber, AudioNode node) {
        if (inBusNumber < busCount) {
            inputs[inBusNumber] = node;
        }
    }

    @Override
    public synchronized void setRenderCallback(int inBusNumber, RenderCallback callback) {
        if (inBusNumber < busCount) {
            callbacks[inBusNumber] = callback;
        }
    }

    @Override
    public synchronized void setInputVolume(int inBusNumber, float value) {
        if (inBusNumber < busCount) {
            volumes[inBusNumber] = value;
        }
    }

    public synchronized void disableBus(int inBusNumber, boolean disable) {
        if (inBusNumber < busCount) {
            disabled[inBusNumber] = disable;
        }
    }

    @Override
    public int render(byte[] data, int sizeInByte) {
        AudioNode[] nodes;
        RenderCallback[] cbs;
        float[] vols;
        boolean[] off;
        // Copies the configuration under the lock so that pulling the inputs runs without holding
        // it, while setters can still change the next block.
        synchronized (this) {
            nodes = inputs.clone();
            cbs = callbacks.clone();
            vols = volumes.clone();
            off = disabled.clone();
        }
        // The scratch buffer only grows and is reused across calls.
        if (busData.length < sizeInByte) {
            busData = new byte[sizeInByte];
        }
        // Summing into ints keeps several loud buses from overflowing before the clamp.
        int[] mix = new int[sizeInByte / 2];
        int produced = 0;
        for (int bus = 0; bus < nodes.length; bus++) {
            // Zeroing first means a bus that returns fewer bytes leaves silence in the rest of the
            // buffer.
            java.util.Arrays.fill(busData, 0, sizeInByte, (byte) 0);
            int n = sizeInByte;
            if (nodes[bus] != null) {
                n = nodes[bus].render(busData, sizeInByte);
            }
            if (cbs[bus] != null) {
                // The callback is given the frame count n / sampleSize; its returned frames set
                // the length only when no node filled the bus.
                int frames = cbs[bus].renderCallback(bus, busData, n / sampleSize);
                if (nodes[bus] == null) {
                    n = frames * sampleSize;
                }
            }
            // A bus with neither a node nor a callback adds nothing and does not count toward
            // produced.
            if (nodes[bus] == null && cbs[bus] == null) {
                continue;
            }
            n = Math.max(0, Math.min(n, sizeInByte));
            // produced is the longest bus, so one long bus keeps the mixer going.
            produced = Math.max(produced, n);
            if (!off[bus]) {
                float volume = vols[bus];
                for (int i = 0; i + 1 < n; i += 2) {
                    // Bytes 0x10, 0xFF decode to the sample -240, which at volume 0.5 adds -120.
                    mix[i / 2] += (int) (((short) ((busData[i] & 0xff) | (busData[i + 1] << 8))) * volume);
                }
            }
        }
        for (int i = 0; i < mix.length; i++) {
            // Two buses at 30000 sum to 60000, which is clamped to 32767.
            int v = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, mix[i]));
            // The whole buffer is written, and positions past produced hold silence.
            data[2 * i] = (byte) v;
            data[2 * i + 1] = (byte) (v >> 8);
        }
        // A mixer with no buses never reports finished.
        if (produced == 0 && nodes.length > 0) {
            onFinished();
        }
        return super.render(data, produced);
    }

    @Override
    public String toString() {
        return name;
    }
}
