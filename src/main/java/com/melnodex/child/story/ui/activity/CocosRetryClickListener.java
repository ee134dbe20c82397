package com.melnodex.child.story.ui.activity;

import android.view.View;

import com.melnodex.core.file.FileCache;

/**
 * Deletes the files it was given (the broken zip and its temp file) and downloads again.
 */
class CocosRetryClickListener implements View.OnClickListener {
    private final CocosLoadingActivity activity;
    private final String[] paths;

    CocosRetryClickListener(CocosLoadingActivity activity, String... paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void onClick(View v) {
        if (paths != null) {
            for (String path : paths) {
                FileCache.delete(path);
            }
        }
        activity.downloadGame();
    }
}
