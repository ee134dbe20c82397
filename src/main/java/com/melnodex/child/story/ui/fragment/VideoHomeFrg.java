/*
 * Video list fragment that plays tapped items as a playlist. When recent videos are enabled and
 * tableId is 29, it also adds a header grid of recent videos. parseResponse extends the base
 * parsing: "navrec" items are inserted into the cached list and "rec" items are appended to
 * recommendations. When recommendations are present, and on each playlist-change event, a refresh
 * task is queued on TaskExecutor under that same tableId condition. The ActionMenu made in
 * onContentViewCreated is passed to video downloads started from onClick.
 */
package com.melnodex.child.story.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.melnodex.base.thread.TaskExecutor;
import com.melnodex.base.thread.TaskExecutor.ExecutePriority;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ad.model.AdItem;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.RecentPlaylist;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.message.event.PlayEvents.PlaylistChangedEvent;
import com.melnodex.child.story.media.playlist.PlayList;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.RecentVideoAdapter;
import com.melnodex.child.story.ui.adapter.VideoListAdapter;
import com.melnodex.child.story.util.DensityUtils;
import com.melnodex.ui.widget.UnScrollGridView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VideoHomeFrg extends DuoHomeListViewFrg implements
		View.OnClickListener {
	HashMap<Integer, PlayList> positionMediaMap = new HashMap<Integer, PlayList>();
	/**
	 * Holds the filtered "rec" items; each parsed response appends to this list.
	 */
	FilterableList<MediaNode> recommendations = new FilterableList<MediaNode>();
	private static final String TAG = "VideoHomeFrg";
	private ActionMenu adManager = null;
	UnScrollGridView recentGrid = null;
	RecentVideoAdapter recentAdapter = null;

	@Override
	protected void loadData() {
		super.loadData();
		// A non-empty recommendation list from earlier responses calls shouldRegisterPlayListener
		// again on each load.
		if (recommendations != null && recommendations.size() > 0) {
			shouldRegisterPlayListener();
		}
	}
	
	@Override
	protected int parseResponse(JSONObject jsonObject, boolean refreshOnly) {		
		int result = super.parseResponse(jsonObject, refreshOnly);
		// A null response keeps the current state instead of the superclass result.
		if (null == jsonObject) {
			result = getState();
		} else {
			if (jsonObject.has("navrec")) {
				FilterableList<MediaNode> navrecs = resetLoad().parse(
						jsonObject, "navrec",
						DataParser.getInstance(), null, null);
				if (navrecs != null && navrecs.size() > 0) {
					if (this.cachedList == null) {
						this.cachedList = new FilterableList<MediaNode>();
					}
					for (MediaNode mediaNode : navrecs) {
						// A navrec item with chapterIndex n between 1 and the cached size goes in
						// at index n-1; any other item goes at the end. With 3 cached items,
						// chapterIndex 2 lands at index 1, while chapterIndex 0 or 5 is appended.
						// Items are placed in order, so each insert sees the size grown by the
						// previous ones.
						if (mediaNode.chapterIndex != 0
								&& mediaNode.chapterIndex <= this.cachedList
										.size()) {
							this.cachedList.add(mediaNode.chapterIndex - 1,
									mediaNode);
						} else {
							this.cachedList.add(mediaNode);
						}
					}
				}
			}

			if (jsonObject.has("rec")) {
				FilterableList<MediaNode> aRecomd = resetLoad().parse(
						jsonObject, "rec",
						DataParser.getInstance(), new VideoHomeItemFilter(this),
						null);
				recommendations.addAll(aRecomd);
				if (recommendations != null && recommendations.size() > 0) {
					shouldRegisterPlayListener();
				}
			}
		}
		return result;
	}

	@Override
	protected void initLoadingView() {
		super.initLoadingView();
		if (AppConfig.VIDEO_RECENT_OPEN && mediaNode != null
				&& mediaNode.tableId == 29) {
			recentGrid = (UnScrollGridView) getHostActivity().getLayoutInflater()
					.inflate(R.layout.cat_header_grid_view, null);
			// Three columns with 13dp spacing and a fully transparent selector; the grid is added
			// to the list as a hidden header.
			recentGrid.setNumColumns(3);
			int space = DensityUtils.dipToPx(getHostActivity(),
					13.0F);
			recentGrid.setSelector(new ColorDrawable(0));
			recentGrid.setHorizontalSpacing(space);
			recentAdapter = new RecentVideoAdapter(getHostActivity());
			recentGrid.setAdapter(recentAdapter);
			recentGrid.setOnItemClickListener(new VideoHomeItemClickListener(this));
			listView.addHeaderView(recentGrid);
			setHeaderVisible(recentGrid, false);

			RecentPlaylist.Video.setListener(new VideoHomeRefreshListener(this));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMsg_Start_Play(PlaylistChangedEvent event) {
		shouldRegisterPlayListener();
	}

	/**
	 * Does nothing unless recent videos are enabled and the node's tableId is 29, the same
	 * condition under which the header grid is created.
	 */
	public void shouldRegisterPlayListener() {
		if (AppConfig.VIDEO_RECENT_OPEN && mediaNode != null
				&& mediaNode.tableId == 29) {
			TaskExecutor.execute(ExecutePriority.NORMAL,
					new VideoHomeRefreshTask(this));
		}
	}

	@Override
	protected void onContentViewCreated(View view) {
		adManager = new ActionMenu(
				new VideoHomeListCallback(this));
	}

	@Override
	protected boolean initFailedView() {
		return AppConfig.LISTVIEW_AD_CONF.isEnabled();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MediaNode action = listAdapter.getItem(position);
		if (action != null && action.autoPlay) {
			if (AppConfig.LISTVIEW_AD_CONF.isNativeAd()) {
				AdItem basicAd = (AdItem) action.extraData;
				if (basicAd != null) {
					basicAd.recordClick(view, -1);
				}
			}
		} else {
			FilterableList<MediaNode> playlist = new FilterableList<MediaNode>();
			int startPos = -1; // position in playlist
			// Rows with autoPlay set, which the branch above treats as ads, are left out, so
			// startPos is the tapped row's index among the remaining rows. For rows [A, ad, B, C]
			// and position 2, the playlist is [A, B, C] and startPos is 1.
			for (int i = 0; i < dataList.size(); i++) {
				MediaNode node = dataList.get(i);
				if (node.autoPlay)
					continue;
				if (startPos == -1 && i == position) {
					startPos = playlist.size();
				}
				playlist.add(node);
			}
			playlist.setHasMore(dataList.isHasMore());

			PlayerFactory
					.getPlayer()
					.play(getHostActivity(), mediaNode, playlist, startPos);
		}
	}

	@Override
	public void onClick(View view) {
		// Ad buttons carry their AdItem in the tag. Every other clicked view must carry its list
		// position as a tag string that parseInt can read.
		if (view.getId() == R.id.click_ad_tv) {
			if(view.getTag()!=null){
				AdItem basicAd = (AdItem) view.getTag();
				basicAd.recordClick(view, -1);
			}
		} else{
			int position = Integer.parseInt(view.getTag().toString());
			MediaNode node = listAdapter.getItem(position);
			if (node != null) {
				ContentActions.startVideoDownload(node, mediaNode,
						getHostActivity(), adManager);
			}
		}
	}

	@Override
	protected BaseListAdapter2<MediaNode> tryLoad() {
		if (listAdapter == null) {
			listAdapter = new VideoListAdapter(getHostActivity());
		}
		return listAdapter;
	}
}
