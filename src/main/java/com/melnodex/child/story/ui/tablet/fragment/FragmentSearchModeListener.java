/*
 * Reacts to a category being picked in the fragment's album list.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.view.View;

import com.melnodex.child.story.ui.tablet.adapter.AlbumAdapter;

class FragmentSearchModeListener implements AlbumAdapter.OnAlbumSelectedListener {

    final DuoModuleFragment fragment;

    FragmentSearchModeListener(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlbumSelected(int position) {
        if (this.fragment.isSearch()) {
            // 热词模式
            this.fragment.searchSource = "hotkey";
            // In search mode the pick is a hot word. Its title, read from items at the adapter's
            // selected index, becomes the keyword, and the source is set to hotkey.
            this.fragment.searchKeyword = this.fragment.items.get(this.fragment.adapter.getSelectedIndex()).title;
            if (this.fragment.searchTitle.getVisibility() == View.GONE) {
                this.fragment.searchTitle.setVisibility(View.VISIBLE);
            }
            this.fragment.searchTitle.setText(this.fragment.searchKeyword + "的搜索结果：");
        }

        this.fragment.refreshTitle(position);
        this.fragment.refreshHeader();
        this.fragment.resetResultList();

        // After retitling, refreshing the header and clearing results, the mine tab is filled
        // through onItemSelected. Every other tab calls loadMore.
        if (this.fragment.isMine()) {
            this.fragment.onItemSelected(position);
        } else {
            this.fragment.loadMore();
        }
    }
}
