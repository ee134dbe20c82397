package cn.banshenggua.gallavia.rtmpclient;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RTMP/MP4 client SDK (not served). Nothing here reaches a streaming server or
 * writes an MP4: channels take the pushed data and drop it, and no channel ever connects.
 */
public class Client {
    public int cid;
    final List<NetStream> streams = new ArrayList<NetStream>();

    public Client(String url, Object listener) {
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void addStream(NetStream stream) {
        streams.add(stream);
    }
}
