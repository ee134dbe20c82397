/*
 * Category row item holding title, index and favButton from the simple category layout.
 */
package com.melnodex.child.story.ui.adapter.holder.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.adapter.holder.ListItem;

public class CategoryItem implements ListItem {
    public TextView title;
    public TextView index;
    public ImageView favButton;

    @Override
    public ListItem copy() {
        // Gives a new, empty item; its fields are set only by its own createView call.
        return new CategoryItem();
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {
        // Inflated without attaching to parent so the list can add the row itself.
        View rootView  = inflater.inflate(R.layout.item_simple_category,parent,false);
        index = rootView.findViewById(R.id.item_index);
        title = rootView.findViewById(R.id.item_title);
        favButton = rootView.findViewById(R.id.fav_btn);
        return rootView;
    }
}
