package com.melnodex.child.story.ui.activity;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.download2.DownloadStatus;

/**
 * Runs when the zip is complete: checks or extracts the game, then launches it, or offers a retry
 * that downloads the zip again.
 */
class CocosDownloadListener implements ResultCallback<DownloadStatus> {
    private final CocosLoadingActivity activity;

    CocosDownloadListener(CocosLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public DownloadStatus onResult(final DownloadStatus result, Object extra) {
        final boolean ok = activity.checkLocalGame();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                if (ok) {
                    activity.readyToLaunch = true;
                    activity.launchGame();
                } else {
                    activity.showErrorDialog("游戏资源下载失败，是否重试",
                            result.getSavePath(), result.getTempPath());
                }
            }
        });
        return result;
    }
}
