package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.message.event.DownloadEvents.DownloadUpdateEvent;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.ItemListAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Audio list (宝宝听 sub-tab, the 经典 tab of the story house): a tap plays the list from that item
 * in the play service, the download button queues the item.
 */
public class AudioHomeFrg extends DuoHomeListViewFrg implements View.OnClickListener {
	ActionMenu actionMenu;
	ItemListAdapter adapter;

	@Override
	protected void onContentViewCreated(View contentView) {
		// Download progress of a queued item redraws its row.
		actionMenu = new ActionMenu(new ActionMenu.ItemClickCallback() {
			@Override
			public void onItemClick(int position) {
				listView.refreshItem(position);
			}

			@Override
			public MediaNode getItem(int position) {
				return adapter.getItem(position);
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMsg_Download_Update(DownloadUpdateEvent event) {
		if (adapter != null) {
			adapter.notifyDataChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MediaNode item = adapter.getItem(position);
		if (item == null || item.autoPlay) {
			return;
		}
		// Ad placeholders are left out of the play list; the start index counts the rest only.
		FilterableList<MediaNode> playlist = new FilterableList<MediaNode>();
		int startPos = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			MediaNode node = adapter.getItem(i);
			if (node.autoPlay) {
				continue;
			}
			if (i == position) {
				startPos = playlist.size();
			}
			playlist.add(node);
		}
		playlist.setHasMore(dataList.isHasMore());
		PlayDispatcher.getInstance(getHostActivity()).playChapter(playlist, mediaNode, startPos);
	}

	@Override
	public void onClick(View view) {
		ContentActions.onVideoDownloadClick(adapter, view, mediaNode, listView,
				getHostActivity(), actionMenu);
	}

	@Override
	protected BaseListAdapter2<MediaNode> tryLoad() {
		if (adapter == null) {
			adapter = new ItemListAdapter(getHostActivity(), new AudioHomeAdapterListener(this));
		}
		return adapter;
	}
}
