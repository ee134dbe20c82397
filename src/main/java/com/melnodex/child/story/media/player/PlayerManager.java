/*
 * Keeps one shared video playlist and play mode and opens the video screen for it. Every way of
 * installing a list stamps the manager's current play mode onto it and registers it with
 * PlayHistoryManager before the activity starts. The mode is saved in AppPrefs, so it survives
 * restarts and carries over to every later list. Most of the getters are aliases that read through
 * the current list and return null, 0 or -1 while no list is set.
 */
package com.melnodex.child.story.media.player;

import android.app.Activity;
import android.content.Intent;

import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.PlayHistoryManager;
import com.melnodex.child.story.media.playlist.PlayList;
import com.melnodex.child.story.media.playlist.PlayMode;
import com.melnodex.child.story.ui.activity.VideoPlayActivity;

/**
 * The video playlist: which album plays, its items and the current one, and the play mode. The
 * play calls set it and open the video player.
 */
public class PlayerManager {
    /**
     * Stores 1 for SINGLE and 0 for any other mode.
     */
    private static final String KEY_PLAY_MODE = "key_video_play_mode";
    private static PlayerManager instance;

    private PlayList playList;
    private PlayMode playMode;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    private PlayerManager() {
        // Any stored value other than 1, including the default 0 on first launch, selects CIRCLE.
        playMode = AppPrefs.getInt(KEY_PLAY_MODE, 0) == 1 ? PlayMode.SINGLE : PlayMode.CIRCLE;
    }

    /**
     * The list is replaced even when activity is null; in that case only the screen is not opened.
     */
    public void play(Activity activity, MediaNode parent, FilterableList<MediaNode> list, int index) {
        setPlayList(parent, list, index);
        open(activity);
    }

    public void startPlay(Activity activity, MediaNode parent, FilterableList<MediaNode> list, int index) {
        play(activity, parent, list, index);
    }

    public void play(Activity activity, PlayList list) {
        resumePlay(activity, list);
    }

    /**
     * A null list is ignored and the previous list stays current.
     */
    public void resumePlay(Activity activity, PlayList list) {
        if (list == null) {
            return;
        }
        list.setPlayMode(playMode);
        playList = list;
        PlayHistoryManager.Ins.setPlaylist(list);
        open(activity);
    }

    private void open(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, VideoPlayActivity.class));
        }
    }

    public void setPlayList(MediaNode parent, FilterableList<MediaNode> list, int index) {
        // A null list becomes an empty FilterableList, so PlayList is never built from null; index
        // is passed on unchecked.
        PlayList newList = new PlayList(parent, list == null ? new FilterableList<MediaNode>() : list, index);
        newList.setPlayMode(playMode);
        playList = newList;
        PlayHistoryManager.Ins.setPlaylist(newList);
    }

    /**
     * A next page joins the list; items it already holds are skipped.
     */
    public void appendToPlayList(FilterableList<MediaNode> list) {
        // Appending needs an existing playlist; without one the page is dropped.
        if (playList == null || list == null) {
            return;
        }
        for (MediaNode item : list) {
            if (!contains(item)) {
                playList.add(item);
            }
        }
        // The flag comes from the newest page, so the playlist's hasMore follows the latest page.
        playList.setHasMore(list.isHasMore());
    }

    private boolean contains(MediaNode item) {
        for (MediaNode node : playList) {
            // Matches the same reference, or two non-null nodes with equal tableId; e.g. a new
            // page item with tableId 7 is skipped if any listed node has tableId 7.
            if (node == item || (node != null && item != null && node.tableId == item.tableId)) {
                return true;
            }
        }
        return false;
    }

    public PlayList getPlayList() {
        return playList;
    }

    /**
     * The album's id, 0 without a list.
     */
    public int getPlayListId() {
        return playList == null ? 0 : playList.getCurrentId();
    }

    public MediaNode getParentNode() {
        // Reads the list's current field, which is separate from getCurrentItem used by
        // getCurrentNode.
        return playList == null ? null : playList.current;
    }

    /**
     * The level above the current video, whose source path and root the statistics report.
     */
    public MediaNode getPreviousVideo() {
        return getParentNode();
    }

    public MediaNode getCurrentNode() {
        return playList == null ? null : playList.getCurrentItem();
    }

    public MediaNode getCurrentVideo() {
        return getCurrentNode();
    }

    public MediaNode getCurrentMedia() {
        return getCurrentNode();
    }

    public int getCurrentIndex() {
        // -1 without a list, which keeps it distinct from the valid index 0.
        return playList == null ? -1 : playList.getCurrentIndex();
    }

    public int getCurrentSeries() {
        return getCurrentIndex();
    }

    public void setCurrentIndex(int index) {
        if (playList != null) {
            playList.setCurrentIndex(index);
        }
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    /**
     * The mode is saved first and applied to the current list; later lists receive it in
     * setPlayList and resumePlay.
     */
    public void setPlayMode(PlayMode mode) {
        playMode = mode;
        AppPrefs.putInt(KEY_PLAY_MODE, mode == PlayMode.SINGLE ? 1 : 0);
        if (playList != null) {
            playList.setPlayMode(mode);
        }
    }
}
