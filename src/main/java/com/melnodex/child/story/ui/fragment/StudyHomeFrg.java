/*
 * Shows a pageable study list fetched with the search-results request, with pull-to-refresh and
 * load-more turned on and shouldAutoLoad off. Item clicks and download clicks go to ContentActions
 * together with the node built in onCreate. The adapter and the parser are each created once and
 * then reused. Non-VIP users with the VIP link enabled get a clickable link view: as a list footer
 * when the mode is 0, or pinned in the bottom layout when the mode is 1.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.melnodex.child.story.R;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.ThemeConfig;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.message.event.SkinEvents.SkinReadyEvent;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.StudyListAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyHomeFrg extends DuoHomeListViewFrg implements
		View.OnClickListener {
	/**
	 * Created on the first resetLoad call and returned on every later call, so all loads share one
	 * parser instance.
	 */
	private JsonListParser2<MediaNode> dataCache;
	/**
	 * Stays null until a skin-ready event arrives; until then useSkinLoading falls back to the
	 * superclass choice.
	 */
	private ThemeConfig skin;
	private boolean showPadding = false;
	private static final String TAG = "StudyHomeFrg";

	public static StudyHomeFrg newInstance(MediaNode action) {
		StudyHomeFrg frg = new StudyHomeFrg();
		frg.mediaNode = action;
		return frg;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			showPadding = bundle.getBoolean("showpadding");
		}
		// A fresh node is built here with the default path and root id. This node is what item
		// clicks and download clicks pass on as the parent.
		mediaNode = new MediaNode();
		mediaNode.frmPath = "default";
		mediaNode.rootId = 25;
	}

	@Override
	protected void onContentViewCreated(View rootView) {
		if (showPadding) {
			rootView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.navigation_panel_height), 0, 0);
			setupHeader();
		}

		// Mode 1 pins the link under the list; mode 0 is handled in initLoadingView, which adds
		// the link as a list footer instead.
		if (!UserManager.getInstance().isVip() && AppConfig.VIP_CONF.isEnabled()
				&& AppConfig.VIP_CONF.getMode() == 1) {
			View vip = inflateLinkView(bottomLayout);
			bottomLayout.addView(vip, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			bottomLayout.setVisibility(View.VISIBLE);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMsg_Skin_Ready(SkinReadyEvent event) {
		skin = event.getThemeConfig();
	}

	@Override
	protected boolean useSkinLoading() {
		return skin == null ? super.useSkinLoading() : skin.isLightTheme();
	}

	@Override
	protected boolean isPullRefreshEnabled() {
		return true;
	}

	@Override
	protected boolean isLoadMoreEnabled() {
		return true;
	}

	@Override
	protected boolean shouldAutoLoad() {
		return false;
	}

	@Override
	protected void initLoadingView() {
		super.initLoadingView();
		if (!UserManager.getInstance().isVip() && AppConfig.VIP_CONF.isEnabled()
				&& AppConfig.VIP_CONF.getMode() == 0) {
			View vip = inflateLinkView(listView);
			listView.addFooterView(vip);
		}
	}

	private View inflateLinkView(ViewGroup root) {
		// Inflated against root for its layout params but not attached, because each caller
		// attaches it itself, either as a footer or with explicit match-parent width.
		View linkLayout = getInflater().inflate(R.layout.baby_study_link_view,
				root, false);
        linkLayout.setOnClickListener(new StudyHomeAdClickListener(this));
        return linkLayout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MediaNode action = listAdapter.getItem(position);
		ContentActions.openGameOrStudy(action, mediaNode, getHostActivity());
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.fav_btn) {
			ContentActions.onDownloadClick(listAdapter, view, mediaNode,
                    listView, getHostActivity());
		}
	}

	@Override
	protected void mergeLists(FilterableList<MediaNode> oldList,
			FilterableList<MediaNode> src, FilterableList<MediaNode> dst) {
		// Prepends the newly loaded items to dst and empties src. For dst [C, D] and src [A, B],
		// dst becomes [A, B, C, D] and src ends up empty. If either list is null, nothing happens.
		if (src != null && dst != null) {
			dst.addAll(0, src);
			src.clear();
		}
	}

	@Override
	protected JsonListParser2<MediaNode> resetLoad() {
		if (dataCache == null) {
			dataCache = new JsonListParser2<MediaNode>();
		}
		return dataCache;
	}

	@Override
	public ApiRequest createRequest(boolean refreshOnly) {
		return ServerApi.getSearchResults(loadCount, pageSize);
	}

	@Override
	protected BaseListAdapter2<MediaNode> tryLoad() {
		if (listAdapter == null) {
			listAdapter = new StudyListAdapter(getHostActivity());
		}
		return listAdapter;
	}
}
