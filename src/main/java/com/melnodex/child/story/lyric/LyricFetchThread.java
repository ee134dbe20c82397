/*
 * Fetches lyrics for one song on a background thread and hands the result to LyricsManagerImpl.
 * run builds the request URL from the song id and downloads the text. It picks the word-timed
 * parser when the text begins with lrcx and the plain parser otherwise, then writes the provider
 * into the manager's fields. A successful parse is cached to disk through saveLrcFile before the
 * state turns to SUCCESS; any failure, including a null download, ends in FAIL.
 */
package com.melnodex.child.story.lyric;

import android.net.ParseException;

import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.lyric.LyricModel.LoadState;
import com.melnodex.base.log.Logger;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class LyricFetchThread extends Thread {

    final LyricsManagerImpl manager;
    final MediaNode song;

    LyricFetchThread(LyricsManagerImpl lyricsmanagerimpl, MediaNode s) {
        super();
        manager = lyricsmanagerimpl;
        song = s;
    }

    /**
     * Returns the body decoded as UTF-8 for status 200, and null for any other status or a body
     * read error; network errors propagate to run. The connection manager is shut down in every
     * case.
     */
    private String downloadText(String url) throws Exception {
        String result = null;
        HttpGet httpRequest = new HttpGet(url);
        HttpClient httpclient = new DefaultHttpClient();
        // Takes the JVM proxy settings (http.proxyHost/http.proxyPort) like the other clients.
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null) {
            httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
                    new HttpHost(proxyHost, Integer.getInteger("http.proxyPort", 80)));
        }
        try {
            HttpResponse httpResponse = httpclient.execute(httpRequest);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                try {
                    HttpEntity httpEntity = httpResponse.getEntity();
                    result = EntityUtils.toString(httpEntity, "UTF-8");
                } catch (IOException e) {
                    result = null;
                } catch (ParseException e) {
                    result = null;
                }
            }
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return result;
    }

    @Override
    public void run() {
        try {
            String strUrl = ServerApi.BASE_HOST + "/baby/bb.php?type=getlyric&rid=" + song.tableId;
            Logger.log("LyricsMgrImpl", "歌词url：" + strUrl);
            String s = downloadText(strUrl);
            // A null download goes to LrcParser, whose parse returns null for empty input, so the
            // load ends in FAIL.
            if (s != null && s.startsWith("lrcx")) {
                manager.m_Lyrics = manager.m_LrcxParser.parse(s);
            } else {
                manager.m_Lyrics = manager.m_LrcParser.parse(s);
            }

            if (manager.m_Lyrics == null) {
                manager.setState(LoadState.FAIL);
            } else {
                // The raw downloaded text is saved, so the next setSong for this song can load it
                // from disk.
                manager.saveLrcFile(song, s);
                manager.setState(LoadState.SUCCESS);
                // setSong compares against this id to skip reloading the same song.
                manager.m_nCurSongId = song.tableId;
            }
        } catch (Exception e) {
            e.printStackTrace();
            manager.setState(LoadState.FAIL);
        }
    }
}
