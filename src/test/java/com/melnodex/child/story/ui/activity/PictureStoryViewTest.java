/*
 * Tests the picture-book screen end to end. The book is opened through PlayDispatcher, its pages
 * and images load from the test server, and each page's audio plays in a real PlayService bound
 * through Robolectric. Automatic page turns are timed against the looper clock, and the screen
 * also has previous and next buttons. Destroying the screen must stop its page ticker. waitFor
 * runs the main looper in steps while real time passes, so background loading and the screen's
 * wall-clock holds can progress. page() finds the pager child that shows the current item.
 */
package com.melnodex.child.story.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.media.PlayService;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PictureStoryViewTest extends StandInTestBase {

    /** Runs the main looper, moving its clock by step each round, until done or maxMs have passed. */
    static void waitFor(BooleanSupplier done, long stepMs, long maxMs) throws InterruptedException {
        // The deadline is wall time; a step of 0 only runs tasks already due, without moving the
        // clock. A timeout returns quietly, and callers assert afterwards.
        long end = System.currentTimeMillis() + maxMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(stepMs));
            Thread.sleep(20);
        }
    }

    /**
     * ViewPager children do not follow item order and neighbours stay attached, so the current
     * page is found by its text. The result is null until that page is laid out.
     */
    private static View page(PictureStoryView a) {
        for (int i = 0; i < a.pager.getChildCount(); i++) {
            View v = a.pager.getChildAt(i);
            if (((TextView) v.findViewById(R.id.picture_text)).getText().toString()
                    .endsWith(a.stories.get(a.pager.getCurrentItem()).title)) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void bookShowsPagesTurnsWithButtonsAndAfterAudio() throws Exception {
        // The image loader lives for the whole JVM; earlier tests may have cached the page image.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        // The play service the app binds at start; Robolectric's player gives each page's audio 6 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        Application app = RuntimeEnvironment.getApplication();
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        // Binding PlayService now hands out this instance's binder, so PlayerManager talks to a
        // running service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
        // Releasing first drops any player state left by earlier tests before attaching again.
        PlayerManager.getInstance(app).release(false);
        PlayerManager.getInstance(app).attach();
        // A tap in the book list opens the book.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        PlayDispatcher.getInstance(list).playPicture(new MediaNode(71, 19, "小熊的一天", ""), null);
        ActivityController<PictureStoryView> book = Robolectric.buildActivity(PictureStoryView.class,
                shadowOf(list).getNextStartedActivity()).setup();
        PictureStoryView a = book.get();
        // A step of 0 lets the image and adapter load in real time for up to 10 s.
        waitFor(() -> a.pager.getAdapter() != null && page(a) != null
                && ((ImageView) page(a).findViewById(R.id.image)).getDrawable() != null, 0, 10000);
        assertEquals(4, a.pager.getAdapter().getCount());
        assertEquals("小熊的一天 - 起床了",
                ((TextView) page(a).findViewById(R.id.picture_text)).getText().toString());
        assertNotNull(((ImageView) page(a).findViewById(R.id.image)).getDrawable());
        assertTrue(StubServer.requests().toString().contains("/img/yellow.png"));

        // The first page plays its audio in the service.
        MediaNode playing = PlaybackState.getCurrentChapter();
        // The service must be playing the first page's story.
        assertEquals(a.stories.get(0), playing);
        // Pages (audio, silent, audio, silent) turn after each audio's end and the view's hold; the
        // view holds by the wall clock, so the looper's clock moves on in small steps.
        final List<Long> turns = new ArrayList<>();
        // The first timestamp is the baseline, so four entries mean three turns.
        turns.add(SystemClock.uptimeMillis());
        a.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                turns.add(SystemClock.uptimeMillis());
            }
        });
        // Steps of 40 ms, for at most 40 s of wall time, let the looper clock follow the view's
        // wall-clock holds.
        waitFor(() -> a.pager.getCurrentItem() == 3, 40, 40000);
        assertEquals(4, turns.size());
        // Gaps: page 0 (audio) takes more than 6000 ms, page 1 (silent) takes more than 3000 ms,
        // and page 2 (audio) takes more than 6000 ms again.
        assertTrue(turns.toString(), turns.get(1) - turns.get(0) > 6000);
        assertTrue(turns.toString(), turns.get(2) - turns.get(1) > 3000);
        assertTrue(turns.toString(), turns.get(3) - turns.get(2) > 6000);
        // StubServer logs requests as "GET " plus the url, so this proves the audio came from the
        // server.
        assertTrue(StubServer.requests().contains("GET " + playing.getPlayUrl()));

        // From the last page, previous goes to 2 and next returns to 3.
        page(a).findViewById(R.id.picture_pre).performClick();
        assertEquals(2, a.pager.getCurrentItem());
        page(a).findViewById(R.id.picture_next).performClick();
        assertEquals(3, a.pager.getCurrentItem());
        PlayerManager.getInstance(app).release(false);
        // Leaving the book stops its one-second page ticker.
        book.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        long next = ShadowLooper.shadowMainLooper().getNextScheduledTaskTime().toMillis();
        // A value of 0 means nothing is queued; otherwise the next task must be more than a second
        // away, so the one-second ticker no longer runs.
        assertTrue(next == 0 || next - SystemClock.uptimeMillis() > 1000);
    }
}
