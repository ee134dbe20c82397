/*
 * A paged list of MediaNode with a total, a has-more flag, a title and a public pageIndex.
 * Appending a page only adds items and updates hasMore.
 */
package com.melnodex.child.story.data;

import java.util.ArrayList;
import java.util.List;

public class MediaList extends ArrayList<MediaNode> {

	private static final long serialVersionUID = 1L;
	private boolean hasMore = false;
	private int total = 0;
	private String title;
	public int pageIndex;

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public boolean isEmpty() {
		return size() == 0;
	}

	public void appendList(MediaList kaolist) {
		if (kaolist != null) {
			addAll(kaolist);
			// A null list leaves both the items and hasMore unchanged.
			hasMore = kaolist.hasMore;
		}
	}

	public void addPage(List<MediaNode> kaolist, boolean hasMore) {
		if (kaolist != null) {
			// Unlike appendList, hasMore comes from the caller, not from the added list.
			addAll(kaolist);
			this.hasMore = hasMore;
		}
	}
}
