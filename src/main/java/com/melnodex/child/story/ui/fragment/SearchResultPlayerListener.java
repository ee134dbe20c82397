/*
 * Keeps SearchResultFrg's result rows in step with playback: on each chapter change, the
 * downloaded flag is set only on items whose tableId matches the new item.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.SimplePlayEventListener;

class SearchResultPlayerListener extends SimplePlayEventListener {

    SearchResultFrg owner;

    SearchResultPlayerListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onChapterChanged(boolean isChapterChanged, MediaNode newItem) {
        if (owner.videoAdapter == null || owner.videoAdapter.getList() == null) {
            return;
        }
        // Only rows whose flag flipped are refreshed; e.g. with distinct tableIds, moving from the
        // item in row 3 to the item in row 5 refreshes just those two rows.
        for (int i = 0; i < owner.videoAdapter.getCount(); i++) {
            MediaNode item = (MediaNode) owner.videoAdapter.getItem(i);
            if (item != null) {
                boolean oldState = item.downloaded;
                item.downloaded = item.tableId == newItem.tableId;
                if ((item.downloaded ^ oldState)) {
                    owner.resultListView.refreshItem(i);
                }
            }
        }
    }

}
