/*
 * User row item that inflates the star user layout and keeps references to avatar, index,
 * userName, fans, works, topMark, vipIcon and followButton. Unlike most other items, it fetches
 * children through a ViewFinder wrapper with explicit casts instead of calling findViewById
 * directly.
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
import com.melnodex.ui.widget.CircleImageView;

public class StarUserItem implements ListItem {

    public CircleImageView avatar;
    public TextView index;
    public TextView userName;
    public TextView fans;
    public TextView works;
    public ImageView topMark;
    public ImageView vipIcon;
    public TextView followButton;

    @Override
    public ListItem copy() {
        // A fresh object with null fields, so rows built from one template never share views.
        return new StarUserItem();
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {
        // Row inflated without attaching to parent; parent only supplies layout params.
        View rootView  = inflater.inflate(R.layout.item_list_star_user,parent,false);
        // Each lookup result is cast to the field's type, so a layout whose view at an id has a
        // different class fails here with ClassCastException.
        ViewFinder viewHolder = new ViewFinder(rootView);
        avatar = (CircleImageView) viewHolder.findView(R.id.civ_usr_avatar);
        index = (TextView) viewHolder.findView(R.id.tv_index);
        userName = (TextView) viewHolder.findView(R.id.tv_user_name);
        followButton = (TextView) viewHolder.findView(R.id.tv_follow_btn);
        fans = (TextView) viewHolder.findView(R.id.tv_user_fans);
        works = (TextView) viewHolder.findView(R.id.tv_user_works);
        topMark = (ImageView) viewHolder.findView(R.id.iv_top_mark);
        vipIcon = (ImageView) viewHolder.findView(R.id.iv_user_vip);
        return rootView;
    }
}
