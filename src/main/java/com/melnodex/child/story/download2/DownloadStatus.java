/*
 * Tracks one download's state, byte counts, progress and error for display. The name, url and file
 * paths come from the wrapped MediaNode.
 */
package com.melnodex.child.story.download2;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.data.MediaNode;

/**
 * 用于展示下载的任务数据
 *
 */
public class DownloadStatus {
    public DownloadState state = DownloadState.PREPARING;

    // 当前下载任务实体
    private MediaNode item;

    // 已下载字节
    public long downloadedBytes = 0;
    // 总字节数
    public long totalBytes = 0;
    // 下载进度，取值限制在0到100之间
    private int progress = 0;

    public DownloadError error;

    public Exception exception;

    public DownloadStatus(MediaNode _item) {
        item = _item;
    }

    public MediaNode getItem() {
        return item;
    }

    public int getProgress() {
        // Clamps the stored value on read, so -5 reads as 0 and 130 reads as 100. setProgress
        // itself stores any value.
        return progress > 0 ? (progress > 100 ? 100 : progress) : 0;
    }

    public void setProgress(int _progress) {
        progress = _progress;
    }


    public String getName() {
        return item == null ? "" : item.title;
    }

    public String getUrl() {
        return item == null ? "" : item.getPlayUrl();
    }

    public String getSavePath() {
        // The save path is taken from the node's description field.
        return item == null ? "" : item.description;
    }

    public String getTempPath() {
        String savePath = getSavePath();
        // The temp file is the save path plus ".temp", and it is empty when the save path is
        // empty.
        return StringUtils.isEmpty(savePath) ? "" : savePath + ".temp";
    }

    /**
     * The copy shares the same MediaNode and leaves exception unset, while the other fields are
     * copied by value.
     */
    public DownloadStatus copy() {
        DownloadStatus status = new DownloadStatus(item);
        status.state = state;
        status.downloadedBytes = downloadedBytes;
        status.totalBytes = totalBytes;
        status.progress = progress;
        status.error = error;
        return status;
    }

}
