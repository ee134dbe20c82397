/*
 * Self-reposting tick that reports the player's position to the engine's callback every 50 ms; the
 * chain stops when the callback is null.
 */
package com.gallavia.ksing.view;

import com.gallavia.ksing.utils.Logger;

class PlayerProgressTask implements Runnable {

    final PlayerEngine engine;

    PlayerProgressTask(PlayerEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        try {
            if(engine.callback != null) {
                if (engine.player != null) {
                    engine.callback.onTrackProgress(engine.player.getCurrentPosition());
                }
                // With no player, this log line throws, the catch below takes over and no repost
                // happens, so ticks end once the player is released.
                Logger.error(PlayerEngine.TAG, "get play position: " + engine.player.getCurrentPosition());
                if (engine.handler != null) {
                    engine.handler.postDelayed(this, 50L);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
