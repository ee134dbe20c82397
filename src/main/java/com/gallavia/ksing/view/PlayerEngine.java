/*
 * Plays one data source at a time through a MediaPlayer subclass that carries its source string
 * and two flags. play builds a player when none exists or the source string has changed, then
 * starts it and schedules the 50 ms progress task on the handler. The listener classes in this
 * package read and write the package-private fields (callback, duration, handler, failCount,
 * lastFailTime) and the player's flags. buffering is set before prepare and cleared only by the
 * prepared listener; while it is set, play and pause just record the intent in playAfterPrepare.
 * stop releases the player, reports onTrackStop and cancels the ticks.
 */
package com.gallavia.ksing.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.gallavia.ksing.player.PlayerCallback;
import com.gallavia.ksing.utils.Logger;

import java.io.IOException;

public class PlayerEngine{
    protected static final String TAG = "PlayerEngineImpl";

    /**
     * Delay before the first progress tick that play posts; PlayerProgressTask reposts itself with
     * its own literal 50 ms.
     */
    private static final long PROGRESS_INTERVAL_MS = 50;

    /**
     * The error listener applies the same one-second window and limit of two, using the literals
     * 1000 and 2.
     */
    private static final long FAIL_TIME_FRAME_MS = 1000;
    private static final int MAX_FAILS = 2;

    /**
     * Null before the first play and after releasePlayer; replaced whenever play sees a different
     * source.
     */
    TrackPlayer player;
    /**
     * Cached length in ms, where 0 means not yet known. createPlayer resets it, and getDuration or
     * the prepared listener fills it.
     */
    int duration;
    private String dataSource;

    /**
     * Applied only inside createPlayer, so setDisplay affects the next player built, not the
     * current one.
     */
    private SurfaceHolder surfaceHolder;
    PlayerCallback callback;

    /**
     * Reposts itself every 50 ms while a callback is set; play removes it before posting, so a
     * second play does not start a second chain.
     */
    private Runnable progressTask = new PlayerProgressTask(PlayerEngine.this);

    /**
     * -1 means never set; createPlayer copies any other value onto each new player.
     */
    private float volume = -1;
    /**
     * Start of the failure window and the count of what == -1 errors, kept here by
     * PlayerErrorListener across players.
     */
    long lastFailTime = 0;
    long failCount = 0;

    Handler handler;

    public PlayerEngine() {
        // Bound to the constructing thread's Looper, so progress ticks run on that thread;
        // construct the engine on a Looper thread.
        handler = new Handler();
    }

