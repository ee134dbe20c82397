/*
 * On each chapter change, sets the downloaded flag on the adapter item at PlaybackState.mIndex and
 * clears it on every other item. Each row whose flag changed is redrawn through refreshItem.
 * Nothing happens if the adapter or its data is missing, or if the popup's book is not the one now
 * playing.
 */
package com.melnodex.child.story.ui.tablet.popup;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.media.SimplePlayEventListener;

class PlaylistStateListener extends SimplePlayEventListener {
	final PlaylistPopup popup;
	PlaylistStateListener(PlaylistPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onChapterChanged(boolean success, MediaNode data) {
		if (popup.adapter == null || popup.adapter.getData() == null) {
			return;
		}

		// currentBook is set only by refreshContent; this dereferences it, so content must have
		// been refreshed at least once.
		if (popup.currentBook.tableId != PlaybackState.mBookId) {
			return;
		}

		for (int i = 0; i < popup.adapter.getCount(); ++i) {
			MediaNode ds = (MediaNode) popup.adapter.getItem(i);
			if (null != ds) {
				boolean old = ds.downloaded;
				// For example, when the index moves from 3 to 4, item 3 goes from true to false
				// and item 4 from false to true. Only those two rows are redrawn.
				ds.downloaded = (i == PlaybackState.mIndex);
				if (ds.downloaded != old) {
					popup.refreshItem(i);
				}
			}
		}
	}
}
