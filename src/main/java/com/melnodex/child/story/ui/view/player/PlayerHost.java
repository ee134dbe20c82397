package com.melnodex.child.story.ui.view.player;

import com.melnodex.child.story.data.ResType;

/**
 * The activity that hosts the players and the controller: it owns the playlist and switches
 * between items.
 */
public interface PlayerHost {
    PlayerController registerPlayer(PlayerView player, ResType playerType);

    void loadNextPage();

    void switchPlayList(int mediaId, boolean needRequestList);

    /**
     * Only the app's own player can cast its videos.
     */
    boolean isMelnodexPlayer();

    void exit();

    void playNext();

    void playPrev();

    void playAt(int index);

    void playNextCycle();

    void onPlayCompleted();
}
