/*
 * List adapter that shows folder entries by name, on top of the list-view base whose
 * FilterableList holds the rows.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FileEntry;
import com.melnodex.child.story.data.FilterableList;

/**
 * The subfolders of the folder shown in the download-path browser.
 */
public class FolderAdapter extends BaseListAdapter2<FileEntry> {

    public FolderAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the adapter's live list, not a copy; changes made through it show only after a
     * notify call.
     */
    public FilterableList<FileEntry> getItems() {
        return dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates from the parent's context rather than the adapter's own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.folder_name)).setText(getItem(position).name);
        return convertView;
    }
}
