/*
 * Builds the rows of a plain list of media items, each showing a 1-based number, the title and a
 * playing icon. Each row reuses convertView with a holder stored in the view tag, and the list,
 * item and inflater come from BaseListAdapter2. The row whose tableId matches the global playback
 * id is marked while playback is on. Binding also writes back into each item, setting its
 * chapterIndex and its downloaded flag.
 */
package com.melnodex.child.story.ui.tablet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;

import java.util.Locale;

public class PlayListAdapter extends BaseListAdapter2<MediaNode> {

    public PlayListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = getInflater().inflate(R.layout.tablet_item_play_list, parent, false);
            PlayListHolder playListHolder = new PlayListHolder();
            playListHolder.titleView = (TextView) view.findViewById(R.id.tablet_item_title);
            playListHolder.iconView = (ImageView) view.findViewById(R.id.tablet_icon_playing);
            view.setTag(playListHolder);
        }
        PlayListHolder playListHolder = (PlayListHolder)view.getTag();
        // With an empty list, the view is returned without being bound.
        if (dataList == null || dataList.size() == 0) {
            return view;
        }

        MediaNode item = getItem(position);
        item.chapterIndex = position;
        if (PlaybackState.mPlaying && PlaybackState.mRid == item.tableId) {
            playListHolder.iconView.setVisibility(View.VISIBLE);
            playListHolder.titleView.setTextColor(parent.getContext().getResources().getColor(R.color.tablet_album_text_color_selected));
            // The downloaded flag is overwritten on every bind: true for the playing item and
            // false for every other one.
            item.downloaded = true;
        } else {
            // INVISIBLE keeps the icon's layout space, so the title stays in the same place
            // whether or not the row is playing.
            playListHolder.iconView.setVisibility(View.INVISIBLE);
            playListHolder.titleView.setTextColor(parent.getContext().getResources().getColor(R.color.tablet_album_text_color_normal));
            item.downloaded = false;
        }
        // Position 0 gives "1 " before the title; the number is formatted with the default locale.
        String title = String.format(Locale.getDefault(), "%d", position + 1) + " " + item.title;
        playListHolder.titleView.setText(title);

        return view;
    }

    private static class PlayListHolder{
        private TextView titleView;
        private ImageView iconView;
    }

}
