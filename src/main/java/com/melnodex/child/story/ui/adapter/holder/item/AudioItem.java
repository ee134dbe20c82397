/*
 * Audio row item that inflates the audio list layout and keeps references to its index, title,
 * playCount, dlProgress, subtitle, downloadButton, vipMark, albumButton and playingIcon views.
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

public class AudioItem implements ListItem {
    public TextView index;
    public TextView title;
    public TextView playCount;
    public TextView dlProgress;
    public TextView subtitle;
    public DuoImageView downloadButton;
    public ImageView vipMark;
    public ImageView albumButton;
    public ImageView playingIcon;

    @Override
    public ListItem copy() {
        // A fresh object rather than a clone, because the fields of this instance already point
        // into one inflated row.
        return new AudioItem();
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {
        // The returned root is not attached to parent; each findViewById below looks only inside
        // this new row, so a missing id in the layout leaves that field null.
        View rootView  = inflater.inflate(R.layout.item_list_audio,parent,false);
        index = rootView.findViewById(R.id.item_index);
        title = rootView.findViewById(R.id.item_title);
        downloadButton = rootView.findViewById(R.id.download_btn);
        dlProgress = rootView.findViewById(R.id.item_dl_progress);
        subtitle = rootView.findViewById(R.id.item_subtitle);
        playingIcon = rootView.findViewById(R.id.icon_playing);
        playCount = rootView.findViewById(R.id.tv_item_playcnt);
        vipMark = rootView.findViewById(R.id.item_vip_mark);
        albumButton = rootView.findViewById(R.id.musicalbum_btn);
        return rootView;
    }


}
