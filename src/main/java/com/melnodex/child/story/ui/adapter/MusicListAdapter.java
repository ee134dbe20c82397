package com.melnodex.child.story.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;

/**
 * Accompaniment rows: title and state (download progress, downloaded, playing); the selected row
 * is the one recorded over. Rows added with addItem stay on top when the list is replaced.
 */
public class MusicListAdapter extends BaseListAdapter2<MediaNode> {
    private final FilterableList<MediaNode> fixedItems = new FilterableList<MediaNode>();
    private int selectedPosition = 0;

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

    /**
     * Redraws one row in place, if it is on screen.
     */
    public void refreshItemView(ListView listView, int position) {
        int index = position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition();
        if (index >= 0 && index < listView.getChildCount()) {
            getView(position, listView.getChildAt(index), listView);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_record_music, parent, false);
        }
        MediaNode node = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_title)).setText(node.title);
        String state = "";
        if (node.tableId != -1) {
            if (node.playCount == 1) {
                state = node.downloaded ? "播放中" : "已下载";
            } else {
                state = node.progress > 0 ? node.progress + "%" : "下载";
            }
        }
        ((TextView) convertView.findViewById(R.id.tv_item_state)).setText(state);
        convertView.setSelected(position == selectedPosition);
        convertView.setBackgroundColor(position == selectedPosition ? 0xff2b3a7a : 0x00000000);
        return convertView;
    }
}
