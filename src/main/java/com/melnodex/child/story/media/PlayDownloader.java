/*
 * Downloads an audio file into a local cache path over HTTP. It resumes from the bytes already in
 * the file with a Range request, and reports total length, progress and failure to a Handler.
 * Length and progress messages carry the byte count as arg1 and the node's tableId as arg2. The
 * constructor takes the node's play URL and expected length, and reads the existing file length
 * once. download() does the whole transfer on the calling thread, and startAsync() runs it on a
 * DownloadThread, which may call refreshUrl() and download() again after a failure. stopDownload()
 * clears the flag that the read loop polls. Reaching the full length with markPlayed set makes the
 * node's playCount 1.
 */
package com.melnodex.child.story.media;

import android.os.Handler;

import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.CarrierPackConfig;
import com.melnodex.child.story.util.AppConstants;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.common.util.StringUtils;
import com.melnodex.core.file.IoUtil;
import com.melnodex.base.log.Logger;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载音频文件
 */
public class PlayDownloader {
    private static final String TAG = "PlayDownloader";

    private final String filePath;
    private String url;
    /**
     * fileOffset counts bytes actually in the file during a download. downloadedLength keeps the
     * cache file's length as read when the downloader was built, or 0 once a server answers a
     * Range request with the whole body.
     */
    private long fileOffset = 0;
    private long downloadedLength;
    private Handler handler;
    /**
     * Expected size of the whole file in bytes. It starts from the node's orderIndex, and 0 lets
     * the server's reported length decide.
     */
    private long totalLength;
    private int rid;
    /**
     * True while a download is running. The read loop stops at its next pass once this is cleared
     * by stopDownload(), end of stream or a deleted cache file.
     */
    private boolean downloading;
    private MediaNode chapter;
    /**
     * When set, playCount of the node becomes 1 once the file is complete.
     */
    private boolean markPlayed = false;

    public PlayDownloader(String path, Handler notifyer, MediaNode song, boolean markHistory) {
        Logger.debug(TAG, "PlayDownloader()");
        url = song.getPlayUrl();
        filePath = path;
        totalLength = song.orderIndex;
        handler = notifyer;
        rid = song.tableId;
        chapter = song;
        markPlayed = markHistory;

        // A missing file leaves downloadedLength at 0, so the download starts from the first byte
        // with no Range header.
        File file = new File(filePath);
        if (file.exists()) {
            downloadedLength = file.length();
        }
    }

    // 重新获取下载地址
    public boolean refreshUrl() {
        // Only a non-empty URL is swapped for a redirect address. The return value tells the
        // caller whether there is an address to retry with, so an empty URL gives false.
        if (!StringUtils.isEmpty(url)) {
            if (chapter != null) {
                StatisticsReporter.reportEvent("down_get_new_url", "download", "&rid=" + chapter.tableId);
            }
            url = ServerApi.buildRedirectUrl(url);
        }
        return !StringUtils.isEmpty(url);
    }

