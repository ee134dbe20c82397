package com.melnodex.child.story.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.holder.ItemViewHolder;
import com.melnodex.child.story.ui.adapter.holder.item.StoryItem;

/**
 * Accompaniment rows (StoryItem: index, title, download button or progress, playing icon); the
 * selected row is the one recorded over. Rows added with addItem stay on top when the list is
 * replaced.
 */
public class MusicListAdapter extends BaseListAdapter2<MediaNode> {
    private final FilterableList<MediaNode> fixedItems = new FilterableList<MediaNode>();
    private int selectedPosition = 0;
    private final ItemViewHolder.Builder<StoryItem> builder =
            new ItemViewHolder.Builder<StoryItem>().setItem(new StoryItem());

    public MusicListAdapter(Activity activity) {
        super(activity);
    }

    public void addItem(MediaNode item) {
        fixedItems.add(item);
        dataList.add(fixedItems.size() - 1, item);
        notifyDataSetChanged();
    }

    @Override
    public void setItems(FilterableList<MediaNode> list) {
        FilterableList<MediaNode> items = new FilterableList<MediaNode>();
        items.addAll(fixedItems);
        items.addAll(list);
        setData(items);
    }

    public void onSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public MediaNode getSelectedItem() {
        return getItem(selectedPosition);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder<StoryItem> holder = builder.obtain(context, convertView, parent);
        StoryItem item = holder.getItem();
        MediaNode node = getItem(position);
        // the rows added with addItem have no index, the tracks count from 1
        item.index.setText(position < fixedItems.size() ? "" : String.valueOf(position - fixedItems.size() + 1));
        item.title.setText(node.title);
        // downloaded is the playing flag; playCount 1 marks a finished download
        item.playingIcon.setVisibility(node.downloaded ? View.VISIBLE : View.GONE);
        boolean loading = node.tableId != -1 && node.playCount != 1;
        item.progressBar.setVisibility(loading && node.progress > 0 ? View.VISIBLE : View.GONE);
        item.progressBar.setProgress(node.progress);
        item.downloadButton.setVisibility(loading && node.progress <= 0 ? View.VISIBLE : View.GONE);
        holder.getView().setBackgroundColor(position == selectedPosition ? 0xff2b3a7a : 0x00000000);
        return holder.getView();
    }
}
