/*
 * Turns list actions into item clicks on its callback. select passes a position straight through.
 * Each progress report for a node is posted to the main thread, where the node's row is found and
 * clicked again.
 */
package com.melnodex.child.story.ui.action;

import android.os.Handler;
import android.os.Looper;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.PlaybackCallback;

/**
 * Acts on the rows of a list: a node whose player is this menu gets its row refreshed when its
 * play or download progresses.
 */
public class ActionMenu implements PlaybackCallback {

    public interface ItemClickCallback {
        void onItemClick(int position);

        MediaNode getItem(int position);
    }

    private final ItemClickCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ActionMenu(ItemClickCallback callback) {
        this.callback = callback;
    }

    public void select(int position) {
        callback.onItemClick(position);
    }

    @Override
    public void onProgress(int progress, int total, final MediaNode node) {
        // Posting runs the lookup and the click on the main thread, whatever thread reports
        // progress.
        handler.post(new Runnable() {
            @Override
            public void run() {
                int position = indexOf(node);
                if (position >= 0) {
                    callback.onItemClick(position);
                }
            }
        });
    }

    private int indexOf(MediaNode node) {
        // Walks getItem from 0 until it throws or gives null. A row matches by the same object or
        // the same tableId, so rows with ids 5, 7, 9 and a node with id 7 give 1.
        for (int i = 0; ; i++) {
            MediaNode item;
            try {
                item = callback.getItem(i);
            } catch (IndexOutOfBoundsException e) {
                return -1;
            }
            if (item == null) {
                return -1;
            }
            if (item == node || item.tableId == node.tableId) {
                return i;
            }
        }
    }
}
