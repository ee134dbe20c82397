/*
 * Shows the profile intro as a RecyclerView list. Each row inflates item_user_intro and shows one
 * MediaNode's description in its text view, or a fixed placeholder when there is no text to show.
 */
package com.melnodex.child.story.ui.adapter.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.BaseListAdapter;

/**
 * The intro page of a profile: one text block per item, its description or a placeholder.
 */
public class UserIntroAdapter extends BaseListAdapter<MediaNode> {

    public UserIntroAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getInflater().inflate(R.layout.item_user_intro, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; binding
        // looks the text view up again on each bind.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaNode node = getItem(position);
        TextView intro = (TextView) holder.itemView.findViewById(R.id.tv_user_intro);
        // The placeholder covers both a missing item and a null description; an empty description
        // is shown as it is, so the row comes out blank.
        intro.setText(node == null || node.description == null ? "这个人很懒，什么都没有留下" : node.description);
    }
}
