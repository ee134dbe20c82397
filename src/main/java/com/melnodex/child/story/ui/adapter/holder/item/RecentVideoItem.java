/*
 * Recent video row item holding the cover, recentMark, recMark and title views of its layout.
 */
package com.melnodex.child.story.ui.adapter.holder.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.adapter.holder.ListItem;
import com.melnodex.ui.widget.DuoImageView;

public class RecentVideoItem implements ListItem {
    public DuoImageView cover;
    public ImageView recentMark;
    public ImageView recMark;
    public TextView title;

    @Override
    public ListItem copy() {
        // New blank instance; the template's own fields, if any, are not carried over.
        return new RecentVideoItem();
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {
        // Inflated unattached, then each field is looked up inside this row only.
        View rootView  = inflater.inflate(R.layout.item_list_video_recent,parent,false);
        cover = rootView.findViewById(R.id.item_cover);
        title = rootView.findViewById(R.id.item_title);
        recentMark = rootView.findViewById(R.id.item_recent_mark);
        recMark = rootView.findViewById(R.id.item_rec_mark);
        return rootView;
    }
}
