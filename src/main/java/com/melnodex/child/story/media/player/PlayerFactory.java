package com.melnodex.child.story.media.player;

/**
 * Hands out the video player facade.
 */
public class PlayerFactory {

    public static PlayerManager getPlayer() {
        return PlayerManager.getInstance();
    }
}
