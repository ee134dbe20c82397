package com.melnodex.child.story.ui.activity;

/**
 * Tells the user that the downloaded game is being checked.
 */
class CocosCheckUiRunnable implements Runnable {
    private final CocosLoadingActivity activity;

    CocosCheckUiRunnable(CocosLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressText != null) {
            activity.progressText.setText("正在检查游戏资源");
        }
    }
}
