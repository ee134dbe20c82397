package com.gallavia.ksing.bean;

import android.os.Build;

/**
 * Audio features of the device: the voice-recognition input source and the ear-return echo,
 * which needs the low-latency path (API 18 and above).
 */
public class OpenSLConfig {

    private static final OpenSLConfig instance = new OpenSLConfig();

    public static OpenSLConfig getInstance() {
        return instance;
    }

    public boolean isUseVoiceRecogntion() {
        return false;
    }

    public boolean isSupportEcho() {
        return Build.VERSION.SDK_INT > 17;
    }

    public boolean isSupportEchoEffect() {
        return isSupportEcho();
    }
}
