/*
 * Accepts a local media item for MediaSelectedFrg only when the file exists, has an extension, is
 * not hidden, is larger than 128 bytes, and has the extension mp3 in any case.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.base.callback.ItemFilter;
import com.melnodex.core.file.FileCache;
import com.melnodex.base.log.Logger;

import java.io.File;

class MediaSelectedFilter implements ItemFilter<LocalMediaItem> {
    final MediaSelectedFrg fragment;

    MediaSelectedFilter(MediaSelectedFrg frg) {
        this.fragment = frg;
    }

    @Override
    public boolean accept(LocalMediaItem item) {
        boolean accepted = false;
        String path = item.path;
        File file = new File(path);
        String ext = FileCache.getExtension(path);
        // A missing file or a null extension returns false with no log.
        if (file.exists() && ext != null) {
            if (file.length() <= 128 || file.isHidden() || !ext.equalsIgnoreCase("mp3")) {
                Logger.log("MediaSelectedFrg", "格式过滤：" + path);
            } else {
                String dir = FileCache.getDirectory(path) + "/";
                // Files under DataPathProvider.getPath(1) are logged and dropped even when they
                // pass the format checks. For example, a valid song.mp3 there still returns false.
                if (path.startsWith(DataPathProvider.getPath(1))) {
                    Logger.log("MediaSelectedFrg", "过滤音频， path：" + path);
                } else {
                    accepted = true;
                }
            }
        }
        return accepted;
    }
}
