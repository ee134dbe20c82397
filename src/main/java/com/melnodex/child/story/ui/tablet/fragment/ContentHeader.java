/*
 * Shows a grid of media items capped at ten until the user asks for more. setItems keeps the full
 * list in cachedItems. It gives the adapter either the first ten items or all of them, and shows
 * or hides the more button to match. Clicking that button hands the adapter the full cached list.
 * The adapter binds each cell and attaches a ContentHeaderItemClickListener, which sends taps back
 * through playItem or the subclass's onItemSelected.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;
import com.melnodex.child.story.ui.widgets.FixedGridView;

public abstract class ContentHeader implements View.OnClickListener {

    private Activity activity;
    private ContentHeaderAdapter adapter;
    private FixedGridView gridView;
    private TextView moreButton;
    /**
     * Full list from the last non-empty setItems. The adapter may hold this same object, so
     * clearing it also empties what the adapter shows.
     */
    private FilterableList<MediaNode> cachedItems = new FilterableList<>();

    /**
     * Expects view to contain the grid and more-button ids. The header itself listens for clicks
     * on the more button.
     */
    public ContentHeader(View view, Activity activity) {
        this.activity = activity;
        this.adapter = new ContentHeaderAdapter();

        this.gridView = view.findViewById(R.id.content_header_grid_view);
        this.moreButton = view.findViewById(R.id.content_header_more_btn);

        this.gridView.setAdapter(adapter);
        this.moreButton.setOnClickListener(this);
    }

    /**
     * Called by the item click listener for items whose method is 15. Each subclass decides what
     * selecting such an item does.
     */
    abstract void onItemSelected(MediaNode item);

    public void setItems(FilterableList<MediaNode> items) {
        // Null or empty input is ignored, so the grid keeps whatever it showed before; clear is
        // the way to empty it.
        if (items == null || items.size() == 0) {
            return;
        }

        // cachedItems is refilled in place rather than replaced, so the reference the adapter may
        // already hold stays valid.
        this.cachedItems.clear();
        this.cachedItems.addAll(items);

        // For example, with 25 items the adapter gets a new list of items 0 to 9 and the more
        // button appears. With 10 or fewer items, all of them show and the button hides.
        if (items.size() > 10) {
            FilterableList<MediaNode> cachedSubList = new FilterableList<>();
            cachedSubList.addAll(items.subList(0, 10));
            this.adapter.setItems(cachedSubList);
            if (this.moreButton.getVisibility() == View.GONE) {
                this.moreButton.setVisibility(View.VISIBLE);
            }
        } else {
            this.adapter.setItems(cachedItems);
            if (this.moreButton.getVisibility() == View.VISIBLE) {
                this.moreButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empties the shared cached list and hands it to the adapter so the grid redraws with no
     * cells, then hides the more button.
     */
    public void clear() {
        this.cachedItems.clear();
        this.adapter.setItems(this.cachedItems);
        if (this.moreButton.getVisibility() == View.VISIBLE) {
            this.moreButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Expands a truncated grid by switching the adapter to the full cached list. The button
        // hides since nothing more remains to show.
        this.adapter.setItems(cachedItems);
        if (this.moreButton.getVisibility() == View.VISIBLE) {
            this.moreButton.setVisibility(View.GONE);
        }
    }

    class ContentHeaderAdapter extends BaseAdapter {
        /**
         * Data behind the grid. setItems replaces it by reference and never copies it.
         */
        FilterableList<MediaNode> items;

        ContentHeaderAdapter() {
            this.items = new FilterableList<>();
        }

         /**
          * Swaps in the given list and tells the grid to rebuild its cells.
          */
         public void setItems(FilterableList<MediaNode> items) {
             this.items = items;
             notifyDataSetChanged();
         }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id is not stable across setItems calls.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ContentHeaderItemHolder holder;
            // On first use, child views are inflated and cached in a holder. Recycled views reuse
            // the holder stored in their tag.
            if (convertView == null) {
                holder = new ContentHeaderItemHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tablet_search_header_item, parent, false);

                holder.cover = convertView.findViewById(R.id.search_header_item_cover);
                holder.sign = convertView.findViewById(R.id.search_header_item_sign);
                holder.title = convertView.findViewById(R.id.search_header_item_title);
                holder.layout = convertView.findViewById(R.id.search_header_item_layout);

                convertView.setTag(holder);
            } else {
                holder = (ContentHeaderItemHolder) convertView.getTag();
            }

            holder.title.setText(this.items.get(position).title);
            ImageLoaderUtils.displayImage(this.items.get(position).imageUrl, holder.cover);
            // The sign badge shows only for method 15, the same value the click listener sends to
            // onItemSelected.
            if (this.items.get(position).method == 15) {
                holder.sign.setVisibility(View.VISIBLE);
            } else {
                holder.sign.setVisibility(View.GONE);
            }
            // A new listener is created on every bind and captures the current position, so a
            // recycled cell acts on the item it now shows.
            holder.layout.setOnClickListener(new ContentHeaderItemClickListener(this, position));

            return convertView;
        }

        void onItemClick(int index) {
        }

        ContentHeader getHeader() {
            return ContentHeader.this;
        }

        /**
         * Plays one item by passing it in a one-element list, together with its adapter index and
         * the header's activity.
         */
        final void playItem(int index) {
            MediaNode item = this.items.get(index);

            FilterableList<MediaNode> nodes = new FilterableList<>();
            nodes.add(item);
            PlayerFactory.getPlayer().play(ContentHeader.this.activity, item, nodes, index);
        }

        class ContentHeaderItemHolder {
            ImageView cover;
            ImageView sign;
            TextView title;
            LinearLayout layout;
        }
    }
}
