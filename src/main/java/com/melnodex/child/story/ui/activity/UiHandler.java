package com.melnodex.child.story.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;

/**
 * Main-thread end of the favourite download thread. PlayDownloader and DownloadThread post sizes,
 * progress, errors and completion keyed by tableId (arg2); the queued item gets its percentage in
 * progress and its player callback is told, so the list row can redraw.
 */
public class UiHandler extends Handler {

    static final int MSG_TOTAL_LENGTH = 134217729;
    static final int MSG_DOWNLOADED_LENGTH = 134217730;
    static final int MSG_DOWNLOAD_FAILED = 134217731;
    static final int MSG_DOWNLOAD_FINISHED = 134217737;

    private final SparseIntArray totalLengths = new SparseIntArray();

    public UiHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        MediaNode item = FavoriteManager.getInstance().getCachedItem(msg.arg2);
        if (item == null) {
            return;
        }
        switch (msg.what) {
            case MSG_TOTAL_LENGTH:
                totalLengths.put(msg.arg2, msg.arg1);
                return;
            case MSG_DOWNLOADED_LENGTH:
                int total = totalLengths.get(msg.arg2);
                if (total <= 0) {
                    return;
                }
                item.progress = (int) (msg.arg1 * 100L / total);
                break;
            case MSG_DOWNLOAD_FINISHED:
                item.progress = 100;
                break;
            case MSG_DOWNLOAD_FAILED:
                item.progress = 0;
                break;
            default:
                return;
        }
        if (item.player != null) {
            item.player.onProgress(item.progress, 100, item);
        }
    }
}
