/*
 * Callbacks for each stage of a download task, each keyed by a tokenId; ChangeFacePageStar matches
 * that id against each zip's tokenId when a task finishes.
 */
package com.gallavia.ksing.download;

public interface DownloadListener {
    /**
     * 任务等待中
     */
    public void onWaiting(long tokenId);

    /**
     * 任务正式开始
     */
    public void onStart(long tokenId);

    /**
     * 任务执行过程中回调
     */
    public void onProgress(long tokenId, double fileSize, long networkSpeed);

    /**
     * 任务暂停
     */
    public void onPause2(long tokenId);

    /**
     * 任务从暂停恢复
     */
    public void onResume(long tokenId);

    /**
     * 任务被取消
     */
    public void onCancel(long tokenId);

    /**
     * 任务完成
     */
    public void onFinish(long tokenId);

    /**
     * 任务失败
     */
    public void onError(long tokenId);
}
