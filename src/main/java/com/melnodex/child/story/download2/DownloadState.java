package com.melnodex.child.story.download2;

/**
 * 下载任务状态
 *
 */
public enum DownloadState {

    /**
     * Task states; a new DownloadStatus begins in PREPARING, not WAITING.
     */
    WAITING, // 加入等候列表准备下载
    PREPARING, // 正在准备下载
    COMPELETED, // 下载完成
    DOWNLODING, // 下载中

    FAILED, // 下载失败

    PAUSE, // 暂停下载
    DELET, // 删除下载任务

}
