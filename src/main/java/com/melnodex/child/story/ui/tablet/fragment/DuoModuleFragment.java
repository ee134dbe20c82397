/*
 * Serves five tablet modules from one fragment, chosen by the "tag" argument: song, story,
 * cartoon, search and mine. A left list (items, adapter) holds categories or hot keys. A right
 * list (resultItems, resultAdapter) holds the content of the selected entry, fetched page by page
 * from the server or read from FavoriteManager. loadData, run once by BaseFragment, fills the left
 * list, and onItemSelected uses the selected entry's method code to choose a remote loader or a
 * local list. Package helper classes hand replies back through the static access methods. The
 * content loaders share one pendingRequest and each sends resultItems' stored total.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.R;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestHandle;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.media.PlayerCallbacks.PlayEventListener;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.tablet.adapter.AlbumAdapter;
import com.melnodex.child.story.ui.tablet.adapter.ContentAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DuoModuleFragment extends BaseFragment {

    private static final String LOG_TAG = "DuoModuleFragment";

    public static final String SEARCH_TYPE_INPUT = "input";
    public static final String SEARCH_TYPE_HOTKEY = "hotkey";

    /**
     * Passed to searchVideos by loadSearchResult together with searchKeyword; neither is assigned
     * in this class.
     */
    String searchSource;

    // 模块标识
    public static final String TYPE_SONG = "song";
    public static final String TYPE_STORY = "story";
    public static final String TYPE_SEARCH = "search";
    public static final String TYPE_CARTOON = "cartoon";
    public static final String TYPE_MINE = "mine";


    String searchKeyword ;

    RecyclerView recyclerView ;
    /**
     * Left-hand list; adapter.getSelectedIndex() indexes into it, and the loaders check that index
     * against items.size() before using it.
     */
    FilterableList<MediaNode> items ;
    AlbumAdapter adapter ;

    private RecyclerView contentRecyclerView ;

    /**
     * Right-hand list; its total, replaced by each reply, is sent with the next page request and
     * is 0 after resetResultList.
     */
    FilterableList<MediaNode> resultItems ;
    ContentAdapter resultAdapter ;
    private View titleLayout ;
    private TextView titleView ;
    private ImageView collectButton ;
    private View conditionLayout ;
    private View searchHeadLayout;

    private EditText searchEdit ;
    TextView searchTitle ;
    private ContentHeader headerHelper;
    private View headerView;

    /**
     * Shared by the search, cartoon and story loaders: starting any of them cancels the request
     * the previous one started.
     */
    private RequestHandle pendingRequest;

    /**
     * Grade filter for the story and song detail request; "-1_-1" matches the value the "all"
     * button reports.
     */
    String currentCondition = "-1_-1";

    private ViewStub moreVideoStub;

    /**
     * Built on first use from moreVideoStub, then reused for later videos.
     */
    private MoreVideoView moreVideoPanel;

    private ActionMenu actionMenu = null;
    private String moduleTag;


    /**
     * The same instance is registered in onCreate and removed in onDestroy, so it must not be
     * replaced in between.
     */
    private PlayEventListener playerListener = new FragmentPlaybackListener(this);

    // 供同包的回调类调用私有方法
    static void addItemsFromArrayAccess(DuoModuleFragment fragment, JSONArray array) {
        fragment.addItemsFromArray(array);
    }

    static void addItemsFromObjectAccess(DuoModuleFragment fragment, JSONObject object) {
        fragment.addItemsFromObject(object);
    }

    static void parseResponseAccess(DuoModuleFragment fragment, JSONObject obj) {
        fragment.parseResponse(obj);
    }

    static void showMoreVideoAccess(DuoModuleFragment fragment, MediaNode nodeData) {
        fragment.showMoreVideo(nodeData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments the module is cartoon. Arguments without "tag" leave moduleTag null,
        // and the string switches on it then throw NullPointerException.
        Bundle args = this.getArguments();
        if (args != null) {
            moduleTag = args.getString("tag");
        } else {
            moduleTag = TYPE_CARTOON;
        }
        PlayerManager.getInstance(getActivity()).addListener(playerListener);
        // The lists are created here, before onCreateView runs initViews, because configureLists
        // hands them to the adapters.
        items = new FilterableList<>();
        resultItems = new FilterableList<>();
    }

    @Override
    public void onDestroy() {
        // Unregisters the same listener object before the superclass tears down.
        PlayerManager.getInstance(getActivity()).removeListener(playerListener);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tablet_fragment_module;
    }

    @Override
    protected void initViews() {
        // Order matters: bindViews finds the views and builds the search header that
        // configureLists attaches, and the adapters must exist before bindListeners sets their
        // listeners.
        bindViews();
        updateVisibility();
        // Cartoon content uses view type 3 and every other module uses 2, the same values
        // onItemSelected sets per entry.
        configureLists(TYPE_CARTOON.equals(moduleTag) ? 3 : 2);
        bindListeners();
    }

    private void configureLists(int contentType) {
        // Both adapters wrap the fragment's own lists, so changes to items or resultItems show
        // after a refresh call.
        adapter = new AlbumAdapter(items, getContext(), moduleTag);
        resultAdapter = new ContentAdapter(resultItems, getContext(), contentType);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRecyclerView.setAdapter(resultAdapter);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (isSearch()) {
            // Only the search module shows the recommendation header above its results.
            resultAdapter.setHeaderView(headerView);
        }
    }

    private void bindListeners() {
        adapter.setListener(new FragmentSearchModeListener(this));
        resultAdapter.setListener(new FragmentItemActionListener(this));
        collectButton.setOnClickListener(new FragmentFavoriteClickListener(this));
    }

    /**
     * Return the next video helper instance
     */
    final ActionMenu getNextVideoHelper() {
        // Created lazily and kept, since the field is never reset.
        if (actionMenu == null) {
            actionMenu = new ActionMenu(new FragmentItemSelectListener(this));
        }
        return actionMenu;
    }

    final void updateCollectButton() {
        // Uses the adapter's current selection, which must index a valid entry in items.
        if (FavoriteManager.getInstance().refreshFavoriteState(items.get(adapter.getSelectedIndex()))) {
            collectButton.setImageResource(R.drawable.tablet_favor_btn_selected);
        } else {
            collectButton.setImageResource(R.drawable.tablet_favor_btn_normal);
        }
    }

    final void onItemSelected(int pos) {
        titleView.setText(items.get(pos).title);
        // The favorite button is hidden for every entry first; only the remote branches below show
        // it again.
        if (collectButton.getVisibility() == View.VISIBLE) {
            collectButton.setVisibility(View.GONE);
        }
        // Method codes 1, 4, 5 and 6 fetch story or song content with view type 2, and 15 and 16
        // fetch cartoon content with view type 3. Codes 9, 10, 11 and 17 read getRecentList,
        // loadSongs, loadStories and copyAnimations from FavoriteManager. Any other code leaves
        // the right list as it is.
        switch (items.get(adapter.getSelectedIndex()).method) {
            case 1:
            case 4:
            case 5:
            case 6: {
                resultAdapter.setContentViewType(2);
                if (collectButton.getVisibility() == View.GONE) {
                    collectButton.setVisibility(View.VISIBLE);
                    collectButton.setImageResource(R.drawable.tablet_favor_btn_selected);
                }
                loadStoryDetail();
                break;
            }
            case 9: {
                // The local lists are appended to resultItems without clearing it and arrive
                // complete, so the end marker is set at once; a null or empty list leaves the
                // adapter untouched.
                List theitems = FavoriteManager.getInstance().getRecentList();
                if (theitems != null && theitems.size() > 0) {
                    resultItems.addAll(theitems);
                    resultAdapter.setContentViewType(2);
                    resultAdapter.refresh();
                    resultAdapter.setReachedEnd(true);
                }
                break;
            }
            case 10: {
                List<MediaNode> songs = FavoriteManager.getInstance().loadSongs();
                if (songs != null && songs.size() > 0) {
                    resultItems.addAll(songs);
                    resultAdapter.setContentViewType(2);
                    resultAdapter.refresh();
                    resultAdapter.setReachedEnd(true);
                }
                break;
            }
            case 11: {
                List<MediaNode> stories = FavoriteManager.getInstance().loadStories();
                if (stories != null && stories.size() > 0) {
                    resultItems.addAll(stories);
                    resultAdapter.setContentViewType(2);
                    resultAdapter.refresh();
                    resultAdapter.setReachedEnd(true);
                }
                break;
            }
            case 15:
            case 16: {
                resultAdapter.setContentViewType(3);
                if (collectButton.getVisibility() == View.GONE) {
                    collectButton.setVisibility(View.VISIBLE);
                    collectButton.setImageResource(R.drawable.tablet_favor_btn_selected);
                }
                loadCartoonDetail();
                break;
            }
            case 17: {
                List video_list = FavoriteManager.getInstance().copyAnimations();
                if (video_list != null && video_list.size() > 0) {
                    resultItems.addAll(video_list);
                    resultAdapter.setContentViewType(3);
                    resultAdapter.refresh();
                    resultAdapter.setReachedEnd(true);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Play selected item directly.
     */
    final void playItem(int position) {
        // Out-of-range positions do nothing. The player gets a new list carrying the same items,
        // hasMore and total, not resultItems itself.
        if (position >= 0 && position < resultItems.size()) {
            MediaNode player = resultItems.get(position);
            FilterableList<MediaNode> hisItems = new FilterableList<>();
            hisItems.setHasMore(resultItems.isHasMore());
            hisItems.setTotal(resultItems.getTotal());
            hisItems.addAll(resultItems);
            PlayDispatcher.getInstance(getActivity()).playChapter(hisItems, player, position);
        }
    }

    /**
     * Builds the same copy as playItem, but hands it to the player from PlayerFactory instead of
     * PlayDispatcher.
     */
    final void openPlayer(int position) {
        if (position >= 0 && position < resultItems.size()) {
            MediaNode data = resultItems.get(position);
            FilterableList<MediaNode> hisItemList = new FilterableList<>();
            hisItemList.setHasMore(resultItems.isHasMore());
            hisItemList.setTotal(resultItems.getTotal());
            hisItemList.addAll(resultItems);
            PlayerFactory
                    .getPlayer()
                    .play(getActivity(), data, hisItemList, position);
        }
    }

    /**
     * Setting total to 0 and hasMore to true makes the next detail request send 0 and lets
     * loadMore's guard pass again; reachedEnd false brings the loading footer back.
     */
    final void resetResultList() {
        resultItems.clear();
        resultAdapter.refresh();
        resultItems.setTotal(0);
        resultItems.setHasMore(true);
        resultAdapter.setReachedEnd(false);
    }

    final void refreshTitle(int pos) {
        // Only cartoon, song and story modules show a title with a favorite button; search and
        // mine leave the title bar untouched.
        if (isCartoon() || isSong() || isStory()) {
            titleView.setText(items.get(pos).title);
            if (!TYPE_MINE.equals(moduleTag)) {
                collectButton.setVisibility(View.VISIBLE);
                updateCollectButton();
            } else {
                collectButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Update visibility for this module according to fragment tag.
     */
    private void updateVisibility() {
        // Song and story have no break and fall through, so a story module shows both the
        // condition and title layouts, cartoon and mine show only the title, and search only the
        // search header.
        switch (moduleTag) {
            case TYPE_SONG:
            case TYPE_STORY: {
                conditionLayout.setVisibility(View.VISIBLE);
            }
            case TYPE_CARTOON:
            case TYPE_MINE:
                titleLayout.setVisibility(View.VISIBLE);
                break;
            case TYPE_SEARCH:
                searchHeadLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.module_recycler_view);
        contentRecyclerView = (RecyclerView) findViewById(R.id.module_contain);
        // With no item animator, adapter refreshes redraw rows without change animations.
        recyclerView.setItemAnimator(null);
        contentRecyclerView.setItemAnimator(null);

        titleLayout = findViewById(R.id.title_layout);
        titleView = (TextView) findViewById(R.id.title_layout_title);
        collectButton = (ImageView) findViewById(R.id.title_layout_collect);

        conditionLayout = findViewById(R.id.condition_select_layout);
        if (isStory() || isSong()) {
            // The selector is not stored; it stays reachable through the listeners it registers on
            // the condition views.
            new ConditionSelector(conditionLayout, new FragmentSearchTextListener(this));
        }

        searchHeadLayout = findViewById(R.id.search_head_layout);
        if (isSearch()) {
            // Inflated without a parent here so that configureLists, which runs next, can pass it
            // to resultAdapter as a header.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.tablet_content_header_view, null);
            headerHelper = new FragmentContentHeader(this, headerView, getActivity());
            searchEdit = (EditText) findViewById(R.id.search_head_edit);
            searchTitle = (TextView)findViewById(R.id.search_head_title);
            new SearchEditor(searchEdit, new FragmentSearchInputListener(this));
        }

        // Only looked up here; MoreVideoView receives the stub when the panel is first shown.
        moreVideoStub = (ViewStub) findViewById(R.id.module_more_video_stub);
    }

    /**
     * Show more video panel.
     */
    private void showMoreVideo(final MediaNode nodeData) {
        if (moreVideoPanel == null) {
            moreVideoPanel = new MoreVideoView(moreVideoStub, getActivity());
        }
        moreVideoPanel.setVideo(nodeData);
    }

    final void refreshHeader() {
        if (isSearch()) {
            headerHelper.clear();
        }
    }

    @Override
    protected void loadData() {
        ApiRequest req = null;
        switch (moduleTag) {
            case TYPE_SONG:
                req = ServerApi.getBbhdNav(5);
                break;
            case TYPE_STORY:
                req = ServerApi.getBbhdNav(6);
                break;
            case TYPE_CARTOON:
                req = ServerApi.getVideoList();
                break;
            case TYPE_SEARCH:
                req = ServerApi.getHotKeysV1();
                break;
            case TYPE_MINE:
                items.addAll(FavoriteManager.getInstance().initCategories());
                // Drops the entry at index 4 of the category list, so initCategories must return
                // at least five entries; restoreFavorites does the same so the indexes stay in
                // step.
                items.remove(4);
                adapter.selectItem(0);
                break;
            default:
                break;
        }
        sendRequest(req);
    }

    /**
     * Search uses the main RequestManager with object handlers, and every other module uses the
     * secondary instance with array handlers. A null request is ignored.
     */
    public void sendRequest(ApiRequest req) {
        if (req != null) {
            if(isSearch()){
                RequestManager.getInstance().send(req, new FragmentJsonObjectListener(this), true,
                        new FragmentJsonObjectCallback(this), new FragmentErrorLogger(this));
            }else {
                RequestManager.getSecondaryInstance().send(req, new FragmentJsonArrayCallback(this), true,
                        new FragmentJsonArrayListener(this), new FragmentErrorReporter(this));
            }
        }
    }

    /**
     * Fill current instance using incoming json array.
     */
    private void addItemsFromArray(JSONArray array) {
        // A null parse result changes nothing. Otherwise the entries are appended to items and,
        // outside search, the first entry is selected.
        FilterableList result = new JsonListParser2<MediaNode>().parse(array, DataParser.getInstance(), null, null);
        if (result != null) {
            items.addAll(result);
            adapter.refresh();
            if (!isSearch()) {
                adapter.selectItem(0);
            }
        }
    }

    private void addItemsFromObject(JSONObject object) {
        // Same as addItemsFromArray, but the entries sit under the reply's "list" key.
        FilterableList<MediaNode> result = new JsonListParser2<MediaNode>()
                .parse(object, "list", DataParser.getInstance(), null, null);
        if (result != null) {
            items.addAll(result);
            adapter.refresh();
            if (!isSearch()) {
                adapter.selectItem(0);
            }
        }
    }

    final void loadMore() {
        // Stops when the selection is out of range or the last reply reported no more pages. The
        // guard applies to search too, so search paging also needs a valid selection.
        if (adapter.getSelectedIndex() < 0 || adapter.getSelectedIndex() >= items.size()
                || !resultItems.isHasMore()) {
            return;
        }

        // Mine lists are local and never page.
        switch (moduleTag) {
            case TYPE_STORY:
            case TYPE_SONG:
                loadStoryDetail();
                break;
            case TYPE_CARTOON:
                loadCartoonDetail();
                break;
            case TYPE_SEARCH:
                loadSearchResult();
                break;
            case TYPE_MINE:
            default:
                break;
        }
    }

    final void loadSearchResult() {
        // Example: after resetResultList the total is 0, so the first search request sends 0;
        // later requests send the total from the latest reply.
        ApiRequest req = ServerApi.searchVideos(searchKeyword, resultItems.getTotal(), searchSource);

        Logger.debug(LOG_TAG, req.getUrl());
        // Any earlier content request is cancelled before a new handle replaces it.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = RequestManager.newHandle();
        pendingRequest.send(req,
                new FragmentJsonHandler(this), true, new FragmentJsonResponseHandler(this),
                new FragmentErrorTracer(this));
    }

    private void loadCartoonDetail() {
        if (adapter.getSelectedIndex() < 0 || adapter.getSelectedIndex() >= items.size()) {
            return;
        }

        // tableId is turned into a string by concatenating it with "".
        ApiRequest req = ServerApi.getVideosByCollect(resultItems.getTotal(),
                items.get(adapter.getSelectedIndex()).tableId + "");

        Logger.debug(LOG_TAG, req.getUrl());
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = RequestManager.newHandle();
        pendingRequest.send(req, new FragmentJsonResultHandler(this), true, new FragmentJsonReplyHandler(this),
                new FragmentErrorWarning(this));
    }

    final void loadStoryDetail() {
        if (adapter.getSelectedIndex() < 0 || adapter.getSelectedIndex() >= items.size()) {
            return;
        }

        // Sends currentCondition, so a changed grade filter only affects requests made after it is
        // set.
        ApiRequest req = ServerApi.getListByGrade(resultItems.getTotal(),
                items.get(adapter.getSelectedIndex()).tableId + "", currentCondition);

        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = RequestManager.newHandle();
        pendingRequest.send(req, new FragmentJsonDataHandler(this), true, new FragmentJsonReplyListener(this),
                new FragmentErrorNotifier(this));
    }

    private void parseResponse(JSONObject obj) {
        // Content entries sit under "list" and header recommendations under "nav" in the same
        // reply.
        FilterableList<MediaNode> items = new JsonListParser2<MediaNode>()
                .parse(obj, "list", DataParser.getInstance(), null, null);
        FilterableList recommend = new JsonListParser2()
                .parse(obj, "nav", DataParser.getInstance(), null, null);
        appendItems(recommend);
        appendResultItems(items);
    }

    private void appendItems(FilterableList<MediaNode> items) {
        // Outside search there is no header, so the recommendations are dropped.
        if (isSearch() && items != null && items.size() != 0) {
            headerHelper.setItems(items);
        }
    }

    /**
     * A null page changes nothing, including the loading footer, and an empty page ends paging.
     * The total is replaced by the reply's value, not summed. The list is marked as ended once
     * hasMore is false.
     */
    private void appendResultItems(FilterableList<MediaNode> newItems) {
        if (newItems != null && newItems.size() == 0) {
            resultItems.setHasMore(false);
            resultAdapter.clearLoading();
            resultAdapter.setReachedEnd(true);
        }
        if (newItems != null && newItems.size() != 0) {
            resultItems.addAll(newItems);
            resultItems.setTotal(newItems.getTotal());
            resultItems.setHasMore(newItems.isHasMore());
            resultAdapter.refresh();
            resultAdapter.clearLoading();
            resultAdapter.setReachedEnd(!resultItems.isHasMore());
        }
    }

    public void restoreFavorites() {
        // Runs only after the first load and with a selection. It rebuilds the mine category list
        // and reselects the entry with the same tableId.
        if (!dataLoaded || adapter == null || adapter.getSelectedIndex() == -1) {
            return;
        }
        MediaNode node = items.get(adapter.getSelectedIndex());

        if (node == null)
            return;
        items.clear();
        adapter.refresh();
        items.addAll(FavoriteManager.getInstance().initCategories());
        items.remove(4);
        // Example: if the old selection had tableId 7 and the rebuilt list holds it at index 2,
        // index 2 is selected; if no entry matches, index 0 is.
        int selected = 0;
        int pos = -1;
        for(int i = 0; i < items.size(); ++i) {
            if (items.get(i).tableId == node.tableId) {
                pos = i;
                break;
            }
        }
        if (pos != -1)
            selected = pos;
        adapter.selectItem(selected);
    }

    public void refreshCollectState() {
        // Only locally sourced entries (codes 9, 10, 11 and 17) are reloaded, each clearing the
        // right list first; remote entries are left unchanged.
        if (!dataLoaded || resultAdapter == null) {
            return;
        }
        int pos = adapter.getSelectedIndex();
        if (pos < 0 || pos >= items.size()) {
            return;
        }
        if (items.get(pos) == null) {
            return;
        }
        switch (items.get(pos).method) {
            case 9: {
                resultItems.clear();
                resultAdapter.refresh();
                List theitems = FavoriteManager.getInstance().getRecentList();
                if (theitems != null && theitems.size() > 0) {
                    resultItems.addAll(theitems);
                    resultAdapter.setContentViewType(2);
                    resultAdapter.refresh();
                    resultAdapter.setReachedEnd(true);
                }
                break;
            }
            case 10: {
                resultItems.clear();
                resultAdapter.refresh();
                List<MediaNode> songs = FavoriteManager.getInstance().loadSongs();
                if (songs != null && songs.size() > 0) {
                    resultItems.addAll(songs);
                    resultAdapter.setContentViewType(2);
                    resultAdapter.refresh();
                    resultAdapter.setReachedEnd(true);
                }
                break;
            }
            case 11: {
                resultItems.clear();
                resultAdapter.refresh();
                List<MediaNode> stories = FavoriteManager.getInstance().loadStories();
                if (stories != null && stories.size() > 0) {
                    resultItems.addAll(stories);
                    resultAdapter.setContentViewType(2);
                    resultAdapter.refresh();
                    resultAdapter.setReachedEnd(true);
                }
                break;
            }
            case 17: {
                resultItems.clear();
                resultAdapter.refresh();
                List video_list = FavoriteManager.getInstance().copyAnimations();
                if (video_list != null && video_list.size() > 0) {
                    resultItems.addAll(video_list);
                    resultAdapter.setContentViewType(3);
                    resultAdapter.refresh();
                    resultAdapter.setReachedEnd(true);
                }
                break;
            }
            default: break;
        }
    }

    /**
     * Calling equals on the constant makes these checks return false, not throw, when moduleTag is
     * null.
     */
    final boolean isSearch() {
        return TYPE_SEARCH.equals(moduleTag);
    }

    final boolean isCartoon() {
        return TYPE_CARTOON.equals(moduleTag);
    }

    final boolean isStory() {
        return TYPE_STORY.equals(moduleTag);
    }

    final boolean isSong() {
        return TYPE_SONG.equals(moduleTag);
    }

    final boolean isMine() {
        return TYPE_MINE.equals(moduleTag);
    }
}
