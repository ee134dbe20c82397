/*
 * Gives the app one static entry point to playback. init stores the Application and starts shared
 * services, and getDelegate returns a lazily created PlayerDelegate that handles every
 * PlayerInterface call. When a player has been registered through setActivePlayer, the delegate
 * forwards calls to it. Without one, play, next and previous start PlayerService with an action
 * string, stop always goes to the service, pause, resume, seekTo, volume and mode calls are
 * dropped, and queries return false, 0 or null. The queue, listener and surface holder live in
 * static fields shared by the facade and the delegate.
 */
package com.gallavia.ksing;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.gallavia.base.AppContext;
import com.gallavia.base.net.UrlConfigManager;
import com.gallavia.base.storage.db.DatabaseManager;
import com.gallavia.ksing.common.loader.FilterLoader;
import com.gallavia.ksing.player.PlayerCallback;
import com.gallavia.ksing.player.PlayerInterface;
import com.gallavia.ksing.player.PlayerQueue;
import com.gallavia.ksing.player.PlayerService;
import com.huajiao.jni.LibYuv;

/**
 * main entry for the player
 *
 */
public class PlayerFacade {
	public final static String TAG = "KShareApplication";
	public static SurfaceHolder mSurfaceHolder = null;
	private static Application application = null;

	private static PlayerInterface delegate;
	/**
	 * Player that receives forwarded calls; while null, commands go to PlayerService or are
	 * dropped.
	 */
	private static PlayerInterface activePlayer;
	private static PlayerCallback listener;
	private static PlayerQueue queue;
	
	/**
	 * 全局的偏移量
	 */
	public static long OFFSET_TIME = 0;
	/**
	 * 全局的歌词跳转时间
	 */
	public static long LYRIC_SEEK_TIME = 1000;

	public static Application getApplication() {
		return application;
	}

	/**
	 * Stores the Application that later builds service Intents, so this must run before any
	 * delegate call reaches sendServiceAction; the remaining lines start the shared singletons,
	 * LibYuv and the filter loader with the same context.
	 */
	public static void init(Application application) {
		PlayerFacade.application = application;
		AppContext.getInstance().setContext(application);
		DatabaseManager.getInstance().init(application);
		UrlConfigManager.getInstance().refresh();
		LibYuv.init();
		FilterLoader.init(application);
	}

	public static void setActivePlayer(PlayerInterface activePlayer) {
		PlayerFacade.activePlayer = activePlayer;
	}

	/**
	 * 返回播放器接口的代理：有当前播放器时转发给它，否则向 PlayerService 发送动作。
	 */
	public static PlayerInterface getDelegate() {
		if (delegate == null) {
			delegate = new PlayerDelegate();
		}
		return delegate;
	}

	/**
	 * 获取监听接口。
	 */
	public static PlayerCallback getListener() {
		return listener;
	}

	/**
	 * Creates an empty PlayerQueue on first use, so callers get a non-null queue even before
	 * setQueue is called.
	 */
	public static PlayerQueue getQueue() {
		if (queue == null) {
			queue = new PlayerQueue();
		}
		return queue;
	}

	public static void warmUp() {
		reserved();
	}

	private static void reserved() {
	}

	private static class PlayerDelegate implements PlayerInterface {
		@Override
		public void setListener(PlayerCallback playerCallback) {
			// The callback goes into the static field that getListener returns. The service is
			// asked to bind it when a player is active or the callback is non-null, so passing
			// null with no active player sends nothing.
			listener = playerCallback;
			// 动态声明监听器。
			if (activePlayer != null || listener != null) {
				sendServiceAction("bind_listener");
			}
		}

		@Override
		public void setQueue(PlayerQueue playerQueue) {
			PlayerFacade.queue = playerQueue;
			if (activePlayer != null) {
				activePlayer.setQueue(playerQueue);
			}
		}

		@Override
		public PlayerQueue getQueue() {
			return PlayerFacade.getQueue();
		}

		@Override
		public void setTrack(PlayerQueue.QueueItem track) {
			PlayerFacade.getQueue().setTrack(track);
		}

		@Override
		public PlayerQueue.QueueItem getTrack() {
			return PlayerFacade.getQueue().getTrack();
		}

		@Override
		public void play() {
			// With an active player, its queue is filled in first if it has none; without one,
			// PlayerService is started with the action play.
			if (activePlayer != null) {
				ensurePlayerBound();
				activePlayer.play();
			} else {
				sendServiceAction("play");
			}
		}

		@Override
		public void pause() {
			if (activePlayer != null) {
				activePlayer.pause();
			}
		}

		@Override
		public void stop() {
			// Always routed through the service, even when an active player exists.
			sendServiceAction("stop");
		}

		@Override
		public void next() {
			if (activePlayer != null) {
				ensurePlayerBound();
				activePlayer.next();
			} else {
				sendServiceAction("next");
			}
		}

		@Override
		public void previous() {
			if (activePlayer != null) {
				ensurePlayerBound();
				activePlayer.previous();
			} else {
				sendServiceAction("prev");
			}
		}

		@Override
		public void setVolumeLeft(int volume) {
			if (activePlayer != null) {
				activePlayer.setVolumeLeft(volume);
			}
		}

		@Override
		public void setVolumeRight(int volume) {
			if (activePlayer != null) {
				activePlayer.setVolumeRight(volume);
			}
		}

		@Override
		public void seekTo(int whereto) {
			if (activePlayer != null) {
				activePlayer.seekTo(whereto);
			}
		}

		@Override
		public void resume() {
			if (activePlayer != null) {
				activePlayer.resume();
			}
		}

		@Override
		public boolean isPlaying() {
			return activePlayer == null ? false : activePlayer.isPlaying();
		}

		@Override
		public void setMode(int mode) {
			if (activePlayer != null) {
				activePlayer.setMode(mode);
			}
		}

		@Override
		public int getPosition() {
			return activePlayer != null ? activePlayer.getPosition() : 0;
		}

		@Override
		public boolean isReady() {

			return activePlayer == null ? false : activePlayer.isReady();
		}

		@Override
		public void setSurfaceHolder(SurfaceHolder hoder) {
			// Kept in the public static field even when no player is active, so code that reads
			// mSurfaceHolder later still finds it.
			mSurfaceHolder = hoder;
			if (activePlayer != null) {
				activePlayer.setSurfaceHolder(hoder);
			}
		}

		@Override
		public MediaPlayer getMediaPlayer() {
			return activePlayer != null ? activePlayer.getMediaPlayer() : null;
		}

		/**
		 * startService is called on the stored application, so init must have run first.
		 */
		private void sendServiceAction(String action) {
			Intent intent = new Intent(PlayerFacade.application,
					PlayerService.class);
			intent.setAction(action);
			PlayerFacade.application.startService(intent);
		}

		/**
		 * Hands the facade's queue to the active player only when the player has none and a facade
		 * queue exists, so an existing player queue is never replaced here.
		 */
		private void ensurePlayerBound() {
			if (activePlayer != null && activePlayer.getQueue() == null && queue != null) {
				activePlayer.setQueue(queue);
			}
		}
	}
}
