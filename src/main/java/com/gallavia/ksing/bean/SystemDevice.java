package com.gallavia.ksing.bean;

import android.os.Build;

import com.gallavia.ksing.utils.MiscPrefs;

/**
 * What the record code needs to know about the phone it runs on.
 */
public class SystemDevice {

    public enum MachineLever {
        Low, Mid, High, Super
    }

    private static final SystemDevice instance = new SystemDevice();

    public final boolean isMeizu3 = "Meizu".equalsIgnoreCase(Build.MANUFACTURER)
            && Build.MODEL != null && Build.MODEL.toUpperCase().contains("M3");

    public static SystemDevice getInstance() {
        return instance;
    }

    /**
     * The video level saved in MiscPrefs (High until one is saved).
     */
    public static MachineLever getMachineVideoLever() {
        return MiscPrefs.getMachineLever();
    }
}
