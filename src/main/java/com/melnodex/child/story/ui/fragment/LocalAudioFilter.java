/*
 * Decides which scanned local media items LocalAudioSelectedFrg keeps: only existing, non-hidden
 * MP3 files over 128 bytes whose path lies outside DataPathProvider.getPath(1).
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.base.callback.ItemFilter;
import com.melnodex.core.file.FileCache;
import com.melnodex.base.log.Logger;

import java.io.File;

class LocalAudioFilter implements ItemFilter<LocalMediaItem> {
    final LocalAudioSelectedFrg fragment;

    LocalAudioFilter(LocalAudioSelectedFrg frg) {
        this.fragment = frg;
    }

    @Override
    public boolean accept(LocalMediaItem item) {
        boolean accepted = false;
        String path = item.path;
        File file = new File(path);
        String ext = FileCache.getExtension(path);
        // A missing file or a null extension is rejected silently, with no log line.
        if (file.exists() && ext != null) {
            // Example: a 100-byte song.MP3 fails the size test and is logged. The extension check
            // ignores case.
            if (file.length() <= 128 || file.isHidden() || !ext.equalsIgnoreCase("mp3")) {
                Logger.log("MediaSelectedFrg", "格式过滤：" + path);
            } else {
                String dir = FileCache.getDirectory(path) + "/";
                // Any path under this prefix is logged and rejected.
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
