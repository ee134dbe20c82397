/*
 * Writes a playlist as JSON to FileCache under the owner's key for its id, run in the background
 * by PlayHistoryManager.setCurrent. Nothing is written when encoding gives null, and any write
 * failure is dropped.
 */
package com.melnodex.child.story.data.config;

import org.json.JSONObject;

import com.melnodex.base.cache.FileCache;
import com.melnodex.child.story.data.parser.PlaylistCodec;
import com.melnodex.child.story.media.playlist.PlayList;

/**
 * 保存列表
 *
 */
class SavePlaylistTask implements Runnable {
	final PlayHistoryManager owner;
	final PlayList playlist;
	final int playlistId;

	SavePlaylistTask(final PlayHistoryManager owner, final PlayList playlist, final int playlistId) {
		this.owner = owner;
		this.playlist = playlist;
		this.playlistId = playlistId;
	}

	@Override
	public void run() {
		JSONObject obj = PlaylistCodec.Ins.toJson(playlist);
		if (obj != null) {
			try {
				FileCache.writeText(owner.getLastPlaylistKey(playlistId), obj.toString());
			} catch (Throwable ignored) {
			}
		}
	}
}
