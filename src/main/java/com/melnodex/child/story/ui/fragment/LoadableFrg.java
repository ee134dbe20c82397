/*
 * Base fragment that puts a subclass-supplied content view and three state views (loading, failed,
 * empty) into one RelativeLayout, and shows one of them according to the state field. createView
 * builds the layout and lets subclasses swap in their own state views. It then calls tryLoad,
 * which starts loadData once the view exists and, for auto-loading pages, once the page has been
 * made visible. Subclasses supply the ApiRequest through createRequest and turn a JSON response
 * into the next state through parseResponse. onResponse then keeps or drops the cached copy and
 * switches views through setStateIfReady.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.core.cache.CacheManager;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.util.HeaderHelper;
import com.melnodex.ui.util.ViewUtils;

import org.json.JSONObject;

/**
 * 内容Fragment基类，显示区域包括：加载中、失败、空内容、内容
 */
public abstract class LoadableFrg extends BaseTitleFrg {
    protected static final String CONTENT_VIEW_ID_KEY = "content_view_id";

    /**
     * Shared by the btn_reload and btn_refresh buttons of the inflated layout, so both retry
     * through the same listener.
     */
    private View.OnClickListener retryClickListener = new LoadableRetryClickListener(this);

    protected static final int STATE_IDLE = 0;
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_CONTENT = 2;
    protected static final int STATE_FAILED = 3;
    protected static final int STATE_EMPTY = 4;

    private String requestUrl = null;
    private String cacheKey = null;
    private RelativeLayout mainLayout = null;
    private View contentLayout = null;
    private View failedLayout = null;
    protected View loadingLayout = null; // 正在加载的View
    private View emptyLayout = null;
    /**
     * Set once a response parses to STATE_CONTENT; from then on setStateIfReady refuses every
     * state except STATE_CONTENT.
     */
    boolean dataLoaded = false;
    protected boolean canLoad = false;
    /**
     * Guards loadRequest and requestData: while it is true, any further call is ignored, so
     * repeated tryLoad calls do not issue duplicate requests.
     */
    protected boolean requesting = false;
    /**
     * Starts as STATE_LOADING, so the init*View methods leave the loading view as the only visible
     * one on first build.
     */
    protected int state = STATE_LOADING;
    private boolean viewCreated = false;
    private boolean userVisible = false;

    /**
     * Counts responses that parsed to content; it is incremented only in onResponse.
     */
    protected int loadCount = 0;

    protected int pageSize = 30;

    @Override
    public final View createView(ViewGroup container) {

        LayoutInflater mInflater = this.getInflater();
        View rootView = mInflater.inflate(R.layout.loadable_fragment, container, false);

        failedLayout = rootView.findViewById(R.id.load_failed_layout);// 加载失败View
        loadingLayout = rootView.findViewById(R.id.loading_layout);// 加载中View
        emptyLayout = rootView.findViewById(R.id.empty_data_layout);// 空数据View
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.main_layout);

