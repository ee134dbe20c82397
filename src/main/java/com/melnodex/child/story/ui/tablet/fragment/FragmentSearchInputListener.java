/*
 * Starts a search from text the user typed.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.view.View;

import com.melnodex.base.log.Logger;

class FragmentSearchInputListener implements SearchEditor.SearchSubmitListener {

    final DuoModuleFragment fragment;

    FragmentSearchInputListener(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearch(String keyword) {
        Logger.debug("DuoModuleFragment", keyword);

        // The steps run in this order: record the keyword with source input, show the result
        // title, and clear the category selection with -1. Then the old results are dropped and
        // the header refreshed, and only after that is loadSearchResult called.
        this.fragment.searchKeyword = keyword;
        this.fragment.searchSource = "input";

        if (this.fragment.searchTitle.getVisibility() == View.GONE) {
            this.fragment.searchTitle.setVisibility(View.VISIBLE);
        }
        this.fragment.searchTitle.setText(this.fragment.searchKeyword + "的搜索结果：");

        this.fragment.adapter.selectItem(-1);
        this.fragment.resetResultList();
        this.fragment.refreshHeader();

        this.fragment.loadSearchResult();
    }
}
