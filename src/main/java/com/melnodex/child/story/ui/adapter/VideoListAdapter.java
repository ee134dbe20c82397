/*
 * Fills video rows through the shared builder and bind: cover, title, subtitle, VIP mark and a
 * download button. The button's clicks reach clickListener with the position as a string tag. Here
 * the playCount view shows the duration text, and the progress text shows only the finished label,
 * never a percentage.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.holder.ItemBinder;
import com.melnodex.child.story.ui.adapter.holder.ItemViewHolder;
import com.melnodex.child.story.ui.adapter.holder.item.VideoItem2;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;

/**
 * Video rows (cover, title, subtitle, VIP mark, download button tagged with its row position). A
 * finished download (playCount 1) shows as such in place of the button.
 */
public class VideoListAdapter extends BaseListAdapter2<MediaNode> implements ItemBinder<VideoItem2, MediaNode> {
    private final ItemViewHolder.Builder<VideoItem2> builder =
            new ItemViewHolder.Builder<VideoItem2>().setItem(new VideoItem2());

    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder<VideoItem2> holder = builder.obtain(context, convertView, parent);
        bind(holder.getItem(), getItem(position), position);
        return holder.getView();
    }

    @Override
    public void bind(VideoItem2 item, MediaNode node, int position) {
        item.title.setText(node.title);
        item.subtitle.setText(node.subtitle);
        // A null duration shows as an empty string.
        item.playCount.setText(node.duration == null ? "" : node.duration);
        item.vipMark.setVisibility(node.vip ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.displayImage(node.imageUrl, item.avatar,
                ImageLoaderUtils.buildOptions(R.drawable.default_vertical_big, 0, true, true),
                R.drawable.default_vertical_big);
        // playCount 1 hides the button and shows the downloaded label. Any other value clears the
        // label and shows the button. Both are set on every bind, so recycled rows reset.
        boolean downloaded = node.playCount == 1;
        item.dlProgress.setText(downloaded ? "已下载" : "");
        item.downloadButton.setVisibility(downloaded ? View.GONE : View.VISIBLE);
        item.downloadButton.setTag(String.valueOf(position));
        item.downloadButton.setOnClickListener(clickListener);
    }
}
