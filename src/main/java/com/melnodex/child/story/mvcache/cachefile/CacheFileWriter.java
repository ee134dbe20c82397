/*
 * Writes one media node's downloaded bytes into a random-access cache file named from the node's
 * tableId and orderIndex, and reports each stage to a CacheFileListener through a shared
 * CacheFilterNode. setMvInfo must pick the node first. createCacheFile or loadCacheFileToAppend
 * then opens the .cat file, and appendCacheToFile writes chunks at given offsets.
 * saveUnfinishCacheFile keeps the partial file, while saveFinishCacheFile renames it to .mp4.
 * Write paths compare the passed node with the current one by reference; userBreak stops create,
 * load and append, and hasError stops appends and saves, until reset clears both.
 */
package com.melnodex.child.story.mvcache.cachefile;

import android.net.Uri;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.util.FileUtils;
import com.melnodex.core.file.IoUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 缓存文件管理类
 */
public class CacheFileWriter implements CacheFileProxy {
    /**
     * Current node; methods compare against it with ==, so an equal but different MediaNode
     * instance is treated as foreign.
     */
    MediaNode mv = null;
    /**
     * Quality label from setMvInfo, copied into cacheInfo.quality; it does not affect file names.
     */
    String mvType = "MP4";
    /**
     * Base file name; cacheDir and this are joined with no separator added, then EXT_UNFINISH or
     * EXT_FINISH is appended.
     */
    String cacheKey = null;
    String cacheDir = null;
    // 缓存文件指针
    File cacheFile = null;

    RandomAccessFile randomAccessFile = null;
    FileChannel fileChannel = null;

    /**
     * Single record reused for listener callbacks; created lazily by createCacheFile or
     * loadCacheFileToAppend, so it is null until one of them runs with a listener set.
     */
    CacheFilterNode cacheInfo = null;
    boolean hasError = false;
    /**
     * Set once bytes are written; saves are skipped while false, so an opened but unwritten file
     * is not reported as saved.
     */
    private boolean modified = false;
    /**
     * Set by breakCacheFile; blocks create, load and append until reset.
     */
    private boolean userBreak = false;
    CacheFileListener listener;

    public CacheFileWriter(CacheFileListener filterListener) {
        listener = filterListener;
        cacheDir = DataPathProvider.getPath(13);
    }

    private String makeCacheKey(MediaNode mv, String type) {
        // The type argument is ignored, so the same node in two qualities maps to one file;
        // tableId 7 and orderIndex 3 give "7-3".
        return mv.tableId + "-" + mv.orderIndex;
    }

    private synchronized void closeStream() {
        // The channel is closed before the file it came from; both references are nulled so later
        // checks on randomAccessFile see no open stream.
        IoUtil.closeQuietly(fileChannel);
        IoUtil.closeQuietly(randomAccessFile);
        fileChannel = null;
        randomAccessFile = null;
    }

    @Override
    public synchronized boolean hasCacheFile(MediaNode mv) {
        // Only the partial .cat file counts here, not a finished .mp4.
        if (mv == null || mv != this.mv || cacheKey == null)
            return false;

        File f = new File(cacheDir + cacheKey + EXT_UNFINISH);
        return f.exists();
    }

