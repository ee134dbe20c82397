/*
 * Runs the background download worker for favorites. After a ten-second start delay it queues
 * every saved song, story and animation not yet marked downloaded. It then loops forever, popping
 * items from the owner's pendingDownloads stack. For each item it either adopts a file that
 * already exists or fetches one into a temporary path, which is then renamed to the default cache
 * path. It reads and writes the owner's lists, stack, downloadedIds and itemCache, which
 * FavoriteManager's callers also touch, and it reports each outcome through the owner's Handler
 * and the shared database.
 */
package com.melnodex.child.story.data.config;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.download2.DownloadPaths;
import com.melnodex.child.story.media.PlayDownloader;
import com.melnodex.child.story.util.NetworkStateUtil;

import java.io.File;

class DownloadThread extends Thread {
    /**
     * Manager whose lists, stack and id maps this thread shares and changes.
     */
    final FavoriteManager owner;

    DownloadThread(FavoriteManager manager) {
        this.owner = manager;
    }

    /**
     * Pushes each song, story and animation whose playCount is 0 onto the owner's stack and
     * records it in itemCache by tableId; picture books are not scanned. It does nothing on a
     * mobile network, and run ignores its return value.
     */
    private MediaNode queueUndownloaded() {
        if (NetworkStateUtil.isMobileNetwork()) {
            return null;
        }

        MediaNode nextItem = null;

        for (int i = 0; i < owner.songs.size(); i++) {
            MediaNode item = owner.songs.get(i);
            if (item.playCount == 0) {
                owner.pendingDownloads.push(item);
                owner.itemCache.put(item.tableId, item);
            }
        }

        for (int i = 0; i < owner.stories.size(); i++) {
            MediaNode item = owner.stories.get(i);
            if (item.playCount == 0) {
                owner.pendingDownloads.push(item);
                owner.itemCache.put(item.tableId, item);
            }
        }

        for (int i = 0; i < owner.animations.size(); i++) {
            MediaNode item = owner.animations.get(i);
            if (item.playCount == 0) {
                owner.pendingDownloads.push(item);
                owner.itemCache.put(item.tableId, item);
            }
        }

        return nextItem;
    }

    /**
     * Moves the file with File.renameTo; the boolean result and any exception are dropped.
     */
    private void renameFile(String from, String to) {
        try {
            File file = new File(from);
            File file2 = new File(to);
            file.renameTo(file2);
        } catch (Exception e) {
        }
    }

    @Override
    public void run() {
        // The ten-second delay happens once; an interrupt only cuts it short before the startup
        // scan.
        try {
            sleep(10000);
        } catch (InterruptedException e1) {
        }
        queueUndownloaded();
        while (true) {
            try {
                // Polls every 300 ms while the stack is empty and also waits 300 ms before each
                // pop, so items leave one at a time, last in first out.
                if (owner.pendingDownloads.empty()) {
                    sleep(300L);
                    continue;
                } else {
                    sleep(300L);
                }

                MediaNode item = owner.pendingDownloads.pop();
                String ext = owner.getMediaExtension(item);
                item.hot = false;
                // All three paths come from DownloadPaths for the same key, tableId-orderIndex;
                // for example, tableId 42 and orderIndex 3 with extension aac give the key "42-3".
                String tmpPath = DownloadPaths.getTempFilePath(item.tableId + "-" + item.orderIndex, ext);
                String cachePath = DownloadPaths.getDefaultFilePath(item.tableId + "-" + item.orderIndex, ext);
                String oldPath = DownloadPaths.getFilePath(item.tableId + "-" + item.orderIndex, ext);
                File cacheFile = new File(cachePath);
                // A file already at the default path counts as downloaded: it goes into
                // downloadedIds, playCount becomes 1, the row is rewritten and the success code is
                // sent with tableId as arg2, all without using the network.
                if (cacheFile.exists()) {
                    owner.downloadedIds.put(item.tableId, 1);
                    item.playCount = 1;
                    FavoriteManager.database.replaceItem("melnodex_story_favorite_table", item);
                    owner.handler.sendMessage(owner.handler.obtainMessage(134217737, 0, item.tableId));
                    continue;
                } else {
                    File oldCache = new File(oldPath);
                    // Only for rank 4 items, a file at the older path is moved to the default path
                    // and handled exactly like a finished download.
                    if (oldCache.exists() && item.rank == 4) {
                        renameFile(oldPath, cachePath);
                        owner.downloadedIds.put(item.tableId, 1);
                        item.playCount = 1;
                        FavoriteManager.database.replaceItem("melnodex_story_favorite_table", item);
                        owner.handler.sendMessage(owner.handler.obtainMessage(134217737, 0, item.tableId));
                        continue;
                    }
                }

                // Downloads into the temporary path. After a failure it retries exactly once, and
                // only when a network is available and refreshUrl returns true.
                PlayDownloader downloader = new PlayDownloader(tmpPath, owner.handler, item, true);
                boolean downedflag = downloader.download();
                if (!downedflag) {
                    if (NetworkStateUtil.isNetworkAvailable()) {
                        if (downloader.refreshUrl()) {
                            downedflag = downloader.download();
                        }
                    }
                }
                // On success the item is recorded and the temporary file is renamed to the default
                // path before the message is sent, so the file is in place when the message is
                // handled.
                if (downedflag) {
                    // 下载成功 record in database too
                    owner.downloadedIds.put(item.tableId, 1);
                    FavoriteManager.database.replaceItem("melnodex_story_favorite_table", item);
                    renameFile(tmpPath, cachePath);
                    owner.handler.sendMessage(owner.handler.obtainMessage(134217737, 0, item.tableId));
                } else {
                    // On failure hot is set back to true and a different message code is sent with
                    // the tableId; the item is not pushed back on the stack.
                    item.hot = true;
                    owner.handler.sendMessage(owner.handler.obtainMessage(134217731, 0, item.tableId));
                }

            } catch (Exception e) {
                // An exception ends only this iteration: the popped item is dropped and the loop
                // keeps running.
                e.printStackTrace();
            }
        }
    }
}
