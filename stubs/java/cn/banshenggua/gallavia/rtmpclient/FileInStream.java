package cn.banshenggua.gallavia.rtmpclient;

/**
 * Stand-in for the RTMP/MP4 client SDK (not served). Nothing here reaches a streaming server or
 * writes an MP4: channels take the pushed data and drop it, and no channel ever connects.
 */
public class FileInStream {

    public FileInStream(String path) {
    }

    public void startDecode() {
    }

    /**
     * No decoder: the stream ends at once.
     */
    public VideoFrame readVideo() {
        VideoFrame frame = new VideoFrame();
        frame.mData = new byte[0];
        frame.mSize = new VideoFrame.FrameSize();
        frame.mSize.isEnd = 1;
        return frame;
    }
}