    @Override
    public synchronized void createCacheFile(MediaNode mv, byte[] firstData, long filelength, long rangeStart) {
        if (userBreak) {
            Logger.debug("HttpGetProxy", "createCacheFile-failed->but userBreakCacheFile is true");
            return;
        }

        // 存在旧的文件保存旧的
        if (randomAccessFile != null) {
            // The old stream is saved with the passed node, so the save only takes effect when
            // that node is still the current one; the stream is closed either way.
            Logger.debug("HttpGetProxy", "createCacheFile--->has unfinish file--->save old file");
            saveUnfinishCacheFile(mv);
            closeStream();
        }

        if (mv == null || mv != this.mv) {
            Logger.debug("HttpGetProxy", "createCacheFile--->mv=" + mv + "--->is curMv:" + (mv == this.mv));
            return;
        }

        cacheFile = new File(cacheDir + cacheKey + EXT_UNFINISH);
        Logger.debug("HttpGetProxy", "cache file path:" + cacheDir + cacheKey + EXT_UNFINISH);

        try {
            Logger.debug("HttpGetProxy", "is cacheing file exist:" + cacheFile.exists());
            // A start beyond the bytes on disk would leave a gap, so nothing is opened; a new file
            // has length 0, so only rangeStart 0 can start it. With 1000 bytes on disk, 1500
            // returns here, 1000 appends and 500 overwrites from offset 500.
            if (rangeStart > cacheFile.length()) {
                Logger.debug("HttpGetProxy",
                        "beginpos:" + rangeStart + ",filesize:" + cacheFile.length()
                                + ", so just return, do not append data");
                return;
            }
            Logger.debug("HttpGetProxy", "set write file pointer to beginPos:" + rangeStart);
            // Mode rw creates the file if missing and keeps existing bytes.
            randomAccessFile = new RandomAccessFile(cacheFile, "rw");
            fileChannel = randomAccessFile.getChannel();
            if (firstData != null) {
                fileChannel.position(rangeStart);
                modified = true;
                fileChannel.write(ByteBuffer.wrap(firstData));

                Logger.debug("HttpGetProxy", "createCacheFile--->firstdata--->" + firstData.length);
            }
            if (listener != null) {
                if (cacheInfo == null)
                    cacheInfo = new CacheFilterNode();
                cacheInfo.cacheFile = cacheFile.getAbsolutePath();
                cacheInfo.cacheId = mv.tableId;
                // The reported size is the first chunk's length, not the file length.
                cacheInfo.cacheFileSize = (firstData != null ? firstData.length : 0);
                cacheInfo.urlContentSize = filelength;
                cacheInfo.quality = mvType;
                listener.onCacheStart(cacheInfo);
            }
        } catch (Exception e2) {
            Logger.debug("HttpGetProxy", "createCacheFile --------e2-----IOException-----");
            // hasError makes later appends and saves return early until reset; the half-made file
            // is deleted below.
            hasError = true;

            if (listener != null) {
                if (cacheInfo == null)
                    cacheInfo = new CacheFilterNode();
                cacheInfo.cacheId = mv.tableId;
                cacheInfo.quality = mvType;
                listener.onCacheError(cacheInfo, e2);
            }
            closeStream();
            try {
                if (cacheFile != null)
                    cacheFile.delete();
            } catch (Exception e) {

            }
            cacheFile = null;
        }
    }

    @Override
    public synchronized void appendCacheToFile(MediaNode mv, byte[] buffer, int size, long beginPos) {
        if (userBreak) {
            Logger.debug("HttpGetProxy", "appendCacheToFile-failed->but userBreakCacheFile is true");
            return;
        }
        if (hasError)
            return;

        if (mv != null && mv == this.mv && cacheKey != null && randomAccessFile != null) {
            try {
                modified = true;
                // Same gap check as createCacheFile, made per chunk against the current file
                // length.
                if (beginPos > cacheFile.length()) {
                    Logger.debug("HttpGetProxy", "appendCacheToFile-failed->beginpos:" + beginPos + ",filelength:"
                            + cacheFile.length());
                    return;
                }
                fileChannel.position(beginPos);
                // Only the first size bytes of the buffer are written; a full buffer is wrapped
                // directly to skip the copy.
                if (buffer.length == size)
                    fileChannel.write(ByteBuffer.wrap(buffer));
                else {
                    byte[] temp = new byte[size];
                    System.arraycopy(buffer, 0, temp, 0, size);
                    fileChannel.write(ByteBuffer.wrap(temp));
                }
                if (listener != null) {
                    // Progress uses the file length, so rewriting earlier offsets does not raise
                    // it.
                    cacheInfo.cacheFileSize = cacheFile.length();
                    listener.onCacheProgress(cacheInfo, calcProgress(cacheFile.length(), cacheInfo.urlContentSize));
                }
            } catch (IOException e) {
                if (listener != null) {
                    // The error is only reported once cacheInfo exists.
                    if (cacheInfo != null) {
                        cacheInfo.cacheId = mv.tableId;
                        cacheInfo.quality = mvType;
                        listener.onCacheError(cacheInfo, e);
                    }
                }
                Logger.debug("HttpGetProxy", "---3-------------------appendCacheToFile:" + e.getMessage());
                hasError = true;
            }
        }
    }

