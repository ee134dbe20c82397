/*
 * Fills saved-work rows from MySongSheet through the builder and bind, numbering them from 1 by
 * position and showing each name with its creation time beneath.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import com.gallavia.base.storage.db.sheets.MySongSheet;
import com.melnodex.child.story.ui.adapter.holder.ItemBinder;
import com.melnodex.child.story.ui.adapter.holder.ItemViewHolder;
import com.melnodex.child.story.ui.adapter.holder.item.MyAudioWorkItem;

/**
 * 我的作品 rows: index, name and the time it was saved. The page offers no delete, so the row's
 * delete button stays hidden.
 */
public class MyAudioWorksAdapter extends BaseListAdapter2<MySongSheet> implements ItemBinder<MyAudioWorkItem, MySongSheet> {
    private final ItemViewHolder.Builder<MyAudioWorkItem> builder =
            new ItemViewHolder.Builder<MyAudioWorkItem>().setItem(new MyAudioWorkItem());

    public MyAudioWorksAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder<MyAudioWorkItem> holder = builder.obtain(context, convertView, parent);
        bind(holder.getItem(), getItem(position), position);
        return holder.getView();
    }

    @Override
    public void bind(MyAudioWorkItem item, MySongSheet sheet, int position) {
        item.index.setText(String.valueOf(position + 1));
        item.title.setText(sheet.getName());
        // A missing creation time gives an empty subtitle instead of a call to DateFormat.format.
        // Otherwise the time shows as year, month, day, hour and minute.
        item.subtitle.setText(sheet.getCreateAt() == null ? "" : DateFormat.format("yyyy-MM-dd HH:mm", sheet.getCreateAt()));
        // Set on every bind, so a recycled row can never show the button either.
        item.deleteButton.setVisibility(View.GONE);
    }
}
