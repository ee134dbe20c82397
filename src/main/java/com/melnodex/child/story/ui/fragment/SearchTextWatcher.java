/*
 * Keeps SearchFrg's clear button in step with the search text by passing the text to
 * updateClearButton from each of the three TextWatcher callbacks.
 */
package com.melnodex.child.story.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    SearchFrg owner;

    SearchTextWatcher(SearchFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.updateClearButton(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Here s is the text before the change, so the final state comes from the later callbacks.
        owner.updateClearButton(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.updateClearButton(s);
    }

}
