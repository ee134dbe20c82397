package com.melnodex.child.story.download2;

/**
 * 下载不成功的错误类型
 *
 */
public enum DownloadError {
    /**
     * Reasons a download ended without success; held in DownloadStatus.error.
     */
    NETWORK_UNAVAILABLE, // 当前网络不可用
    PARAM_ERROR, // 参数错误
    NOT_ENOUGH_SPACE, // 存储空间不足
    FILE_NOT_FOUND, // 文件未找到
    FILE_IO_ERROR, // 文件IO错误
    OPEN_CONNECTION_ERROR, // 打开连接失败
    PROTOCOL_ERROR,         // 协议错误
    UNKOWN_FILE_LENGTH, // 未读取到正确的文件总长度
    GET_NETSTREAM_ERROR, // 获取网络流数据错误
    DOWNLOAD_IO_ERROR, // 下载IO错误
    DOWNLOAD_WEB_ERROR, // 下载网络错误
}
