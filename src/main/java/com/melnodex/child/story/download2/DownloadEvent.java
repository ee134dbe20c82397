package com.melnodex.child.story.download2;

/**
 * Kinds of notifications a running download can raise.
 */
public enum DownloadEvent {
    STATE_CHANGED, // 状态更新
    PROGRESS_REPORT, // 进度更新
    FILELENGTH_REPORT, // 获取到文件总长度
    ERROR, // 下载过程出现错误
}
