/*
 * Turns a click on an album row into AlbumAdapter.selectItem with the holder's adapter position,
 * read at click time. A holder without a position gives -1, which selectItem treats as out of
 * range and so clears the selection.
 */
package com.melnodex.child.story.ui.tablet.adapter;

import android.view.View;

class AlbumClickListener implements View.OnClickListener{

    final AlbumAdapter adapter;
    final AlbumAdapter.AlbumHolder holder;

    AlbumClickListener(AlbumAdapter adapter, AlbumAdapter.AlbumHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectItem(holder.getAdapterPosition());
    }
}
