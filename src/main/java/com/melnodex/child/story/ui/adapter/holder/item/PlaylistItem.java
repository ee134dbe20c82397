/*
 * Playlist row item holding title, index, dlProgress, playingIcon and downloadButton from the
 * playlist layout.
 */
package com.melnodex.child.story.ui.adapter.holder.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.adapter.holder.ListItem;

public class PlaylistItem implements ListItem {
    public TextView title;
    public TextView index;
    public TextView dlProgress;
    public ImageView playingIcon;
    public ImageView downloadButton;

    @Override
    public ListItem copy() {
        // Returns an empty item so every inflated row keeps its own set of view references.
        return new PlaylistItem();
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {
        // The parent gives layout params, but attachToRoot is false, so the caller adds the row
        // itself.
        View rootView  = inflater.inflate(R.layout.item_list_playlist,parent,false);
        index = rootView.findViewById(R.id.item_index);
        title = rootView.findViewById(R.id.item_title);
        playingIcon = rootView.findViewById(R.id.icon_playing);
        downloadButton = rootView.findViewById(R.id.download_btn);
        dlProgress = rootView.findViewById(R.id.item_dl_progress);
        return rootView;
    }
}
