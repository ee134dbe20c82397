package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.ui.adapter.holder.ItemBinder;
import com.melnodex.child.story.ui.adapter.holder.ItemViewHolder;
import com.melnodex.child.story.ui.adapter.holder.item.CategoryItem;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;

/**
 * Local audio files to choose from: numbered rows with the file's title.
 */
public class MediaAdapter extends BaseListAdapter2<LocalMediaItem> implements ItemBinder<CategoryItem, LocalMediaItem> {
    private final ItemViewHolder.Builder<CategoryItem> builder =
            new ItemViewHolder.Builder<CategoryItem>().setItem(new CategoryItem());

    public MediaAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder<CategoryItem> holder = builder.obtain(context, convertView, parent);
        bind(holder.getItem(), getItem(position), position);
        return holder.getView();
    }

    @Override
    public void bind(CategoryItem item, LocalMediaItem media, int position) {
        item.index.setText(String.valueOf(position + 1));
        item.title.setText(media.title != null ? media.title : media.name);
        item.favButton.setVisibility(View.GONE);
    }
}
