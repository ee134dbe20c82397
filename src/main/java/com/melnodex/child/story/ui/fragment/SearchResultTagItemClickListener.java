/*
 * Starts a new search from a tapped hot-keyword item: hides the keyboard, reports the item's title
 * to searchListener, then calls search with that title and the argument 29.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.codec.FormatUtils;

class SearchResultTagItemClickListener implements AdapterView.OnItemClickListener {

    SearchResultFrg owner;

    SearchResultTagItemClickListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FormatUtils.hideSoftInput(owner.getActivity(), view);
        MediaNode item = (MediaNode) owner.hotAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // searchListener is optional; the search still runs when it is null.
        if (owner.searchListener != null) {
            owner.searchListener.onSearch(item.title);
        }
        owner.search(item.title, 29);
    }

}
