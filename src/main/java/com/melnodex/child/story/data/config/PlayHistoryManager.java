/*
 * Tracks the current playlist and its last played item so playback can resume after a restart.
 * setPlaylist and updatePlayPosition write the playlist id and current item id to AppPrefs, and
 * SavePlaylistTask writes the whole list to FileCache in the background. restoreLast and
 * getPlaylistById read both back, and the in-memory currentPlaylist is preferred over the file.
 */
package com.melnodex.child.story.data.config;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import com.melnodex.base.cache.FileCache;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.base.thread.TaskExecutor;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.PlaylistCodec;
import com.melnodex.child.story.media.playlist.PlayList;
import com.melnodex.child.story.message.event.PlayEvents;

/**
 * 管理播放历史
 * 包括最后的播放列表记录及其播放进度
 */
public enum PlayHistoryManager {
	Ins;

	private static final String LAST_PLAYLIST_KEY = "lastPlaylist";
	private static final String TAG = "HistoryDataMgr";

	//当前播放列表
	private PlayList currentPlaylist = null;

	//标记是否恢复过
	private boolean restored = false;

	/**
	 * 直接加载一个播放列表
	 *
	 * @param parent
	 * @param nodeList 要播放的列表
	 */
	public void loadPlaylist(MediaNode parent, int startTid, FilterableList<MediaNode> nodeList) {

		PlayList newPlaylist = new PlayList(parent, nodeList, startTid);

		if (nodeList != null) {
			newPlaylist.setHasMore(nodeList.isHasMore());
		}

		setPlaylist(newPlaylist);
	}

	/**
	 * 保存播放列表
	 *
	 * @param newPlaylist 新的播放列表
	 */
	public void setPlaylist(PlayList newPlaylist) {
		//最后播放ID
		int lastId = 0;
		// The id comes from the list's current node only when its method is 15; any other node, or
		// none, files the list under id 0.
		MediaNode parentInfo = newPlaylist.current;

		if (parentInfo != null && parentInfo.method == 15) {
			lastId = parentInfo.tableId;
		}

		int newBid = newPlaylist.getCurrentItemId();

		savePlaylistIds(lastId, newBid);
		setCurrent(lastId, newPlaylist);
	}

	/**
	 * 获取当前播放列表
	 *
	 * @return
	 */
	public PlayList getCurrent() {
		return currentPlaylist;
	}

	/**
	 * 恢复最后一次播放列表，可能没有播放过，所以可以为空
	 *
	 * @return
	 */
	public PlayList restoreLast() {
		// Only the first call per process can restore; later calls return null even if a saved
		// list exists.
		if (restored) {
			return null;
		}//只恢复一次

		restored = true;

		int lastPid = AppPrefs.getInt("key_cur_play_pid", 0);
		if (lastPid < 0) {
			return null;
		}

		// A pid of 0, the default when nothing was saved, still reaches the cache lookup under key
		// lastPlaylist_0.
		return this.getPlaylistById(lastPid);
	}

	/**
	 * 根据播放历史/当前播放列表id获取需要恢复的列表<br>
	 * 同时会根据记录恢复播放进度
	 *
	 * @param pid
	 * @return
	 */
	public PlayList getPlaylistById(int pid) {
		PlayList playlist;
		if (currentPlaylist != null && currentPlaylist.getPid() == pid) {
			playlist = currentPlaylist;//优先使用当前
		} else {
			playlist = loadLastPlaylist(pid);
		}

		if (playlist != null) {
			// Resumes at the item that savePlaylistIds saved for this id, or at 0 when none was
			// stored.
			int playBid = AppPrefs.getInt("key_col_last_bean_" + pid, 0);
			playlist.setCurrentBid(playBid);//最后播放BID
			return playlist;
		}

		return null;
	}

	/**
	 * 保存当前播放列表的播放进度，并通知列表变化
	 *
	 * @param newBid
	 */
	public void updatePlayPosition(int newBid) {
		if (currentPlaylist == null) {
			return;
		}

		MediaNode parentInfo = currentPlaylist.current;
		int lastId = 0;
		if (parentInfo != null && parentInfo.method == 15) {
			lastId = parentInfo.tableId;
		}

		// The list file is not rewritten here; it is written only when setCurrent takes a
		// different list.
		savePlaylistIds(lastId, newBid);

		EventBus.getDefault().post(new PlayEvents.PlaylistChangedEvent(currentPlaylist));
	}

	/**
	 * Example: lastId 42 and newBid 7 store key_cur_play_pid as 42 and key_col_last_bean_42 as 7.
	 */
	private void savePlaylistIds(final int lastId, int newBid) {
		AppPrefs.putInt("key_cur_play_pid", lastId);
		AppPrefs.putInt("key_col_last_bean_" + lastId, newBid);
	}

	private void setCurrent(final int plid, final PlayList newPlaylist) {
		// An equal list is kept as it is and not saved again, so repeated calls with the same list
		// cost no file write.
		if (currentPlaylist == null || !currentPlaylist.isSameList(newPlaylist)) {
			currentPlaylist = newPlaylist;
			TaskExecutor.execute(TaskExecutor.ExecutePriority.NORMAL, new SavePlaylistTask(this, newPlaylist, plid));
		}
	}

	final String getLastPlaylistKey(int playlistId) {
		return LAST_PLAYLIST_KEY + "_" + playlistId;
	}

	/**
	 * 从文件缓存读取指定id的播放列表
	 *
	 * @return
	 */
	private PlayList loadLastPlaylist(int lastPlaylistId) {
		String lastPlsStr = FileCache.readText(getLastPlaylistKey(lastPlaylistId));
		if (!StringUtils.isEmpty(lastPlsStr)) {
			try {
				JSONObject obj = new JSONObject(lastPlsStr);
				if (obj != null) {
					return PlaylistCodec.Ins.fromJson(obj);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

}