        ViewUtils.setClickListener(rootView, R.id.btn_reload, retryClickListener);
        ViewUtils.setClickListener(rootView, R.id.btn_refresh, retryClickListener);
        ViewUtils.setText(rootView, R.id.empty_tv, getEmptyText());
        // The content view goes in first at index 0, and any replaced state view is appended
        // afterwards, so custom state views draw above the content.
        initContentView();
        initFailedView();
        initLoadingView();
        initEmptyLayout();
        // Set only after every view exists, so tryLoad never runs against a half-built layout.
        viewCreated = true;
        // First chance to load; setUserVisibleHint gives the second.
        tryLoad();
        return rootView;
    }

    protected boolean shouldAutoLoad() {
        return false;
    }

    private void tryLoad() {
        // With the defaults (shouldAutoLoad false), the inner test is true and loading starts as
        // soon as the view is built. A subclass returning true from both isLoadable and
        // shouldAutoLoad instead waits until setUserVisibleHint has set userVisible. Both paths
        // also need viewCreated and autoLoad.
        final boolean shouldAutoLoad = isLoadable() && shouldAutoLoad();
        if (viewCreated && autoLoad) {
            if (!shouldAutoLoad || userVisible) {
                loadData();
            }
        }
    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        // userVisible is only ever set to true, never back to false, so once a page has been shown
        // later tryLoad calls no longer wait. If the hint arrives before createView, tryLoad does
        // nothing here and createView's own call loads later.
        if (isVisibleToUser && isLoadable()) {
            userVisible = true;
            tryLoad();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected boolean isLoadable() {
        return true;
    }

    private void initEmptyLayout() {
        // A subclass view replaces the inflated default: the default is removed, the new one is
        // appended at full size, and emptyLayout then points at it so showState toggles the right
        // view. Returning null keeps the default.
        final View v = createEmptyView(mainLayout);
        if (v != null) {
            mainLayout.removeView(emptyLayout);
            mainLayout.addView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            emptyLayout = v;
        }
        emptyLayout.setVisibility(state == STATE_EMPTY ? View.VISIBLE : View.GONE);
    }

    protected String getEmptyText() {
        return "暂无相关数据";
    }

    protected int getEmptyImageRes() {
        return 0;
    }

    protected View createEmptyView(ViewGroup container) {
        return null;
    }

    private void initContentView() {
        contentLayout = createContentView(mainLayout);
        // Added below the state layouts and below a header that setupHeader may have added.
        mainLayout.addView(contentLayout, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Hidden until showState(STATE_CONTENT), since state starts as STATE_LOADING.
        contentLayout.setVisibility(state == STATE_CONTENT ? View.VISIBLE : View.GONE);
    }

    protected abstract View createContentView(ViewGroup container);

    private void initFailedView() {
        // Same replacement as in initEmptyLayout, for the failed view.
        final View v = createFailedView(mainLayout);
        if (v != null) {
            mainLayout.removeView(failedLayout);
            mainLayout.addView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            failedLayout = v;
        }
        failedLayout.setVisibility(state == STATE_FAILED ? View.VISIBLE : View.GONE);
    }

    protected View createFailedView(ViewGroup container) {
        return null;
    }

    private void initLoadingView() {
        // Same replacement as in initEmptyLayout, for the loading view.
        final View v = createLoadingView(mainLayout);
        if (v != null) {
            mainLayout.removeView(loadingLayout);
            mainLayout.addView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            loadingLayout = v;
        }
        loadingLayout.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
    }

    protected View createLoadingView(ViewGroup container) {
        return null;
    }

    /**
     * Stores the state and makes each non-null view visible only if it matches. The loading view
     * goes away through hideLoadingView, so subclasses can override how it hides. A value outside
     * the five constants hides all four views.
     */
    protected void showState(int state) {
        this.state = state;
        if (loadingLayout != null) {
            if (state == STATE_LOADING)
                loadingLayout.setVisibility(View.VISIBLE);
            else
                hideLoadingView();
        }
        if (contentLayout != null)
            contentLayout.setVisibility(state == STATE_CONTENT ? View.VISIBLE : View.GONE);
        if (failedLayout != null)
            failedLayout.setVisibility(state == STATE_FAILED ? View.VISIBLE : View.GONE);
        if (emptyLayout != null)
            emptyLayout.setVisibility(state == STATE_EMPTY ? View.VISIBLE : View.GONE);
    }

    protected void hideLoadingView() {
        // Not null-checked here; showState calls it only after checking loadingLayout.
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Puts the navigation header of a main tab page over the top of this page.
     */
    protected void setupHeader() {
        HeaderHelper.attach(getHostActivity(), getInflater(), mainLayout);
    }

    protected boolean useSkinLoading() {
        return false;
    }

    protected boolean supportsLoadMore() {
        return false;
    }

    /**
     * Set only by requestData, so it stays null after requests made through loadRequest alone.
     */
    protected String getCacheKey() {
        return cacheKey;
    }

    // 已有数据时只允许切换到内容状态
    protected void setStateIfReady(int state) {
        // Example: a cached copy parses to content and sets dataLoaded. A later response that
        // parses to STATE_EMPTY or STATE_FAILED then changes nothing on screen, and the content
        // stays.
        boolean ready = !dataLoaded || state == STATE_CONTENT;
        if (ready) {
            showState(state);
        }
    }

    protected int getState() {
        return state;
    }

    protected void loadData() {
        // createRequest returns null by default, and then loadRequest does nothing, so a subclass
        // must override one of them to load anything.
        ApiRequest request = createRequest(false);
        loadRequest(request, true);
    }

    public void reload() {
        // Same request as loadData, but passes false as userLoadCache to the retry callback.
        ApiRequest request = createRequest(false);
        loadRequest(request, false);
    }

    protected void requestData() {
        // Builds the request with isRefresh true. Unlike loadRequest, it records the cache key,
        // passes no silent callback and passes false as the third argument.
        ApiRequest request = createRequest(true);
        if (!requesting && request != null) {
            requesting = true;
            requestUrl = request.getUrl();
            cacheKey = request.getCacheKey();
            RequestManager.getInstance().request(request, null, false, new LoadableJsonCallback(this, request), new LoadableNetErrorCallback(this));
        }
    }

    protected void loadRequest(ApiRequest request, boolean userLoadCache) {
        if (!requesting && request != null) {
            requesting = true;
            // requestUrl is recorded so that onResponse can drop responses for any other URL.
            requestUrl = request.getUrl();
            RequestManager.getInstance().request(request, new LoadableJsonSilentCallback(this, request), true, new LoadableJsonRetryCallback(this, request, userLoadCache), new LoadableErrorRetryCallback(this));
        }
    }

    protected void onLoaded(HttpResult result, boolean hitCache) {

    }

    protected ApiRequest createRequest(boolean isRefresh) {
        return null;
    }

    protected void refresh() {
        // dataLoaded is not cleared, so after a refresh only a content result can change the
        // screen.
        onReset();
        loadData();
    }

    private void resetLoad() {
        loadCount = 0;
        dataLoaded = false;
        onReset();
    }

    protected void onReset() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void onResponse(final String url, final JSONObject json, boolean hitCache) {
        // A response whose URL differs from the last request is dropped; an empty requestUrl lets
        // every response through.
        if (!StringUtils.isEmpty(requestUrl) && !requestUrl.equals(url)) {
            return;
        }
        if (null == json) {
            return;
        }
        int nextState = parseResponse(json, hitCache);
        // Any non-content result removes the HTTP_CACHE entry under cacheKey, so that response is
        // no longer held in the cache. Exceptions from the removal are swallowed.
        if (nextState != STATE_CONTENT) {
            try {
                if (!StringUtils.isEmpty(cacheKey))
                    CacheManager.getInstance().remove("HTTP_CACHE", cacheKey);
            } catch (Exception e) {

            }
        } else {
            // dataLoaded is set before setStateIfReady runs, so the content state itself always
            // passes the gate.
            dataLoaded = true;
            loadCount++;
        }
        setStateIfReady(nextState);
    }

    protected int parseResponse(final JSONObject json, boolean hitCache) {
        // The default keeps the page in the loading state; subclasses return one of the STATE_
        // constants.
        return STATE_LOADING;
    }

    /**
     * Maps a list to a state: null gives STATE_FAILED and size 0 gives STATE_EMPTY. Three items,
     * for example, give STATE_CONTENT after the list is handed to the adapter. The adapter is left
     * untouched in the first two cases.
     */
    protected final <T> int bindAdapter(final BaseListAdapter2<T> adapter, final FilterableList<T> songs) {
        int state;
        if (songs == null) {
            state = STATE_FAILED;
        } else if (songs.size() == 0) {
            state = STATE_EMPTY;
        } else {
            state = STATE_CONTENT;
            adapter.setData(songs);
        }
        return state;
    }
}
