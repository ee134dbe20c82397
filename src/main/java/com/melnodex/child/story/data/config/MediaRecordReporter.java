/*
 * Sends play and delete events for a MediaNode to the server through the report RequestManager,
 * picking the API by the node's method value. Results go through ReportCallback, which turns the
 * server's retCode into onSuccess or onFail on the caller's ActionCallback.
 */
package com.melnodex.child.story.data.config;

import com.melnodex.common.callback.ActionCallback;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.MediaNode;

/**
 * 用于向服务器汇报媒体事件的类
 *
 */
public class MediaRecordReporter {
    private static MediaRecordReporter INSTANCE = new MediaRecordReporter();

    public void reportPlay(MediaNode node, final ActionCallback callback) {
        // A null node sends nothing and the callback is never called, so callers must not wait on
        // it in that case.
        if (node == null) {
            return;
        }

        ApiRequest req;
        // Method 101 uses the MV record endpoint; every other value, including 0, uses the general
        // record endpoint.
        if (node.method == 101) {
            req = ServerApi.reportMvRecord(node.tableId);
        } else {
            req = ServerApi.reportRecord(node.tableId);
        }

        RequestManager.getReportInstance().send(req, null, false,
                new ReportCallback(this, callback),
                new ReportErrorCallback(this),
                true, true);
    }

    /**
     * Deletes one's own work on the server: method 101 through deleteSong, every other method
     * through deleteStory, both keyed by tableId. The callback hears the result as for reportPlay.
     */
    public void deleteWorks(MediaNode node, final ActionCallback callback) {
        ApiRequest req = node == null ? null
                : node.method == 101 ? ServerApi.deleteSong(node.tableId) : ServerApi.deleteStory(node.tableId);
        if (req == null) {
            return;
        }
        RequestManager.getReportInstance().send(req, null, false,
                new ReportCallback(this, callback),
                new ReportErrorCallback(this),
                true, true);
    }

    public static MediaRecordReporter getInstance() {
        return INSTANCE;
    }
}
