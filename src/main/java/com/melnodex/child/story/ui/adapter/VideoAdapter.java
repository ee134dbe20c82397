/*
 * Shows paged search results one row each, with later pages appended through appendList. Both
 * buttons share the single callback and carry the row position as a string tag. One handler
 * receives both, and it can find the node through the tag and getList.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;

/**
 * The paged audio and video results of a search. The download and music-album buttons carry
 * their position as tag and go to the callback.
 */
public class VideoAdapter extends BaseListAdapter2<MediaNode> {
    private View.OnClickListener callback;

    public VideoAdapter(Context context) {
        super(context);
    }

    public void setCallback(View.OnClickListener callback) {
        this.callback = callback;
    }

    public void appendList(FilterableList<MediaNode> list) {
        appendItems(list);
    }

    public FilterableList<MediaNode> getList() {
        // Returns the adapter's own list, not a copy, so position lookups made from a tag match
        // the rows shown.
        return dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_search_result, parent, false);
        }
        MediaNode node = getItem(position);
        ((TextView) convertView.findViewById(R.id.search_item_title)).setText(node.title);
        TextView download = (TextView) convertView.findViewById(R.id.download_btn);
        // Method 1 rows offer favouriting, labelled by initialized as already favourited or not;
        // every other method gets the download label.
        download.setText(node.method == 1 ? (node.initialized ? "已收藏" : "收藏") : "下载");
        download.setTag(String.valueOf(position));
        download.setOnClickListener(callback);
        View album = convertView.findViewById(R.id.musicalbum_btn);
        album.setTag(String.valueOf(position));
        album.setOnClickListener(callback);
        return convertView;
    }
}
