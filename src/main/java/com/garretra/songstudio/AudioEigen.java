/*
 * Thin Java handle over native methods from the ffmpeg_jni library, which the static block loads
 * when the class initializes; the path and StreamDescription constructors pass their argument to
 * the matching native init, while the no-argument constructor skips init.
 */
package com.garretra.songstudio;

public class AudioEigen {
    private native void init(String path);

    private native void init(StreamDescription streamDescription);

    public native void addSamples(byte[] ptr, int len);

    public native int get();

    public native int getAt(long ts);

    public native int transfer(String objDevOrgPath, StreamDescription devOrgStreamDesc, String dstYuvPath);

    public native boolean hasTone(long start, long end, long th);

    public AudioEigen() {

    }

    public AudioEigen(String path) {
        init(path);
    }

    public AudioEigen(StreamDescription desc) {
        init(desc);
    }

    static {
        System.loadLibrary("ffmpeg_jni");
    }
}
