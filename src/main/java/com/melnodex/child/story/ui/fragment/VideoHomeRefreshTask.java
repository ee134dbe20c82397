/*
 * Builds the "recently watched" row for the video home screen. It takes up to two entries from the
 * recent video playlists, adds recommendations until the list holds three, and posts the result to
 * the UI thread through VideoHomeApplyTask. It rebuilds the fragment's positionMediaMap, which
 * maps each shown recent item's id to its PlayList. The row is not updated when fewer than two
 * items would result.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.base.thread.TaskExecutor;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.PlayHistoryManager;
import com.melnodex.child.story.data.config.RecentPlaylist;
import com.melnodex.child.story.media.playlist.PlayList;

import java.util.HashSet;

/**
 * 合并最近播放与推荐数据，刷新最近观看区域
 */
class VideoHomeRefreshTask implements Runnable {

    final VideoHomeFrg frag;

    VideoHomeRefreshTask(VideoHomeFrg frg) {
        frag = frg;
    }

    @Override
    public void run() {
        FilterableList<MediaNode> oldList = RecentPlaylist.Video.getItems();

        // Quits early when there is no recent history or recent plus recommended entries total
        // fewer than 2. In that case positionMediaMap is left unchanged.
        if (oldList == null || oldList.size() == 0 || oldList.size() + frag.recommendations.size() < 2) return;

        FilterableList<MediaNode> newList = new FilterableList<MediaNode>();
        // Cleared before the loop, so a later early return leaves the map empty.
        frag.positionMediaMap.clear();

        HashSet<Integer> recentIdSet = new HashSet<Integer>();

        for (MediaNode node : oldList) {
            // Entries with no stored playlist, or no current item, are skipped.
            PlayList playList = PlayHistoryManager.Ins.getPlaylistById(node.tableId);
            if (playList == null || playList.getCurrentItem() == null) {
                continue;
            }

            // 这两个专辑要播放到一定进度后才加入
            if ((node.tableId == 29 || node.tableId == 10000048) && playList.getCurrentIndex() < 5) {
                continue;
            }

            MediaNode current = playList.getCurrentItem();
            // Recent items get remote false and recommendations get remote true, which tells the
            // two kinds apart.
            current.remote = false;
            frag.positionMediaMap.put(current.tableId, playList);
            recentIdSet.add(node.tableId);
            // Both the album id and the current item's id are recorded, so a recommendation
            // matching either one can be filtered out.
            recentIdSet.add(current.tableId);
            newList.add(current);
            // Stops after the second recent item is added, so at most 2 recent items appear.
            if (newList.size() > 1) {
                break;
            }
        }

        // Checked again because skipped entries may have left too few items.
        if (newList == null || newList.size() == 0 || newList.size() + frag.recommendations.size() < 2) {
            return;
        }

        //将推荐的条目添加在后面
        for (MediaNode recommend : frag.recommendations) {
            recommend.remote = true;
            // Only recommendations with method 15 are filtered against recentIdSet. remote is set
            // on every recommendation before this check, including skipped ones.
            if (recommend.method == 15 && recentIdSet.contains(recommend.tableId)) {
                continue;
            }
            newList.add(recommend);
            // Caps the list at 3. For example, 2 recent items, then a method-15 recommendation
            // whose id is recent (skipped), then recommendation B, gives [recent1, recent2, B].
            if (newList.size() >= 3) {
                break;
            }
        }

        //回到主线程
        TaskExecutor.runOnUiThread(new VideoHomeApplyTask(this, newList));

    }
}
