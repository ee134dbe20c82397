/*
 * Lists a user's albums: setList replaces the data and addList adds a further page. Each row is
 * filled by bindAlbum, which SongAdapter2 also calls for its album rows, so both lists show albums
 * alike.
 */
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
 * A user's albums: cover, title and the number of works.
 */
public class AlbumAdapter extends BaseListAdapter2<MediaNode> {

    public AlbumAdapter(Activity activity) {
        super(activity);
    }

    public void setList(FilterableList<MediaNode> list) {
        setData(list);
    }

    public void addList(FilterableList<MediaNode> list) {
        appendItems(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_user_album, parent, false);
        }
        bindAlbum(convertView, getItem(position));
        return convertView;
    }

    /**
     * Works on any view inflated from item_user_album. The subtitle is the count followed by the
     * works label, so a count of 5 gives "5个作品".
     */
    static void bindAlbum(View v, MediaNode album) {
        ((TextView) v.findViewById(R.id.tv_item_title)).setText(album.title);
        ((TextView) v.findViewById(R.id.tv_item_subtitle)).setText(album.count + "个作品");
        ImageLoaderUtils.displayImage(album.imageUrl, (ImageView) v.findViewById(R.id.iv_item_cover));
    }
}