    /**
     * While the player is still preparing, pausing only cancels the pending auto-start. Otherwise
     * it pauses and reports onTrackPause only if the player is actually playing. Progress ticks
     * are not removed here and keep reporting the paused position.
     */
    public void pause() {
        if (player != null) {
            if (player.buffering) {
                player.playAfterPrepare = false;
            } else {
                if (player.isPlaying()) {
                    player.pause();
                    if (callback != null) {
                        callback.onTrackPause();
                    }
                }
            }
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    @SuppressLint("NewApi")
    public void play() {
        String sourceToPlay = getDataSource();
        // callback must be set before play because it is called here without a null check; canPlay
        // can veto playback, and a null source does nothing.
        if (callback.canPlay() && sourceToPlay != null) {
            if (player == null) {
                player = createPlayer(sourceToPlay);
            }
            // This compares contents, so the player is rebuilt only when the source path changes.
            if (player != null && !sourceToPlay.equals(player.dataSource)) {
                // The old player is stopped and released before the new one is built, so at most
                // one player is held.
                releasePlayer();
                player = createPlayer(sourceToPlay);
            }
            if (player != null) {
                // The data source to play has not been changed
                if (player.buffering) {
                    // The prepared listener sees this flag and calls play again, which then takes
                    // the start branch below.
                    player.playAfterPrepare = true;
                } else {
                    if (!player.isPlaying()) {
                        // Removing the pending task first keeps a repeated play from starting a
                        // second self-reposting chain.
                        handler.removeCallbacks(progressTask);
                        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);// 每50毫秒执行一次
                        player.start();// 开始播放
                    }
                }
            }
        }
    }

    public void onProgressTick(final int pos) {

    }

    /**
     * Also works when idle, because releasePlayer skips a null player and both the callback and
     * the handler are null-checked.
     */
    public void stop() {
        releasePlayer();
        if (callback != null) {
            callback.onTrackStop();
        }

        if(handler != null) {
            handler.removeCallbacks(progressTask);
        }
        Logger.error(TAG, "play stop");
    }

    @SuppressLint("NewApi")
    private void releasePlayer() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // The return still runs the finally block first, so the player is released and
                // nulled on every path.
                return;
            } finally {
                player.release();// 释放资源
                player = null;
            }

        }
    }

    /**
     * Resets the cached duration. An empty or null source reports an error, stops, and returns
     * null. Any failure while setting up also reports an error and returns null.
     */
    private TrackPlayer createPlayer(String dataSource) {
        // Reset so that getDuration queries the new player instead of returning the previous
        // track's length.
        duration = 0;
        TrackPlayer newPlayer = new TrackPlayer();
        if (dataSource == null || dataSource.length() == 0) {
            if (callback != null) {
                callback.onTrackError();
            }
            // stop releases the engine's current player, not newPlayer, then reports onTrackStop
            // and cancels the ticks; newPlayer is released just below.
            stop();
            newPlayer.release();
            newPlayer = null;
        } else {
            try {
                newPlayer.setDataSource(dataSource);
                // Recorded only after setDataSource succeeds; play compares it with the requested
                // source to decide whether to rebuild.
                newPlayer.dataSource = dataSource;
                if (volume != -1) {
                    newPlayer.setVolume(volume, volume);
                }
                // setOnCompletionListener方法将会在播放器播放完成时候被调用，
                newPlayer.setOnCompletionListener(new PlayerCompletionListener(PlayerEngine.this));
                // setOnPreparedListener方法将会在播放器准备好的时候被调用
                newPlayer.setOnPreparedListener(new PlayerPreparedListener(PlayerEngine.this , newPlayer));
                // setOnInfoListener(OnInfoListener listener)：当播放器的播放状态发生改变或者播放中出现问题时候通知程序
                newPlayer.setOnInfoListener(new PlayerInfoListener(PlayerEngine.this));
                // setOnSeekCompleteListener方法将会在播放器seekTo()方法调用完成时候被调用
                newPlayer.setOnSeekCompleteListener(new PlayerSeekListener(PlayerEngine.this));
                // setOnVideoSizeChangedListener方法将会在开始播放、第一次播放时候以及播放过程中视频分辨率发生改变时候调用。
                newPlayer.setOnVideoSizeChangedListener(new PlayerVideoSizeListener(PlayerEngine.this));
                newPlayer.setOnBufferingUpdateListener(new PlayerBufferingListener(PlayerEngine.this));
                newPlayer.setOnErrorListener(new PlayerErrorListener(PlayerEngine.this));
                Logger.error(TAG, "Player [buffering] " + newPlayer.dataSource);
                // Set before prepare, so play and pause defer to playAfterPrepare until the
                // prepared listener clears it.
                newPlayer.buffering = true;
                // 设置音频流的类型
                newPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                newPlayer.prepare();// prepare方法会阻塞调用线程
                if (surfaceHolder != null) {
                    newPlayer.setDisplay(surfaceHolder);
                }
                if (callback != null) {
                    // Reported only when setup finished without an exception; the track is passed
                    // as null.
                    callback.onTrackChanged(null);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                newPlayer.release();
                newPlayer = null;

            } catch (IllegalStateException e) {
                e.printStackTrace();
                newPlayer.release();
                newPlayer = null;
            } catch (IOException e) {
                e.printStackTrace();
                newPlayer.release();
                newPlayer = null;
            }
            // Each failure above has released the player and left null.
            if (newPlayer == null && callback != null) {
                callback.onTrackError();
            }
        }
        // Null on any failure; play checks for null before using the result.
        return newPlayer;
    }

    /**
     * Returns false when idle, while preparing, or if isPlaying throws, in which case the
     * exception is printed rather than passed on.
     */
    public boolean isPlaying() {
        boolean playing = false;
        try {
            if (player != null && player.buffering != true) {
                playing = player.isPlaying();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playing;
    }

    public boolean isIdle() {
        return player == null;
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * Seeks relative to the current position in ms; for example, 10000 plus 5000 seeks to 15000.
     * Any exception, such as when there is no player, is caught and printed.
     */
    public void seekForward(int times) {
        try {
            player.seekTo(player.getCurrentPosition() + times);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seekBackward(int times) {
        try {
            player.seekTo(player.getCurrentPosition() - times);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored while idle or preparing; any other exception is printed.
     */
    public void seekTo(int mesc) {
        try {
            if (player != null && !player.buffering) {
                player.seekTo(mesc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily caches the player's length: after createPlayer resets it to 0, the first call reads
     * the player's value and keeps it.
     */
    public int getDuration() {
        if (duration == 0 && player != null) {
            duration = player.getDuration();
        }
        return duration;
    }

    public void setDisplay(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;

    }

    /**
     * 截取当前视频帧
     */
    @SuppressLint("NewApi")
    public Bitmap captureFrame() {
        // Maps the player's position onto the file's duration from MediaMetadataRetriever, in
        // microseconds. For example, 200000 ms of metadata and a position of 50000 out of 200000
        // give 50,000,000 us.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(dataSource);
            String time = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long timeUs = Long.parseLong(time) * 1000;
            long current;
            try {
                int playerDuration = player.getDuration();
                current = timeUs * player.getCurrentPosition() / playerDuration;
            } catch (Exception e) {
                e.printStackTrace();
                // With no player or a zero duration, execution lands here. A current value of 0,
                // including the very start of the track, skips extraction, so null is returned.
                current = 0;
            }
            if (current > 0) {
                bitmap = retriever.getFrameAtTime(current,
                        MediaMetadataRetriever.OPTION_CLOSEST);
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }

    /**
     * MediaPlayer that remembers the source it was built for and two flags. buffering covers the
     * time between setup and the prepared callback, and playAfterPrepare records a start request
     * made during that time. The private constructor limits creation to PlayerEngine.
     */
    class TrackPlayer extends MediaPlayer {
        public String dataSource;
        public boolean buffering = false;
        public boolean playAfterPrepare = false;

        private TrackPlayer() {}
    }

}
