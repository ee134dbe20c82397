/*
 * Downloads one media file over HTTP into a temp file that can be resumed, moves it to the save
 * path when done, and posts state, length, progress and error messages to a Handler. start() runs
 * StartRunnable on a new thread, which checks the preconditions and then calls download().
 * download() seeks the temp file to the resume offset, opens a connection, and copies buffered
 * chunks until the stream ends, the total is reached, a pause happens or the network is lost. The
 * volatile paused flag is shared between that thread and the callers of pause, stop and suspend.
 * Failures go through handleError, which may rerun the worker on the same thread.
 */
package com.melnodex.child.story.download2;

import android.os.Handler;
import android.os.Message;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.util.UiConfig;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.core.file.FileCache;
import com.melnodex.core.file.IoUtil;
import com.melnodex.base.log.Logger;
import com.melnodex.child.story.base.stat.StatisticsReporter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadTask {

    private final static String TAG = "DownloadTask";

    /**
     * Live status of this task; handler messages and the callback receive info.copy() instead of
     * this object.
     */
    private DownloadStatus info;

    private Handler handler;
    /**
     * Starts true so a new task counts as idle. The worker reads it between chunks, hence
     * volatile, and every state change other than DOWNLODING sets it back to true.
     */
    private volatile boolean paused = true;
    /**
     * retryCount is reset after each chunk written, so it limits consecutive retries to 3.
     * networkRetryCount is reset only by start() and caps retries at 10 per start.
     */
    private int retryCount = 0;//正常重试次数
    private int networkRetryCount = 0;//网络异常重试总次数
    /**
     * Set by suspend(); changeState turns the next repeated PAUSE into WAITING and clears this
     * flag.
     */
    private boolean pendingSuspend = false;
    private int bufferSize;
    private CacheDownloadMode mode = CacheDownloadMode.Download;//缓存播放还是下载？默认为下载
    private ResultCallback<DownloadStatus> callback = null;
    private DownloadStatus taskInfo;
    private Runnable worker = new StartRunnable();

    public DownloadTask(MediaNode node, Handler handler,
                        ResultCallback<DownloadStatus> callback) {
        this.handler = handler;
        info = new DownloadStatus(node);
        this.callback = callback;
        this.bufferSize = 64 * 1024;
    }

    /**
     * Retries only while the network is up, and increments both counters before testing them. If
     * retryCount is already 3, it becomes 4, fails the limit and false is returned. A retry runs
     * the worker synchronously, nested inside the handleError call that asked for it.
     */
    private boolean retryDownload() {
        Logger.trace();
        boolean retry = false;
        // 若网络通畅的情况下才重试
        if (NetworkStateUtil.isNetworkAvailable()) {
            Logger.info(TAG, "retry time:" + retryCount);
            Logger.info(TAG, "network is avaliable");
            retryCount++;
            networkRetryCount++;
            // 正常重试次数 + 总共的网络异常重试次数
            if (retryCount <= 3 && networkRetryCount <= 10) {
                paused = false;
                Logger.debug(TAG, info.getName() + "  重试：" + retryCount + ", URL:" + info.getUrl());
                worker.run();
                retry = true;
            }

        }
        return retry;
    }

    // ///////////////////// Interface ///////////////////////
    public DownloadState getState() {
        return info == null ? DownloadState.FAILED : info.state;
    }

    public boolean isRunning() {
        return !paused;
    }

    /**
     * A non-empty file already at the save path counts as finished: its size becomes both
     * downloaded and total bytes, and COMPELETED is reported with no network access.
     */
    public synchronized void start() {
        if (isRunning()) {
            Logger.debug(TAG, "不要重复开始");
            return;
        }

        if (StringUtils.isEmpty(info.getSavePath())) {
            Logger.debug(TAG, "下载目的地址为空");
            return;
        }

        if (FileCache.exists(info.getSavePath())) {
            long resLen = FileCache.getFileSize(info.getSavePath());
            if (resLen != 0) {
                info.downloadedBytes = resLen;
                info.totalBytes = resLen;
                setFileLength((int) resLen);
                changeState(DownloadState.COMPELETED);
                return;
            }
        }

        paused = false;
        retryCount = 0;
        this.networkRetryCount = 0;
        Thread wrk = new Thread(worker);
        wrk.setName("DownloadTask-" + info.getName());
        wrk.start();
    }

    /**
     * A running task is paused by the user; an idle one is only marked WAITING.
     */
    public void pause(boolean immediately) {
        if (!paused)
            pauseByUser(immediately);
        else
            setWaiting(immediately);
    }

    /**
     * When running and not immediate, the state becomes PAUSE before paused is raised. The loop's
     * later changeState(PAUSE) then sees no change and sends nothing. With immediate, that call
     * does report PAUSE.
     */
    public void pauseByUser(boolean immediately) {
        Logger.debug(TAG, "用户暂停");
        if (info.state == DownloadState.COMPELETED) {
            return;
        }
        if (!paused) {
            if (!immediately) {
                info.state = DownloadState.PAUSE;
            }
            paused = true;
        } else {
            if (immediately)
                changeState(DownloadState.PAUSE);
            else
                info.state = DownloadState.PAUSE;
        }
    }

    /**
     * 仅改变状态，不通知Handler。
     */
    public void markFailed() {
        info.state = DownloadState.FAILED;
    }

    /**
     * Raises paused so the download loop leaves at its next check, and reports DELET at once.
     */
    public void stop() {
        Logger.debug(TAG, "用户stop");
        this.paused = true;
        changeState(DownloadState.DELET);
    }

    public void setWaiting(boolean immediately) {
        if (info.state == DownloadState.COMPELETED) {
            return;
        }
        if (paused) {
            if (immediately)
                changeState(DownloadState.WAITING);
            else
                info.state = DownloadState.WAITING;// 先改变状态，但不通知handler
        }
    }

    /**
     * Changes fields without sending a message; because of pendingSuspend, the worker's following
     * PAUSE report arrives as WAITING.
     */
    public void suspend() {
        if (info.state == DownloadState.COMPELETED) {
            return;
        }
        this.info.state = DownloadState.PAUSE;
        this.pendingSuspend = true;
        this.paused = true;
    }

    //////////////////// Inner Functions //////////////////////

    private class StartRunnable implements Runnable {
        /**
         * Network is checked first, then free space, then status. NETWORK_UNAVAILABLE and
         * NOT_ENOUGH_SPACE fail without a retry. When no bytes are recorded, the temp file's size
         * becomes the resume point.
         */
        @Override
        public void run() {
            if (!NetworkStateUtil.isNetworkAvailable()) {
                handleError(DownloadError.NETWORK_UNAVAILABLE);
            } else if (StatisticsReporter.getFreeSpace() < 10) {
                handleError(DownloadError.NOT_ENOUGH_SPACE);
            } else if (info == null) {
                handleError(DownloadError.PARAM_ERROR);
            } else {
                if (info.downloadedBytes == 0) {
                    info.downloadedBytes = FileCache.getFileSize(info
                            .getTempPath());
                }
                changeState(DownloadState.DOWNLODING);
                DownloadTask.this.download(info.getUrl(),
                        info.getTempPath());
            }
        }
    }

    /**
     * Records the reason in info.exception, then fails with PARAM_ERROR, which handleError never
     * retries.
     */
    private boolean checkParams(String url, String cacheFilePath) {
        boolean pass = false;
        if (StringUtils.isEmpty(url)) {
            info.exception = new Exception("Url is null");
            handleError(DownloadError.PARAM_ERROR);
        } else if (StringUtils.isEmpty(cacheFilePath)) {
            info.exception = new Exception("cacheFilePath is null");
            handleError(DownloadError.PARAM_ERROR);
        } else {
            pass = true;
        }
        return pass;
    }

    /**
     * Returns the file positioned where writing continues. It returns null when the download is
     * already complete or the file could not be opened.
     */
    private RandomAccessFile openCacheFile(final String cacheFile) {
        RandomAccessFile fileStream = null;
        try {
            //刚开始数据库中记录的文件大小可能大于real文件大小，所以要以小者为准
            long realFileSize = FileCache.getFileSize(cacheFile);
            long fileSize = Math.min(info.downloadedBytes, realFileSize);
            //比较fullLength和文件长度。若等于最大长度，说明文件已下载完成，直接回调成功。
            if (fileSize == info.totalBytes && fileSize != 0) {
                info.downloadedBytes = info.totalBytes;
                changeState(DownloadState.COMPELETED);
            } else {
                fileStream = new RandomAccessFile(new File(cacheFile), "rwd"); //以随机读取的方式打开文件
                //若记录的已下载长度大于最大长度，或最大长度未知，从头开始下载
                if (fileSize > info.totalBytes && info.totalBytes > 0
                        || info.totalBytes <= 0) {
                    info.totalBytes = 0;
                    info.downloadedBytes = 0;
                    fileStream.seek(0);
                } else {
                    // With 5000 bytes recorded, 3000 on disk and a total of 8000, fileSize is
                    // 3000, so the download resumes at 3000.
                    info.downloadedBytes = fileSize;
                    fileStream.seek(fileSize);
                }
            }
        } catch (FileNotFoundException e) {
            Logger.error(TAG, e);
            reportPlayError(DownloadError.FILE_NOT_FOUND, e);
            handleError(DownloadError.FILE_NOT_FOUND);
        } catch (IOException e) {
            e.printStackTrace();
            // The file may be open already when seek fails, so it is closed before null is
            // returned.
            IoUtil.closeQuietly(fileStream);
            fileStream = null;
            handleError(DownloadError.FILE_IO_ERROR);
        }
        return fileStream;
    }

    private void reportPlayError(DownloadError errorCode, Exception e) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", "play_error");
            data.put("code", errorCode.toString());
            if (e != null) {
                String exmsg = e.getMessage();
                if (!StringUtils.isEmpty(exmsg)) {
                    data.put("msg", exmsg);
                }
            }
        } catch (JSONException e1) {
        }
    }

    /**
     * Returns a configured GET connection, or null once an error is handled or the file turns out
     * to be complete.
     */
    private HttpURLConnection openConnection3(final String url, long offset) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
        } catch (IOException e) {
            handleError(DownloadError.OPEN_CONNECTION_ERROR);
            return null;
        }
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        // Asks the server not to compress the body, so Content-Length matches the bytes written to
        // disk.
        conn.setRequestProperty("Accept-Encoding", "identity");

        try {
            conn.setRequestMethod("GET");
        } catch (ProtocolException e) {
            handleError(DownloadError.PROTOCOL_ERROR);
            conn.disconnect();
            return null;
        }

        // openCacheFile already reset the offset to 0 here, so no Range header is needed. A
        // missing Content-Length gives -1, which leaves the total unknown until end of stream.
        if (info.totalBytes <= 0) {
            info.totalBytes = conn.getContentLength();
            Logger.debug(TAG, "文件总大小：" + info.totalBytes);
            setFileLength((int) info.totalBytes);
            if (info.totalBytes > 0) {
                //可能也是个不正确的length
                boolean compeletedFlag = (info.totalBytes == FileCache.getFileSize(info.getTempPath()))
                        || (info.totalBytes == FileCache.getFileSize(info.getSavePath()));
                // A temp or saved file whose size equals the reported length counts as done, so no
                // body is read.
                if (compeletedFlag) {
                    changeState(DownloadState.COMPELETED);
                    conn.disconnect();
                    return null;
                }
            }
        } else {//暂停后再下载，根据从上次结束的地方开始
            // For example, 3000 bytes on disk and a total of 8000 produce bytes=3000-8000.
            conn.setRequestProperty("Range", "bytes=" + offset + "-"
                    + info.totalBytes);
        }
        return conn;
    }

    /**
     * 下载文件
     *
     * @param url           下载地址
     * @param cacheFilePath 存放路径
     */
    private void download(String url, String cacheFilePath) {
        Logger.debug(TAG, "进入下载函数: " + url);

        RandomAccessFile fileStream = null;
        HttpURLConnection conn = null;
        InputStream remoteStream = null;
        // step 1. 检查参数
        if (!checkParams(url, cacheFilePath)) {
            return;
        }

        // step 2. 判断文件状态并打开文件。若文件长度和记录的总长度一致，则该文件已经下载完毕，无需重复下载
        fileStream = openCacheFile(cacheFilePath);
        if (fileStream == null) {
            return;
        }

        //step 3. 打开连接
        long offset = info.downloadedBytes;
        conn = openConnection3(url, offset);
        if (conn == null) {
            IoUtil.closeQuietly(fileStream);
            return;
        }

        try {
            // The file and connection are released before handleError because a retry opens its
            // own.
            remoteStream = conn.getInputStream();
        } catch (IOException e) {
            reportPlayError(DownloadError.GET_NETSTREAM_ERROR, e);
            IoUtil.closeQuietly(fileStream);
            conn.disconnect();
            handleError(DownloadError.GET_NETSTREAM_ERROR);
            return;
        }

        Logger.verbose(TAG, "start download file.");
        try {
            // fileLength counts the bytes filled in buf. Reads top up the rest of the buffer, so
            // the disk is written in bufferSize chunks, except for the last one.
            int read = 0, fileLength = 0;
            byte[] buf = new byte[bufferSize];
            do {
                // Both checks run before each read, so a pause takes effect only after the current
                // blocking read returns.
                if (!NetworkStateUtil.isConnected()) {
                    info.exception = new Exception("无网络连接");
                    handleError(DownloadError.NETWORK_UNAVAILABLE);
                    break;
                }
                if (paused) {
                    changeState(DownloadState.PAUSE);
                    break;
                }
                read = remoteStream.read(buf, fileLength, bufferSize
                        - fileLength);
                fileLength += read == -1 ? 0 : read;
                // With a 65536-byte buffer, a read of 40000 allows at most 25536 more before the
                // buffer is flushed. At end of stream, any pending bytes, such as 1000, are still
                // written.
                if (fileLength >= bufferSize || read == -1 && fileLength > 0) {
                    retryCount = 0;
                    fileStream.write(buf, 0, fileLength);
                    offset += fileLength;
                    if (info.totalBytes > 0 && offset >= info.totalBytes) {
                        break;
                    } else {
                        updateProgress((int) offset);
                    }
                    fileLength = 0;
                }
            } while (read != -1);
            Logger.verbose(TAG, "download task over.");
            if (info.totalBytes <= 0 && read == -1) {
                info.totalBytes = offset;
            }
            if (info.totalBytes > 0 && offset >= info.totalBytes) {
                changeState(DownloadState.COMPELETED);
            } else if (read == -1) {
                handleError(DownloadError.DOWNLOAD_IO_ERROR);
            }
            paused = true;
        } catch (IOException e) {
            reportPlayError(DownloadError.DOWNLOAD_IO_ERROR, e);
            handleError(DownloadError.DOWNLOAD_IO_ERROR);
        } catch (Exception e) {
            handleError(DownloadError.DOWNLOAD_WEB_ERROR);
        } finally {
            IoUtil.closeQuietly(remoteStream);
            if (conn != null) {
                conn.disconnect();
            }
            IoUtil.closeQuietly(fileStream);
        }
    }

    /**
     * Errors after a user pause are ignored, so the pause stands. Other errors, except the three
     * listed, try retryDownload first. A final failure sets FAILED and sends ERROR with the error
     * ordinal as arg1, bypassing changeState.
     */
    private void handleError(final DownloadError error) {
        if (info.state == DownloadState.PAUSE)
            return;
        Logger.info(TAG, error.toString());
        //retry three times and check network
        if (!(error == DownloadError.NETWORK_UNAVAILABLE || error == DownloadError.PARAM_ERROR || error == DownloadError.NOT_ENOUGH_SPACE)) {
            if (retryDownload()) {
                return;
            }
        }
        paused = true;
        info.state = DownloadState.FAILED;
        info.error = error;
        taskInfo = info.copy();
        if (handler != null) {
            int what = DownloadEvent.ERROR.ordinal();
            Message msg = handler.obtainMessage(what,
                    error.ordinal(), 0, taskInfo);
            handler.sendMessage(msg);
        }
    }

    /**
     * Skipped while paused. The percentage is capped at 100; for example, 30000 of 80000 bytes
     * gives 37. Messages are throttled by UiConfig.isIntervalPassed, but a progress of 100 is sent
     * regardless.
     */
    private void updateProgress(int downloadedSize) {
        if (info.state == DownloadState.PAUSE)
            return;

        info.downloadedBytes = downloadedSize;
        if (info.totalBytes != 0) {
            int progress = (int) (info.downloadedBytes * 100.0 / info.totalBytes);
            progress = progress > 100 ? 100 : progress;
            info.setProgress(progress);
        }
        taskInfo = info.copy();
        if ((UiConfig.isIntervalPassed("db_report_progress_func", 200L) || taskInfo.getProgress() == 100) && handler != null) {
            int what = DownloadEvent.PROGRESS_REPORT.ordinal();
            Message msg = handler.obtainMessage(what, 0, 0, taskInfo);
            handler.sendMessage(msg);
        }
    }

    /**
     * A repeat of the current state sends nothing, except a repeated PAUSE with a suspend pending,
     * which is sent as WAITING. Otherwise STATE_CHANGED carries the state ordinal as arg1.
     */
    private void changeState(DownloadState state) {
        Logger.debug(TAG, "notifyStateChanged: " + state.toString());

        if (state != DownloadState.DOWNLODING) {
            this.paused = true;
        }

        //在暂停操作的时候才有可能挂起，但是如果该任务已挂起，先解除挂起
        if (state == info.state) {
            if (state == DownloadState.PAUSE && pendingSuspend) {
                pendingSuspend = false;
                state = DownloadState.WAITING;
            } else
                return;
        }

        // Finalizes the file and sends the 100% progress before the state message goes out.
        if (state == DownloadState.COMPELETED) {
            finishCompletion();
        }
        info.state = state;
        taskInfo = info.copy();
        if (handler != null) {
            int what = DownloadEvent.STATE_CHANGED.ordinal();
            Message msg = handler.obtainMessage(what, state.ordinal(), 0,
                    taskInfo);
            handler.sendMessage(msg);
        }
    }

    /**
     * Sets COMPELETED first so that updateProgress, which skips only PAUSE, sends the final 100%
     * report. In Download mode it then moves the temp file to the save path and calls the callback
     * with a copy.
     */
    private void finishCompletion() {
        info.downloadedBytes = info.totalBytes;
        info.setProgress(100);
        info.state = DownloadState.COMPELETED;
        if (mode.contains(CacheDownloadMode.Download)) {
            //下载模式下，将临时文件重命名为保存路径
            if (FileCache.exists(info.getTempPath())) {
                FileCache.moveFile(info.getTempPath(), info.getSavePath(), true);
            }
        }
        updateProgress((int) info.totalBytes);
        if (null != callback)
            callback.onResult(info.copy(), null);
    }

    /**
     * Sends FILELENGTH_REPORT with the length as arg1.
     */
    private void setFileLength(int fileLength) {
        info.totalBytes = fileLength;
        taskInfo = info.copy();
        if (handler != null) {
            int what = DownloadEvent.FILELENGTH_REPORT.ordinal();
            Message msg = handler.obtainMessage(what, fileLength, 0,
                    taskInfo);
            handler.sendMessage(msg);
        }
    }
}
