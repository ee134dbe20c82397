package com.melnodex.child.story.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.download2.DownloadPaths;
import com.melnodex.child.story.ui.action.PlayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private static final int DURATION = 3000;
    private static final String URL = "http://media.kidsapp.example/media/song.mp3";

    private final List<MediaNode> loaded = new ArrayList<>();
    private boolean lastLocal;
    private PlayerManager manager;
    private Activity activity;
    private FilterableList<MediaNode> tracks;

    @Before
    public void setUp() throws Exception {
        StubServer.startAsProxy(new File("stubs/server/data"));
        // Host configuration: Robolectric's MediaPlayer plays a source it has media info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        Application app = RuntimeEnvironment.getApplication();
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
        manager = PlayerManager.getInstance(app);
        // The shared manager may still be bound to an earlier test's service (MainActivity attaches it).
        manager.release(false);
        manager.attach();
        manager.addListener(new SimplePlayEventListener() {
            @Override
            public void onChapterLoaded(boolean local, MediaNode node, long pos) {
                loaded.add(node);
                lastLocal = local;
            }
        });
        activity = Robolectric.buildActivity(Activity.class).create().get();
        tracks = new FilterableList<>();
        // Three songs of the stand-in's catalogue.
        for (int id = 300; id <= 302; id++) {
            MediaNode node = new MediaNode();
            node.tableId = id;
            node.method = 4;
            node.url = URL;
            tracks.add(node);
        }
        manager.setPlayMode(0, 0);
    }

    @After
    public void tearDown() {
        manager.release(false);
        StubServer.stop();
    }

    private void waitForLoaded(int count) throws InterruptedException {
        for (int i = 0; i < 250 && loaded.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, loaded.size());
    }

    private void finishTrack() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION + 100));
    }

    @Test
    public void tapPlaysInTheServiceAndFollowsTheListByMode() throws Exception {
        PlayDispatcher.getInstance(activity).playChapter(tracks, new MediaNode(), 0);
        waitForLoaded(1);
        assertTrue(manager.isPlaying());
        assertEquals(tracks.get(0), loaded.get(0));

        // Losing audio focus pauses; getting it back goes on.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(manager.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(manager.isPlaying());

        // Loop-all: the end of a track plays the next one.
        finishTrack();
        waitForLoaded(2);
        assertEquals(tracks.get(1), loaded.get(1));

        // Repeat-one: the same track again.
        manager.setPlayMode(0, 1);
        finishTrack();
        waitForLoaded(3);
        assertEquals(tracks.get(1), loaded.get(2));

        // The user's next moves on in any mode; back in loop-all the last track wraps to the first.
        manager.playNext();
        waitForLoaded(4);
        assertEquals(tracks.get(2), loaded.get(3));
        manager.setPlayMode(0, 0);
        finishTrack();
        waitForLoaded(5);
        assertEquals(tracks.get(0), loaded.get(4));
        // While it plays, a track is fetched into the play cache; it then plays from there without
        // the server.
        File cache = new File(DownloadPaths.getFilePath("300-0", "mp3"));
        for (int i = 0; i < 250 && !cache.exists(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(StubServer.requests().contains("GET " + URL));
        StubServer.stop();
        PlayDispatcher.getInstance(activity).playChapter(tracks, new MediaNode(), 0);
        waitForLoaded(6);
        assertEquals(tracks.get(0), loaded.get(5));
        assertTrue(lastLocal);
    }

    @Test
    public void stopAfterTwoItems() throws Exception {
        manager.setPlayMode(2, 0);
        PlayDispatcher.getInstance(activity).playChapter(tracks, new MediaNode(), 0);
        waitForLoaded(1);
        finishTrack();
        waitForLoaded(2);
        finishTrack();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isPlaying());
        assertEquals(2, loaded.size());
    }
}
