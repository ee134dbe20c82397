package cn.banshenggua.gallavia.rtmpclient;

/**
 * Stand-in for the RTMP/MP4 client SDK (not served). Nothing here reaches a streaming server or
 * writes an MP4: channels take the pushed data and drop it, and no channel ever connects.
 */
public class PubChannel implements PubInterface {
    protected final String url;
    private int sid, cid;

    public PubChannel(String url, Object listener) {
        this.url = url;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getCid() {
        return cid;
    }

    public void startChannel() {
    }

    public void setOutQuality(int bitRate, int quality) {
    }

    public void setInOutSize(int w, int h, int outW, int outH) {
    }

    public void updateManager(RtmpClientManager2 manager) {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void pushdata(byte[] data, int size) {
    }

    @Override
    public void updateVideoSize(VideoSize in, VideoSize out, int bitRate, int quality) {
    }
}