    private int calcProgress(long saveSize, long totalSize) {
        // Truncates to a whole percentage: 512 of 2048 bytes gives 0.25 and so 25. A totalSize of
        // 0 yields float infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        float p = saveSize * 1.0f / totalSize * 1.0f;
        return (int) (p * 100.0f);
    }

    @Override
    public synchronized void loadCacheFileToAppend(MediaNode mv, int filesize, long filelength) {
        if (userBreak) {
            Logger.debug("HttpGetProxy", "loadCacheFileToAppend-failed->but userBreakCacheFile is true");
            return;
        }
        if (mv == null || mv != this.mv)
            return;

        cacheFile = new File(cacheDir + cacheKey + EXT_UNFINISH);
        // A missing file leaves no stream open, so appendCacheToFile ignores chunks until
        // createCacheFile opens one.
        if (cacheFile.exists()) {
            try {
                randomAccessFile = new RandomAccessFile(cacheFile, "rw");
                fileChannel = randomAccessFile.getChannel();
                Logger.debug("HttpGetProxy", "loadCacheFileToAppend-->old file size:" + cacheFile.length());
                if (listener != null) {
                    if (cacheInfo == null)
                        cacheInfo = new CacheFilterNode();
                    cacheInfo.cacheFile = cacheFile.getAbsolutePath();
                    cacheInfo.cacheId = mv.tableId;
                    cacheInfo.cacheFileSize = cacheFile.length();
                    cacheInfo.urlContentSize = filelength;
                    cacheInfo.quality = mvType;
                    listener.onCacheAppend(cacheInfo, cacheFile.length());
                }
            } catch (FileNotFoundException ex) {
                Logger.debug("HttpGetProxy", "---3-------------------loadCacheFileToAppend:---ex->" + ex.getMessage());
                hasError = true;

                randomAccessFile = null;
                cacheFile = null;
            }
        } else {
            Logger.debug("HttpGetProxy", "---2-------------------loadCacheFileToAppend:--not exists-->" + filesize);
        }
    }

    @Override
    public synchronized void saveUnfinishCacheFile(MediaNode mv) {
        // Requires an open stream holding new writes for the current node and no earlier error;
        // otherwise the call only logs.
        if (hasError || !modified || mv == null || mv != this.mv || randomAccessFile == null) {
            Logger.debug("HttpGetProxy", "++3+saveUnfinishCacheFile++failed++++modifyFlag:" + modified + "-->mv is cur:"
                    + (mv == this.mv ? true : false) + "--->stream is " + randomAccessFile);
            return;
        }
        try {
            // Closing keeps the .cat file on disk for a later loadCacheFileToAppend; if close
            // throws, the fields stay as they were and the error is only logged.
            fileChannel.close();
            randomAccessFile.close();

            randomAccessFile = null;
            fileChannel = null;
            modified = false;
            Logger.debug("HttpGetProxy", "saveUnfinishCacheFile-->save file:" + cacheFile.length());
            if (listener != null) {
                cacheInfo.cacheFileSize = cacheFile.length();
                listener.onCacheSaved(cacheInfo);
            }
            cacheFile = null;
        } catch (Exception e) {
            Logger.debug("HttpGetProxy", "++e+saveUnfinishCacheFile+++:" + e.getMessage());
        }
    }

