/*
 * Album row item that inflates the album line layout and keeps references to avatar, vipMark,
 * title, subtitle and favButton for a binder to fill.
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

public class AlbumLineItem implements ListItem {
    public ImageView avatar;
    public ImageView vipMark;
    public TextView title;
    public TextView subtitle;
    public DuoImageView favButton;

    @Override
    public ListItem copy() {
        // Returns a blank instance whose view fields stay null until its own createView runs, so
        // rows never share child views.
        return new AlbumLineItem();
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {
        // With attachToRoot false the row comes back unattached for the list to add, while parent
        // still supplies its layout params.
        View rootView  = inflater.inflate(R.layout.item_list_album_line,parent,false);
        avatar = rootView.findViewById(R.id.item_avater);
        title = rootView.findViewById(R.id.item_title);
        favButton = rootView.findViewById(R.id.fav_btn);
        vipMark = rootView.findViewById(R.id.item_vip_mark);
        subtitle = rootView.findViewById(R.id.item_subtitle);
        return rootView;
    }
}
