/*
 * Mirrors a keyword chosen inside SearchResultFrg back into SearchFrg's input field by replacing
 * its text.
 */
package com.melnodex.child.story.ui.fragment;

/**
 * Called when search keyword updated.
 */
class SearchKeywordListener implements SearchResultFrg.SearchListener {

    SearchFrg owner;

    SearchKeywordListener(SearchFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onSearch(String keyword) {
        owner.inputEdit.setText(keyword);
    }

}
