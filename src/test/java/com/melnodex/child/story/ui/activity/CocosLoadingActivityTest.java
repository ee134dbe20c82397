/*
 * Tests the loading screen that downloads a game archive from the test server, extracts it into
 * the game's folder and starts the game activity. Before each test, clean deletes the archive and
 * the folder. gameIntent then builds the launch intent through the app's own tap handling.
 * waitForGame drives the main looper until either an activity is started or a dialog appears. One
 * test covers the normal path, starting from a leftover folder, and then the game's video request.
 * The other plants a corrupt archive and checks that the retry dialog downloads again.
 */
package com.melnodex.child.story.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.thirdparty.cocos.NativeInteraction;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.core.file.FileCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CocosLoadingActivityTest extends StandInTestBase {

    /**
     * Archive path for the game node built in gameIntent; it is rebuilt in clean before every
     * test.
     */
    File zip;
    File gameDir;

    @Before
    public void clean() {
        // These paths must match the ones the loading screen derives for the node from gameIntent,
        // because the assertions compare the started intent and the extracted file against them.
        zip = new File(DataPathProvider.getDir(14), "60_v1.zip");
        gameDir = new File(DataPathProvider.getDir(12), "60_v1");
        // Deleting both keeps a download from an earlier test from making the archive or folder
        // look present.
        FileCache.delete(zip.getPath());
        FileCache.delete(gameDir.getPath());
        // The device has room for downloads.
        ShadowStatFs.registerStats(new File(DataPathProvider.getDir(2)), 100000, 100000, 100000);
    }

    /**
     * Uses the intent the app itself produces, so the extras put on by ContentActions are part of
     * what is tested; the url is served and logged by StubServer.
     */
    private static Intent gameIntent() {
        MediaNode game = new MediaNode(60, 28, "数字消消乐", "");
        game.url = "http://cdn.kidsapp.example/games/g60.zip";
        game.version = 1;
        // A tap in 宝宝学 opens the game.
        Activity study = Robolectric.buildActivity(Activity.class).setup().get();
        ContentActions.openGameOrStudy(game, null, study);
        return shadowOf(study).getNextStartedActivity();
    }

    /** Lets the loading screen's timer fire, then runs the looper until the game is started. */
    private static Intent waitForGame(CocosLoadingActivity a) throws InterruptedException {
        // Gives up after 10 s of wall time and then returns null; it also returns null when a
        // dialog appeared, so callers check the dialog themselves.
        long end = System.currentTimeMillis() + 10000;
        Intent started = null;
        // Stopping on a dialog ends the failure path early instead of spending the full 10 s.
        while (started == null && ShadowDialog.getLatestDialog() == null
                && System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
            started = shadowOf(a).getNextStartedActivity();
            // The real sleep lets the download and unzip threads make progress between looper
            // rounds.
            Thread.sleep(20);
        }
        return started;
    }

    @Test
    public void gameDownloadsUnzipsAndOpensWithItsDirAndVip() throws Exception {
        // An unfinished unzip left the game's folder: it is extracted again.
        assertTrue(gameDir.mkdirs());
        CocosLoadingActivity a = Robolectric.buildActivity(CocosLoadingActivity.class, gameIntent()).setup().get();
        final List<String> shown = new ArrayList<>();
        // Every text the progress view shows is recorded, so the 100% label can be found even
        // after later texts replace it.
        a.progressText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int st, int c, int af) {}
            public void onTextChanged(CharSequence s, int st, int b, int c) {}
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        Intent started = waitForGame(a);
        assertNotNull(started);
        assertTrue(StubServer.requests().toString().contains("cdn.kidsapp.example/games/g60.zip"));
        assertTrue(shown.toString(), shown.contains("正在加载资源  100%"));
        assertEquals(CocosGameActivity.class.getName(), started.getComponent().getClassName());
        // Canonical paths compare equal even if the activity writes an equivalent path in a
        // different form.
        assertEquals(gameDir.getCanonicalPath(), new File(started.getStringExtra("game_dir")).getCanonicalPath());
        // The extracted file's length must equal the entry's size inside the archive, which proves
        // the leftover folder did not stop extraction.
        assertEquals(new ZipFile(zip).getEntry("main.js").getSize(), new File(gameDir, "main.js").length());
        // The default -1 tells a missing extra apart from a real 0.
        assertEquals(0, started.getIntExtra("vip", -1));
        assertEquals(60, started.getIntExtra("rid", 0));
        assertTrue(a.isFinishing());

        // The game asks for a video: the player opens with the game's id.
        Activity game = Robolectric.buildActivity(CocosGameActivity.class, started).setup().get();
        // Called statically, the way the game's script would; the video intent is then read from
        // the game activity's shadow.
        NativeInteraction.PlayVideo();
        Intent video = shadowOf(game).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(60, video.getIntExtra("gameId", 0));
    }

    @Test
    public void brokenZipOffersRetryWhichDownloadsAgain() throws Exception {
        zip.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(zip);
        // A file that exists but is not a zip makes extraction fail.
        out.write("not a zip".getBytes());
        out.close();
        CocosLoadingActivity a = Robolectric.buildActivity(CocosLoadingActivity.class, gameIntent()).setup().get();
        waitForGame(a);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("游戏资源下载失败，是否重试",
                ((TextView) dialog.findViewById(R.id.duo_dialog_message)).getText().toString());
        ViewGroup buttons = (ViewGroup) dialog.findViewById(R.id.duo_dialog_buttons);
        assertEquals("重试", ((TextView) buttons.getChildAt(0)).getText().toString());
        // Without this reset, waitForGame would stop at once on the old dialog.
        ShadowDialog.reset();
        buttons.getChildAt(0).performClick();
        Intent started = waitForGame(a);
        assertNotNull(started);
        // main.js exists only if the retry replaced the corrupt archive with a real download.
        assertTrue(new File(gameDir, "main.js").isFile());
    }
}
