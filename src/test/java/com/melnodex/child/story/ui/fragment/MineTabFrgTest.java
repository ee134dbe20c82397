/*
 * Robolectric tests of the mine tab and the pages it leads to. They cover the recent, favourite
 * and download lists, and the see-more link that jumps back to a main tab and one of its sub-tabs.
 * They also cover downloads through FavoriteManager, both resuming from a partial temp file and
 * writing into a directory chosen in DlPathFragment. A download is awaited by polling for its
 * target file while idling the main looper. Tests that add records to FavoriteManager remove them
 * again before they end.
 */
package com.melnodex.child.story.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.download2.DownloadPaths;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class MineTabFrgTest extends StandInTestBase {
    /**
     * Every download here fetches this URL; the expected bytes are read from song.mp3 under
     * stubs/server/data/files/media.
     */
    private static final String SONG = "http://media.kidsapp.example/media/song.mp3";

    /** Queues a song for download and waits for the download thread (it starts 10 s late) to finish it. */
    private static File download(MainActivity a, MediaNode node, File into) throws InterruptedException {
        node.url = SONG;
        FavoriteManager.getInstance().queueDownload(a, node);
        // Up to 400 polls of 50 ms allow 20 s, more than the 10 s start delay, and each round
        // idles the main looper so posted callbacks run; the file is returned whether or not it
        // appeared, leaving the check to the caller.
        for (int i = 0; i < 400 && !into.exists(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return into;
    }

    private static List<String> titles(ListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((MediaNode) adapter.getItem(i)).title);
        }
        return titles;
    }

    /** Taps a row of the mine tab and returns the titles its page lists. */
    private static List<String> open(MainActivity a, ListView mine, int row) {
        // The row index serves as both position and id; the page opened replaces the mine tab in
        // the main container and is read back as a MineAudioFrg.
        mine.performItemClick(null, row, row);
        ShadowLooper.shadowMainLooper().idle();
        MineAudioFrg page = (MineAudioFrg) a.getSupportFragmentManager().findFragmentById(R.id.app_child_layout);
        return titles(page.adapter);
    }

    @Test
    public void playedFavouritedAndDownloadedItemsAreListed() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 我的 in the header of the tab shown
        a.findViewById(R.id.iv_nav_mine).performClick();
        ShadowLooper.shadowMainLooper().idle();
        MineTabFrg mine = (MineTabFrg) a.getSupportFragmentManager().findFragmentById(R.id.app_child_layout);
        // On a fresh start the mine tab shows its login button.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.mine_login_btn).getVisibility());

        FavoriteManager favorites = FavoriteManager.getInstance();
        MediaNode played = new MediaNode(303, 4, "数鸭子", "");
        MediaNode album = new MediaNode(501, 1, "晚安故事", "");
        MediaNode story = new MediaNode(313, 4, "司马光砸缸", "");
        // what playing, the favourite button and the download button call
        favorites.addToRecent(played);
        assertTrue(favorites.addFavorite(a, album));
        favorites.queueDownload(a, story);
        // Idling lets the mine tab's list refresh from the three new records before it is read.
        ShadowLooper.shadowMainLooper().idle();
        try {
            ListView list = (ListView) mine.getView().findViewById(R.id.mine_list_lv);
            // The favourite album shows in the mine list itself, while row 0 opens the recent
            // plays and row 2 the downloads, each on its own page.
            assertTrue(titles(list.getAdapter()).contains("晚安故事"));
            assertTrue(open(a, list, 0).contains("数鸭子"));
            assertTrue(open(a, list, 2).contains("司马光砸缸"));
        } finally {
            favorites.clearRecent();
            favorites.removeFavorite(album);
            favorites.removeFavorite(story);
        }
    }

    /** The main tab page shown, once its sub-tabs are there. */
    private static BaseTabFrg shownTab(MainActivity a) throws Exception {
        // Returns the first visible BaseTabFrg once its sub-tab list is filled, or null when none
        // is visible.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseTabFrg && f.isVisible()) {
                BaseTabFrg tab = (BaseTabFrg) f;
                waitFor(() -> !tab.tabs.isEmpty());
                return tab;
            }
        }
        return null;
    }

    @Test
    public void seeMoreLandsOnTheMainTabAndSubTabAsked() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 去看看 on 我的 › 下载的故事 → 宝宝听 › 睡前故事
        a.findViewById(R.id.iv_nav_mine).performClick();
        ShadowLooper.shadowMainLooper().idle();
        MineTabFrg mine = (MineTabFrg) a.getSupportFragmentManager().findFragmentById(R.id.app_child_layout);
        ((ListView) mine.getView().findViewById(R.id.mine_list_lv)).performItemClick(null, 2, 2);
        ShadowLooper.shadowMainLooper().idle();
        // The downloads page's see-more link jumps to a main tab and selects one of its sub-tabs.
        a.getSupportFragmentManager().findFragmentById(R.id.app_child_layout).getView()
                .findViewById(R.id.mine_more_tv).performClick();
        BaseTabFrg listen = shownTab(a);
        assertEquals("宝宝听", listen.getTag());
        // The selected sub-tab is the one at the pager's current index, matched by title.
        assertEquals("睡前故事", listen.tabs.get(listen.viewPager.getCurrentItem()).title);
        // its tracks in track rows
        AudioHomeFrg stories = (AudioHomeFrg) listen.tabs.get(listen.viewPager.getCurrentItem()).fragment;
        waitFor(() -> stories.adapter != null && stories.adapter.getCount() > 0);
        View row = stories.adapter.getView(0, null, stories.listView);
        // Track rows number from 1, so the first row shows index 1.
        assertEquals("1", ((TextView) row.findViewById(R.id.item_index)).getText().toString());
        assertEquals("三只小猪", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        // a main tab not shown before: 收藏的绘本's 去看看 asks 宝宝看 for 绘本
        FragmentNavigator.openPage(a, 1, "绘本");
        ShadowLooper.shadowMainLooper().idle();
        // The openPage call above, with main tab index 1 and a sub-tab title, brings up a main tab
        // not shown before; shownTab waits for its sub-tabs before the selection is checked.
        BaseTabFrg look = shownTab(a);
        assertEquals("宝宝看", look.getTag());
        assertEquals("绘本馆", look.tabs.get(look.viewPager.getCurrentItem()).title);
    }

    @Test
    public void interruptedDownloadResumesIntoTheDownloadDirectory() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        byte[] song = Files.readAllBytes(new File("stubs/server/data/files/media/song.mp3").toPath());
        // 300 bytes were on disk when the download was cut off; only the rest is fetched
        byte[] kept = new byte[300];
        Arrays.fill(kept, (byte) 'x');
        // The partial file is written at the temp path for name 302-0 with the mp3 extension,
        // where a download of node 302 looks for it.
        Files.write(new File(DownloadPaths.getTempFilePath("302-0", "mp3")).toPath(), kept);
        MediaNode node = new MediaNode(302, 4, "拔萝卜", "");
        // The finished file is expected in getDir(2) under the same name.
        File file = download(a, node, new File(DataPathProvider.getDir(2), "302-0.mp3"));
        // Expected bytes are the song with its first 300 bytes replaced by the kept x bytes, so
        // only bytes from offset 300 on came from the server; a restarted download would give the
        // song's own first 300 bytes instead.
        byte[] expected = song.clone();
        System.arraycopy(kept, 0, expected, 0, kept.length);
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        FavoriteManager.getInstance().removeFavorite(node);
    }

    @Test
    public void pathChosenInDlPathFragmentTakesTheNextDownload() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The folder is made under getDir(2) before the picker lists that directory; the test then
        // picks row 0 and confirms.
        File chosen = new File(DataPathProvider.getDir(2), "chosen");
        chosen.mkdirs();
        DlPathFragment frg = DlPathFragment.newInstance(DataPathProvider.getDir(2));
        FragmentNavigator.showFragment(a, R.id.app_child_layout, frg);
        ShadowLooper.shadowMainLooper().idle();
        ((ListView) frg.getView().findViewById(R.id.menu_dir_lv)).performItemClick(null, 0, 0);
        frg.getView().findViewById(R.id.menu_dir_sure_btn).performClick();

        MediaNode node = new MediaNode(301, 4, "两只老虎", "");
        // The next download must then write 301-0.mp3 into the chosen folder.
        assertTrue(download(a, node, new File(chosen, "301-0.mp3")).exists());
        FavoriteManager.getInstance().removeFavorite(node);
    }
}
