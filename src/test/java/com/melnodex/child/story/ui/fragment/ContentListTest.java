package com.melnodex.child.story.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.cache.LoadDao;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContentListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startAsProxy(new File("stubs/server/data"));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static MainActivity show(Fragment frg) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentNavigator.showFragment(a, R.id.app_child_layout, frg);
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static int listRequests(MediaNode node) {
        int n = 0;
        for (String r : StubServer.requests()) {
            if (r.contains("id=" + node.tableId + "&")) {
                n++;
            }
        }
        return n;
    }

    /**
     * The titles a list shows, list ad placeholders left out.
     */
    private static List<String> titles(DuoHomeListViewFrg frg) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; frg.listAdapter != null && i < frg.listAdapter.getCount(); i++) {
            MediaNode node = frg.listAdapter.getItem(i);
            if (!node.autoPlay) {
                titles.add(node.title);
            }
        }
        return titles;
    }

    /**
     * A sub-tab list in pages of 4: the first page, the rest when the list's end shows, and no
     * request after the last page.
     */
    private static void pageThrough(final DuoHomeListViewFrg frg, MediaNode node, final int total,
                                    String first) throws Exception {
        frg.setArguments(node.toBundle("tab", 0));
        frg.pageSize = 4;
        show(frg);
        // its tab pager shows it
        frg.setUserVisibleHint(true);
        waitFor(() -> titles(frg).size() == 4);
        assertEquals(first, titles(frg).get(0));

        int rows = frg.listView.getCount();
        frg.listView.onScroll(frg.listView, 0, rows, rows);
        waitFor(() -> titles(frg).size() >= total);
        assertEquals(total, new HashSet<>(titles(frg)).size());
        assertEquals(total, titles(frg).size());

        int asked = listRequests(node);
        rows = frg.listView.getCount();
        frg.listView.onScroll(frg.listView, 0, rows, rows);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(asked, listRequests(node));
    }

    @Test
    public void watchListPagesThroughTheStandInVideos() throws Exception {
        pageThrough(new VideoHomeFrg(), new MediaNode(29, 15, "儿歌视频", ""), 6, "小星星(视频)");
    }

    @Test
    public void listenListPagesThroughTheStandInSongs() throws Exception {
        pageThrough(new AudioHomeFrg(), new MediaNode(15, 1, "热门儿歌", ""), 7, "小星星");
    }

    @Test
    public void albumOfASetOpensItsTrackList() throws Exception {
        final AudioSetFrg set = AudioSetFrg.newInstance(new MediaNode(50, 26, "经典童话", ""), true, false);
        final MainActivity a = show(set);
        waitFor(() -> set.listAdapter.getCount() == 2);
        set.listView.performItemClick(null, set.listView.getHeaderViewsCount() + 1, 1);
        ShadowLooper.idleMainLooper();

        final AudioBookListFrg album = (AudioBookListFrg) a.getSupportFragmentManager()
                .findFragmentById(R.id.app_child_layout);
        assertEquals("安徒生童话", album.mediaNode.title);
        waitFor(() -> album.listAdapter != null && album.listAdapter.getCount() == 2);
        assertEquals("丑小鸭", album.listAdapter.getItem(0).title);
    }

    @Test
    public void favouriteToggledOnARowIsStored() throws Exception {
        final AudioSetFrg set = AudioSetFrg.newInstance(new MediaNode(50, 26, "经典童话", ""), true, false);
        show(set);
        waitFor(() -> set.listAdapter.getCount() == 2);
        View row = set.listAdapter.getView(0, null, set.listView);
        row.findViewById(R.id.fav_btn).performClick();

        assertEquals("格林童话", LoadDao.getInstance().getLatestItem("melnodex_story_favorite_table", 51).title);
    }

    @Test
    public void cartoonAlbumShowsItsDetailAndEpisodes() throws Exception {
        final CartoonlistFrg album = new CartoonlistFrg();
        album.setArguments(new MediaNode(81, 15, "小恐龙", "").toBundle("cartoon", 26));
        show(album);
        waitFor(() -> album.listAdapter.getData().size() == 2);
        assertEquals("小恐龙 第1集", album.listAdapter.getItem(0).title);
        View header = album.listView.getAdapter().getView(0, null, album.listView);
        assertEquals("9.1分", ((TextView) header.findViewById(R.id.item_score)).getText().toString());
        assertEquals("中国·动画片", ((TextView) header.findViewById(R.id.item_area_info)).getText().toString());
    }
}
