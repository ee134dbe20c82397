/*
 * Runs the story player in a background service and lets bound clients drive it. onCreate
 * registers commandReceiver for the app's command actions and for storage removal, creates the
 * PlayController, and starts listening for phone calls and headset plugs. It also reads the
 * music-stream volume limits. Clients bind to get a PlayBinder that attaches event and state
 * listeners, reads progress and adjusts volume and mute. Headset unplug, audio focus loss and
 * incoming calls pause or suspend the player, while focus gain or the end of a call resumes it;
 * onDestroy releases the player and ends the process.
 */
package com.melnodex.child.story.media;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.melnodex.base.log.Logger;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.util.CacheCleaner;

/**
 * 播放器服务
 */
@SuppressWarnings("deprecation")
public class PlayService extends Service {
    private final static String TAG = "PlayService";

    /**
     * Static flag set in onCreate and cleared in onDestroy, so other code can tell whether a
     * service instance currently exists.
     */
    public static boolean is_service_on = false;

    protected final PlayBinder binder = new PlayBinder();

    PlayController player;

    /** 播放器回调对象 */
    private PlayerCallbacks.PlayEventListener playbackCallback;

    private final HeadsetReceiver headsetReceiver = new HeadsetReceiver();

    protected BroadcastReceiver commandReceiver = new PlayServiceReceiver(this);

    private AudioFocusListener focusListener;

    /**
     * currentVolume caches the last level applied through setVolume, and volumeBeforeMute keeps
     * the level to restore when unmuting.
     */
    private int maxVolume, currentVolume, volumeBeforeMute;

