/*
 * Robolectric tests of the search page, opened from the header's search button. A typed keyword or
 * a tapped hot keyword fills the video result list, and an empty keyword gets a toast. Past
 * keywords show as suggestions, whose last row clears them. A result row both plays and downloads.
 * Each openSearch builds a new MainActivity, so history seen by a second openSearch shows it
 * outlives the fragment and its activity.
 */
package com.melnodex.child.story.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.widget.AutoCompleteTextView;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.download2.DownloadPaths;
import com.melnodex.child.story.media.PlayService;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class SearchFrgTest extends StandInTestBase {

    /** The search page, opened from the search button of the first tab's header. */
    private static SearchFrg openSearch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.iv_nav_search).performClick();
        ShadowLooper.idleMainLooper();
        return (SearchFrg) a.getSupportFragmentManager().findFragmentById(R.id.app_child_layout);
    }

    private static SearchFrg search(String keyword) throws InterruptedException {
        final SearchFrg search = openSearch();
        ((EditText) search.getView().findViewById(R.id.search_input_edit)).setText(keyword);
        search.getView().findViewById(R.id.body_layout).findViewById(R.id.iv_right_btn).performClick();
        // The wait ends once the result list has any row, so callers read a filled result.
        waitFor(() -> search.resultFrg.videoAdapter.getCount() > 0);
        return search;
    }

    private static List<String> titles(SearchResultFrg result) {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's list in order, so indexOf on them gives the adapter row.
        for (MediaNode node : result.videoAdapter.getList()) {
            titles.add(node.title);
        }
        return titles;
    }

    @Test
    public void keywordListsTheStandInMatches() throws Exception {
        SearchFrg search = search("小星星");
        assertTrue(titles(search.resultFrg).contains("小星星"));
        assertTrue(titles(search.resultFrg).contains("小星星(视频)"));
    }

    @Test
    public void hotKeywordsShowAndATapSearchesIt() throws Exception {
        final SearchFrg search = openSearch();
        final GridView hot = (GridView) search.getView().findViewById(R.id.search_hot_gv);
        waitFor(() -> hot.getCount() > 0);
        assertEquals("小星星", ((MediaNode) hot.getItemAtPosition(0)).title);
        // A real cell view is passed so the click listener gets the view a touch would give it.
        hot.performItemClick(hot.getAdapter().getView(0, null, hot), 0, 0);
        waitFor(() -> search.resultFrg.videoAdapter.getCount() > 0);
        assertTrue(titles(search.resultFrg).contains("小星星(视频)"));
    }

    @Test
    public void emptyKeywordGetsTheTip() {
        SearchFrg search = openSearch();
        search.getView().findViewById(R.id.body_layout).findViewById(R.id.iv_right_btn).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyShowsPastKeywordsAndClears() throws Exception {
        search("恐龙");
        AutoCompleteTextView input = (AutoCompleteTextView) openSearch().getView().findViewById(R.id.search_input_edit);
        ListAdapter history = input.getAdapter();
        // One search leaves two suggestion rows: the keyword first and, as the last row, the entry
        // that clears the history.
        assertEquals(2, history.getCount());
        assertEquals("恐龙", history.getItem(0));
        // the last row clears the history
        input.getOnItemClickListener().onItemClick(null, null, history.getCount() - 1, 0);
        // The listener is called directly with the last position; afterwards the input has no
        // adapter, both here and on a newly opened search page.
        assertNull(input.getAdapter());
        assertNull(((AutoCompleteTextView) openSearch().getView().findViewById(R.id.search_input_edit)).getAdapter());
    }

    @Test
    public void resultPlaysAndDownloads() throws Exception {
        // Every media source reports a 3000 ms duration, so the shadow player can prepare and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // The service is created directly and its binder registered for bindService, so
        // PlayerManager connects to this instance.
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
        final PlayerManager player = PlayerManager.getInstance(app);
        // Releasing first keeps playback left from earlier tests from making isPlaying pass early.
        player.release(false);
        SearchResultFrg result = search("数鸭子").resultFrg;
        int row = titles(result).indexOf("数鸭子");
        try {
            // The row is offset by the header count to give its list position.
            result.resultListView.performItemClick(null, row + result.resultListView.getHeaderViewsCount(), row);
            waitFor(player::isPlaying);
            assertTrue(player.isPlaying());

            result.videoAdapter.getView(row, null, result.resultListView).findViewById(R.id.download_btn).performClick();
            // The download must land at the default path for name 303-0 with the mp3 extension,
            // holding the same bytes as the server's song file.
            final File file = new File(DownloadPaths.getDefaultFilePath("303-0", "mp3"));
            waitFor(file::exists);
            assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/media/song.mp3").toPath()),
                    Files.readAllBytes(file.toPath()));
        } finally {
            // Playback is stopped and the recent entry and download record this test made are
            // dropped, even when an assertion fails.
            player.release(false);
            FavoriteManager.getInstance().clearRecent();
            FavoriteManager.getInstance().removeFavorite(result.videoAdapter.getItem(row));
        }
    }
}
