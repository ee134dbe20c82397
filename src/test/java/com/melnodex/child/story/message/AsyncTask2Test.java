/*
 * Checks the AsyncTask2 event bus. notifyObservers called from a worker thread runs nothing on
 * that thread but posts the calls to the main looper. There every listener registered for the
 * event type is called in registration order, even when one unregisters itself during delivery.
 */
package com.melnodex.child.story.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnodex.child.story.listener.ToggleListener;
import com.melnodex.child.story.listener.ToggleListenerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncTask2Test {

    @Test
    public void workerNotifyReachesEveryListenerOnMainThread() throws Exception {
        final List<String> calls = new ArrayList<>();
        final AsyncTask2 bus = AsyncTask2.getInstance();
        // the first listener removes itself while it is being notified
        ToggleListener first = new ToggleListenerAdapter() {
            @Override
            public void onMuteChanged(boolean mute) {
                calls.add("first");
                bus.unregister(EventType.OBSERVER_PLAY, this);
            }
        };
        ToggleListener second = new ToggleListenerAdapter() {
            @Override
            public void onMuteChanged(boolean mute) {
                calls.add("second " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        };
        bus.register(EventType.OBSERVER_PLAY, first);
        bus.register(EventType.OBSERVER_PLAY, second);

        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // call runs once for each registered listener, with listener set to the one being
                // notified, as both recorded calls show.
                bus.notifyObservers(EventType.OBSERVER_PLAY, new AsyncTask2.EventObserver<ToggleListener>() {
                    @Override
                    public void call() {
                        listener.onMuteChanged(true);
                    }
                });
            }
        });
        worker.start();
        worker.join();
        // join ensures the worker has finished, so an empty list shows the delivery was posted and
        // not run on the worker.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // second still runs after first removed itself, and it reports that it ran on the main
        // thread.
        assertEquals("[first, second true]", calls.toString());
        // Unregistering second keeps this listener out of the shared singleton for later tests.
        bus.unregister(EventType.OBSERVER_PLAY, second);
    }
}
