package cn.banshenggua.gallavia.rtmpclient;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RTMP/MP4 client SDK (not served). Nothing here reaches a streaming server or
 * writes an MP4: channels take the pushed data and drop it, and no channel ever connects.
 */
public class RtmpClientManager2 {

    public enum RTMP_TYPE {
        ERROR, ONE_STREAM, ONE_CLIENT, TWO_CLIENT
    }

    private static final RtmpClientManager2 instance = new RtmpClientManager2();
    private final List<Client> clients = new ArrayList<Client>();

    public static RtmpClientManager2 getInstance() {
        return instance;
    }

    /**
     * Each url pair is {connect url, stream name}: one pair for audio only is one stream, audio
     * and video on the same server one client, on two servers two clients.
     */
    public static RTMP_TYPE processURLS(String[] audio, String[] video) {
        if (audio == null || audio.length < 2) {
            return RTMP_TYPE.ERROR;
        }
        if (video == null || video.length < 2) {
            return RTMP_TYPE.ONE_STREAM;
        }
        return audio[0].equals(video[0]) ? RTMP_TYPE.ONE_CLIENT : RTMP_TYPE.TWO_CLIENT;
    }

    public synchronized void addClient(Client client) {
        clients.add(client);
    }

    public void startManager() {
    }

    public synchronized void stopConnect(int cid) {
        for (int i = clients.size() - 1; i >= 0; i--) {
            if (cid == -1 || clients.get(i).cid == cid) {
                clients.remove(i);
            }
        }
    }

    public void startLocalFile(String path, int w, int h, int outW, int outH, boolean decodeVideo, int sampleRate) {
    }

    public void stopLocalFile() {
    }
}
