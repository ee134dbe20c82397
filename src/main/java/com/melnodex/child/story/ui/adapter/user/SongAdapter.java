package com.melnodex.child.story.ui.adapter.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;

/**
 * Songs of one album. Each row's download button, and for the owner its delete button, carries the
 * row's song as tag and reports to the button listener.
 */
public class SongAdapter extends BaseListAdapter2<MediaNode> {
    private final boolean isOwner;

    public SongAdapter(Activity activity, boolean isOwner) {
        super(activity);
        this.isOwner = isOwner;
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        setClickListener(listener);
    }

    public void setList(FilterableList<MediaNode> list) {
        setData(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_user_song, parent, false);
        }
        bindSong(convertView, getItem(position), clickListener, isOwner);
        return convertView;
    }

    /**
     * Fills a song row (item_user_song); the action buttons are tagged with the song.
     */
    static void bindSong(View v, MediaNode song, View.OnClickListener listener, boolean canDelete) {
        ((TextView) v.findViewById(R.id.tv_item_title)).setText(song.title);
        ((TextView) v.findViewById(R.id.tv_item_subtitle)).setText(song.md5);
        ImageLoaderUtils.displayImage(song.imageUrl, (ImageView) v.findViewById(R.id.iv_item_cover));
        View download = v.findViewById(R.id.tv_act_download);
        download.setTag(song);
        download.setOnClickListener(listener);
        View delete = v.findViewById(R.id.tv_act_delete);
        delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        delete.setTag(song);
        delete.setOnClickListener(listener);
    }
}
