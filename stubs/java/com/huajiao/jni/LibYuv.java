package com.huajiao.jni;

/**
 * Stand-in for the libyuv JNI loader (not served). The YUV work of the app is done in Java
 * (YuvUtils), so there is no library to load.
 */
public class LibYuv {

    public static void init() {
    }
}
