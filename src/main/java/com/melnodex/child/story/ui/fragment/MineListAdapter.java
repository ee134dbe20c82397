/*
 * Fills each row of the mine lists from a MediaNode, reusing inflated rows, with the title always
 * shown and the fileName line only when present.
 */
package com.melnodex.child.story.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;

/**
 * The rows of the mine pages: a title and, for the categories of the mine tab, their summary.
 */
class MineListAdapter extends BaseListAdapter2<MediaNode> {

    MineListAdapter(Context context) {
        super(context);
    }

    void refresh() {
        // Redraws rows after the shared data list is changed in place.
        notifyDataChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated only when the ListView has none to recycle.
            convertView = getInflater().inflate(R.layout.mine_list_item, parent, false);
        }
        MediaNode node = getItem(position);
        ((TextView) convertView.findViewById(R.id.mine_item_title)).setText(node.title);
        TextView desc = (TextView) convertView.findViewById(R.id.mine_item_desc);
        desc.setText(node.fileName);
        // A null fileName hides the second line; a recycled row gets its visibility set again, so
        // it never keeps the previous item's state.
        desc.setVisibility(node.fileName == null ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
