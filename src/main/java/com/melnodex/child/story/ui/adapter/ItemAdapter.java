/*
 * Fills album rows: getView takes a holder from the shared builder, and bind writes the node into
 * that holder's views, with getSubtitle choosing the subtitle text. Subclasses override only
 * getSubtitle, so every other part of the row looks the same in each list built on this class. The
 * favourite button's clicks go to clickListener, which reads the string tag to find the row.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.holder.ItemBinder;
import com.melnodex.child.story.ui.adapter.holder.ItemViewHolder;
import com.melnodex.child.story.ui.adapter.holder.item.AlbumLineItem;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;

/**
 * Album rows (cover, title, subtitle, VIP mark, favourite button). The favourite button carries
 * its row position as a string tag and reports to the click listener.
 */
public class ItemAdapter extends BaseListAdapter2<MediaNode> implements ItemBinder<AlbumLineItem, MediaNode> {
    /**
     * One builder per adapter, made with a template AlbumLineItem, from which each getView obtains
     * its holder.
     */
    private final ItemViewHolder.Builder<AlbumLineItem> builder =
            new ItemViewHolder.Builder<AlbumLineItem>().setItem(new AlbumLineItem());

    public ItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder<AlbumLineItem> holder = builder.obtain(context, convertView, parent);
        bind(holder.getItem(), getItem(position), position);
        return holder.getView();
    }

    @Override
    public void bind(AlbumLineItem item, MediaNode node, int position) {
        item.title.setText(node.title);
        item.subtitle.setText(getSubtitle(node));
        item.vipMark.setVisibility(node.vip ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.displayImage(node.imageUrl, item.avatar,
                ImageLoaderUtils.buildOptions(R.drawable.default_vertical_big, 0, true, true),
                R.drawable.default_vertical_big);
        // initialized is the favourite flag
        item.favButton.setImageResource(node.initialized ? R.drawable.icon_favourite_checked
                : R.drawable.icon_favourite_normal);
        // The tag is rewritten on every bind because a recycled row may last have shown another
        // position.
        item.favButton.setTag(String.valueOf(position));
        item.favButton.setOnClickListener(clickListener);
    }

    /**
     * Falls back in order: a non-empty subtitle, then count if it is positive, else episodes. With
     * an empty subtitle, count 0 and episodes 12 it gives "共12集"; with both counts 0 it gives an
     * empty string.
     */
    protected String getSubtitle(MediaNode node) {
        if (node.subtitle != null && node.subtitle.length() > 0) {
            return node.subtitle;
        }
        int count = node.count > 0 ? node.count : node.episodes;
        return count > 0 ? "共" + count + "集" : "";
    }
}
