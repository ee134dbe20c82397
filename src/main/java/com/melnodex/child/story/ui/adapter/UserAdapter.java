/*
 * Shows matching albums and categories as text cells and folds the grid by reporting a smaller
 * count. hasMore, getCount and expand all read the expanded flag. reset clears both the flag and
 * the data for a new search.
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
 * The grid of matching albums and categories above the search results. It shows the first row
 * until expand() shows them all.
 */
public class UserAdapter extends BaseListAdapter2<MediaNode> {
    private static final int FOLDED_COUNT = 4;
    private boolean expanded = false;

    public UserAdapter(Context context) {
        super(context);
    }

    public FilterableList<MediaNode> getList() {
        return dataList;
    }

    public boolean hasMore() {
        // For example, 10 items not yet expanded give true and a getCount of 4. Four or fewer
        // items, or any list after expand, give false and the full size.
        return !expanded && dataList.size() > FOLDED_COUNT;
    }

    public void expand() {
        expanded = true;
        notifyDataSetChanged();
    }

    public void reset() {
        expanded = false;
        clear();
    }

    @Override
    public int getCount() {
        return hasMore() ? FOLDED_COUNT : dataList.size();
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
