/*
 * Keeps short most-recent-first lists of played MediaNodes, one per enum constant, each with its
 * own size limit and FileCache key. Each list is read from its file when the enum class is
 * initialized and is trimmed to the limit. addRecent moves a node to the front, removes duplicates
 * and overflow, tells the listener and writes the list back.
 */
package com.melnodex.child.story.data.config;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import com.melnodex.base.cache.FileCache;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;

/**
 * 最近观看播放列表
 * <p>
 * 包括卡通 视频<br>
 * 保存最近播放项，维护为固定长度，并持久化
 */

public enum RecentPlaylist {
    Cartoon(2, "cartoon_recent"),
    Video(3, "video_recent");

    /**
     * Cartoon keeps 2 items and Video keeps 3; the constructor replaces this initial 2.
     */
    private int maxSize = 2;
    private FilterableList<MediaNode> items = new FilterableList<>();
    private String key;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    RecentPlaylist(int max, String key) {
        this.maxSize = max;
        this.key = key;

        //读副本
        String content = FileCache.readText(this.key);
        if (!StringUtils.isEmpty(content)) {
            try {
                JSONObject root = new JSONObject(content);
                FilterableList<MediaNode> nodeList = new JsonListParser2<MediaNode>().parse(root, "list", DataParser.getInstance(), null, null);
                if (nodeList != null && nodeList.size() > 0) {
                    items.appendList(nodeList);
                    //剔除多余的项目
                    if (items.size() > max) {
                        // Removes items from the tail until the size equals max; for example, five
                        // cached items with max 3 keep the first three.
                        while (max < items.size()) {
                            items.remove(max);
                        }
                    }
                }
            } catch (JSONException e) {

            }
        }
    }

    /**
     * 添加一条播放记录
     *
     * @param newRecent
     */
    public void addRecent(MediaNode newRecent) {
        if (newRecent == null) {
            return;
        }

        if (items.size() == 0) {
            items.add(newRecent);
        } else {
            //第一个相同，直接返回
            if (items.get(0).tableId == newRecent.tableId) {
                return;
            }

            //不相同添加到最前面
            items.add(0, newRecent);

            //移除重复及超出长度的项目
            int pos = 1;
            HashSet<Integer> tidMap = new HashSet<>();
            tidMap.add(newRecent.tableId);
            while (pos < items.size()) {
                MediaNode node = items.get(pos);
                if (pos > maxSize - 1 || tidMap.contains(node.tableId)) {
                    items.remove(pos);
                } else {
                    tidMap.add(node.tableId);
                    ++pos;
                }
            }
        }

        if (listener != null) {
            listener.onChanged();
        }

        //保存一份
        JSONObject root = new JsonListParser2<MediaNode>().toJson(items, DataParser.getInstance());
        if (root != null) {
            try {
                FileCache.writeText(key, root.toString());
            } catch (Exception ignored) {
            }
        }
    }

    public FilterableList<MediaNode> getItems() {
        return this.items;
    }

    public interface Listener {
        void onChanged();
    }
}
