/*
 * Runs a PlayDownloader's download on a background thread. If it fails while the network is up and
 * refreshUrl() still yields an address, it downloads exactly once more.
 */
package com.melnodex.child.story.media;

import com.melnodex.child.story.util.NetworkStateUtil;

class DownloadThread extends Thread {
    final PlayDownloader downloader;

    DownloadThread(PlayDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        boolean success = downloader.download();
        // 下载失败时换新地址重试一次
        if (!success && NetworkStateUtil.isNetworkAvailable() && downloader.refreshUrl()) {
            downloader.download();
        }
    }
}