    // 消息：134217729 总长度，134217730 下载进度，134217731 下载失败
    public boolean download() {
        downloading = true;
        boolean result = false;
        RandomAccessFile of = null;
        HttpURLConnection http = null;
        InputStream is = null;
        try {
            Logger.debug(TAG, "doDownload()");
            fileOffset = downloadedLength;
            // Example: totalLength 500000 and a 500000-byte file report both messages and return
            // true without any network access. An empty file with totalLength 0 never counts as
            // complete here.
            if (totalLength == downloadedLength && (downloadedLength > 0)) {
                Logger.debug(TAG, "该歌曲已经下完啦:" + totalLength);
                downloading = false;
                result = true;
                handler.sendMessage(handler.obtainMessage(134217729, (int) totalLength, rid));
                handler
                        .sendMessage(handler.obtainMessage(134217730, (int) downloadedLength, rid));
                if (markPlayed) {
                    chapter.playCount = 1;
                }
            } else {
                // With part of the file cached, the current lengths are reported before
                // connecting, so progress can be shown at once.
                if (downloadedLength > 0) {
                    handler.sendMessage(handler.obtainMessage(134217729, (int) totalLength,
                            rid));
                    handler.sendMessage(handler.obtainMessage(134217730,
                            (int) downloadedLength, rid));
                }
                // 先判断一下是否有网络
                if (NetworkStateUtil.isNetworkAvailable()) {
                    http = CarrierPackConfig.getInstance().openConnection4(url);
                    http.setConnectTimeout(15000);
                    http.setRequestMethod("GET");
                    // "bytes=N-" asks for everything from byte N, e.g. a 40000-byte cache sends
                    // "bytes=40000-".
                    if (downloadedLength > 0) {
                        String mSec = "bytes=" + downloadedLength + "-";
                        http.setRequestProperty("Range", mSec);
                    }
                    // getResponseCode() sends the request and waits for the status line, within
                    // the 15-second connect timeout.
                    int code = http.getResponseCode();
                    // When updateStatus returns false, a plain connection to url replaces the
                    // first one, asking for the same tail.
                    if (!CarrierPackConfig.getInstance().updateStatus(code)) {
                        http.disconnect();
                        http = (HttpURLConnection) new URL(url).openConnection();
                        if (downloadedLength > 0) {
                            http.setRequestProperty("Range", "bytes=" + downloadedLength + "-");
                        }
                    }
                    // A full-body reply to a Range request starts the file again from the beginning.
                    if (downloadedLength > 0 && http.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // Resetting to 0 makes the length sum below use the body alone, and makes
                        // the write start at offset 0.
                        downloadedLength = 0;
                    }
                    // Content length covers only the body, so the cached part is added to get the
                    // file size, e.g. 40000 cached plus a 60000-byte body gives 100000. An unknown
                    // length stays -1.
                    int conLength = http.getContentLength();
                    if (conLength != -1) {
                        conLength += downloadedLength;
                    }
                    // An unknown expected length takes the server's size. A known one is replaced
                    // only by a size over 32000 bytes, so a small differing reply keeps the
                    // expected length.
                    if (conLength != totalLength && conLength != -1) {
                        if (totalLength == 0) {
                            totalLength = conLength;
                        } else {
                            if (conLength > 32000) {
                                totalLength = conLength;
                            }
                        }
                    }
                    handler.sendMessage(handler.obtainMessage(134217729, (int) totalLength,
                            rid));
                    handler.sendMessage(handler.obtainMessage(134217730,
                            (int) downloadedLength, rid));
                    // With a non-empty cache, a match returns true here without reading the
                    // body.
                    if (totalLength == downloadedLength) {
                        // 已下载完成，不再下载
                        if (downloadedLength > 0) {
                            downloading = false;
                            http.disconnect();
                            result = true;
                            if (markPlayed) {
                                chapter.playCount = 1;
                            }
                            return result;
                        }
                    }
                    // Mode "rwd" writes each content update synchronously to storage.
                    of = new RandomAccessFile(new File(filePath), "rwd"); // 如果是追加写入，试图应该在文件末尾
                    // Seeks to the cached length when appending, or to 0 when starting over after
                    // a full-body reply.
                    if (downloadedLength > 0) {
                        of.seek(downloadedLength);
                    } else {
                        of.seek(0);
                    }
                    fileOffset = downloadedLength;
                    is = http.getInputStream();
                    // The buffer is filled completely before each write, so writes and progress
                    // messages come in whole-buffer steps.
                    byte[] data = new byte[AppConstants.PLAY_BUFFER_LEN];
                    int count = 0;
                    while (downloading) {
                        if (totalLength > 0 && downloadedLength >= totalLength) {
                            break;
                        }
                        // Reads into the unfilled rest of the buffer, and a read may return fewer
                        // bytes than asked.
                        int num = is.read(data, count, AppConstants.PLAY_BUFFER_LEN - count);
                        // End of stream ends the loop, and the bytes still in the buffer are
                        // written after it.
                        if (num == -1) {
                            downloading = false;
                        } else {
                            count += num;
                            if (count >= AppConstants.PLAY_BUFFER_LEN) {
                                // The cache file is checked before every write. If it was deleted,
                                // a failure message with "cacheFileRemoved" is sent and the loop
                                // ends without writing.
                                File cacheFile = new File(filePath);
                                if (!cacheFile.exists()) {
                                    handler.sendMessage(handler.obtainMessage(134217731,
                                            "cacheFileRemoved"));
                                    downloading = false;
                                    continue;
                                }
                                of.write(data, 0, count);
                                // fileOffset counts the bytes actually written, and progress
                                // messages send this value.
                                fileOffset += count;
                                handler.sendMessage(handler.obtainMessage(134217730,
                                        (int) fileOffset, rid));
                                count = 0;
                            }
                        }
                    }
                    // Flushes a partly filled buffer left by end of stream or stopDownload().
                    if (count != 0) {
                        File cacheFile = new File(filePath);
                        if (!cacheFile.exists()) {
                            handler.sendMessage(handler.obtainMessage(134217731, "cacheFileRemoved"));
                        } else {
                            of.write(data, 0, count);
                            fileOffset += count;
                        }
                    }
                    Logger.debug(TAG, "停止下载");
                    is.close();
                    // Trims the file to the bytes written, dropping any older tail, e.g. after
                    // restarting from 0 over a longer old file.
                    of.setLength(fileOffset);
                    of.close();
                    http.disconnect();
                    // Only a file that reaches the full expected length marks the node as played.
                    if (fileOffset == totalLength) {
                        if (markPlayed) {
                            chapter.playCount = 1;
                        }
                    }
                    handler.sendMessage(handler.obtainMessage(134217730, (int) fileOffset, rid));
                    // True means the transfer ended without an exception, even if it was stopped
                    // early.
                    result = true;
                } else {
                    result = false;
                }
            }
        } catch (Exception e) {
            // On any exception the open file is trimmed to the bytes written. The stream and
            // connection are closed, the exception goes to the handler as a failure message, and
            // false is returned, which lets DownloadThread retry.
            if (of != null) {
                try {
                    of.setLength(fileOffset);
                    of.close();
                } catch (Exception fe) {
                    e.printStackTrace();
                }
            }
            IoUtil.closeQuietly(is);
            if (http != null) {
                http.disconnect();
            }
            handler.sendMessage(handler.obtainMessage(134217731, e));
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    // 启动异步线程
    public void startAsync() {
        // Each call starts a new DownloadThread running download().
        new DownloadThread(this).start();
    }

    public void stopDownload() {
        // Takes effect at the next loop pass after the current read returns, and bytes already
        // buffered are still written.
        downloading = false;
    }

    public boolean isDownloading() {
        return downloading;
    } 
}
