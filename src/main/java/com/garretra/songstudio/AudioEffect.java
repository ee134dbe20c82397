package com.garretra.songstudio;

/**
 * The effect a node runs on its output: the reverb preset (EffectType id, 4 = plain) or a pitch
 * shift in semitones. The native side reads the fields on each block.
 */
public class AudioEffect {
    public static final int EFFECT_NONE = 4;

    String type = "";
    int effectParam = EFFECT_NONE;
    int pitch = 0;

    /**
     * "sox" or "reverb" for the room presets, "pitch" for the key shift.
     */
    public void attachEffect(String type) {
        this.type = type;
    }

    public void reset() {
        effectParam = EFFECT_NONE;
        pitch = 0;
    }

    public void setEffectParam(int param) {
        effectParam = param;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }
}