    @Override
    public synchronized void saveFinishCacheFile(MediaNode mv) {
        // Same preconditions as saveUnfinishCacheFile, plus a known cacheFile to rename.
        if (hasError || !modified || mv == null || mv != this.mv || randomAccessFile == null || cacheFile == null) {
            Logger.debug("HttpGetProxy", "----saveFinishCacheFile++failed-----modifyFlag:" + modified + "-->mv is cur:"
                    + (mv == this.mv ? true : false) + "--->stream is " + randomAccessFile);
            return;
        }

        try {
            fileChannel.close();
            randomAccessFile.close();

            randomAccessFile = null;
            fileChannel = null;
            modified = false;
            Logger.debug("HttpGetProxy", "saveFinishCacheFile-->save file:" + cacheFile.length());
            Thread.sleep(0);
            // The .cat file becomes cacheKey.mp4 in the same directory, which getFinishUri and
            // moveToCacheDir then look for.
            File file = new File(cacheDir + cacheKey + EXT_FINISH);
            cacheFile.renameTo(file);
            Logger.debug("HttpGetProxy", "saveFinishCacheFile-->rename file:" + file.getName());
            if (listener != null && cacheInfo != null) {
                // Both sizes are set to the final length since the file now holds the whole
                // content.
                cacheInfo.cacheFileSize = file.length();
                cacheInfo.urlContentSize = file.length();
                cacheInfo.cacheFile = file.getAbsolutePath();
                listener.onCacheSaved(cacheInfo);
            }
        } catch (Exception e) {
            Logger.debug("HttpGetProxy", "###e###saveFinishCacheFile##IOException####" + e.getMessage());
        }
    }

    @Override
    public synchronized File getUnfinishFile(MediaNode mv) {
        if (mv != null && mv == this.mv && cacheKey != null) {
            File f = new File(cacheDir + cacheKey + EXT_UNFINISH);
            if (f.exists()) {
                return f;
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public Uri getFinishUri() {
        if (cacheKey != null) {
            File localFile = new File(cacheDir + cacheKey + EXT_FINISH);
            if (localFile.exists()) {
                // Files of 1024 bytes or less are deleted and treated as absent.
                if (localFile.length() > 1024)
                    return Uri.fromFile(localFile);
                localFile.delete();
            }
        }
        return null;
    }

    @Override
    public Uri getUnfinishUri() {
        if (cacheKey != null) {
            // Same size rule as getFinishUri, applied to the partial file.
            File localFile = new File(cacheDir + cacheKey + EXT_UNFINISH);
            if (localFile.exists()) {
                if (localFile.length() > 1024)
                    return Uri.fromFile(localFile);
                localFile.delete();
            }
        }
        return null;
    }

    @Override
    public void setMvInfo(MediaNode mv, String quality) {
        // Switching nodes first saves and closes the previous node's stream so its partial file
        // can be resumed later.
        if (this.mv != null) {
            Logger.debug("HttpGetProxy", "setMvInfo");
            saveUnfinishCacheFile(this.mv);
            closeStream();
            cacheFile = null;
            this.mv = null;
        }
        this.mv = mv;
        mvType = quality;
        // A null node leaves cacheKey at the previous key, so getFinishUri, getUnfinishUri and
        // moveToCacheDir still act on the old files.
        if (mv != null) {
            cacheKey = makeCacheKey(mv, quality);
        }
    }

    @Override
    public void breakCacheFile() {
        // Setting userBreak first stops any further create, load or append.
        userBreak = true;
        if (listener != null) {
            // cacheInfo is still null here if no file was started or loaded with a listener set.
            listener.onCacheFinished(cacheInfo);
        }
        if (modified) {
            saveUnfinishCacheFile(mv);
            // Cleared again in case the save was refused, so later saves are skipped.
            modified = false;
        }
    }

    @Override
    public void release() {
        // The listener is dropped first, so the final save fires no onCacheSaved.
        listener = null;
        saveUnfinishCacheFile(mv);
        closeStream();
        mv = null;
    }

    @Override
    public String moveToCacheDir() {
        File f = new File(cacheDir + cacheKey + EXT_FINISH);
        if (f.exists()) {
            // The copy goes to another data directory under the same name; the source is deleted
            // only after a successful copy, and null means no finished file or a failed copy.
            File localFile = new File(DataPathProvider.getPath(2) + cacheKey
                    + EXT_FINISH);
            if (FileUtils.copyFile(f, localFile)) {
                f.delete();
                return localFile.getAbsolutePath();
            }
        }
        return null;
    }

    @Override
    public void reset(boolean breakCache) {
        // Only true drops the node and stream; cacheKey is kept either way, and the three flags
        // are always cleared so a new session can write.
        if (breakCache) {
            mv = null;
            closeStream();
            cacheFile = null;
        }
        modified = false;
        userBreak = false;
        hasError = false;
    }
}
