/*
 * Row item for a user-recommended song that inflates its layout and keeps references to cover,
 * title, playCount, time, avatar, userName, tracks, the download and album action labels, and
 * layoutUserPanel. It looks children up through a ViewFinder wrapper and casts each result to its
 * field type.
 */
package com.melnodex.child.story.ui.adapter.holder.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.adapter.holder.ListItem;
import com.melnodex.ui.utils.ViewFinder;

public class UserRecSongItem implements ListItem {
    public ImageView cover;
    public TextView title;
    public TextView playCount;
    public TextView time;
    public ImageView avatar;
    public TextView userName;
    public View layoutUserPanel;
    public TextView downloadAction;
    public TextView tracks;
    public TextView albumAction;

    @Override
    public ListItem copy() {
        // New blank instance; the holder builder copies the template so every row owns its views.
        return new UserRecSongItem();
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {
        // attachToRoot is false, so the caller adds the row to the list itself.
        View rootView  = inflater.inflate(R.layout.item_list_user_rec_song,parent,false);
        // Each cast below fails with ClassCastException if the view at that id is not of the
        // field's type.
        ViewFinder viewHolder = new ViewFinder(rootView);
        cover = (ImageView) viewHolder.findView(R.id.iv_item_cover);
        title = (TextView) viewHolder.findView(R.id.tv_item_title);
        playCount = (TextView) viewHolder.findView(R.id.tv_item_playcnt);
        time = (TextView) viewHolder.findView(R.id.tv_item_time);
        avatar = (ImageView) viewHolder.findView(R.id.civ_usr_avatar);
        userName = (TextView) viewHolder.findView(R.id.tv_user_name);
        // Kept as a plain View with no cast, since only View methods are needed on this panel.
        layoutUserPanel = viewHolder.findView(R.id.layout_user_panel);
        downloadAction = (TextView) viewHolder.findView(R.id.tv_act_download);
        tracks = (TextView) viewHolder.findView(R.id.tv_item_tracks);
        albumAction = (TextView) viewHolder.findView(R.id.tv_act_album);
        return rootView;
    }
}
