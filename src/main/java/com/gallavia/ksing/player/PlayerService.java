/*
 * Handles each start command by reading the shared queue and listener from PlayerFacade and then
 * driving one PlayerEngine that lives as long as the service.
 */
package com.gallavia.ksing.player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.view.PlayerEngine;

/**
 * Plays the queue's current track in the background on the actions PlayerFacade sends: play,
 * stop, next, prev and bind_listener.
 */
public class PlayerService extends Service {

    private final PlayerEngine engine = new PlayerEngine();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; clients reach it only by starting it
        // with an action.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            // START_NOT_STICKY tells the system not to restart the service with a null intent
            // after it is killed.
            return START_NOT_STICKY;
        }
        PlayerQueue queue = PlayerFacade.getQueue();
        if ("bind_listener".equals(action)) {
            // Attaches the listener without starting playback.
            engine.setCallback(PlayerFacade.getListener());
        } else if ("play".equals(action)) {
            play(queue.getTrack());
        } else if ("next".equals(action)) {
            // The queue wraps around, so next on the last track plays the first one.
            play(queue.next());
        } else if ("prev".equals(action)) {
            play(queue.previous());
        } else if ("stop".equals(action)) {
            engine.stop();
        }
        return START_NOT_STICKY;
    }

    private void play(PlayerQueue.QueueItem track) {
        // Without a track or a listener nothing plays, so a play request sent before bind_listener
        // is dropped.
        if (track == null || PlayerFacade.getListener() == null) {
            return;
        }
        engine.setCallback(PlayerFacade.getListener());
        engine.setDataSource(track.url);
        engine.play();
    }

    @Override
    public void onDestroy() {
        // Stopping the engine here keeps audio from outliving the service.
        engine.stop();
        super.onDestroy();
    }
}
