/*
 * Plays the chapter PlaybackState points at. play picks a file in order: a loaded node's own path,
 * the default download path, the complete cache file, or else a .tmp cache that PlayDownloader
 * fills while the online url streams. startPlayThread builds a SystemMediaPlayer on a new thread,
 * and PlayRunnable hands it to the main thread, where it becomes player and a PlayProgressTask
 * timer runs every second. stop bumps session so a late player is released, and it clears
 * downloader, load, player and chapter. In this class PlaybackState.mPlaying changes only through
 * setPlaying.
 */
package com.melnodex.child.story.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.data.config.MediaRecordReporter;
import com.melnodex.child.story.download2.DownloadPaths;
import com.melnodex.child.story.lyric.LyricsManagerImpl;
import com.melnodex.child.story.media.PlayerCallbacks.PlayerConstants;
import com.melnodex.child.story.media.playlist.PlayList;
import com.melnodex.child.story.media.playlist.PlayMode;
import com.melnodex.child.story.ui.action.SleepTimer;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.common.util.StringUtils;

import java.io.File;
import java.util.Timer;

/**
 * 播放引擎：播放 PlaybackState.mChapterList[mIndex]。
 * 本地文件（已下载的文件，或 loaded 节点 description 中的路径）直接播放；其余由 PlayDownloader
 * 写入缓存文件，有网络时边下边播在线地址，缓存完整时（如离线重播）播放缓存文件。
 */
public class PlayController {
    private static final String TAG = "PlayController";
    /**
     * Sent after every loaded-length update and removed by stop.
     */
    static final int MSG_CHECK_PLAY = 1;

    /**
     * getProgress and isPlaying copy it to a local, so it cannot turn null between their check and
     * their call.
     */
    PlayerBase player;
    int duration;
    /**
     * totalLength and loadedLength are byte counts: the whole file, and what is on disk so far.
     */
    long totalLength;
    int scaledProgress;
    long loadedLength;
    long lastLoadedLength;
    boolean playThreadStarted;
    boolean playThreadPending;
    long lastErrorTime;
    int errorCount;
    long errorWindowStart;
    int retryCount;

    private final Handler handler = new PlayMessageHandler(this);
    private final PlayerBase.OnCompletionListener completionListener = new CompletionListener();
    private PlayerCallbacks.PlayEventListener eventListener;
    private PlayerCallbacks.PlayStateListener stateListener;
    private PlayDownloader downloader;
    private LoadCallback load;
    private Timer timer;
    /** The chapter being played, null when stopped. */
    private MediaNode chapter;
    private String filePath;
    /** Bumped on every stop, so a play thread that finishes late drops its player. */
    private int session;
    private boolean suspended;

    public void setEventListener(PlayerCallbacks.PlayEventListener listener) {
        eventListener = listener;
    }

    public void setStateListener(PlayerCallbacks.PlayStateListener listener) {
        stateListener = listener;
    }

    /**
     * 当前播放位置（毫秒）
     */
    public int getProgress() {
        PlayerBase p = player;
        return p == null ? 0 : p.getPosition();
    }

    public boolean isPlaying() {
        PlayerBase p = player;
        return p != null && p.isPlaying();
    }

