/*
 * Playlist of MediaNode items with a cursor index and a PlayMode, built on FilterableList. current
 * is the node the list was opened from and identifies the list itself, while index points into the
 * items. Accessors clamp the cursor: an out-of-range index falls to 0, or to -1 on an empty list.
 * next and previous move the cursor and return the item, and removeById shifts it so it stays on
 * or near the same item.
 */
package com.melnodex.child.story.media.playlist;

import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;

public class PlayList extends FilterableList<MediaNode> {

    private static final long serialVersionUID = 1L;

    /**
     * Leaves index at -1 until items are added and a cursor is set.
     */
    public PlayList(MediaNode current) {
        this.current = current;
    }

    public PlayList(MediaNode node, FilterableList<MediaNode> data,
                    int currentIndex) {
        // The cursor is set after addAll because setCurrentIndex validates against size; for
        // example, five items with currentIndex 9 give index 0.
        this.clear();

        current = node;
        addAll(data);
        setCurrentIndex(currentIndex);
        setHasMore(data.isHasMore());
    }

    public void setPlayMode(PlayMode run) {
        playMode = run;
    }

    public PlayMode getPlayMode(PlayMode playMode) {
        return this.playMode;
    }

    public String getCurrentTitle() {
        MediaNode node = this.getCurrentItem();
        return node == null ? "" : node.title;
    }

    public int getCurrentId() {
        return current == null ? 0 : current.tableId;
    }

    /**
     * Unlike getCurrentItem, this repairs the cursor as a side effect: an invalid index becomes 0,
     * or -1 when empty. It returns -1 only for an empty list.
     */
    public int getCurrentIndex() {
        int tid = -1;
        if (isValidIndex(index)) {
            tid = index;
        } else if (size() == 0) {
            index = -1;
        } else {
            index = 0;
            tid = index;
        }

        return tid;
    }

    public void setCurrentIndex(int i) {
        if (this.isValidIndex(i)) {
            index = i;
        } else if (this.size() == 0) {
            index = -1;
        } else {
            index = 0;
        }
    }

    /**
     * 判断索引是否有效
     *
     * @return 是否有效
     */
    private boolean isValidIndex(int i) {
        return (i >= 0 && i < size());
    }

    public int getCurrentItemId() {
        MediaNode node = this.getCurrentItem();
        return node == null ? -1 : node.tableId;
    }

    /**
     * 播放列表id：method 15 的列表为其 tableId，其他为 0
     */
    public int getPid() {
        return current != null && current.method == 15 ? current.tableId : 0;
    }

    /**
     * 把索引移到 tableId 为 bid 的条目，没有时不动
     */
    public void setCurrentBid(int bid) {
        for (int i = 0; i < size(); i++) {
            if (get(i) != null && get(i).tableId == bid) {
                // With duplicate tableIds the first match wins.
                index = i;
                return;
            }
        }
    }

    /**
     * 判断当前是否有数据
     */
    public boolean hasCurrentItem() {
        return this.isValidIndex(index);
    }

    public MediaNode getCurrentItem() {
        /*
         * 判断索引是否有效，
         */
        MediaNode item = (this.isValidIndex(index)) ? this.get(index) : null;
        return item;
    }


    /**
     * Two lists match when their current nodes share a tableId, or both are null, and they hold
     * the same tableIds in the same order; a null item in either makes them unequal.
     */
    public boolean isSameList(PlayList other) {
        boolean isSame = false;
        if (other == null) {
            return false;
        }

        if (other.current != null && current != null) {
            isSame = other.current.tableId == current.tableId;
        } else if (other.current == null && current == null) {
            isSame = true;
        }

        isSame = isSame && this.size() == other.size();
        if (isSame) {
            for (int i = 0; i < this.size(); i++) {
                if (this.get(i) == null || other.get(i) == null) {
                    return false;
                }

                if (this.get(i).tableId != other.get(i).tableId) {
                    return false;
                }
            }
        }
        return isSame;
    }


    /**
     * 设置到下一个；
     * 如果是循环模式，则循环切换
     *
     * @return 下一条MediaNode
     */
    public MediaNode next() {
        if (this.size() == 0) {
            return null;
        }

        // ORDER and CIRCLE both wrap. Example: size 3, index 2 gives 0. SINGLE keeps a valid index
        // and returns the same item, starting at 0 when the cursor is not yet set.
        switch (playMode) {
            case ORDER://全部循环
                index = ++index % size();
                break;
            case CIRCLE:
                index = ++index % size();
                break;
            case SINGLE:
                if (!isValidIndex(index)) {
                    index = 0;
                }
                break;

            default:
        }

        // ORDER or CIRCLE starting from -1 turn ++index into 0, so the first item is returned.
        MediaNode item = this.get(index);
        return item;
    }

    /**
     * 把索引向前移动
     *
     * @return MediaNode
     */
    public MediaNode previous() {
        MediaNode item = null;

        // There is no backward wrap from the first item: index 0 returns null and keeps the
        // cursor. Example: size 3 with index 2 gives 1.
        if (index == 0 || this.size() == 0) {
            return item;
        }

        index = (index + size() - 1) % size();
        item = this.get(index);

        return item;
    }

    @Override
    public boolean isEmpty() {
        if (this.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * False for an empty list whose cursor is -1, while isLast returns true for any empty list.
     */
    public boolean isFirst() {
        if (index == 0) {
            return true;
        }
        return false;
    }

    public boolean isLast() {
        if (this.size() == 0 || index == this.size() - 1) {
            return true;
        }
        return false;
    }

    private PlayMode playMode = PlayMode.ORDER;
    public MediaNode current;
    /**
     * -1 means no cursor; the setters clamp it into range, or back to -1 for an empty list.
     */
    private int index = -1;

    public void removeById(int tid) {
        if (this.size() == 0) {
            return;
        }
        int i = 0;
        // Removes only the first node with the id. Example: with index 3, removing position 1
        // leaves index 2 on the same item, while removing position 3 moves the cursor to the
        // previous item. The break right after remove stops the for-each from iterating a changed
        // list.
        for (MediaNode node : this) {
            if (node.tableId == tid) {
                this.remove(node);
                if (i <= index) {
                    index = Math.max(0, index - 1);
                }
                break;
            }
            i++;
        }

    }

}
