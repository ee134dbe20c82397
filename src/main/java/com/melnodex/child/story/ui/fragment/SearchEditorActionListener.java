/*
 * Forwards the keyboard's search action from the search input to SearchFrg.doSearch.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Handle edit text action.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    SearchFrg owner;

    SearchEditorActionListener(SearchFrg owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is consumed; returning false for any other action id leaves that
        // action to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            owner.doSearch(v);
            return true;
        }
        return false;
    }

}
