/*
 * Drives playback end to end under Robolectric. A PlayService is bound to PlayerManager, requests
 * for the song URL go through StubServer as a proxy, and the shadow MediaPlayer plays any source
 * with a fixed length. A listener records each prepared chapter and every reported position. The
 * tests push the main looper's clock forward to finish tracks, then check which track the play
 * mode picks next, audio focus, the play cache, the sleep timer and lyric highlighting. setUp
 * relies on its order: proxy and media info before the service, and release before attach.
 */
package com.melnodex.child.story.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.download2.DownloadPaths;
import com.melnodex.child.story.lyric.DrawLyricView;
import com.melnodex.child.story.lyric.LyricModel;
import com.melnodex.child.story.lyric.LyricsManagerImpl;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.action.SleepSetPresenter;
import com.melnodex.child.story.ui.action.SleepTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Length in ms the shadow player gives every source, so a track ends once the main looper's
     * clock passes 3000 ms.
     */
    private static final int DURATION = 3000;
    private static final String URL = "http://media.kidsapp.example/media/song.mp3";

    /**
     * One entry per onDuration call, that is, per prepared track, in order; the tests compare it
     * with tracks to see which one played.
     */
    private final List<MediaNode> loaded = new ArrayList<>();
    private final List<Long> positions = new ArrayList<>();
    /**
     * The local flag of the most recent onDuration; it is true when the track was prepared from
     * the play cache file.
     */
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
        // bindService for PlayService hands back this instance's binder, so the manager talks to
        // this service in the same process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
        manager = PlayerManager.getInstance(app);
        // The shared manager may still be bound to an earlier test's service (MainActivity attaches it).
        manager.release(false);
        manager.attach();
        manager.addListener(new SimplePlayEventListener() {
            @Override
            public void onDuration(boolean local, long duration) {
                // told once a chapter is prepared
                loaded.add(PlaybackState.getCurrentChapter());
                lastLocal = local;
            }

            @Override
            public void onPlayInfo(MediaNode node, long scaled, long pos, long duration, long total, boolean buffering, boolean prepared) {
                positions.add(pos);
            }
        });
        activity = Robolectric.buildActivity(Activity.class).create().get();
        tracks = new FilterableList<>();
        // Three songs of the stand-in's catalogue.
        for (int id = 300; id <= 302; id++) {
            MediaNode node = new MediaNode();
            node.tableId = id;
            node.method = 4;
            // All three nodes share one URL and differ only by tableId, which also names their
            // cache file, id-0.mp3.
            node.url = URL;
            tracks.add(node);
            // Played from the server, not from an earlier test's play cache.
            new File(DownloadPaths.getFilePath(id + "-0", "mp3")).delete();
        }
        // Going by the tests below, (0, 0) is loop-all, (0, 1) repeats one track and (2, 0) stops
        // after two items.
        manager.setPlayMode(0, 0);
    }

    @After
    public void tearDown() {
        SleepTimer.getInstance().cancel();
        manager.release(false);
        StubServer.stop();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about 5 s, idling the main looper each time so posted
        // callbacks run. It returns quietly on timeout and leaves the verdict to the caller's
        // assertion.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void waitForLoaded(int count) throws InterruptedException {
        waitUntil(() -> loaded.size() >= count);
        // Asserting the exact count also catches an extra track that started unexpectedly.
        assertEquals(count, loaded.size());
    }

    private void finishTrack() {
        // Advancing the clock 100 ms past DURATION lets the shadow player reach its end and report
        // completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION + 100));
    }

    @Test
    public void tapPlaysInTheServiceAndFollowsTheListByMode() throws Exception {
        PlayDispatcher.getInstance(activity).playChapter(tracks, new MediaNode(), 0);
        waitForLoaded(1);
        assertTrue(manager.isPlaying());
        assertEquals(tracks.get(0), loaded.get(0));
        // Listeners hear the position as it plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Positions are reported through the main looper, so the wait idles until one reaches the
        // 1500 ms the clock was moved by.
        waitUntil(() -> positions.stream().anyMatch(p -> p >= 1500));
        assertTrue(positions.toString(), positions.stream().anyMatch(p -> p >= 1500));

        // Losing audio focus pauses; getting it back goes on.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        // Calling the listener from the last focus request directly delivers a focus loss and then
        // a gain to the player.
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
        // playNext was called while still in repeat-one, yet it moved on to the third track.
        waitForLoaded(4);
        assertEquals(tracks.get(2), loaded.get(3));
        manager.setPlayMode(0, 0);
        finishTrack();
        waitForLoaded(5);
        // Track index 2 finishing in loop-all wraps to index 0, which is the fifth load.
        assertEquals(tracks.get(0), loaded.get(4));
        // While it plays, a track is fetched into the play cache; it then plays from there without
        // the server.
        File cache = new File(DownloadPaths.getFilePath("300-0", "mp3"));
        // The cache file is written in the background, so this uses the same 5 s polling as
        // waitUntil.
        for (int i = 0; i < 250 && !cache.exists(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(StubServer.requests().contains("GET " + URL));
        // With the server stopped, the replay can only succeed from the cache file, which
        // lastLocal confirms.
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
        // Idling, sleeping and idling again give any posted or background start of a third track
        // time to show up before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isPlaying());
        assertEquals(2, loaded.size());
    }

    @Test
    public void previousFollowsTheList() throws Exception {
        // Starting at index 1 leaves exactly one earlier track, so the second playPrevious has
        // nowhere to go.
        PlayDispatcher.getInstance(activity).playChapter(tracks, new MediaNode(), 1);
        waitForLoaded(1);
        manager.playPrevious();
        waitForLoaded(2);
        assertEquals(tracks.get(0), loaded.get(1));
        // there is none before the first: a tip says so
        manager.playPrevious();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经是第一首了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sleepTimerStopsPlaybackWhenItRunsOut() throws Exception {
        // A one-hour track keeps playback from ending on its own during the ten simulated minutes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        PlayDispatcher.getInstance(activity).playChapter(tracks, new MediaNode(), 0);
        waitForLoaded(1);
        View page = LayoutInflater.from(activity).inflate(R.layout.menu_sleepset_fragment, null);
        // The presenter wires the sleep options on the inflated page; checking sleep_10 starts
        // SleepTimer, which tearDown cancels.
        new SleepSetPresenter(page, activity);
        ((RadioGroup) page.findViewById(R.id.sleep_options)).check(R.id.sleep_10);
        // At 9 minutes the timer has not yet run out; one more minute stops playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertTrue(manager.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(manager.isPlaying());
    }

    @Test
    public void lyricLoadsAndItsCurrentLineFollowsThePosition() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Deleting the cached lyric file forces a download from the server, and resetting the
        // state lets the wait below see the change to SUCCESS.
        new File(DataPathProvider.getPath(4), "300.lrc").delete();
        LyricsManagerImpl.getInstance().setState(LyricModel.LoadState.INITIALIZATION);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayDispatcher.getInstance(screen).playChapter(tracks, new MediaNode(), 0);
        waitForLoaded(1);
        waitUntil(() -> LyricsManagerImpl.getInstance().getState() == LyricModel.LoadState.SUCCESS);
        // The request log and the saved file show that the lyric came from the server and was
        // written to the lyric path.
        assertTrue(StubServer.requests().toString().contains("getlyric&rid=300"));
        assertTrue(new File(DataPathProvider.getPath(4), "300.lrc").isFile());
        DrawLyricView view = new DrawLyricView(screen);
        FrameLayout panel = new FrameLayout(screen);
        panel.addView(view);
        screen.setContentView(panel);
        view.setPanelVisible(true);
        // The layout gives the view a 480 by 300 size so that drawing produces text.
        view.layout(0, 0, 480, 300);
        // Before any lyric line starts the title is highlighted; after 6 s of clock the highlight
        // has moved to a lyric line.
        assertEquals("小星星", highlighted(view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals("一闪一闪亮晶晶", highlighted(view));
    }

    /** The line the view draws in its highlight colour. */
    private static String highlighted(View view) {
        final List<String> lines = new ArrayList<>();
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // The alpha byte is masked off, so only the paint's RGB is compared.
                if ((paint.getColor() & 0xffffff) == 0x00d3de) {
                    lines.add(text);
                }
            }
        });
        // Only the first highlighted text counts; null means nothing was drawn in that colour.
        return lines.isEmpty() ? null : lines.get(0);
    }
}
