/*
 * Shows either a grid of hot search keywords or paged search results for one keyword, switching
 * between the two with setHotVisible. With no keyword, loadData fetches hot keywords and
 * showListResult fills the grid. With a keyword, search resets the adapters and page, and
 * requestSearch sends the request. showResult then splits a response into its "nav", "story" and
 * "list" arrays: the user grid and story list in the list header, and the video rows below them.
 * The fields keyword, searchType, page and hasMoreResults carry state between these steps. Every
 * view field is assigned in createContentView, so it must run before any method that touches
 * views.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.base.check.DownloadChecker;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.media.PlayerCallbacks;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.action.AppExitHelper;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.adapter.HotAdapter;
import com.melnodex.child.story.ui.adapter.UserAdapter;
import com.melnodex.child.story.ui.adapter.VideoAdapter;
import com.melnodex.child.story.ui.adapter.user.SongRankAdapter;
import com.melnodex.child.story.ui.nav.ProfileNavigator;
import com.melnodex.base.log.Logger;
import com.melnodex.base.utils.CollectionUtils;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.common.util.StringUtils;
import com.melnodex.ui.utils.ViewFinder;
import com.melnodex.ui.util.ViewUtils;
import com.melnodex.ui.widget.PullAndLoadListView;
import com.melnodex.ui.widget.UnScrollGridView;
import com.melnodex.ui.widget.UnScrollListView;

import java.util.List;

import org.json.JSONObject;

public class SearchResultFrg extends DuoLoadableFrg implements View.OnClickListener {

    private static final String TAG = "SearchResult";

    /**
     * 创建一个不自动加载的搜索结果页
     */
    public static SearchResultFrg setupEmptyView() {
        // Same as a plain constructor except that the inherited autoLoad flag is set to false.
        SearchResultFrg f = new SearchResultFrg();
        f.autoLoad = false;
        return f;
    }

    private ViewFinder viewFinder;

    private View hotLayout;
    private View videoLayout;

    private GridView hotGridView;

    protected PullAndLoadListView resultListView;

    UnScrollGridView userGridView;
    UnScrollListView storyListView;
    TextView addMoreText;
    private View audioTips;
    private View storyTips;
    VideoAdapter videoAdapter;
    UserAdapter userAdapter;
    SongRankAdapter storyAdapter;
    HotAdapter hotAdapter;
    private ActionMenu songMenu;
    private ActionMenu albumMenu;
    ActionMenu userMenu;

    /**
     * Held in a field so onDestroy can remove the same instance that createContentView registers.
     */
    private AppExitHelper.DownloadListener downloadObserver = new SearchResultLoadMoreChecker(this);

    private JsonListParser2<MediaNode> listParser = new JsonListParser2<>();

    private PullAndLoadListView.OnLoadMoreListener loadMoreListener = new SearchResultRefreshListener(this);

    private View.OnClickListener userClickListener = new SearchResultTagClickListener(this);

    private View.OnClickListener storyClickListener = new SearchResultActionClickListener(this);

    private AdapterView.OnItemClickListener resultItemClick = new SearchResultItemClickListener(this);

    private AdapterView.OnItemClickListener storyItemClick = new SearchResultSearchClickListener(this);

    private AdapterView.OnItemClickListener userItemClick = new SearchResultVideoClickListener(this);

    private AdapterView.OnItemClickListener hotItemClick = new SearchResultTagItemClickListener(this);


    SearchListener searchListener;

    /**
     * Held in a field so onDestroy can remove the same instance that createContentView registers.
     */
    private PlayerCallbacks.PlayEventListener playerListener = new SearchResultPlayerListener(this);


    @Override
    protected View createContentView(ViewGroup container) {
        // The adapters are created before any view work because setHotVisible, updateVisibility
        // and the list setup below all read them.
        userAdapter = new UserAdapter(getHostContext());
        storyAdapter = new SongRankAdapter(getHostContext());
        videoAdapter = new VideoAdapter(getHostContext());
        hotAdapter = new HotAdapter(getHostContext());

        View view = getInflater().inflate(R.layout.frg_search_result,
                container, false);
        viewFinder = new ViewFinder(view);

        hotLayout = view.findViewById(R.id.search_hot_layout);
        hotGridView = (GridView) viewFinder.findView(R.id.search_hot_gv);
        hotGridView.setAdapter(hotAdapter);
        hotGridView.setOnItemClickListener(hotItemClick);

        resultListView = (PullAndLoadListView) viewFinder.findView(R.id.search_result_lv);
        // Inflated against resultListView without attaching, so the header gets list layout
        // params. As a list header, the user grid and story list scroll together with the video
        // rows.
        View header = getInflater().inflate(R.layout.search_result_video_layout, resultListView, false);
        // The header is added before setAdapter, which older Android list views require.
        resultListView.addHeaderView(header);
        resultListView.setAdapter(videoAdapter);
        resultListView.setOnItemClickListener(resultItemClick);
        // Item buttons in the video rows report back through this fragment's onClick, which reads
        // the row index from the view tag.
        videoAdapter.setCallback(this);
        songMenu = new ActionMenu(new SearchResultListCallbacks(this));
        resultListView.setRefreshable(false);
        resultListView.setOnLoadMoreListener(loadMoreListener);
        // Safe this early because setHotVisible only touches hotLayout and resultListView, which
        // are already assigned; videoLayout and the other header views are not set yet.
        setHotVisible(true);

        videoLayout = header.findViewById(R.id.search_result_video_layout);
        addMoreText = ViewUtils.initTextView(header, R.id.add_more, "更多视频和绘本", this);
        addMoreText.setOnClickListener(new SearchResultClearClickListener(this));
        audioTips = header.findViewById(R.id.search_audio_tips);
        storyTips = header.findViewById(R.id.search_story_tips);
        userGridView = (UnScrollGridView) header.findViewById(R.id.search_result_user_gv);
        userGridView.setAdapter(userAdapter);
        userAdapter.setClickListener(userClickListener);
        userGridView.setOnItemClickListener(userItemClick);
        albumMenu = new ActionMenu(new SearchResultAudioCallbacks(this));
        userMenu = new ActionMenu(new SearchResultVideoCallbacks(this));

        storyListView = (UnScrollListView) header.findViewById(R.id.search_story_listview);
        storyListView.setAdapter(storyAdapter);
        storyAdapter.setClickListener(storyClickListener);
        storyListView.setOnItemClickListener(storyItemClick);
        // The hot grid stays up only while neither adapter holds items; updateVisibility then
        // hides each header section whose list is empty.
        setHotVisible(videoAdapter.isEmpty() && userAdapter.isEmpty());
        updateVisibility(userAdapter.getList(), videoAdapter.getList());
        // Both registrations are undone in onDestroy.
        AppExitHelper.getInstance(getHostContext()).addListener(downloadObserver);
        PlayerManager.getInstance(getHostContext()).addListener(playerListener);
        return view;
    }

    /**
     * Returns true only when a visible fragment was switched from results back to the hot grid.
     * Returns false if the fragment is hidden or the grid is already showing.
     */
    public boolean setupContentView() {
        if (isVisible() && !hotShown) {
            setHotVisible(true);
            return true;
        }
        return false;
    }


    @Override
    protected boolean isLoadDeferred() {
        return false;
    }

    @Override
    protected void loadData() {
        // Existing results stop a reload, so re-entering the page does not repeat the search. An
        // empty keyword loads hot keywords instead.
        if (!videoAdapter.isEmpty() || !userAdapter.isEmpty()) {
            return;
        }
        if (StringUtils.isEmpty(keyword)) {
            setupLoadFailedView();
        } else {
            search(keyword, searchType);
        }
    }

    private void setupLoadFailedView() {
        // Stops a second hot-keyword request while requesting is set; the flag is only set when
        // the API actually returns a request.
        if (requesting) {
            return;
        }
        // setHotVisible forces STATE_CONTENT, so the loading state has to be set after it, as it
        // is below.
        setHotVisible(true);
        ApiRequest request = ServerApi.getHotKeywords();
        if (request != null) {
            requesting = true;
            setState(STATE_LOADING);
            RequestManager.getInstance().request(request, new SearchResultHistorySuccessCallback(this), true,
                    new SearchResultHistoryCompleteCallback(this), new SearchResultErrorListener(this));
        }
    }

    void showListResult(JSONObject jsonObject) {
        // A null response marks the load as failed and leaves the hot grid's current data in
        // place.
        if (jsonObject == null) {
            setState(STATE_FAILED);
            return;
        }
        FilterableList<MediaNode> hotList = listParser.parse(jsonObject, "list",
                DataParser.getInstance(), null, null);
        hotAdapter.updateData(hotList);
        setState(STATE_CONTENT);
    }

    /**
     * Rebinds a single visible row in place by passing its existing child view to getView as the
     * convert view, without notifying the whole adapter. offset is the number of header rows
     * before adapter position 0. Example: one header, first visible 3, last visible 10 gives
     * firstPos 2 and lastPos 10; pos 5 maps to child 3.
     */
    protected void refreshItemView(AbsListView listView, BaseAdapter adapter, int offset, int pos) {
        int firstPos = listView.getFirstVisiblePosition() - offset;
        int lastPos = listView.getLastVisiblePosition() - offset + 1;
        if (pos < firstPos || pos > lastPos) {
            // 如果pos超出屏幕显示范围，就不需要更新状态
            return;
        }
        // Because lastPos has one extra slot, idx can point past the last child; getChildAt then
        // returns null and the row is skipped.
        final int idx = pos - firstPos;
        try {
            View view = listView.getChildAt(idx);
            if (view != null) {
                adapter.getView(pos, view, listView);
            }
        } catch (Exception e) {
            Logger.error(TAG, "更新进度失败");
        }
    }

    /**
     * key must be non-null because it is trimmed. The item records the current searchType and its
     * source label, with tableId -1.
     */
    MediaNode buildSearchItem(String key) {
        key = key.trim();
        MediaNode item = new MediaNode();
        item.tableId = -1;
        item.method = searchType;
        item.title = key;
        item.searchKey = key;
        item.frmPath = getSearchSource(searchType);

        return item;
    }

    public void search(String key, int searchType) {
        // Clearing both adapters and resetting page before the request keeps a new keyword's
        // results from being appended to the old ones.
        videoAdapter.clear();
        userAdapter.reset();
        this.page = 0;
        this.searchType = searchType;
        requestSearch(key);
    }

    /**
     * The default 33 matches no case in getSearchSource, so it maps to "search".
     */
    int searchType = 33;

    private boolean searching = false;
    public int page = 0;
    public int pageSize = 30;
    boolean requesting = false;

    String keyword = null;

    void requestSearch(String key) {
        // Stored so that loadData and later page requests reuse the same keyword.
        this.keyword = key;
        setHotVisible(false);
        ApiRequest request = ServerApi.searchSongs(keyword, page, pageSize);
        if (request != null) {
            searching = true;
            // The loading state is shown only for the first page; further pages keep the existing
            // rows on screen.
            if (videoAdapter.isEmpty()) {
                setState(STATE_LOADING);
            }
            RequestManager.getInstance().request(request, new SearchResultSuccessCallback(this),
                    true, new SearchResultJsonListener(this), new SearchResultRequestListener(this));
        }
    }

    /**
     * 展示来自服务器的数据
     *
     * @param jsonObject 响应结果
     */
    void showResult(JSONObject jsonObject) {

        // The same dataUpdater is passed to all three parses.
        SearchResultDataUpdater dataUpdater = new SearchResultDataUpdater(this);
        JsonListParser2<MediaNode> parser = new JsonListParser2<>();
        FilterableList<MediaNode> users = parser.parse(jsonObject, "nav", DataParser.getInstance(), null, dataUpdater);
        FilterableList<MediaNode> stories = parser.parse(jsonObject, "story", DataParser.getInstance(), null, dataUpdater);
        FilterableList<MediaNode> contents = parser.parse(jsonObject, "list", DataParser.getInstance(), null, dataUpdater);


        // Shows content if any of the three arrays has items, or if earlier pages already filled
        // the list. Example: a first page with all three arrays empty and an empty adapter shows
        // STATE_EMPTY.
        if (!(CollectionUtils.isEmpty(users) && CollectionUtils.isEmpty(contents) && CollectionUtils.isEmpty(stories)) || !(videoAdapter.isEmpty())) {
            // The user and story sections are filled only from the first page; later pages only
            // append video rows. videoLayout is hidden when both users and stories are empty.
            if (videoAdapter.isEmpty()) {
                videoLayout.setVisibility(CollectionUtils.isEmpty(users) && CollectionUtils.isEmpty(stories) ? View.GONE : View.VISIBLE);
                updateUserItems(users);
                updateStoryItems(stories);
            }
            appendListItems(contents);
            //如果标签和结果都是空的才显示空页面
            setState(STATE_CONTENT);
        } else {
            setState(STATE_EMPTY);
        }
    }

    private void appendListItems(FilterableList<MediaNode> nodes) {
        // Worked out before appending: the tips stay hidden only when this page and all earlier
        // pages are empty.
        audioTips.setVisibility(CollectionUtils.isEmpty(nodes) && videoAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        videoAdapter.appendList(nodes);
        // Reset first so that a null page ends paging. Otherwise the page's hasMore flag goes to
        // both the field and the list view.
        hasMoreResults = false;
        if (nodes != null) {
            hasMoreResults = nodes.isHasMore();
            resultListView.setHasMore(nodes.isHasMore());
        }
    }

    private void updateUserItems(FilterableList<MediaNode> centers) {
        userAdapter.setData(centers);
        // addMoreShown follows whatever the adapter reports after setData.
        addMoreShown = userAdapter.hasMore();
        addMoreText.setVisibility(addMoreShown ? View.VISIBLE : View.GONE);
    }

    private void updateStoryItems(FilterableList<MediaNode> users) {
        // The tips and the list are shown or hidden together, based on the same emptiness test.
        storyTips.setVisibility(CollectionUtils.isEmpty(users) ? View.GONE : View.VISIBLE);
        storyListView.setVisibility(CollectionUtils.isEmpty(users) ? View.GONE : View.VISIBLE);
        storyAdapter.setData(users);
    }

    /**
     * Brings the header sections in line with the adapter lists at view creation. hasMoreResults
     * is a field, so the list's load-more state follows the last page received.
     */
    private void updateVisibility(List<MediaNode> users, List<MediaNode> contents) {
        videoLayout.setVisibility(CollectionUtils.isEmpty(users) ? View.GONE : View.VISIBLE);
        addMoreText.setVisibility(userAdapter.hasMore() ? View.VISIBLE : View.GONE);
        audioTips.setVisibility(CollectionUtils.isEmpty(contents) ? View.GONE : View.VISIBLE);
        resultListView.setHasMore(hasMoreResults);
    }

    /**
     * id is the clicked button's view id and index is the row's position in videoAdapter. For
     * download_btn, items with method 1 are added to or removed from favorites; every other item
     * goes through DownloadChecker and is queued for download with a player menu chosen by its
     * method.
     */
    final void handleItemAction(int id, int index, MediaNode item) {
        switch (id) {
            case R.id.download_btn:
                if (item != null) {
                    if (item.method == 1) {
                        // initialized tracks whether the item is currently a favorite, so each tap
                        // does the opposite of the last one.
                        if (item.initialized) {
                            FavoriteManager.getInstance().removeFavorite(item);
                            ToastUtil.show(AppContext.getStringById(R.string.toast_downlaod_delete_picture) + item.title);
                        } else {
                            FavoriteManager.getInstance().addFavorite(getHostContext(), item);
                            ToastUtil.show(AppContext.getStringById(R.string.toast_begin_download_picture) + item.title);
                        }
                        // Flipped after the FavoriteManager call so that the redrawn row shows the
                        // new state.
                        item.initialized = !item.initialized;
                        if (item.method == 1) {
                            // The header count is the offset because index is an adapter position.
                            // With one header, index 0 is list position 1.
                            refreshItemView(resultListView, videoAdapter, resultListView.getHeaderViewsCount(), index);
                        } else {
                            refreshItemView(userGridView, userAdapter, 0, index);
                        }
                    } else if (DownloadChecker.canDownload(item, getHostContext(), "search")) {
                        ToastUtil.show(AppContext.getStringById(R.string
                                .toast_begin_download_song) + item.title);
                        // Items with method 16 get albumMenu; all others get songMenu.
                        if (item.method == 16) {
                            item.player = albumMenu;
                        } else {
                            item.player = songMenu;
                        }
                        FavoriteManager.getInstance().queueDownload(getHostContext(), item);
                        StatisticsReporter.report(item.tableId, -1, true, "search_d");
                    }
                }
                break;
            case R.id.musicalbum_btn:
                // Opens a web page keyed by the item's tableId.
                String url = "https://album.example/malbum/serv/createalbum.php?musicid=" + item.tableId;
                ProfileNavigator.openUrl(getHostContext(), url, "音乐相册");
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored. The tag must be a decimal row index, because
        // Integer.parseInt throws NumberFormatException otherwise.
        if (v.getTag() != null) {
            int index = Integer.parseInt(v.getTag().toString());
            MediaNode item = videoAdapter.getItem(index);
            handleItemAction(v.getId(), index, item);
        }
    }


    /**
     * Maps the search method to the source label stored in frmPath. Codes 29 to 32 each have their
     * own label; any other code, including the default 33, gives "search".
     */
    String getSearchSource(int method) {
        String path;
        switch (method) {
            case 29:
                path = "search_hotkey";
                break;
            case 30:
                path = "search_push";
                break;
            case 31:
                path = "search_history";
                break;
            case 32:
                path = "search_input";
                break;
            default:
                path = "search";
                break;
        }

        return path;
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    private boolean hotShown = true;

    /**
     * Also forces STATE_CONTENT, so callers that want another state must set it afterwards. When
     * the grid is shown, the hidden result list is scrolled to the top so the next results start
     * from the first row.
     */
    private void setHotVisible(boolean b) {
        setState(STATE_CONTENT);
        hotLayout.setVisibility(b ? View.VISIBLE : View.GONE);
        resultListView.setVisibility(b ? View.GONE : View.VISIBLE);
        hotShown = b;
        if (b) {
            resultListView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from createContentView, so the managers stop holding listeners
        // bound to this fragment.
        PlayerManager.getInstance(getHostContext()).removeListener(playerListener);
        AppExitHelper.getInstance(getHostContext()).removeListener(downloadObserver);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * Set through setSearchListener and kept in a package-private field, which the listener
     * classes built with this fragment can reach.
     */
    public interface SearchListener {
        void onSearch(String key);
    }

    private boolean addMoreShown = false;
    boolean hasMoreResults = false;
}
