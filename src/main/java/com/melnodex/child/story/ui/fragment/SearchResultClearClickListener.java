/*
 * Expands SearchResultFrg's user list on click and keeps the add-more text visible only while the
 * adapter still reports more items.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

class SearchResultClearClickListener implements View.OnClickListener {

    SearchResultFrg owner;

    SearchResultClearClickListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A null or empty adapter has nothing to expand, so only the add-more text is hidden.
        if (owner.userAdapter == null || owner.userAdapter.isEmpty()) {
            owner.addMoreText.setVisibility(View.GONE);
            return;
        }
        owner.userAdapter.expand();
        owner.addMoreText.setVisibility(owner.userAdapter.hasMore() ? View.VISIBLE : View.GONE);
    }
}
