/*
 * Study list for one category. It requests the category's home list by table id when a node is
 * set, and falls back to search results otherwise. The title is the node's title, or a fixed
 * fallback when there is no node. Loaded pages are prepended to the shown list, and the adapter
 * and the parser are each made once and reused.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.StudyListAdapter;

public class StudyListFrg extends DuoHomeListViewFrg implements
		View.OnClickListener {
	private JsonListParser2<MediaNode> dataCache;

	private static final String TAG2 = "StudyListFrg";

	@Override
	protected boolean shouldAutoLoad() {
		return false;
	}

	@Override
	public ApiRequest createRequest(boolean refreshOnly) {
		// Without a node there is no table id, so the search-results request is used instead.
		if (mediaNode != null) {
			return ServerApi.getHomeList(mediaNode.tableId, loadCount, pageSize);
		}
		return ServerApi
				.getSearchResults(loadCount, pageSize);
	}

	@Override
	protected String getTitle() {
		return this.mediaNode == null ? "宝宝学" : mediaNode.title;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MediaNode action = listAdapter.getItem(position);
		ContentActions.openGameOrStudy(action, mediaNode, getHostActivity());
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	protected void mergeLists(FilterableList<MediaNode> oldList,
			FilterableList<MediaNode> src, FilterableList<MediaNode> dst) {
		// Prepends src to dst and empties src, so dst [C] plus src [A, B] becomes [A, B, C]. A
		// null list skips the merge.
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
	protected BaseListAdapter2<MediaNode> tryLoad() {
		if (listAdapter == null) {
			listAdapter = new StudyListAdapter(getHostActivity());
		}
		return listAdapter;
	}
}
