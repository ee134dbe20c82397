/*
 * Checks MvCacheManager's video cache. The first play of a node resolves to a local proxy address
 * that streams from StubServer while writing a cache file. Once that file is finished, a second
 * play with the server stopped is handed the file directly. Results reach the test through a
 * PlaybackListener registered on AsyncTask2 for the mvcache event type.
 */
package com.melnodex.child.story.mvcache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.core.file.IoUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MvCacheManagerTest {
    /**
     * The file StubServer serves for the video URL, used as the expected bytes.
     */
    private static final File VIDEO = new File("stubs/server/data/files/media/video.mp4");

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void playedVideoIsCachedAndReplaysWithServerStopped() throws Exception {
        StubServer.startAsProxy(new File("stubs/server/data"));
        Sources sources = new Sources();
        AsyncTask2.getInstance().register(EventType.OBSERVER_MVCACHE, sources);
        MediaNode node = new MediaNode();
        node.tableId = 4711;
        node.orderIndex = 1;
        node.setUrl("http://media.kidsapp.example/media/video.mp4");

        MvCacheManager.getInstance().play(node);
        Uri online = await(sources, false);
        // The resolved source points at the loopback proxy, not at the media host.
        assertEquals("127.0.0.1", online.getHost());
        // the player reads the whole video through the proxy
        InputStream in = new URL(online.toString()).openStream();
        assertArrayEquals(Files.readAllBytes(VIDEO.toPath()), IoUtil.readBytes(in));
        in.close();
        // the proxy finishes its cache file just after the player has read the last byte
        for (int i = 0; i < 250 && MvCacheManager.getInstance().cacheWriter.getFinishUri() == null; i++) {
            Thread.sleep(20);
        }

        StubServer.stop();
        // With the server stopped, only the finished cache can satisfy this play.
        MvCacheManager.getInstance().play(node);
        Uri cached = await(sources, true);
        assertEquals("file", cached.getScheme());
        assertArrayEquals(Files.readAllBytes(VIDEO.toPath()), Files.readAllBytes(new File(cached.getPath()).toPath()));
    }

    private static Uri await(Sources sources, boolean cached) throws InterruptedException {
        // Clearing both fields first keeps an earlier event from satisfying this wait.
        sources.online = null;
        sources.cached = null;
        for (int i = 0; i < 250; i++) {
            // Listener calls are delivered on the main looper, so each round idles it before
            // checking.
            shadowOf(Looper.getMainLooper()).idle();
            Uri uri = cached ? sources.cached : sources.online;
            if (uri != null) {
                return uri;
            }
            Thread.sleep(20);
        }
        // assertNotNull on null always fails, and the message names which source never arrived.
        assertNotNull(cached ? "no cached source" : "no online source", null);
        return null;
    }

    /**
     * Keeps only the two URIs the test needs: onSourceResolved gives the online proxy URI and
     * onSourceSetAndPlay the cached file URI. Every other event is ignored.
     */
    static class Sources implements PlaybackListener {
        Uri online;
        Uri cached;

        @Override public void onSourceResolved(Uri uri) { online = uri; }
        @Override public void onSourceSetAndPlay(Uri uri, boolean continuePlay) { cached = uri; }
        @Override public void onSourceSet(Uri uri) { }
        @Override public void onSourceRemoved(Uri deleteUri) { }
        @Override public void onSeek(int pos) { }
        @Override public void onStop() { }
        @Override public void onIndexChanged(int newIndex) { }
        @Override public void onTitleChanged(String title) { }
        @Override public void onSpeedChanged(int speed) { }
        @Override public void onPlayingChanged(boolean playing) { }
        @Override public void onPositionChanged(long currentPosition) { }
        @Override public void onSourceError(int error) { }
        @Override public void onProxyStateChanged(boolean enabled) { }
        @Override public void onAddressChanged(String address) { }
        @Override public void onCacheReady(String path) { }
    }
}
