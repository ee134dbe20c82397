/*
 * Sends usage statistics to the server and does not wait for a result. Every public report method
 * except reportFeedback ends in send, which joins the stat path, an action name and a ready query
 * fragment, lets ServerApi add its common parameters, and queues the request on the report
 * RequestManager with null callbacks, so the caller gets no result or failure back. reportFeedback
 * builds its own request so it can attach a body. Free-form strings pass through enc before they
 * join a query, while ints and longs are appended as they are. The last two methods only read
 * storage state and send nothing.
 */
package com.melnodex.child.story.base.stat;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.ResType;
import com.melnodex.child.story.data.config.DataPathProvider;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Usage statistics. Each report is one quiet request to the server's stat action
 * (bb.php?type=stat&act=...), sent on the report queue.
 */
public class StatisticsReporter {

    private static final String STAT_URL = "/baby/bb.php?type=stat&act=";

    /**
     * The stat part is built as BASE_HOST + STAT_URL + act + params, and the common params are
     * added after it. For report(12, 3) that part reads
     * "/baby/bb.php?type=stat&act=play&rid=12&from=3". params must already start with "&", or it
     * runs into the action name.
     */
    private static void send(String act, String params) {
        ApiRequest req = new ApiRequest();
        req.setUrl(ServerApi.appendCommonParams(ServerApi.BASE_HOST + STAT_URL + act + params));
        RequestManager.getReportInstance().send(req, null, null);
    }

    private static String enc(String text) {
        try {
            // Null becomes an empty value, so a missing label still gives "&label=" and not the
            // text "null". Java always supports UTF-8, so the catch is not expected to run.
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }

    // ---- named events ----

    /**
     * params is a ready query fragment such as "&rid=12".
     */
    public static void reportEvent(String eventId, String label, String params) {
        // Only eventId and label are encoded, and a null params adds nothing. For example,
        // reportEvent("open", null, "&rid=12") sends act=event&event=open&label=&rid=12.
        send("event", "&event=" + enc(eventId) + "&label=" + enc(label) + (params == null ? "" : params));
    }

    public static void report(String eventId, String label, String params) {
        reportEvent(eventId, label, params);
    }

    public static void logEvent(String eventId, String label, String params) {
        reportEvent(eventId, label, params);
    }

    public static void onEvent(String eventId, String label) {
        reportEvent(eventId, label, null);
    }

    public static void report(String eventId) {
        reportEvent(eventId, "", null);
    }

    public static void reportAdEvent(int listId, String source, String event) {
        // The event name gets an "ad_" prefix. reportAdEvent(5, "splash", "click") sends
        // event=ad_click&label=splash&listid=5.
        reportEvent("ad_" + event, source, "&listid=" + listId);
    }

    // ---- media reports ----

    public static void report(Context context, int pageId) {
        // The context is not used; only the page id goes out.
        send("page", "&pid=" + pageId);
    }

    public static void report(int rid, int fromId) {
        send("play", "&rid=" + rid + "&from=" + fromId);
    }

    public static void report(int rid, String key, String value) {
        // Both the parameter name and its value are encoded, so the caller picks the query name as
        // well as the value.
        send("pic", "&rid=" + rid + "&" + enc(key) + "=" + enc(value));
    }

    public static void report(int rid, int fromId, boolean add, String frmPath) {
        reportDownload(rid, fromId, add, frmPath);
    }

    public static void report(int rid, int fromId, int rootId, int type, String frmPath) {
        send("play", "&rid=" + rid + "&from=" + fromId + "&root=" + rootId + "&restype=" + type
                + "&frm=" + enc(frmPath));
    }

    public static void report(int rid, int fromId, int rootId, int type, String frmPath, ResType resType) {
        // Same fields as the five-argument play report, plus src, which takes the string form of
        // resType without encoding.
        send("play", "&rid=" + rid + "&from=" + fromId + "&root=" + rootId + "&restype=" + type
                + "&frm=" + enc(frmPath) + "&src=" + resType);
    }

    public static void reportPlay(int rid, int fromId, int rootId, int type, String frmPath, ResType resType) {
        report(rid, fromId, rootId, type, frmPath, resType);
    }

    public static void reportClick(int rid, int fromId, int rootId, int type, String frmPath) {
        // Same fields as the play report, sent under the click action.
        send("click", "&rid=" + rid + "&from=" + fromId + "&root=" + rootId + "&restype=" + type
                + "&frm=" + enc(frmPath));
    }

    public static void reportPlayTime(int rid, long seconds) {
        send("playtime", "&rid=" + rid + "&sec=" + seconds);
    }

    public static void reportDownload(int rid, int fromId) {
        // Records an added download with no source path, so add=1 and frm is empty.
        reportDownload(rid, fromId, true, "");
    }

    /**
     * add is false when a download is removed.
     */
    public static void reportDownload(int rid, int fromId, boolean add, String frmPath) {
        // The boolean is sent as 1 or 0, and frmPath is encoded.
        send("down", "&rid=" + rid + "&from=" + fromId + "&add=" + (add ? 1 : 0) + "&frm=" + enc(frmPath));
    }

    public static void reportFavorite(int rid, int fromId, boolean add, String frmPath) {
        // Same shape as reportDownload, sent under the fav action.
        send("fav", "&rid=" + rid + "&from=" + fromId + "&add=" + (add ? 1 : 0) + "&frm=" + enc(frmPath));
    }

    public static void reportOriginal(long songId, long albumId) {
        send("original", "&songid=" + songId + "&albumid=" + albumId);
    }

    /**
     * The feedback form, as JSON, posted to the same action.
     */
    public static void reportFeedback(String json) {
        ApiRequest req = new ApiRequest();
        // Unlike send, the JSON does not go into the URL; it goes into a "data" name-value pair
        // attached with setParams.
        req.setUrl(ServerApi.appendCommonParams(ServerApi.BASE_HOST + STAT_URL + "feedback"));
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("data", json));
        req.setParams(params);
        RequestManager.getReportInstance().send(req, null, null);
    }

    // ---- storage ----

    public static boolean hasSdcard() {
        // True only for MEDIA_MOUNTED; a read-only mount reports false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Free space, in MB, where downloads are kept.
     */
    public static long getFreeSpace() {
        StatFs stat = new StatFs(new File(DataPathProvider.getDir(2)).getAbsolutePath());
        // Directory id 2 is the downloads directory of DataPathProvider. Integer division
        // truncates, so 1,572,864 free bytes (1.5 MB) report as 1, and anything under 1 MB reports
        // as 0.
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}
