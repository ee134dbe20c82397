/*
 * Fixed-size drop-down, 300 by 500dp, listing the chapters of the current playback queue. Tapping
 * a row plays that chapter, and the playing row's flag is updated as chapters change. The first
 * getInstance call with an Activity registers a PlaylistStateListener with PlayerManager, which
 * calls refreshItem for each row whose flag flips. refreshContent fills the adapter from
 * PlaybackState.mChapterList and records the current book. An item click rebuilds a list from the
 * adapter and passes it to PlayDispatcher. Unlike its siblings, this popup inflates against the
 * context given on first call and keeps the latest context statically.
 */
package com.melnodex.child.story.ui.tablet.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.media.PlayerCallbacks;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.common.BasePopupWindow;
import com.melnodex.child.story.ui.tablet.adapter.PlayListAdapter;
import com.melnodex.child.story.util.DensityUtils;

public class PlaylistPopup extends BasePopupWindow implements View.OnClickListener, 
AdapterView.OnItemClickListener {
	
	private static PlaylistPopup INSTANCE = null;
	/**
	 * Replaced on every getInstance call; onItemClick casts it to Activity, so it must be one when
	 * a row is tapped.
	 */
	private static Context context;
	
	private static final String TAG = "PlaylistWnd";
	
	private View contentLayout;
	private ListView listView;
	/**
	 * Package-visible so PlaylistStateListener can read the adapter's items and currentBook.
	 */
	PlayListAdapter adapter;
	
	MediaNode currentBook;
	
	public static PlaylistPopup getInstance(Context act) {
		if(INSTANCE == null) {
			INSTANCE = new PlaylistPopup(act);
			
			// The listener is registered only once, at creation, and only if that first context is
			// an Activity. Otherwise the popup never receives chapter updates.
			if (act instanceof Activity) {
				PlayerManager playerManager = PlayerManager.getInstance((Activity) act);
				playerManager.addListener(INSTANCE.playStateListener);
			}
		}
		context = act;
		
		return INSTANCE;
	}

	@SuppressLint("InflateParams")
	private PlaylistPopup(Context act) {
		super(act, LayoutInflater.from(act).inflate(R.layout.tablet_popup_window_play_list, 
				null), DensityUtils.dip2px(act, 300.0F),
				DensityUtils.dip2px(act, 500.0F));
		
		super.init();
		
		context = act;
	}
	
	@Override
	public void showAnchored(View anchor) {
		// A raw 17-pixel horizontal offset and a 10dp vertical offset.
		showAsDropDown(anchor, 
			17, DensityUtils.dip2px(context, 10.0F));
	}

	@Override
	protected void bindViews(View contentView) {
		contentLayout = contentView.findViewById(R.id.tablet_pop_content_layout);
		// The no-op listener makes the panel clickable, so taps on it are handled here and not
		// passed to its parent.
		contentLayout.setOnClickListener(contentClickListener);
		
		listView = (ListView) contentView.findViewById(R.id.tablet_data_view);
		adapter = new PlayListAdapter(contentView.getContext());
		adapter.setClickListener(this);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected final void refreshContent() {
		// With no chapters, the adapter and currentBook keep whatever the previous show set.
		if (PlaybackState.mChapterList == null || PlaybackState.mChapterList.size() == 0) {
			return;
		}
		
		// copy the chapters into a new list for the adapter
		FilterableList<MediaNode> fl = new FilterableList<MediaNode>();
		// Each chapter goes in through MediaNode.copy rather than as the list's own entry.
		for (MediaNode cs : PlaybackState.mChapterList) {
			fl.add(MediaNode.copy(cs));
		}
		
		if (null != fl) {
			adapter.setData(fl);
			// Jumps the list to the playing chapter each time content is refreshed.
			listView.setSelection(PlaybackState.mIndex);
		}
		
		// PlaylistStateListener compares this book with the playing book before touching any rows.
		currentBook = PlaybackState.mCurBook;
	}
	
	protected final void scrollToCurrent() {
		listView.setSelection(PlaybackState.mIndex);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The adapter's current items are rebuilt with hasMore false, so the clicked position
		// indexes directly into the list handed to the dispatcher.
		FilterableList<MediaNode> fl = new FilterableList<MediaNode>();
		fl.addAll(adapter.getData());
		fl.setHasMore(false);
		
		// The book comes from PlaybackState, not from currentBook.
		PlayDispatcher.getInstance((Activity) context).playChapter(fl, PlaybackState.mCurBook, position);
	}

	/**
	 * The adapter is given this as its click listener, so clicks it routes here do nothing.
	 */
	@Override
	public void onClick(View v) {
	}
	
	private View.OnClickListener contentClickListener = new EmptyClickListener();
	
	private class EmptyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
		}
	}

	protected void refreshItem(int index) {
		// 更新列表中的进度显示
		int first = listView.getFirstVisiblePosition();
		int last = listView.getLastVisiblePosition();

		if (index < first || index > last) {
			return;
		}

		try {
			int idx = index - first;
			View v = listView.getChildAt(idx);

			if (v != null) { 
				// Passing the existing row as convertView makes the adapter rebind it in place.
				adapter.getView(index, v, listView);
			}
		} catch (Exception e) { 
			Logger.e(TAG, "更新进度失败");
		}
	}
	
	/**
	 * Created with the popup and registered with PlayerManager in getInstance.
	 */
	private PlayerCallbacks.PlayEventListener playStateListener = 
			new PlaylistStateListener(this);

}
