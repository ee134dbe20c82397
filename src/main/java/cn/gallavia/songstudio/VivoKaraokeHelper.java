package cn.gallavia.songstudio;

import android.app.Application;

/**
 * The hardware ear-return some phones offer through vendor audio parameters. None of the devices
 * the app runs on here has it: it answers unsupported and the device calls have nothing to switch.
 */
public class VivoKaraokeHelper {

    public VivoKaraokeHelper(Application application) {
    }

    public boolean isDeviceSupportKaraoke() {
        return false;
    }

    public void openKTVDevice() {
    }

    public void closeKTVDevice() {
    }

    public void setVoiceOutParam(int value) {
    }

    public void setPlayFeedbackParam(int value) {
    }

    public void setMicVolParam(int value) {
    }
}
