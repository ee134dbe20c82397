/*
 * Accepts a MediaNode only when ContentActions reports its method as a supported type, letting
 * VideoHomeFrg filter out the rest.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.base.callback.ItemFilter;

class VideoHomeItemFilter implements ItemFilter<MediaNode> {

    VideoHomeFrg owner;

    VideoHomeItemFilter(VideoHomeFrg owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(MediaNode node) {
        return ContentActions.isSupportedType(node.method);
    }

}
