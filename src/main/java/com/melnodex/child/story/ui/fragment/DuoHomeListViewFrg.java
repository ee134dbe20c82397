/*
 * Builds a paged media list screen whose list view carries two hidden-by-default header rows: a
 * cover and ad widget, and a grid of navigation entries. A subclass supplies the list adapter
 * through tryLoad, and createContentView wires that adapter, the headers and the load-more
 * listener. loadData rebinds dataList if it still holds items and otherwise requests the first
 * page. parseResponse reads the "list", "nav" and "ad" arrays from the server JSON and passes them
 * to onDataLoaded, which fills the adapter on a first page, appends later pages through mergeLists
 * and then inserts ad placeholder rows. A grade-change event clears the lists and headers, resets
 * paging and reloads.
 */
package com.melnodex.child.story.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.melnodex.child.story.R;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.message.event.CommonEvents.GradeChangedEvent;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.NavGridAdapter;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.util.DensityUtils;
import com.melnodex.child.story.ui.util.HeaderHelper;
import com.melnodex.child.story.ui.view.HeaderWidget;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.ui.widget.PullAndLoadListView;
import com.melnodex.ui.widget.UnScrollGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public abstract class DuoHomeListViewFrg extends LoadableFrg implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private static final String TAG = "DuoListViewFrg";
	
	/**
	 * Registered with PlayerManager in onCreate and removed in onDestroy, both times only when
	 * shouldRegisterPlayListener is true.
	 */
	private com.melnodex.child.story.media.PlayerCallbacks.PlayEventListener playStateListener = new DuoHomePlayStateListener(this);

	private com.melnodex.child.story.ui.view.HeaderWidget.Listener headerListener = new DuoHomeCoverListener(this);

	/**
	 * Created lazily by resetLoad and then reused to parse every array of every response.
	 */
	private JsonListParser2<MediaNode> dataSource;
	public PullAndLoadListView listView;

	/**
	 * Lists from the last first-page load: nav grid entries, list rows and ad entries.
	 * onDataLoaded replaces them by reference, so cachedList and adList become null when a first
	 * page lacked "nav" or "ad".
	 */
	protected FilterableList<MediaNode> cachedList = new FilterableList<MediaNode>();
	protected FilterableList<MediaNode> dataList = new FilterableList<MediaNode>();
	private FilterableList<MediaNode> adList = new FilterableList<MediaNode>(); 
	
	protected boolean hasNavHeader = false;
	protected boolean loadMoreEnabled = true;
	protected boolean adEnabled = false;

	public BaseListAdapter2<MediaNode> listAdapter;

	protected HeaderWidget headerWidget; // 封面、 广告位
	private NavGridAdapter navGridAdapter; // 栏目列表

	protected View headerContentView; // 封面
	private View headerGrid; // 栏目列表

	protected int topPadding;
	protected int bottomPadding;
	protected int sidePadding;
	protected int rightPadding;
	protected RelativeLayout headerLayout = null;
	protected RelativeLayout bottomLayout = null;


	protected int maxCount = 100;
	
	// grid的列数
	protected int gridColumns = 5;


	@Override
	protected boolean shouldAutoLoad(){
		return loadMoreEnabled;
	}

	@Override
	protected String getCacheKey(){
		// A node title is the cache key only when this fragment shows a nav header and has a node.
		if(hasNavHeader && mediaNode !=null)
			return mediaNode.title;
		else
			return "";
	}


	@Override
	protected ApiRequest createRequest(boolean isRefresh) {
		// A refresh always asks from 0; a load-more passes loadCount in that place instead, with
		// the same pageSize.
		if (isRefresh)
			return ServerApi.getContentList(mediaNode, 0, pageSize);
		else
			return ServerApi.getContentList(mediaNode, loadCount, pageSize);
	} 
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Only nodes whose method is 1, 9, 10 or 11 listen to playback. onDestroy repeats this
		// test, so the add and remove stay paired only while mediaNode does not change.
		if(shouldRegisterPlayListener()){
			PlayerManager.getInstance(this.getHostActivity()).addListener(playStateListener);
		}
		// Needed for onMsg_GradeChanged to be called; unregistered in onDestroy.
		EventBus.getDefault().register(this);
		
		// Converted from dp to pixels once; setHeaderVisible applies these paddings to headers
		// that are shown.
		topPadding = DensityUtils.dip2px(getHostActivity(), 1.0F);
		bottomPadding = DensityUtils.dip2px(getHostActivity(), 20.0F);
		sidePadding = DensityUtils.dip2px(getHostActivity(), 7.0F);
		rightPadding = sidePadding;
		
	}
	
	private boolean shouldRegisterPlayListener() {
		return this.mediaNode != null && (this.mediaNode.method == 1  
				|| this.mediaNode.method == 10
				|| this.mediaNode.method == 9 
				|| this.mediaNode.method == 11);
	}

	 
	@Override
	protected View createContentView(ViewGroup mainLayout) {
		final View contentView = getInflater().inflate(
				R.layout.common_listview_fragment, mainLayout, false);
		
		headerLayout = (RelativeLayout) contentView.findViewById(R.id.header_layout);
		bottomLayout = (RelativeLayout) contentView.findViewById(R.id.bottom_layout);
		listView = (PullAndLoadListView) contentView
				.findViewById(R.id.content_lv);
		listView.setRefreshable(isPullRefreshEnabled()); 
		this.canLoad = false;
		if (isLoadMoreEnabled()) {
			listView.setOnLoadMoreListener(new DuoHomeListRefreshListener(this));
		}
		
		// Header rows are added here, before setAdapter below; older Android ListView versions
		// accept header views only before an adapter is set.
		this.initLoadingView();

		// tryLoad may return null; then no adapter or click listeners are wired, and parseResponse
		// keeps the current state.
		listAdapter = tryLoad();
		if (listAdapter != null) {
			listView.setAdapter(listAdapter);
			listView.setOnItemClickListener(this);
			listAdapter.setClickListener(this);
			if (mediaNode != null) {
				listAdapter.setType(mediaNode.method);
			}
		} 
		
		setupHeaderLayout(contentView);
		this.onContentViewCreated(contentView);
		return contentView;
	}
	
	
	protected void onContentViewCreated(View contentView) {
	}
	
	protected void initLoadingView() {
		// Both headers start hidden. createGridHeader also creates navGridAdapter, which
		// onDataLoaded later updates.
		headerWidget = new HeaderWidget(getHostActivity());
		headerWidget.setCallback(headerListener);
		listView.addHeaderView(headerWidget.getView());
		headerContentView = headerWidget.getContentView();
		setHeaderVisible(headerContentView, false);
		
		headerGrid = createGridHeader(null);
		listView.addHeaderView(headerGrid);
		setHeaderVisible(headerGrid, false);
	}

	private void setupHeaderLayout(View contentView){
		if(this.isHeaderEnabled()){
			headerLayout = (RelativeLayout) contentView.findViewById(R.id.header_layout);
			HeaderHelper.attach(getHostActivity(), getInflater(), headerLayout);
		}
	}
	
	// 子类可覆盖的钩子。
	protected boolean isHeaderEnabled(){
		return false;
	}

	protected boolean isPullRefreshEnabled() {
		return false;
	}

	protected boolean isLoadMoreEnabled() {
		return loadMoreEnabled;
	}

	@Override
	protected void loadData() {
		// Clearing the adapter first makes onDataLoaded take its first-page branch. When dataList
		// still has items, the stored lists are rebound with no request.
		if(this.listAdapter != null){
			this.listAdapter.clear();
		}
		// 已有数据时直接使用，不再请求
		if(this.dataList!=null && this.dataList.size()>0){
			onDataLoaded(adList,cachedList,dataList);
			return;
		}
			
		loadFirstPage();
	}

	// 首页数据的来源，默认请求服务器
	protected void loadFirstPage() {
		super.loadData();
	}
	//不同的列表可能受用不同的parser.. 可以在子类实现。
	protected JsonListParser2<MediaNode> resetLoad() {
		if(dataSource==null)
			dataSource = new JsonListParser2<MediaNode>();
		return dataSource;
	}
	 
	@Override
	protected int parseResponse(JSONObject json, boolean isRefresh){
		
		FilterableList<MediaNode> items = null;
		FilterableList<MediaNode> cachedItems = null;
		FilterableList<MediaNode> adItems = null;
	
		// A null response leaves the page state unchanged.
		if (json == null) {
			return getState();
		}
		String jsonArrayName = "list"; 
		if(json.has(jsonArrayName)){
			items = resetLoad().parse(json, jsonArrayName,
					DataParser.getInstance(), null, new DuoHomeSaveCallback(this));
		}
		
		// Returns state 4 when "list" is missing or empty, before "nav" and "ad" are read.
		if(items==null || items.size()==0){
			return 4;
		}
	
		// Stops without binding when the reported total is below loadCount, e.g. total 15 with
		// loadCount 20, or when no adapter exists.
		if (items.getTotal() < loadCount || listAdapter == null) {
			return getState();
		}
		
		//加载头部数据
		if(json.has("nav")){
			cachedItems = resetLoad().parse(json, "nav",  DataParser.getInstance(), null, null);
		}
		
	
		if(json.has("ad")){
			adItems = resetLoad().parse(json, "ad",  DataParser.getInstance(), null, null);
		}
		
		return onDataLoaded(adItems,cachedItems,items);
		
	}

	protected  void onDataPrepared(FilterableList<MediaNode> adItems,FilterableList<MediaNode> cachedItems,FilterableList<MediaNode> dataList){
		
	}

	protected int onDataLoaded(FilterableList<MediaNode> adItems,FilterableList<MediaNode> cachedItems,FilterableList<MediaNode> dataList){
		
		// Subclasses see the parsed lists here before any binding.
		onDataPrepared(adItems,cachedItems,dataList);
		int state = 2;
		// An empty adapter marks a first page, since loadData clears it first; a non-empty one
		// means a later page to append.
		if (listAdapter.isEmpty()) {
			if(dataList == null || dataList.isEmpty())
				return 4;
			
			if(adItems!=null && !adItems.isEmpty()){
				headerWidget.bind(mediaNode, adItems);
			}
			
			if (cachedItems != null && !cachedItems.isEmpty()) {
				navGridAdapter.update(cachedItems,
						mediaNode == null ? "" : mediaNode.title);
				setHeaderVisible(headerGrid, true);
			}
			// has-more comes from the new page itself on a first page, and from the merged list
			// otherwise.
			listAdapter.setData(dataList);
			listView.setHasMore(dataList.isHasMore());
			this.cachedList = cachedItems;
			this.dataList = dataList;
			this.adList = adItems;
		} else {
			
			// The adapter shows the merged list, wherever mergeLists put the page.
			mergeLists(this.dataList, dataList, this.dataList);
			listAdapter.setData(this.dataList);
			listView.setHasMore(this.dataList.isHasMore());
		}
		
		// Runs after both branches and always walks the field dataList, so placeholders are added
		// to the whole merged list.
		this.insertAds();
		return state;
	}
	
	protected boolean initFailedView(){
		return adEnabled;
	}

	/**
	 * Adds a later page (src) to the list shown (dst).
	 */
	protected void mergeLists(FilterableList<MediaNode> oldList, FilterableList<MediaNode> src, FilterableList<MediaNode> dst) {
		// The default ignores oldList. onDataLoaded passes this.dataList as both oldList and dst,
		// so the page is appended in place.
		dst.appendList(src);
	}

	
	
	// 按配置的起始位置和间隔在列表中插入广告占位项
	protected void insertAds(){
		
		// Example with start 3 and interval 5: indices 2, 7, 12 and so on are checked. A new
		// autoPlay node is inserted at each such index in both dataList and the adapter, pushing
		// that row down. On a later run a placeholder already at that index is skipped.
		if(initFailedView() && NetworkStateUtil.isConnected()){ 
			
			int start = AppConfig.LISTVIEW_AD_CONF.getStartIndex();
			int interval = AppConfig.LISTVIEW_AD_CONF.getInterval();
			for (int i = 0; i < this.dataList.size(); i++) {
				// Positions are counted from 1 here, so rows before the start position never get a
				// placeholder.
				if(i+1<start)
					continue;
				if((i+1-start)%interval == 0){
					if(dataList.get(i).autoPlay)
						continue;
					MediaNode node = new MediaNode();
					node.autoPlay = true;
					dataList.add(i,node);
					listAdapter.addItem(node,i);
				}
			}  
			listAdapter.notifyDataChanged();
		}
		
	}
		
	///////////////////////////////////////
	///////////////// GridView ///////////
	//////////////////////////////////////
	protected View createGridHeader(FilterableList<MediaNode> data) {
		UnScrollGridView v = createGridView();

		// initEmptyLayout builds the adapter only once, so repeated calls reuse the same grid
		// adapter.
		navGridAdapter = initEmptyLayout(); // 栏目列表
		v.setAdapter(navGridAdapter);
		v.setOnItemClickListener(navGridAdapter);

		if (mediaNode != null)
			navGridAdapter.update(data, mediaNode.title);
		return v;
	}

	@SuppressLint("InflateParams")
	protected UnScrollGridView createGridView() {
		UnScrollGridView v = (UnScrollGridView) getHostActivity()
				.getLayoutInflater().inflate(R.layout.cat_header_grid_view,
						null);
		v.setNumColumns(gridColumns);
		v.setSelector(new ColorDrawable(0));
		this.onGridCreated(v);
		return v;
	}
	
	protected void onGridCreated(UnScrollGridView gridview) {};
	
	protected NavGridAdapter initEmptyLayout() {
		if (navGridAdapter == null) {
			// The second argument is gridColumns * 2, which is 10 with the default 5 columns.
			navGridAdapter = new NavGridAdapter(getHostActivity(), gridColumns * 2,
					mediaNode);
		}
		return navGridAdapter;
	}

	protected void setHeaderVisible(View headerView, boolean visible) {
		// Shown headers get the side, top and bottom padding; hidden ones are reset to zero
		// padding so they take no space.
		setViewVisibleWithPadding(headerView, visible, sidePadding,
				topPadding, rightPadding, bottomPadding);
	}

	protected void setViewVisibleWithPadding(View v, boolean visible, int left,
			int top, int right, int bottom) {
		if (v != null) {
			if (visible) {
				v.setVisibility(View.VISIBLE);
				v.setPadding(left, top, right, bottom);
			} else {
				v.setVisibility(View.GONE);
				v.setPadding(0, 0, 0, 0);
			}
		}
	}

	
	/**
	 * Returns the list adapter, or null to leave the list without one.
	 */
	protected abstract BaseListAdapter2<MediaNode> tryLoad(); 
	
	
	@Override
	public void onDestroy() {
		super.onDestroy(); 
		if(this.shouldRegisterPlayListener()){
			PlayerManager.getInstance(this.getHostActivity()).removeListener(playStateListener);
		}
		EventBus.getDefault().unregister(this);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMsg_GradeChanged(GradeChangedEvent msg){
		
		// Emptying dataList forces loadData to request again instead of rebinding; a loadCount of
		// 0 restarts paging from the first offset.
		if(this.dataList!=null)
			this.dataList.clear();
		
		if(this.cachedList!=null)
			this.cachedList.clear();
		
		if(this.listAdapter!=null)
			this.listAdapter.clear();
		
		if (navGridAdapter != null)
			navGridAdapter.update(null, null);
		
		if(this.headerGrid!=null){
			this.setHeaderVisible(headerGrid, false);
		}
		
		if(this.headerContentView!=null){
			this.setHeaderVisible(headerContentView, false);
		}
		
		this.canLoad = false;
		this.loadCount = 0;
		reloadData();
	}
	
	protected void reloadData(){
		// Shows the loading state before the request starts.
		this.showState(STATE_LOADING);
		loadData();
	}
	
}
