/*
 * List-view adapter that turns each MediaNode into a numbered category row. It reuses rows through
 * one ItemViewHolder builder, and getView obtains the holder for the recycled or new view and then
 * hands it to this class's own bind with the row position.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.holder.ItemBinder;
import com.melnodex.child.story.ui.adapter.holder.ItemViewHolder;
import com.melnodex.child.story.ui.adapter.holder.item.CategoryItem;

/**
 * Numbered category rows (index, title, favourite button tagged with its row position).
 */
public class AlbumAdapter extends BaseListAdapter2<MediaNode> implements ItemBinder<CategoryItem, MediaNode> {
    private final ItemViewHolder.Builder<CategoryItem> builder =
            new ItemViewHolder.Builder<CategoryItem>().setItem(new CategoryItem());

    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is passed along so the builder can reuse a recycled row.
        ItemViewHolder<CategoryItem> holder = builder.obtain(context, convertView, parent);
        bind(holder.getItem(), getItem(position), position);
        return holder.getView();
    }

    @Override
    public void bind(CategoryItem item, MediaNode node, int position) {
        // Numbers start at one: position 0 shows "1" and position 9 shows "10".
        item.index.setText(String.valueOf(position + 1));
        item.title.setText(node.title);
        // The checked icon follows node.initialized. Icon, tag and listener are set again on every
        // bind, so a recycled row keeps nothing from its previous item.
        item.favButton.setImageResource(node.initialized ? R.drawable.icon_favourite_checked
                : R.drawable.icon_favourite_normal);
        // The tag is the position as a string, so the shared click listener can tell which row's
        // button was pressed.
        item.favButton.setTag(String.valueOf(position));
        item.favButton.setOnClickListener(clickListener);
    }
}
