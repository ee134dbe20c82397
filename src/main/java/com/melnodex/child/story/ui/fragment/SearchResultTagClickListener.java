/*
 * Routes clicks on tagged controls in the user list to SearchResultFrg.handleItemAction with the
 * view id, the row position taken from the tag, and that row's item.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.data.MediaNode;

class SearchResultTagClickListener implements View.OnClickListener {

    SearchResultFrg owner;

    SearchResultTagClickListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            // The tag's string form must be a decimal integer, or parseInt throws
            // NumberFormatException.
            int position = Integer.parseInt(v.getTag().toString());
            MediaNode item = (MediaNode) owner.userAdapter.getItem(position);
            owner.handleItemAction(v.getId(), position, item);
        }
    }

}
