/*
 * Flattens sections into rows and lays them out between an optional header and footer in a
 * RecyclerView. setData builds the parallel rows and rowTypes lists, and each position lookup
 * subtracts one when a header exists. onCreateViewHolder inflates by type but reuses the supplied
 * header and footer views. onBindViewHolder fills album rows through AlbumAdapter.bindAlbum and
 * song rows through SongAdapter.bindSong, routing taps to the SongItemListener.
 */
package com.melnodex.child.story.ui.adapter.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's home list: header view, then each non-empty section (albums, then songs) under its
 * title, then the footer view. Positions are adapter positions.
 */
public class SongAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; header and footer are not stored in rowTypes but
     * worked out from the position.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_ALBUM = 3;
    private static final int TYPE_SONG = 4;

    /**
     * Called from row and button taps; no call is made while no listener is set.
     */
    public interface SongItemListener {
        void openAlbum(MediaNode album);

        void playSong(MediaNode song);

        void deleteSong(MediaNode song);

        void downloadSong(MediaNode song);
    }

    private final Activity activity;
    private final boolean isOwner;
    private View headerView;
    private View footerView;
    private SongItemListener itemListener;
    /**
     * One row per position between header and footer: a section title (String) or a MediaNode.
     */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Same length as rows; entry i is the view type of rows entry i.
     */
    private final List<Integer> rowTypes = new ArrayList<>();

    public SongAdapter2(Activity activity, boolean isOwner) {
        this.activity = activity;
        this.isOwner = isOwner;
    }

    public void setItemListener(SongItemListener listener) {
        itemListener = listener;
    }

    /**
     * Replaces any earlier header; the full refresh is needed because every later row shifts by
     * one position.
     */
    public void addHeaderView(View v) {
        headerView = v;
        notifyDataSetChanged();
    }

    public void addFooterView(View v) {
        footerView = v;
        notifyDataSetChanged();
    }

    public void clearData() {
        rows.clear();
        rowTypes.clear();
        notifyDataSetChanged();
    }

    /**
     * The first list holds albums, the second songs.
     */
    public void setData(List<FilterableList<MediaNode>> sections) {
        rows.clear();
        rowTypes.clear();
        // The section index decides the row type: the first section gives album rows, any later
        // one song rows. A null or empty section adds nothing, not even its title, so with no
        // albums the songs come right after the header.
        for (int s = 0; s < sections.size(); s++) {
            FilterableList<MediaNode> section = sections.get(s);
            if (section == null || section.size() == 0) {
                continue;
            }
            rows.add(section.getTitle());
            rowTypes.add(TYPE_TITLE);
            for (MediaNode node : section) {
                rows.add(node);
                rowTypes.add(s == 0 ? TYPE_ALBUM : TYPE_SONG);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Takes an adapter position, header included, like the other position methods.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public MediaNode getItem(int position) {
        // Returns null for the header, the footer and section titles. For example, with a header
        // and two albums, position 1 is the albums' title (null) and position 2 the first album.
        int index = position - (headerView == null ? 0 : 1);
        if (index < 0 || index >= rows.size() || !(rows.get(index) instanceof MediaNode)) {
            return null;
        }
        return (MediaNode) rows.get(index);
    }

    @Override
    public int getItemCount() {
        // Example: a header, a footer, 2 albums and 3 songs make 7 rows (two of them titles), so 9
        // positions, with the footer at 8.
        return rows.size() + (headerView == null ? 0 : 1) + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        int index = position - (headerView == null ? 0 : 1);
        // Any position past the rows is the footer, the only position counted there.
        return index < rows.size() ? rowTypes.get(index) : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_HEADER) {
            // Header and footer views are returned as they are, not inflated; the adapter holds
            // one instance of each.
            v = headerView;
        } else if (viewType == TYPE_FOOTER) {
            v = footerView;
        } else if (viewType == TYPE_TITLE) {
            v = inflater.inflate(R.layout.item_user_section, parent, false);
        } else if (viewType == TYPE_ALBUM) {
            v = inflater.inflate(R.layout.item_user_album, parent, false);
        } else {
            v = inflater.inflate(R.layout.item_user_song, parent, false);
        }
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            return;
        }
        Object row = rows.get(position - (headerView == null ? 0 : 1));
        if (type == TYPE_TITLE) {
            ((TextView) holder.itemView.findViewById(R.id.tv_item_title)).setText((String) row);
            return;
        }
        final MediaNode node = (MediaNode) row;
        if (type == TYPE_ALBUM) {
            AlbumAdapter.bindAlbum(holder.itemView, node);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) itemListener.openAlbum(node);
                }
            });
            return;
        }
        // The song listener tells the buttons apart by view id: delete and download each go to
        // their own method.
        SongAdapter.bindSong(holder.itemView, node, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener == null) {
                    return;
                }
                if (v.getId() == R.id.tv_act_delete) {
                    itemListener.deleteSong(node);
                } else if (v.getId() == R.id.tv_act_download) {
                    itemListener.downloadSong(node);
                } else {
                    itemListener.playSong(node);
                }
            }
        }, isOwner);
        // A tap on the row outside its buttons plays the song.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) itemListener.playSong(node);
            }
        });
    }
}
