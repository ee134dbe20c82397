/*
 * Row item for the user's own audio works, holding title, index, subtitle and deleteButton.
 */
package com.melnodex.child.story.ui.adapter.holder.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.adapter.holder.ListItem;
import com.melnodex.ui.widget.DuoImageView;

public class MyAudioWorkItem implements ListItem {
    public TextView title;
    public TextView index;
    public TextView subtitle;
    public DuoImageView deleteButton;

    @Override
    public ListItem copy() {
        // The copy starts with null view fields, so each row built from the template gets its own
        // references.
        return new MyAudioWorkItem();
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {
        // Row inflated unattached; the four lookups below search only this row's hierarchy.
        View rootView  = inflater.inflate(R.layout.item_list_my_audio_works,parent,false);
        index = rootView.findViewById(R.id.item_index);
        title = rootView.findViewById(R.id.item_title);
        deleteButton = rootView.findViewById(R.id.delete_btn);
        subtitle = rootView.findViewById(R.id.item_subtitle);
        return rootView;
    }
}
