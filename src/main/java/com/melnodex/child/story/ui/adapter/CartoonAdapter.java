package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;

/**
 * Two cartoons a row. Each cell (item_first, item_sec) carries the position of its item in the
 * data as a string tag and reports its clicks, and those of its favourite button, to the click
 * listener.
 */
public class CartoonAdapter extends BaseListAdapter2<MediaNode> {

    public CartoonAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return (getItemCount() + 1) / 2;
    }

    /**
     * The number of items, two to a row.
     */
    protected int getItemCount() {
        return dataList.size();
    }

    @Override
    public View getView(int row, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = getInflater().inflate(R.layout.item_cartoon_row, parent, false);
        }
        bindCell(v.findViewById(R.id.item_first), row * 2);
        bindCell(v.findViewById(R.id.item_sec), row * 2 + 1);
        return v;
    }

    private void bindCell(View cell, int position) {
        MediaNode node = position < getItemCount() ? getItem(position) : null;
        if (node == null) {
            cell.setVisibility(View.INVISIBLE);
            cell.setOnClickListener(null);
            return;
        }
        cell.setVisibility(View.VISIBLE);
        cell.setTag(String.valueOf(position));
        cell.setOnClickListener(clickListener);
        ((TextView) cell.findViewById(R.id.item_title)).setText(node.title);
        ((TextView) cell.findViewById(R.id.item_subtitle)).setText(getSubtitle(node));
        ImageLoaderUtils.displayImage(node.imageUrl, (ImageView) cell.findViewById(R.id.item_cover),
                ImageLoaderUtils.buildOptions(R.drawable.default_vertical_big, 0, true, true),
                R.drawable.default_vertical_big);
        bindFavorite((ImageView) cell.findViewById(R.id.fav_btn), node, position);
    }

    protected String getSubtitle(MediaNode node) {
        return node.subtitle;
    }

    /**
     * Episodes have no favourite button; the cartoon home shows one per album.
     */
    protected void bindFavorite(ImageView favButton, MediaNode node, int position) {
        favButton.setVisibility(View.GONE);
    }
}
