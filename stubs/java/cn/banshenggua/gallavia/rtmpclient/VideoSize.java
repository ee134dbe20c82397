package cn.banshenggua.gallavia.rtmpclient;

/**
 * Stand-in for the RTMP/MP4 client SDK (not served). Nothing here reaches a streaming server or
 * writes an MP4: channels take the pushed data and drop it, and no channel ever connects.
 */
public class VideoSize {
    public final int width, height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
