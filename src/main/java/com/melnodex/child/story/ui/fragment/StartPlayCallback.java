/*
 * Starts the given video player once a result arrives. Both result arguments are ignored and null
 * is always returned, so callers can only use it as a continuation.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.media.SystemVideoPlayer;

class StartPlayCallback implements ResultCallback<Object> {
     final SystemVideoPlayer player;
     final DuoMvFrg frag;

    StartPlayCallback(DuoMvFrg frg, SystemVideoPlayer videoPlayer) {
        this.frag = frg;
        this.player = videoPlayer;
    }

    @Override
    public Object onResult(Object obj, Object obj1) {
        player.start();
        return null;
    }
}