    private AudioManager audioManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG, "onCreate()");
        is_service_on = true;
        // The same commandReceiver is registered twice: once with this filter for the app's
        // command actions and once with the storage filter below.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("melnodex.child.story.prev");
        iFilter.addAction("melnodex.child.story.next");
        iFilter.addAction("melnodex.child.story.play");
        iFilter.addAction("melnodex.child.story.pause");
        iFilter.addAction("melnodex.child.story.stop");
        iFilter.addAction("melnodex.child.story.seek");
        iFilter.addAction("melnodex.child.story.exit");
        iFilter.addAction("melnodex.child.story.forcenext");
        registerReceiver(commandReceiver, iFilter);
        // Storage broadcasts carry a file: uri, so they match only a filter with that scheme.
        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        mediaFilter.addDataScheme("file");
        registerReceiver(commandReceiver, mediaFilter);
        player = new PlayController();
        TelephonyManager tm = (TelephonyManager) super.getSystemService(Context.TELEPHONY_SERVICE);
        // Call-state changes drive PhoneCallListener, which suspends playback during calls and
        // resumes it afterward.
        tm.listen(new PhoneCallListener(), PhoneStateListener.LISTEN_CALL_STATE);

        // 监听耳机状态
        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));

        audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        // maxVolume is read once here and becomes the upper bound that setVolume accepts.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Puts the service in the foreground on every start command, using a notification built by
        // CacheCleaner, and then returns the superclass's default start mode.
        startForeground(67329, CacheCleaner.createNotification(null));

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        is_service_on = false;
        unregisterReceiver(commandReceiver);
        if (player != null) {
            player.release();
        }
        stopForeground(true);
        // Ends the whole application process, so every other component running in it stops too; it
        // comes last, after the receiver is unregistered and the player is released.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder != null ? new PlayBinder() : null;
    }

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }

        /**
         * Only the first callback is kept; later ones are ignored until clearCallback sets the
         * field back to null.
         */
        public void setCallback(PlayerCallbacks.PlayEventListener callback) {
            if (playbackCallback == null) {
                playbackCallback = callback;
                player.setEventListener(playbackCallback);
            }

        }

        public void clearCallback() {
            playbackCallback = null;
            player.setEventListener(null);
        }

        public void setListener(PlayerCallbacks.PlayStateListener listener) {
            player.setStateListener(listener);
        }

        public void clearListener() {
            player.setStateListener(null);
        }

        /**
         * 获取播放进度
         */
        public int getProgress() {
            return player.getProgress();
        }

        public boolean isPlaying() {
            return player.isPlaying();
        }

        public int getVolume() {
            // Reads the live stream volume, so it reflects changes made outside this binder, and
            // returns 0 when there is no audio manager.
            return audioManager != null ? audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
        }

        public int getMaxVolume() {
            return maxVolume;
        }

        public void setVolume(int volume) {
            // Ignores values outside 0..maxVolume and any value equal to the cached currentVolume.
            // For example, with maxVolume 15 a request for 16 is dropped, and 7 is applied only if
            // the last level set was not 7. Flags 0 means no volume UI is shown.
            if (volume >= 0 && volume <= maxVolume && currentVolume != volume
                    && null != audioManager) {
                Logger.log("volume", "player service:" + volume);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                currentVolume = volume;
            }
        }

        public boolean isMuted() {
            // Counts a zero music-stream volume as muted, however it got to zero.
            return audioManager != null
                    && (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);
        }

        /**
         * 静音时记下原音量，取消静音时恢复
         */
        public void setMuted(boolean mute) {
            // Acts only when the requested state differs from isMuted, so muting twice cannot
            // overwrite volumeBeforeMute with 0.
            if (audioManager != null && mute != isMuted()) {

                if (mute) {
                    volumeBeforeMute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                } else {
                    // Clears any stream mute flag before restoring the saved level.
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeBeforeMute, 0);
                }
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    final void requestAudioFocus() {
        // Focus requests need API level 8; on older systems the method does nothing.
        if (Build.VERSION.SDK_INT >= 8) {
            Logger.log(TAG, "Request audio focus");
            // Re-creates the audio manager and its volume readings when the field is null.
            if (null == audioManager) {
                audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            if (null == focusListener) {
                focusListener = new AudioFocusListener();
            }
            // Requests long-lasting focus for the music stream; a refusal is only logged and does
            // not stop playback.
            int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Logger.log(TAG, "请求焦点失败. " + result);
            } else {
                Logger.log(TAG, "请求焦点结果. " + result);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private void abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= 8) {
            Logger.log(TAG, "Abandon audio focus");
            if (null != audioManager && null != focusListener) {
                audioManager.abandonAudioFocus(focusListener);
                focusListener = null;
                audioManager = null;
            }
        }
    }

    // Notify the playback callback
    void updatePlaybackState() {
        // Does nothing unless a callback was registered through the binder.
        if (playbackCallback != null) {
            playbackCallback.onBuffering(false, 0, 5, 0);
        }
    }

    private class HeadsetReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // Pausing on unplug can be turned off with the sp_headphone_pause preference, which
            // defaults to on.
            if (AppPrefs.getBoolean("sp_headphone_pause", true)
                    && intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // The headset broadcast reports 0 for unplugged. A missing extra defaults to 4,
                // which matches no case and leaves playback alone.
                int state = intent.getIntExtra("state", 4);
                if (state == 0) {
                    if (player != null
                            && player.isPlaying()) {
                        player.pause();
                    }
                }
            }
        }
    }

    @SuppressLint("NewApi")
    private class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public void onAudioFocusChange(final int state) {
            Logger.log(TAG, "焦点状态改变state change : " + state);
            PlayController pb = player;
            // Permanent and transient loss both suspend the player, and a duck request changes
            // nothing. Every kind of gain resumes the player, whether or not a focus loss had
            // suspended it.
            switch (state) {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (pb != null) {
                        pb.suspend();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Logger.log(TAG, "gain focus.");
                    if (pb != null) {
                        pb.resume();
                    }
                    break;
                default:
                    Logger.log(TAG, "unknow audio focus change");
            }
        }
    }

    private class PhoneCallListener extends PhoneStateListener {
        public PhoneCallListener() {
            super();
        }

        /**
         * Set only when a call suspends active playback, so the end of a call resumes only
         * playback that this listener interrupted.
         */
        private boolean pausedByCall = false;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (pausedByCall && player != null) {
                        player.resume();
                        pausedByCall = false;
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    if (player != null &&
                            player.isPlaying()) {
                        pausedByCall = true;
                        player.suspend();
                    }
                    break;
            }
        }
    }
}
