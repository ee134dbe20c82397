/*
 * Plays from a tapped story row: a placeholder MediaNode with fixed ids and title carries the
 * search source, and all of storyAdapter's data goes to playChapter, starting at the tapped
 * position.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlayDispatcher;

class SearchResultSearchClickListener implements AdapterView.OnItemClickListener {

    SearchResultFrg owner;

    SearchResultSearchClickListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The placeholder is rebuilt on each tap, so the search source read here reflects the
        // current searchType.
        MediaNode item = new MediaNode(0, 101, "搜索", "");
        item.frmPath = owner.getSearchSource(owner.searchType);
        item.rootId = 0;
        PlayDispatcher.getInstance(owner.getHostActivity()).playChapter(owner.storyAdapter.getData(), item, position);
    }

}
