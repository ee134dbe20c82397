package com.melnodex.child.story.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlaybackState;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PictureStoryViewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startAsProxy(new File("stubs/server/data"));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Runs the main looper, moving its clock by step each round, until done or maxMs have passed. */
    static void waitFor(BooleanSupplier done, long stepMs, long maxMs) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(stepMs));
            Thread.sleep(20);
        }
    }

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
        PlaybackState.mPictureStoryBean = new MediaNode(71, 19, "小熊的一天", "");
        PictureStoryView a = Robolectric.buildActivity(PictureStoryView.class).setup().get();
        waitFor(() -> a.pager.getAdapter() != null && page(a) != null
                && ((ImageView) page(a).findViewById(R.id.image)).getDrawable() != null, 0, 10000);
        assertEquals(3, a.pager.getAdapter().getCount());
        assertEquals("小熊的一天 - 起床了",
                ((TextView) page(a).findViewById(R.id.picture_text)).getText().toString());
        assertNotNull(((ImageView) page(a).findViewById(R.id.image)).getDrawable());
        assertTrue(StubServer.requests().toString().contains("/img/yellow.png"));

        page(a).findViewById(R.id.picture_next).performClick();
        assertEquals(1, a.pager.getCurrentItem());
        page(a).findViewById(R.id.picture_pre).performClick();
        assertEquals(0, a.pager.getCurrentItem());

        // Selecting the page played its audio; the page is held until the player reports the start.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("melnodex.child.story.play", sent.get(sent.size() - 1).getAction());
        MediaNode playing = PlaybackState.mChapterList.get(0);
        assertTrue(playing.getPlayUrl().endsWith("/media/story.aac"));
        waitFor(() -> false, 1000, 2500);
        assertEquals(0, a.pager.getCurrentItem());
        a.playbackListener.onChapterLoaded(false, playing, 0);
        waitFor(() -> a.pager.getCurrentItem() == 1, 500, 5000);
        assertEquals(1, a.pager.getCurrentItem());
    }
}
