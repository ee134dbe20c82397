/*
 * Switches one layout between four sibling views: loading, content, failed and empty, chosen by a
 * single state value. createView inflates the frame, lets subclasses replace each state view and
 * supply the content view, and then checks whether to load through tryLoadData. setUserVisibleHint
 * repeats that check when the page becomes visible, so deferred pages load on first display.
 * setState keeps at most one of the four views visible, and bindAdapter maps a list result to a
 * state.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.ui.util.ViewUtils;

import org.json.JSONObject;

public abstract class DuoLoadableFrg extends
		BaseTitleFrg {

	protected static final String CONTENT_VIEW_ID_KEY = "content_view_id";

	protected static final int STATE_IDLE = 0;
	protected static final int STATE_LOADING = 1;
	protected static final int STATE_CONTENT = 2;
	protected static final int STATE_FAILED = 3;
	protected static final int STATE_EMPTY = 4;

	private RelativeLayout mainLayout = null;
	private View contentView = null;
	private View loadFailedView = null;
	private View loadingView = null;
	private View emptyView = null;

	/**
	 * Attached to both the reload and the refresh buttons.
	 */
	private android.view.View.OnClickListener retryClickListener = new DuoLoadableRetryListener(this);

	protected boolean isDataStale = false;
	protected boolean hasPendingData = false;
	/**
	 * Starts as loading, so the setup methods show the loading view before any result arrives.
	 */
	protected int currentState = STATE_LOADING;

	/**
	 * Both flags gate tryLoadData. userVisible is only ever set to true, so once shown a deferred
	 * page loads whenever its views are created.
	 */
	private boolean viewCreated = false;
	private boolean userVisible = false;

	@Override
	public final View createView(ViewGroup container) {
		View rootView = getInflater().inflate(R.layout.loadable_fragment, container, false);
		loadFailedView = rootView.findViewById(R.id.load_failed_layout);
		loadingView = rootView.findViewById(R.id.loading_layout);
		emptyView = rootView.findViewById(R.id.empty_data_layout);
		mainLayout = (RelativeLayout) rootView.findViewById(R.id.main_layout);

		ViewUtils.setClickListener(rootView, R.id.btn_reload, retryClickListener);
		ViewUtils.setClickListener(rootView, R.id.btn_refresh, retryClickListener);
		ViewUtils.setText(rootView, R.id.empty_tv, getEmptyMessage());

		// The content view is added first, then each state view may be replaced; each reads
		// currentState for its initial visibility.
		setupContentView();
		setupLoadFailedView();
		setupLoadingView();
		setupEmptyView();

		// Set only after all views exist, so tryLoadData cannot call loadData against a half-built
		// layout.
		viewCreated = true;
		tryLoadData();

		return rootView;
	}
	
	//子类可以提供一个自定义的空数据提示。
	protected String getEmptyMessage() { 
		return "暂无相关数据";
	}

	//
	// 是否延迟到用户可以看到时刻再进行加载。
	//
	protected boolean isLoadDeferred() {
		return false;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// A false hint changes nothing here and is only passed on to the superclass.
		if (isVisibleToUser) {
			this.userVisible = true;
			tryLoadData();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	private void setupEmptyView() {
		View newEmptyView = createEmptyView();
		// A subclass view replaces the inflated empty view in mainLayout and in the field, so
		// setState toggles the replacement.
		if (newEmptyView != null) {
			mainLayout.removeView(emptyView);
			mainLayout.addView(newEmptyView, new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			emptyView = newEmptyView;
		}

		emptyView.setVisibility(currentState == STATE_EMPTY ? View.VISIBLE
				: View.GONE);
	}

	protected View createEmptyView() {
		return null;
	}

	private void setupContentView() {
		contentView = createContentView(mainLayout);
		contentView.setVisibility(currentState == STATE_CONTENT ? View.VISIBLE
				: View.GONE);
		mainLayout.addView(contentView, new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract View createContentView(ViewGroup mainLayout);
	
	private void setupLoadFailedView() {
		View newLoadFailedView = createLoadFailedView();
		if (newLoadFailedView != null) {
			mainLayout.removeView(loadFailedView);
			mainLayout.addView(newLoadFailedView, new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			loadFailedView = newLoadFailedView;
		}

		// Visible only if the page is already in the failed state when the view is built.
		loadFailedView.setVisibility(currentState == STATE_FAILED ? View.VISIBLE
				: View.GONE);
	}
	
	protected View createLoadFailedView() {
		return null;
	}

	private void setupLoadingView() {
		View newLoadingView = createLoadingView();
		if (newLoadingView != null) {
			mainLayout.removeView(loadingView);
			mainLayout.addView(newLoadingView, new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			loadingView = newLoadingView;
		}
		loadingView.setVisibility(currentState == STATE_LOADING ? View.VISIBLE
				: View.GONE);
	}

	protected View createLoadingView() {
		return null;
	}

	/**
	 * 设置页面状态
	 * 
	 * @param state
	 *            STATE_IDLE or STATE_LOADING or STATE_CONTENT or
	 *            STATE_FAILED or STATE_EMPTY
	 */
	protected void setState(int state) {
		// STATE_IDLE matches none of the four views, so all of them are hidden.
		currentState = state;
		if (loadingView != null) {
			loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE
					: View.GONE);
		}
		if (contentView != null) {
			contentView.setVisibility(state == STATE_CONTENT ? View.VISIBLE
					: View.GONE);
		}
		if (loadFailedView != null) {
			loadFailedView.setVisibility(state == STATE_FAILED ? View.VISIBLE
					: View.GONE);
		}
		if (emptyView != null) {
			emptyView.setVisibility(state == STATE_EMPTY ? View.VISIBLE
					: View.GONE);
		}
	}

	protected int getState() {
		return this.currentState;
	}

	private void tryLoadData() {
		boolean shouldDefer = isLoadDeferred();

		// A load runs only once views exist and autoLoad is on, and only when loading is not
		// deferred or the page has been shown.
		if (viewCreated && autoLoad && (!shouldDefer || userVisible)) {
			loadData();
		}
	}

	protected void loadData() {

	}

	protected void reload() {
		// Clears the stale flag and shows the loading view before requesting again.
		isDataStale = false;
		setState(STATE_LOADING);

		loadData();
	}

	protected int parseResponse(JSONObject json) {
		// The default keeps the loading state.
		return STATE_LOADING;
	}

	protected final <T> int bindAdapter(BaseListAdapter2<T> adapter, FilterableList<T> items) {
		// A null list means failure and an empty list means empty; in both cases the adapter is
		// left untouched. Only a non-empty list is set on the adapter and yields STATE_CONTENT.
		int nextState = STATE_CONTENT;
		if (items == null) {
			nextState = STATE_FAILED;
		} else if (items.size() == 0) {
			nextState = STATE_EMPTY;
		} else {
			adapter.setItems(items);
		}
		return nextState;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
