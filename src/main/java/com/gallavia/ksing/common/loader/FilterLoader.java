package com.gallavia.ksing.common.loader;

import android.app.Application;

/**
 * Gives the camera filters the application whose raw resources hold their shaders and textures.
 */
public class FilterLoader {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
