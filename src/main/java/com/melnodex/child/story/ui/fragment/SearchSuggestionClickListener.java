/*
 * Runs a search from a tapped suggestion row in SearchFrg's input dropdown. The last row clears
 * history instead, handleDeviceIdCode may take the input first, and a missing network stops with a
 * toast; otherwise the row's text fills the input, is saved to history and is passed to
 * resultFrg.search.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melnodex.child.story.data.codec.FormatUtils;
import com.melnodex.child.story.util.AppConstants;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.core.util.ToastUtil;

/**
 * Called when click on the search suggestion items.
 */
class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {

    SearchFrg owner;

    SearchSuggestionClickListener(SearchFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FormatUtils.hideSoftInput(owner.getActivity(), owner.inputEdit);
        // historyList includes the clear entry as its last element; e.g. three keywords plus that
        // entry give size 4, so position 3 clears.
        if (position == (owner.historyList.size() - 1)) { // click "Clear Search History"
            owner.clearHistory();
            owner.inputEdit.setText("");
            return;
        }

        // A true result means the input was handled there, so no search runs.
        if (owner.handleDeviceIdCode()) {
            return;
        }

        if (!NetworkStateUtil.isAvailable()) {
            ToastUtil.show(AppConstants.TIP_SEARCH_NONETWORK);
            return;
        }

        TextView searchTxt = (TextView) view.findViewById(android.R.id.text1);
        if (searchTxt == null) {
            return;
        }
        // The text is copied into the input and focus is cleared before the empty check, so an
        // empty row still updates the field but is neither saved nor searched.
        String keyword = (String) searchTxt.getText();
        owner.inputEdit.setText(keyword);
        owner.inputEdit.clearFocus();
        if (keyword == null || keyword.equals("")) {
            return;
        }

        owner.saveHistory(keyword);
        owner.resultFrg.search(keyword, 31);
    }

}
