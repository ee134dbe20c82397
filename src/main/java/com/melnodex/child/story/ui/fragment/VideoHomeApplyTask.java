/*
 * Applies the merged recent and recommended list built by VideoHomeRefreshTask to the video home
 * screen. It shows the recent grid with padding and hands the items to its adapter.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.util.DensityUtils;

/**
 * 在主线程中更新界面
 */
class VideoHomeApplyTask implements Runnable {

    final VideoHomeRefreshTask owner;
    final FilterableList<MediaNode> items;

    VideoHomeApplyTask(VideoHomeRefreshTask owner, FilterableList<MediaNode> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        // Padding values are converted from dp to pixels: 15 for the sides and 10 for the bottom.
        // At density 2 this gives 30 and 20 pixels.
        int padding = DensityUtils.dip2px(owner.frag.getHostActivity(), 15);
        int bottom = DensityUtils.dip2px(owner.frag.getHostActivity(), 10);
        owner.frag.setViewVisibleWithPadding(owner.frag.recentGrid, true, padding, 0, padding, bottom);
        // Data is set after the grid is made visible.
        owner.frag.recentAdapter.setData(items);
    }
}