    /**
     * Plays the current chapter from its start; the same chapter, paused, resumes instead.
     */
    public void play() {
        MediaNode node = PlaybackState.getCurrentChapter();
        if (node == null) {
            return;
        }
        // Only the same node object with a paused player resumes; anything else restarts.
        if (node == chapter && player != null && player.isPaused()) {
            player.resume();
            setPlaying(true);
            return;
        }
        if (isPlaying() && eventListener != null) {
            // A playing chapter that is left ends there: reported with its last position.
            eventListener.onChapterLoaded(false, chapter, getProgress());
        }
        // stop runs before chapter is set, since it clears chapter and bumps session.
        stop();
        chapter = node;
        suspended = false;
        PlaybackState.mRid = node.tableId;
        duration = 0;
        totalLength = 0;
        loadedLength = 0;
        lastLoadedLength = 0;
        scaledProgress = 0;
        if (eventListener != null) {
            eventListener.onChapterChanged(true, node);
        }
        FavoriteManager.getInstance().addToRecent(node);
        LyricsManagerImpl.getInstance().setSong(node);
        MediaRecordReporter.getInstance().reportPlay(node, null);

        String ext = FavoriteManager.getInstance().getMediaExtension(node);
        // Cache name: tableId 12 with orderIndex 3 gives "12-3".
        String name = node.tableId + "-" + node.orderIndex;
        String downloaded = DownloadPaths.getDefaultFilePath(name, ext);
        // description counts as a path only for a loaded node, and only if that file exists.
        if (node.loaded && !StringUtils.isEmpty(node.description) && new File(node.description).exists()) {
            filePath = node.description;
            startPlayThread(true);
        } else if (new File(downloaded).exists()) {
            filePath = downloaded;
            startPlayThread(true);
        } else if (new File(DownloadPaths.getFilePath(name, ext)).exists()) {
            // Played before and loaded in full.
            filePath = DownloadPaths.getFilePath(name, ext);
            startPlayThread(true);
        } else {
            // The cache file takes its final name once loaded in full (LoadCallback); until then
            // PlayDownloader resumes the ".tmp" file. MSG_CHECK_PLAY starts the local play when
            // nothing streams.
            filePath = DownloadPaths.getFilePath(name, ext) + ".tmp";
            // cached holds when node.orderIndex is positive and equals the .tmp file's length;
            // then no stream starts, and play waits for the downloader's messages.
            boolean cached = node.orderIndex > 0 && new File(filePath).length() == node.orderIndex;
            playThreadPending = true;
            load = new LoadCallback(filePath);
            downloader = new PlayDownloader(filePath, new Handler(Looper.getMainLooper(), load), node, true);
            downloader.startAsync();
            // Offline, no stream is started, which leaves the start to MSG_CHECK_PLAY.
            if (!cached && NetworkStateUtil.isNetworkAvailable()) {
                startPlayThread(false);
            }
        }
    }

    private void startPlayThread(boolean local) {
        playThreadStarted = true;
        playThreadPending = false;
        Thread playThread = new Thread(new PlayRunnable(local));
        playThread.setName("PlayRunnable");
        playThread.start();
    }

    /**
     * Prepares the chapter's file (local) or its url on its own thread, then hands over to the
     * main thread.
     */
    class PlayRunnable implements Runnable {
        private final boolean local;
        /**
         * session, chapter and filePath are taken when the runnable is built, on the caller's
         * thread. A later play or stop therefore cannot change what this run plays or which
         * session it belongs to.
         */
        private final int id = session;
        private final MediaNode node = chapter;
        private final String path = filePath;

        PlayRunnable(boolean local) {
            this.local = local;
        }

