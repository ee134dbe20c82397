/*
 * Story row item holding title, index, downloadButton, playingIcon and a BGAProgressBar from its
 * list layout.
 */
package com.melnodex.child.story.ui.adapter.holder.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.adapter.holder.ListItem;
import com.melnodex.ui.widget.BGAProgressBar;
import com.melnodex.ui.widget.DuoImageView;

public class StoryItem implements ListItem {
    public TextView title;
    public TextView index;
    public DuoImageView downloadButton;
    public ImageView playingIcon;
    public BGAProgressBar progressBar;

    @Override
    public ListItem copy() {
        // Returns an empty item; its view fields are filled only when its own createView runs.
        return new StoryItem();
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {
        // The row is returned unattached, and the lookups below search only inside it.
        View rootView  = inflater.inflate(R.layout.item_list_story_banzou,parent,false);
        index = rootView.findViewById(R.id.item_index);
        title = rootView.findViewById(R.id.item_title);
        downloadButton = rootView.findViewById(R.id.download_btn);
        playingIcon = rootView.findViewById(R.id.icon_playing);
        // progressBar reads the dload_process id; a binder reaching it before createView sees
        // null.
        progressBar = rootView.findViewById(R.id.dload_process);
        return rootView;
    }
}
