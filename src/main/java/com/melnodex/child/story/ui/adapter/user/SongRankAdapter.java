package com.melnodex.child.story.ui.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.holder.ItemBinder;
import com.melnodex.child.story.ui.adapter.holder.ItemViewHolder;
import com.melnodex.child.story.ui.adapter.holder.item.UserRecSongItem;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;

/**
 * Users' works: cover, title, plays, author; the author panel, the album and the download actions
 * carry the row's MediaNode as their tag. The album action shows only for a work in an album.
 */
public class SongRankAdapter extends BaseListAdapter2<MediaNode> implements ItemBinder<UserRecSongItem, MediaNode> {
    private final ItemViewHolder.Builder<UserRecSongItem> builder =
            new ItemViewHolder.Builder<UserRecSongItem>().setItem(new UserRecSongItem());

    public SongRankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder<UserRecSongItem> holder = builder.obtain(context, convertView, parent);
        bind(holder.getItem(), getItem(position), position);
        return holder.getView();
    }

    @Override
    public void bind(UserRecSongItem item, MediaNode node, int position) {
        item.title.setText(node.title);
        item.playCount.setText(node.popularity > 0 ? node.popularity + "次播放" : "");
        item.time.setText(node.duration == null ? "" : node.duration);
        item.tracks.setText(node.album == null ? "" : node.album);
        // a user's work names its owner: user name in md5
        item.userName.setText(node.md5);
        ImageLoaderUtils.displayImage(node.imageUrl, item.cover,
                ImageLoaderUtils.buildOptions(R.drawable.default_vertical_big, 0, true, true),
                R.drawable.default_vertical_big);
        item.layoutUserPanel.setTag(node);
        item.layoutUserPanel.setOnClickListener(clickListener);
        item.albumAction.setVisibility(node.album == null || node.album.length() == 0 ? View.GONE : View.VISIBLE);
        item.albumAction.setTag(node);
        item.albumAction.setOnClickListener(clickListener);
        // playCount 1 marks a finished download
        item.downloadAction.setText(node.playCount == 1 ? "已下载" : "下载");
        item.downloadAction.setTag(node);
        item.downloadAction.setOnClickListener(clickListener);
    }
}
