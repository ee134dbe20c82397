/*
 * Fills grid cells of recent and recommended videos through the shared builder and bind. Each
 * cover is loaded with default_vertical_big passed to the image loader, and the remote flag alone
 * picks which mark shows.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.holder.ItemBinder;
import com.melnodex.child.story.ui.adapter.holder.ItemViewHolder;
import com.melnodex.child.story.ui.adapter.holder.item.RecentVideoItem;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;

/**
 * The "recently watched" grid: recent items (remote false) carry the recent mark, recommendations
 * the recommendation mark.
 */
public class RecentVideoAdapter extends BaseListAdapter2<MediaNode> implements ItemBinder<RecentVideoItem, MediaNode> {
    private final ItemViewHolder.Builder<RecentVideoItem> builder =
            new ItemViewHolder.Builder<RecentVideoItem>().setItem(new RecentVideoItem());

    public RecentVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder comes from the builder made once for this adapter, and bind writes this
        // position's node into it.
        ItemViewHolder<RecentVideoItem> holder = builder.obtain(context, convertView, parent);
        bind(holder.getItem(), getItem(position), position);
        return holder.getView();
    }

    @Override
    public void bind(RecentVideoItem item, MediaNode node, int position) {
        item.title.setText(node.title);
        ImageLoaderUtils.displayImage(node.imageUrl, item.cover,
                ImageLoaderUtils.buildOptions(R.drawable.default_vertical_big, 0, true, true),
                R.drawable.default_vertical_big);
        // Both marks are set on every bind, so a recycled cell never keeps the previous item's
        // mark, and exactly one of the two is visible.
        item.recentMark.setVisibility(node.remote ? View.GONE : View.VISIBLE);
        item.recMark.setVisibility(node.remote ? View.VISIBLE : View.GONE);
    }
}
