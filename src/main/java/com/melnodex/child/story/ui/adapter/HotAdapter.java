/*
 * Shows each MediaNode of the search-hot list as one text cell holding its title, reusing
 * convertView when the list passes one back.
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
 * The hot keywords of the search page, one word a cell.
 */
public class HotAdapter extends BaseListAdapter2<MediaNode> {

    public HotAdapter(Context context) {
        super(context);
    }

    /**
     * A null list becomes an empty FilterableList, so setData never receives null and the grid
     * simply shows no cells.
     */
    public void updateData(FilterableList<MediaNode> list) {
        setData(list == null ? new FilterableList<MediaNode>() : list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_search_hot, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.search_hot_word)).setText(getItem(position).title);
        return convertView;
    }
}
