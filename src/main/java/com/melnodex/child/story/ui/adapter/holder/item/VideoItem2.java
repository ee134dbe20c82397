/*
 * Video row item holding avatar, vipMark, title, subtitle, playCount, dlProgress and
 * downloadButton from the video list layout.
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

public class VideoItem2 implements ListItem {
    public ImageView avatar;
    public ImageView vipMark;
    public TextView title;
    public TextView subtitle;
    public TextView playCount;
    public TextView dlProgress;
    public DuoImageView downloadButton;

    @Override
    public ListItem copy() {
        // Blank copy with null fields; createView on this copy fills them, keeping rows
        // independent.
        return new VideoItem2();
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {
        // Inflated unattached with parent for layout params; a missing id below leaves its field
        // null.
        View rootView  = inflater.inflate(R.layout.item_list_video,parent,false);
        avatar = rootView.findViewById(R.id.item_avater);
        title = rootView.findViewById(R.id.item_title);
        subtitle = rootView.findViewById(R.id.item_subtitle);
        downloadButton = rootView.findViewById(R.id.download_btn);
        dlProgress = rootView.findViewById(R.id.item_dl_progress);
        playCount = rootView.findViewById(R.id.item_playcnt);
        vipMark = rootView.findViewById(R.id.item_vip_mark);
        return rootView;
    }
}
