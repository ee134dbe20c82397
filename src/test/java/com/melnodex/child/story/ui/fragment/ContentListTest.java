/*
 * Robolectric tests that drive the content list fragments against StubServer. Each test shows a
 * fragment in a newly set-up MainActivity and waits with waitFor until list adapters fill from the
 * server's replies. It then taps rows, grid cells or buttons and checks what follows: the fragment
 * that takes the main container, the started activity, the stored favourite or the playback state.
 * Paging and pull-down are checked by counting entries in StubServer.requests(), so those checks
 * compare counts taken before and after an action rather than absolute totals. The tests that set
 * static PlaybackState fields clear them at the end.
 */
package com.melnodex.child.story.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.cache.LoadDao;
import com.melnodex.child.story.core.cache.CacheManager;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.ui.activity.PictureStoryView;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContentListTest extends StandInTestBase {

    /**
     * Builds and sets up a new MainActivity, places the fragment in app_child_layout, and idles
     * the main looper so the transaction commits and the fragment's view exists before the caller
     * inspects it.
     */
    private static MainActivity show(Fragment frg) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentNavigator.showFragment(a, R.id.app_child_layout, frg);
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static int listRequests(MediaNode node) {
        int n = 0;
        for (String r : StubServer.requests()) {
            // The trailing & makes the match exact for ids followed by another parameter, so a
            // node id of 29 does not also count requests for id=290.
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
        // The adapter check lets waitFor poll before the list is built; a missing adapter yields
        // an empty list, not an exception.
        for (int i = 0; frg.listAdapter != null && i < frg.listAdapter.getCount(); i++) {
            MediaNode node = frg.listAdapter.getItem(i);
            // Skipping rows with autoPlay set means a page of 4 counts as 4 titles whatever other
            // rows the adapter mixes in.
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
        // The node reaches the fragment through its arguments bundle at tab position 0, and
        // pageSize is set before showing so the very first request already asks for 4 rows.
        frg.setArguments(node.toBundle("tab", 0));
        frg.pageSize = 4;
        show(frg);
        // its tab pager shows it
        frg.setUserVisibleHint(true);
        // With total 6, the first page fills 4 titles and the second must bring the remaining 2.
        waitFor(() -> titles(frg).size() == 4);
        assertEquals(first, titles(frg).get(0));

        int rows = frg.listView.getCount();
        // Passing the row count as first-visible span and total makes the list report its end as
        // on screen, which is what asks for the next page.
        frg.listView.onScroll(frg.listView, 0, rows, rows);
        waitFor(() -> titles(frg).size() >= total);
        // Comparing the size of a set with the size of the list shows the second page added new
        // titles and no page was appended twice.
        assertEquals(total, new HashSet<>(titles(frg)).size());
        assertEquals(total, titles(frg).size());

        // After the last page, one more end-of-list scroll must send no request; the sleep gives
        // any background request time to reach the server before the count is taken again.
        int asked = listRequests(node);
        rows = frg.listView.getCount();
        frg.listView.onScroll(frg.listView, 0, rows, rows);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(asked, listRequests(node));
    }

    @Test
    public void watchListPagesThroughTheStandInVideos() throws Exception {
        // Six titles in pages of 4 means exactly two loads: 4, then 2.
        pageThrough(new VideoHomeFrg(), new MediaNode(29, 15, "儿歌视频", ""), 6, "小星星(视频)");
    }

    @Test
    public void albumOfASetOpensItsTrackList() throws Exception {
        final AudioSetFrg set = AudioSetFrg.newInstance(new MediaNode(50, 26, "经典童话", ""), true, false);
        final MainActivity a = show(set);
        waitFor(() -> set.listAdapter.getCount() == 2);
        // List positions count header views, so the header count is added; item 1 is the set's
        // second album.
        set.listView.performItemClick(null, set.listView.getHeaderViewsCount() + 1, 1);
        ShadowLooper.idleMainLooper();

        // The album page replaces the set in the same container, so the fragment found there is
        // read back as the album.
        final AudioBookListFrg album = (AudioBookListFrg) a.getSupportFragmentManager()
                .findFragmentById(R.id.app_child_layout);
        assertEquals("安徒生童话", album.mediaNode.title);
        waitFor(() -> album.listAdapter != null && album.listAdapter.getCount() == 2);
        assertEquals("丑小鸭", album.listAdapter.getItem(0).title);
    }

    @Test
    public void navItemsBeyondTheGridOpenFromItsMorePage() throws Exception {
        final AudioSetFrg set = AudioSetFrg.newInstance(new MediaNode(50, 26, "经典童话", ""), true, false);
        // a grid of two cells for three nav items
        set.gridColumns = 1;
        MainActivity a = show(set);
        GridView grid = null;
        // The nav grid sits in one of the list's header views, so each header is rendered through
        // the list's own adapter until a GridView turns up.
        for (int i = 0; grid == null && i < set.listView.getHeaderViewsCount(); i++) {
            View v = set.listView.getAdapter().getView(i, null, set.listView);
            grid = v instanceof GridView ? (GridView) v : null;
        }
        final ListAdapter cells = grid.getAdapter();
        // With one column the grid shows two cells for three nav items: the first opens an item,
        // the second opens a page listing them all.
        waitFor(() -> cells.getCount() == 2);
        assertEquals("儿歌精选", ((MediaNode) cells.getItem(0)).title);
        grid.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // The first cell opens its album as a child of a SublistFrg, in list_container, rather
        // than straight in the activity's container.
        Fragment nav = ((SublistFrg) top(a)).getChildFragmentManager().findFragmentById(R.id.list_container);
        assertEquals("儿歌精选", ((AudioBookListFrg) nav).mediaNode.title);
        grid.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        // The second cell opens a more page titled after the set and listing all 3 nav items;
        // position 2 is the third item, the one the grid had no room for.
        SublistFrg more = (SublistFrg) top(a);
        assertEquals("经典童话", more.mediaNode.title);
        final SetlistFrg list = (SetlistFrg) more.getChildFragmentManager().findFragmentById(R.id.list_container);
        assertEquals(3, list.listAdapter.getCount());
        list.listView.performItemClick(null, list.listView.getHeaderViewsCount() + 2, 2);
        ShadowLooper.idleMainLooper();
        final AudioBookListFrg album = (AudioBookListFrg) top(a);
        waitFor(() -> album.listAdapter != null && album.listAdapter.getCount() == 2);
        assertEquals("司马光砸缸", album.listAdapter.getItem(0).title);
    }

    @Test
    public void favouriteToggledOnARowIsStored() throws Exception {
        final AudioSetFrg set = AudioSetFrg.newInstance(new MediaNode(50, 26, "经典童话", ""), true, false);
        show(set);
        waitFor(() -> set.listAdapter.getCount() == 2);
        // The row is built straight from the adapter so its favourite button can be clicked
        // without the list laying out.
        View row = set.listAdapter.getView(0, null, set.listView);
        row.findViewById(R.id.fav_btn).performClick();

        // The favourite is read back from the favourite table with key 51, showing the click wrote
        // the row's node to the database.
        assertEquals("格林童话", LoadDao.getInstance().getLatestItem("melnodex_story_favorite_table", 51).title);
    }

    @Test
    public void cartoonAlbumShowsItsDetailAndEpisodes() throws Exception {
        final CartoonlistFrg album = new CartoonlistFrg();
        album.setArguments(new MediaNode(81, 15, "小恐龙", "").toBundle("cartoon", 26));
        show(album);
        waitFor(() -> album.listAdapter.getData().size() == 2);
        assertEquals("小恐龙 第1集", album.listAdapter.getItem(0).title);
        // Position 0 of the ListView's own adapter is the detail header with score and area, apart
        // from listAdapter, which holds only the episodes.
        View header = album.listView.getAdapter().getView(0, null, album.listView);
        assertEquals("9.1分", ((TextView) header.findViewById(R.id.item_score)).getText().toString());
        assertEquals("中国·动画片", ((TextView) header.findViewById(R.id.item_area_info)).getText().toString());
    }

    /**
     * The fragment currently in the activity's main container, that is, the page shown last.
     */
    private static Fragment top(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.app_child_layout);
    }

    private static int gameRequests() {
        int n = 0;
        for (String r : StubServer.requests()) {
            // Counts game-list requests whatever their paging parameters.
            n += r.contains("type=getgames") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void studyTabListsItsGamesAndPullingDownAsksAgain() throws Exception {
        // The study tab is opened as a user would, through the third button of main_tab_panel; its
        // fragment is then found by the tab title used as tag.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.main_tab_panel)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        final StudyHomeFrg study = (StudyHomeFrg) a.getSupportFragmentManager().findFragmentByTag("宝宝学");
        // Waiting for requesting to clear as well keeps the first load from adding to the request
        // count taken below.
        waitFor(() -> study.listAdapter.getCount() == 3 && !study.requesting);
        assertEquals("数字消消乐", study.listAdapter.getItem(0).title);
        assertEquals("学数学", study.listAdapter.getItem(2).title);

        final int asked = gameRequests();
        // A pull-down is synthesised as down, move and up events at rising times, dragging from
        // the top to just past half the list height; it must send exactly one more game request.
        long t = SystemClock.uptimeMillis();
        float y = study.listView.getHeight() / 2f + 1;
        study.listView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        study.listView.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y, 0));
        study.listView.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
        waitFor(() -> gameRequests() > asked);
        assertEquals(asked + 1, gameRequests());
    }

    @Test
    public void studyListShowsItsNextPageAtTheTopAndOpensItsItems() throws Exception {
        final StudyHomeFrg study = StudyHomeFrg.newInstance(null);
        // Pages of 2 split the 3 games into two loads.
        study.pageSize = 2;
        MainActivity a = show(study);
        waitFor(() -> study.listAdapter.getCount() == 2);
        int rows = study.listView.getCount();
        study.listView.onScroll(study.listView, 0, rows, rows);
        waitFor(() -> study.listAdapter.getCount() == 3);
        // After the second load the new game is at index 0, so a later page is shown at the top of
        // the list.
        assertEquals("学数学", study.listAdapter.getItem(0).title);

        // Position equal to the header count is the first row, which opens a StudyListFrg holding
        // one game.
        study.listView.performItemClick(null, study.listView.getHeaderViewsCount(), 0);
        ShadowLooper.idleMainLooper();
        final StudyListFrg list = (StudyListFrg) top(a);
        waitFor(() -> list.listAdapter != null && list.listAdapter.getCount() == 1);
        assertEquals("数字消消乐", list.listAdapter.getItem(0).title);
    }

    @Test
    public void seriesOpensItsVideoList() throws Exception {
        final SetHomeFrg set = SetHomeFrg.newInstance(new MediaNode(23, 21, "宝宝看", ""), true, false);
        MainActivity a = show(set);
        waitFor(() -> set.listAdapter != null && set.listAdapter.getCount() > 0);
        assertEquals("儿歌视频", set.listAdapter.getItem(0).title);
        // The first series row opens a video list page, which must load its 6 videos.
        set.listView.performItemClick(null, set.listView.getHeaderViewsCount(), 0);
        ShadowLooper.idleMainLooper();
        final VideoBookListFrg list = (VideoBookListFrg) top(a);
        waitFor(() -> list.listAdapter != null && list.listAdapter.getCount() == 6);
        assertEquals("小星星(视频)", list.listAdapter.getItem(0).title);
    }

    @Test
    public void pictureBookOfTheListOpensItsStoryView() throws Exception {
        final PictureBookListFrg books = PictureBookListFrg.newInstance(new MediaNode(70, 18, "绘本馆", ""));
        MainActivity a = show(books);
        waitFor(() -> books.listAdapter.getCount() == 2);
        books.listView.performItemClick(null, books.listView.getHeaderViewsCount() + 1, 1);
        // The story view starts as a new activity, so it is read from the shadow's record of
        // started intents rather than from the fragment manager.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureStoryView.class.getName(), started.getComponent().getClassName());
        assertEquals("月亮船", PlaybackState.mPictureStoryBean.title);
        // The tapped book is kept in static PlaybackState fields, which are cleared so later tests
        // start without it.
        PlaybackState.mPictureStoryBean = null;
        PlaybackState.mPictureStoryParentBean = null;
    }

    @Test
    public void classicTabOfTheStoryHousePlaysATappedStory() throws Exception {
        StoryHomeFrg house = StoryHomeFrg.newInstance(new MediaNode(34, 1, "故事屋", ""), true, false, true);
        show(house);
        ((ViewPager) house.getView().findViewById(R.id.view_pager)).setCurrentItem(3);
        // Idling after the pager is switched to page 3 lets the classic tab's fragment be created;
        // house.fragments holds it at that index.
        ShadowLooper.idleMainLooper();
        final AudioHomeFrg classic = (AudioHomeFrg) house.fragments.get(3);
        waitFor(() -> classic.adapter.getCount() == 4);
        // Tapping the third track makes it the current chapter and the list of 4 the chapter list;
        // a broadcast with the play action must also have been sent.
        classic.listView.performItemClick(null, classic.listView.getHeaderViewsCount() + 2, 2);
        assertEquals("丑小鸭", PlaybackState.getCurrentChapter().title);
        assertEquals(4, PlaybackState.mChapterList.size());
        boolean sent = false;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent |= "melnodex.child.story.play".equals(i.getAction());
        }
        assertTrue(sent);
        PlaybackState.clearState();
    }

    @Test
    public void failedLoadShowsRetryThatReloads() throws Exception {
        // a list an earlier test class loaded would answer from the shared cache
        CacheManager.getInstance().flush();
        // With the server stopped the first load fails and the fail layout becomes visible.
        StubServer.stop();
        final AudioHomeFrg list = new AudioHomeFrg();
        list.setArguments(new MediaNode(68, 1, "睡前故事", "").toBundle("tab", 0));
        show(list);
        list.setUserVisibleHint(true);
        final View failed = list.getView().findViewById(R.id.load_failed_layout);
        waitFor(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, failed.getVisibility());

        // The server is restarted on the files under stubs/server/data, after which reload must
        // fetch the 5 stories and hide the fail layout again.
        StubServer.startAsProxy(new File("stubs/server/data"));
        failed.findViewById(R.id.btn_reload).performClick();
        waitFor(() -> list.adapter.getCount() == 5);
        assertEquals("三只小猪", list.adapter.getItem(0).title);
        assertEquals(View.GONE, failed.getVisibility());
    }
}
