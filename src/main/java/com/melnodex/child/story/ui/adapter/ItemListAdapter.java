package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.View;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.adapter.holder.item.AlbumLineItem;

/**
 * Audio rows: the album row of ItemAdapter, whose cover hands the row to the item callback.
 */
public class ItemListAdapter extends ItemAdapter {
    private final ActionMenu.ItemClickCallback callback;

    public ItemListAdapter(Context context, ActionMenu.ItemClickCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void bind(AlbumLineItem item, MediaNode node, final int position) {
        super.bind(item, node, position);
        item.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(position);
            }
        });
    }
}
