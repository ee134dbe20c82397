/*
 * A process-wide client of PlayService, built on the application context. attach starts and binds
 * the service; once connected, the binder gets the single EventDispatcher, which hands each event
 * to the listeners registered here. Controls go out as broadcasts with ControlActions strings and
 * do not need the binder. isPlaying and getCurrentPosition read the binder and give false or 0
 * until it is connected. release clears the callback and unbinds, and resume binds again.
 */
package com.melnodex.child.story.ui.action;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlayService;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.media.PlayerCallbacks;
import com.melnodex.child.story.media.PlayerCallbacks.ControlActions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 音频播放的客户端：启动并绑定 PlayService，发送播放控制广播，把播放事件分发给注册的监听器。
 */
public class PlayerManager {
    private static PlayerManager instance;

    private final Context context;
    /**
     * Copy-on-write, so a listener may add or remove listeners during a dispatch without an error;
     * that dispatch sees the list as it was when it began.
     */
    private final List<PlayerCallbacks.PlayEventListener> listeners = new CopyOnWriteArrayList<PlayerCallbacks.PlayEventListener>();
    /**
     * The same dispatcher is handed to the binder on every connect.
     */
    private final PlayerCallbacks.PlayEventListener dispatcher = new EventDispatcher();
    private PlayService.PlayBinder binder;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service's binder is cast to PlayBinder; a null binder is kept as null and gets
            // no callback.
            binder = (PlayService.PlayBinder) service;
            if (binder != null) {
                binder.setCallback(dispatcher);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // bound stays true here, so resume does not bind again. With BIND_AUTO_CREATE the
            // system calls onServiceConnected again when the service comes back.
            binder = null;
        }
    };

    private PlayerManager(Context context) {
        // The application context keeps the singleton from holding an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized PlayerManager getInstance(Context context) {
        // Only the first call's context is used; later ones are ignored.
        if (instance == null) {
            instance = new PlayerManager(context);
        }
        return instance;
    }

    public static PlayerManager get(FragmentActivity activity) {
        return getInstance(activity);
    }

    /**
     * Starts the play service and binds to it.
     */
    public void attach() {
        Intent intent = new Intent(context, PlayService.class);
        // Started as well as bound, so the service keeps running after an unbind until
        // stopService.
        context.startService(intent);
        if (!bound) {
            // bound holds what bindService answered; when it is false, the next attach or resume
            // tries again.
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Binds again after a release.
     */
    public void resume() {
        if (!bound) {
            attach();
        }
    }

    /**
     * Unbinds; stopService also ends the service.
     */
    public void release(boolean stopService) {
        if (bound) {
            if (binder != null) {
                // The callback is cleared while the binder is still held; the binder is dropped
                // after the unbind.
                binder.clearCallback();
            }
            context.unbindService(connection);
            bound = false;
            binder = null;
        }
        // stopService runs whether or not this was bound.
        if (stopService) {
            context.stopService(new Intent(context, PlayService.class));
        }
    }

    public void addListener(PlayerCallbacks.PlayEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayerCallbacks.PlayEventListener listener) {
        listeners.remove(listener);
    }

    public boolean isPlaying() {
        return binder != null && binder.isPlaying();
    }

    /**
     * 当前播放位置（毫秒）
     */
    public int getCurrentPosition() {
        return binder != null ? binder.getProgress() : 0;
    }

    public void togglePlay() {
        // While unbound, isPlaying is false, so toggling always sends PLAY.
        if (isPlaying()) {
            pause();
        } else {
            send(ControlActions.PLAY);
        }
    }

    public void playNext() {
        send(ControlActions.FORCE_NEXT);
    }

    public void playPrevious() {
        send(ControlActions.PREV);
    }

    public void pause() {
        send(ControlActions.PAUSE);
    }

    public void stop() {
        send(ControlActions.STOP);
    }

    /**
     * stopCount: stop after that many items (0 plays on); mode: 0 loops the list, 1 repeats one.
     */
    public void setPlayMode(int stopCount, int mode) {
        // The stop count goes to the sleep timer and the mode to PlaybackState's static field, not
        // through the service binder.
        SleepTimer.getInstance().setStopCount(stopCount);
        PlaybackState.mPlayMode = mode;
    }

    private void send(String action) {
        // An action-only broadcast reaches any receiver registered for that action.
        context.sendBroadcast(new Intent(action));
    }

    /**
     * The service keeps one callback; this one hands every event to all registered listeners.
     */
    private class EventDispatcher implements PlayerCallbacks.PlayEventListener {
        @Override
        public void onPlayInfo(MediaNode node, long scaledProgress, long curPos, long duration, long totalLen, boolean isBuffering, boolean isPrepared) {
            // Each event goes to every listener in the order they were added.
            for (PlayerCallbacks.PlayEventListener l : listeners) {
                l.onPlayInfo(node, scaledProgress, curPos, duration, totalLen, isBuffering, isPrepared);
            }
        }

        @Override
        public void onBuffering(boolean start, int progress, int size, int duration) {
            for (PlayerCallbacks.PlayEventListener l : listeners) {
                l.onBuffering(start, progress, size, duration);
            }
        }

        @Override
        public void onSeek(boolean fromUser, long progress) {
            for (PlayerCallbacks.PlayEventListener l : listeners) {
                l.onSeek(fromUser, progress);
            }
        }

        @Override
        public void onProgress(boolean fromUser, long progress) {
            for (PlayerCallbacks.PlayEventListener l : listeners) {
                l.onProgress(fromUser, progress);
            }
        }

        @Override
        public void onDuration(boolean isLoad, long duration) {
            for (PlayerCallbacks.PlayEventListener l : listeners) {
                l.onDuration(isLoad, duration);
            }
        }

        @Override
        public void onPosition(boolean isLoad, long position) {
            for (PlayerCallbacks.PlayEventListener l : listeners) {
                l.onPosition(isLoad, position);
            }
        }

        @Override
        public void onChapterChanged(boolean isChapterChanged, MediaNode curMedia) {
            for (PlayerCallbacks.PlayEventListener l : listeners) {
                l.onChapterChanged(isChapterChanged, curMedia);
            }
        }

        @Override
        public void onChapterLoaded(boolean isLoaded, MediaNode lastMedia, long curPos) {
            for (PlayerCallbacks.PlayEventListener l : listeners) {
                l.onChapterLoaded(isLoaded, lastMedia, curPos);
            }
        }

        @Override
        public void onPlayStateChanged(boolean isPlaying) {
            for (PlayerCallbacks.PlayEventListener l : listeners) {
                l.onPlayStateChanged(isPlaying);
            }
        }

        @Override
        public void onPrepared(boolean isPrepare) {
            for (PlayerCallbacks.PlayEventListener l : listeners) {
                l.onPrepared(isPrepare);
            }
        }

        @Override
        public void onReset() {
            for (PlayerCallbacks.PlayEventListener l : listeners) {
                l.onReset();
            }
        }
    }
}
