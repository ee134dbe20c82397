/*
 * Comparator for MediaSelectedListCallback that orders LocalMediaItem values by title through
 * StringUtils.compare.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.common.util.StringUtils;

import java.util.Comparator;

class MediaSelectedOrderComparator implements Comparator {
    final MediaSelectedListCallback listCallback;

    MediaSelectedOrderComparator(MediaSelectedListCallback callback) {
        this.listCallback = callback;
    }

    @Override
    public int compare(Object first, Object second) {
        // The raw Comparator casts both arguments, so sorting a list that holds other types throws
        // ClassCastException.
        return compareByOrder((LocalMediaItem) first, (LocalMediaItem) second);
    }

    public int compareByOrder(LocalMediaItem l, LocalMediaItem r) {
        // Ties keep their input order under Collections.sort.
        return StringUtils.compare(l.title, r.title);
    }
}
