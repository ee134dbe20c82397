package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;

/**
 * Rows of local audio files to pick from: the title over the file path.
 */
public class MediaAdapter extends BaseListAdapter2<LocalMediaItem> {

    public MediaAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The pickers make this adapter before they are attached, so the list's context inflates.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_media, parent, false);
        }
        LocalMediaItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_title)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.tv_item_path)).setText(item.path);
        return convertView;
    }
}
