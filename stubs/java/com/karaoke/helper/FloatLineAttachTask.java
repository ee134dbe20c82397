package com.karaoke.helper;

import android.app.Application;

/**
 * Stand-in for a phone vendor's hardware karaoke (ear-return) API. No device here has it:
 * isSupported is false, the device never opens and the settings have nothing to act on.
 */
public class FloatLineAttachTask {

    public FloatLineAttachTask(Application application) {
    }

    public boolean isSupported() {
        return false;
    }

    public void open() {
    }

    public void close() {
    }

    public boolean isKaraokeOn() {
        return false;
    }

    public void setKaraokeMode(int mode) {
    }

    public void setVoicePlayback(int value) {
    }

    public void setRecordMode(int mode) {
    }

    public void setEffectMode(int mode) {
    }

    public void setReverbLevel(int level) {
    }

    public void setEchoLevel(int level) {
    }

    public void setToneLevel(int level) {
    }

    public void setMusicVolume(int volume) {
    }

    public void setMicVolume(int volume) {
    }

    public void setMonitorVolume(int volume) {
    }
}
