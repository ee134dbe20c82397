/*
 * Reacts to focus changes on SearchFrg's search input: gaining focus opens the history dropdown
 * when history exists, and losing focus hides the soft keyboard.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.data.codec.FormatUtils;

/**
 * Called when search input edit text focus changed.
 */
class SearchFocusChangeListener implements View.OnFocusChangeListener {

    SearchFrg owner;

    SearchFocusChangeListener(SearchFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            // The dropdown is shown only for a non-null, non-empty history list, and any exception
            // from showDropDown is swallowed by returning.
            if (owner.historyList != null && owner.historyList.size() != 0) {
                try {
                    owner.inputEdit.showDropDown();
                } catch (Exception e) {
                    return;
                }
            }
        }
        if (!hasFocus) {
            FormatUtils.hideSoftInput(owner.getActivity(), v);
        }
    }

}
