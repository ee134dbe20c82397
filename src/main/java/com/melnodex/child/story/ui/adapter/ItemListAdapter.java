/*
 * Fills track rows through the same obtain-then-bind path as the album rows, numbering them from 1
 * by position. Download clicks go to clickListener with the position as a string tag. The album
 * button instead calls the constructor's callback directly with the position, so the two buttons
 * reach different handlers.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.codec.FormatUtils;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.adapter.holder.ItemBinder;
import com.melnodex.child.story.ui.adapter.holder.ItemViewHolder;
import com.melnodex.child.story.ui.adapter.holder.item.AudioItem;

/**
 * Track rows (index, title, subtitle, play count, VIP mark, download button tagged with its row
 * position); a finished download (playCount 1) shows as such in place of the button, a running
 * one its percentage. The album button hands the row to the item callback.
 */
public class ItemListAdapter extends BaseListAdapter2<MediaNode> implements ItemBinder<AudioItem, MediaNode> {
    private final ItemViewHolder.Builder<AudioItem> builder =
            new ItemViewHolder.Builder<AudioItem>().setItem(new AudioItem());
    private final ActionMenu.ItemClickCallback callback;

    public ItemListAdapter(Context context, ActionMenu.ItemClickCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder<AudioItem> holder = builder.obtain(context, convertView, parent);
        bind(holder.getItem(), getItem(position), position);
        return holder.getView();
    }

    @Override
    public void bind(AudioItem item, MediaNode node, final int position) {
        item.index.setText(String.valueOf(position + 1));
        item.title.setText(node.title);
        item.subtitle.setText(node.subtitle);
        item.playCount.setText(FormatUtils.formatCountWithFloor(node.count));
        item.vipMark.setVisibility(node.vip ? View.VISIBLE : View.GONE);
        // The progress text has three states. A finished download shows the downloaded label and
        // hides the button. A positive progress such as 35 shows "35%". Progress of 0 or below
        // leaves the text empty and the button shown.
        boolean downloaded = node.playCount == 1;
        item.dlProgress.setText(downloaded ? "已下载" : node.progress > 0 ? node.progress + "%" : "");
        item.downloadButton.setVisibility(downloaded ? View.GONE : View.VISIBLE);
        item.downloadButton.setTag(String.valueOf(position));
        item.downloadButton.setOnClickListener(clickListener);
        // A new listener is made on each bind so it holds this call's position, replacing the one
        // a recycled row carried.
        item.albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(position);
            }
        });
    }
}
