package com.melnodex.child.story.ui.adapter.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;

/**
 * The works chart: rank, song, author panel and album; the author panel, album and download
 * buttons carry the row's song as tag.
 */
public class SongRankAdapter extends BaseListAdapter2<MediaNode> {

    public SongRankAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_user_song, parent, false);
        }
        MediaNode song = getItem(position);
        SongAdapter.bindSong(convertView, song, clickListener, false);
        ((TextView) convertView.findViewById(R.id.tv_item_rank)).setText(String.valueOf(position + 1));
        View user = convertView.findViewById(R.id.layout_user_panel);
        user.setTag(song);
        user.setOnClickListener(clickListener);
        TextView album = (TextView) convertView.findViewById(R.id.tv_act_album);
        album.setText(song.album);
        album.setTag(song);
        album.setOnClickListener(clickListener);
        return convertView;
    }
}
