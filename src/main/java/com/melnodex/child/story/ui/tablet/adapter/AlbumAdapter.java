/*
 * Shows a list of albums as rows and keeps one selected row. Clicks reach selectItem through
 * AlbumClickListener, which rebinds the old and new rows and tells the OnAlbumSelectedListener.
 * bindAlbumHolder then paints the row at selectedIndex in the selected colors. selectedIndex is -1
 * when nothing is selected, and removeItem keeps it on the same entry after the caller has taken
 * an entry out of the shared list. Rows in the "mine" section also get an icon chosen by position.
 */
package com.melnodex.child.story.ui.tablet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;

/**
 * Extends the raw adapter type, so onBindViewHolder casts each holder back to AlbumHolder; the
 * cast holds because onCreateViewHolder only ever creates AlbumHolder instances.
 */
public class AlbumAdapter extends RecyclerView.Adapter{

    public interface OnAlbumSelectedListener{
        void onAlbumSelected(int index);
    }

    private FilterableList<MediaNode> items;
    private Context context;
    private String section;
    /**
     * Position of the selected row, or -1 for none; it starts at -1 so no row is highlighted until
     * selectItem picks one.
     */
    private int selectedIndex;
    private OnAlbumSelectedListener listener;

    public AlbumAdapter (@NonNull FilterableList<MediaNode> itemList, @NonNull Context context, String section) {
        this.items = itemList;
        this.context = context;
        this.section = section;
        this.selectedIndex = -1;
    }

    public void setListener(OnAlbumSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAlbumHolder((AlbumHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base class returns type 0 for every position, so all rows share one layout and one
        // holder class.
        return super.getItemViewType(position);
    }

    public AlbumHolder createAlbumHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.tablet_item_module_album, parent, false);
        return new AlbumHolder(view);
    }

    public void bindAlbumHolder(AlbumHolder holder, final int position) {
        // Guards against a position outside the shared list, whose size can change under the
        // adapter; in that case the holder is left as it was.
        if (position < 0 || position >= items.size()) {
            return;
        }
        MediaNode album = items.get(position);
        holder.titleView.setText(album.title);
        holder.layoutView.setOnClickListener(new AlbumClickListener(this, holder));

        if(position == selectedIndex) {
            holder.layoutView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.tablet_album_text_color_selected));
        }else {
            // Zero is a fully transparent color, so an unselected row shows whatever lies behind
            // it; both branches set both colors because a recycled holder keeps the look of the
            // last row it showed.
            holder.layoutView.setBackgroundColor(0);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.tablet_album_text_color_normal));
        }

        // the "mine" section shows an icon per fixed entry: history, downloads, then favorites
        if (!StringUtils.isEmpty(section) && section.equals("mine")) {
            holder.iconView.setVisibility(View.VISIBLE);
            // Positions 1 to 3 all get the download icon, and every position from 4 up gets the
            // favorites icon.
            switch (position) {
                case 0:
                    holder.iconView.setImageResource(R.drawable.tablet_history);
                    break;
                case 1:
                case 2:
                case 3:
                    holder.iconView.setImageResource(R.drawable.tablet_download);
                    break;
                default:
                    holder.iconView.setImageResource(R.drawable.tablet_favor);
                    break;
            }
        } else {
            holder.iconView.setVisibility(View.GONE);
        }

    }

    /**
     * The old row is rebound first, then the new one, and the listener fires only for a valid
     * index that differs from the old one. Example: with 3 items and row 1 selected, selectItem(1)
     * rebinds row 1 twice and stays silent, while selectItem(5) rebinds row 1 and clears the
     * selection to -1 without calling the listener. An empty list leaves everything unchanged.
     */
    public void selectItem(int index) {
        if(items == null || items.size() == 0) {
            return;
        }
        int old = selectedIndex;
        if (old != -1) {
            notifyItemChanged(old);
        }
        if (index < 0 || index >= items.size()) {
            selectedIndex = -1;
        } else {
            selectedIndex = index;
            notifyItemChanged(selectedIndex);
            if (listener != null && old != selectedIndex) {
                listener.onAlbumSelected(selectedIndex);
            }
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The caller has already removed the entry from the shared list, so this only tells the view.
     */
    public void removeItem(int index) {
        // Keeps the selection on the same entry: with row 4 selected, removing row 1 moves it to
        // 3, removing row 4 clears it to -1 without a listener call, and removing row 6 leaves it
        // at 4.
        if (index == selectedIndex) {
            selectedIndex = -1;
        } else if (index >= 0 && index < selectedIndex) {
            selectedIndex--;
        }
        notifyItemRemoved(index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Holds the title, icon and clickable layout views of one row, so binding does not look them
     * up again.
     */
    class AlbumHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView iconView;
        private LinearLayout layoutView;

        public AlbumHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.album_item_title);
            this.iconView = (ImageView) itemView.findViewById(R.id.album_item_icon);
            this.layoutView = (LinearLayout) itemView.findViewById(R.id.album_item_layout);
        }

    }

}