        @Override
        public void run() {
            final SystemMediaPlayer mp = new SystemMediaPlayer();
            mp.completionListener = completionListener;
            mp.errorListener = new PlayErrorListener(PlayController.this);
            // The player is built and started on this thread; only its result is handed to the
            // main thread.
            final boolean ok = mp.play(local ? path : node.getPlayUrl());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A stop since this run started makes it stale; its player is released and
                    // never installed.
                    if (id != session) {
                        mp.release();
                        return;
                    }
                    player = mp;
                    if (!ok) {
                        // A failed start goes through the same error listener as a runtime error,
                        // as MEDIA_ERROR_UNKNOWN.
                        logError(PlayController.this, " Mediaplayer Error: play " + (local ? path : node.getPlayUrl()), mp.getError());
                        mp.errorListener.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                        return;
                    }
                    duration = mp.getDuration();
                    setPlaying(true);
                    if (local) {
                        // A local file is loaded in full, so both lengths are its size.
                        totalLength = loadedLength = new File(path).length();
                    }
                    if (eventListener != null) {
                        eventListener.onDuration(local, duration);
                        eventListener.onPrepared(true);
                        // A seek reaches only what is loaded.
                        eventListener.onSeek(false, totalLength);
                        eventListener.onProgress(false, loadedLength);
                    }
                    timer = new Timer("PlayProgress");
                    // First tick at once, then every 1000 ms; resetPlayer cancels it.
                    timer.schedule(new PlayProgressTask(PlayController.this), 0, 1000);
                }
            });
        }
    }

    private class CompletionListener implements PlayerBase.OnCompletionListener {
        @Override
        public void onCompletion(PlayerBase p) {
            // Completions from a player that was replaced are ignored.
            if (p != player) {
                return;
            }
            retryCount = 0;
            setPlaying(false);
            if (eventListener != null) {
                // onChapterLoaded tells of a chapter's end: the last chapter and its last position.
                eventListener.onChapterLoaded(true, chapter, p.getPosition());
            }
            // The sleep timer decides whether this completion stops playback instead of moving on.
            if (SleepTimer.getInstance().onItemCompleted()) {
                stop();
            } else {
                playNext();
            }
        }
    }

    /**
     * PlayDownloader messages: 134217729 total length, 134217730 loaded length, 134217731 failure.
     * A download loaded in full gives its file the final cache name, also after its chapter is
     * left.
     */
    private class LoadCallback implements Handler.Callback {
        private final String tmpPath;
        private long total;

        LoadCallback(String tmpPath) {
            this.tmpPath = tmpPath;
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 134217729) {
                // total is kept per download, so a later loaded message can be compared with it.
                total = msg.arg1;
            }
            // Drops the four characters of ".tmp" to get the final cache path.
            String cachePath = tmpPath.substring(0, tmpPath.length() - 4);
            // Complete only when the loaded count equals a known positive total and the rename
            // works. For example, total 5000000 with arg1 5000000 renames, while arg1 4999999 does
            // not.
            boolean complete = msg.what == 134217730 && msg.arg1 == total && total > 0
                    && new File(tmpPath).renameTo(new File(cachePath));
            // The rename above runs first, so a download whose chapter was left still finishes its
            // cache; its other messages are ignored here.
            if (this != load) {
                return true;
            }
            if (complete) {
                // Later reads use the renamed file.
                filePath = cachePath;
            }
            if (msg.what == 134217729) {
                totalLength = msg.arg1;
                if (eventListener != null) {
                    eventListener.onSeek(false, totalLength);
                }
            } else if (msg.what == 134217730) {
                loadedLength = msg.arg1;
                if (eventListener != null) {
                    eventListener.onProgress(false, loadedLength);
                }
                // Each loaded update asks the handler to check whether local play can start.
                handler.sendEmptyMessage(MSG_CHECK_PLAY);
            } else if (msg.what == 134217731 && player == null) {
                // Nothing plays: neither a stream nor a complete cache.
                logError(PlayController.this, " load failed: " + msg.obj);
                recordError(PlaybackState.mBookId, PlayerConstants.ERROR_VALUE_NO_LOAD, PlayerConstants.ERROR_TYPE_NETWORK);
                setPlaying(false);
            }
            return true;
        }
    }

    private PlayList buildPlayList() {
        // Rebuilt from PlaybackState on each call, so it only computes the next index; the list
        // itself is discarded.
        PlayList list = new PlayList(PlaybackState.mCurBook);
        list.addAll(PlaybackState.mChapterList);
        list.setCurrentIndex(PlaybackState.mIndex);
        // PlaybackState.mPlayMode: 0 loops the whole list, 1 repeats one item.
        list.setPlayMode(PlaybackState.mPlayMode == 0 ? PlayMode.CIRCLE : PlayMode.SINGLE);
        return list;
    }

    /**
     * Next item by the play mode.
     */
    public void playNext() {
        if (PlaybackState.mChapterList == null || PlaybackState.mChapterList.isEmpty()) {
            return;
        }
        PlayList list = buildPlayList();
        list.next();
        // The index the list moved to becomes PlaybackState.mIndex, which play() reads.
        PlaybackState.mIndex = list.getCurrentIndex();
        play();
    }

    /**
     * Next item whatever the play mode, as the user asks for it.
     */
    public void playForceNext() {
        if (PlaybackState.mChapterList == null || PlaybackState.mChapterList.isEmpty()) {
            return;
        }
        PlayList list = buildPlayList();
        // CIRCLE replaces the stored mode for this move only.
        list.setPlayMode(PlayMode.CIRCLE);
        list.next();
        PlaybackState.mIndex = list.getCurrentIndex();
        play();
    }

    public void playPrevious() {
        if (PlaybackState.mChapterList == null || PlaybackState.mChapterList.isEmpty()) {
            return;
        }
        PlayList list = buildPlayList();
        // A null from previous leaves the index and playback as they are.
        if (list.previous() != null) {
            PlaybackState.mIndex = list.getCurrentIndex();
            play();
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            setPlaying(false);
        }
    }

    /**
     * Pauses for a call or a loss of audio focus; resume() continues only what this paused.
     */
    public void suspend() {
        if (isPlaying()) {
            pause();
            // Set only when something was playing, so resume does not start a player the user had
            // paused.
            suspended = true;
        }
    }

    public void resume() {
        if (suspended && player != null && player.isPaused()) {
            player.resume();
            setPlaying(true);
        }
        // Cleared in every case, so only the first resume after a suspend can restart.
        suspended = false;
    }

    public void stop() {
        // Bumped first so any PlayRunnable still preparing drops its player.
        session++;
        if (downloader != null) {
            downloader.stopDownload();
            downloader = null;
        }
        // With load null, the old LoadCallback only finishes its rename and no longer updates
        // lengths or listeners.
        load = null;
        handler.removeMessages(MSG_CHECK_PLAY);
        playThreadStarted = false;
        playThreadPending = false;
        resetPlayer();
        chapter = null;
        // Only when playing, so listeners are not told of a second end.
        if (PlaybackState.mPlaying) {
            setPlaying(false);
        }
        if (eventListener != null) {
            eventListener.onReset();
        }
    }

    public void release() {
        stop();
        // Drops queued messages and posted work before the listeners are released.
        handler.removeCallbacksAndMessages(null);
        eventListener = null;
        stateListener = null;
    }

    public void seekTo(int pos) {
        if (player != null) {
            player.seekTo(pos);
            // Listeners hear the new position at once instead of waiting for the next timer tick.
            updateProgress(pos);
        }
    }

    void setPlaying(boolean playing) {
        PlaybackState.mPlaying = playing;
        if (eventListener != null) {
            // Listeners take the flag as "paused".
            eventListener.onPlayStateChanged(!playing);
        }
        if (stateListener != null) {
            if (playing) {
                stateListener.onPlayStart();
            } else {
                stateListener.onPlayEnd();
            }
        }
    }

    void resetPlayer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Gives up on the current chapter after repeated errors.
     */
    void clearPlayback() {
        stop();
    }

    void recordError(int bookId, int value, int type) {
        // With type 2, value 5 and book 7, the label is "2_5" and the extra is "&bid=7&rid="
        // followed by PlaybackState.mRid.
        StatisticsReporter.reportEvent("play_error", type + "_" + value, "&bid=" + bookId + "&rid=" + PlaybackState.mRid);
    }

    /**
     * Called from the progress timer; listeners hear of it on the main thread.
     */
    void updateProgress(final int position) {
        // Posted to the main thread; chapter is checked there because a stop may have run since
        // the tick.
        handler.post(() -> {
            if (eventListener != null && chapter != null) {
                eventListener.onPosition(false, position);
                eventListener.onPlayInfo(chapter, scaledProgress, position, duration, totalLength, isPlaying(), true);
            }
        });
    }

    static void logError(PlayController controller, String msg) {
        // filePath is the one in use when logging, which after a complete load is the final cache
        // path.
        Logger.error(TAG, msg + " rid=" + PlaybackState.mRid + " file=" + controller.filePath);
    }

    static void logError(PlayController controller, String msg, Exception e) {
        logError(controller, msg);
        if (e != null) {
            Logger.error(e);
        }
    }
}
