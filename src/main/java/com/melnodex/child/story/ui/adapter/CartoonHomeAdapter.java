/*
 * Extends the two-per-row cartoon grid with a second list, history, placed in front of the albums.
 * Each position-based method maps a combined position onto one of the two lists. The inherited row
 * count and cell binding use these positions unchanged, so cell tags also carry combined
 * positions.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;

/**
 * The cartoon home: the recently watched albums (setItems) come first, then the albums of the list
 * (setData, appendItems). Positions count both; the list's own state (isEmpty, clear) is the
 * albums' only, so history stays through a reload.
 */
public class CartoonHomeAdapter extends CartoonAdapter {
    private FilterableList<MediaNode> history = new FilterableList<MediaNode>();

    public CartoonHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(FilterableList<MediaNode> list) {
        // Replaces only history and never calls the base setItems, so the albums stay; null gives
        // an empty history.
        history = new FilterableList<MediaNode>();
        if (list != null) {
            history.appendList(list);
        }
        notifyDataSetChanged();
    }

    /**
     * This overload also goes through setItems, so it replaces history.
     */
    public void setData(FilterableList<MediaNode> list, ListView listView) {
        setItems(list);
    }

    public boolean isHistoryItem(int position) {
        return position >= 0 && position < history.size();
    }

    @Override
    public MediaNode getItem(int position) {
        if (isHistoryItem(position)) {
            return history.get(position);
        }
        // Past the history, the position is shifted into the album list. Example: with 2 history
        // items, position 3 → album index 1. The base bounds check turns a position that is too
        // large into null.
        return super.getItem(position - history.size());
    }

    @Override
    protected int getItemCount() {
        // Feeds the inherited row count: 2 history items plus 3 albums make 5, so (5+1)/2 = 3
        // rows, and the last row's second cell is hidden.
        return history.size() + dataList.size();
    }

    @Override
    public boolean isEmpty() {
        // Reports empty when there are no albums, even while history rows show.
        return dataList.isEmpty();
    }

    @Override
    protected String getSubtitle(MediaNode node) {
        // Any node that is also found in history gets the recently-watched label instead of its
        // own subtitle.
        return history.contains(node) ? "最近观看" : node.subtitle;
    }

    @Override
    protected void bindFavorite(ImageView favButton, MediaNode node, int position) {
        // Unlike the base grid, every cell shows the button, tagged with the same combined
        // position as its cell.
        favButton.setVisibility(View.VISIBLE);
        favButton.setImageResource(node.initialized ? R.drawable.icon_favourite_checked
                : R.drawable.icon_favourite_normal);
        favButton.setTag(String.valueOf(position));
        favButton.setOnClickListener(clickListener);
    }
}
