package cn.banshenggua.gallavia.rtmpclient;

/**
 * Stand-in for the RTMP/MP4 client SDK (not served). Nothing here reaches a streaming server or
 * writes an MP4: channels take the pushed data and drop it, and no channel ever connects.
 */
public class Mp4Merge {

    /**
     * No demuxer: there is no audio track to take out, so it reports failure.
     */
    public int mp4audio(String mp4Path, String audioPath) {
        return -1;
    }
}
