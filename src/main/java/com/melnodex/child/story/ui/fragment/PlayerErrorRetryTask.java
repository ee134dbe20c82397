/*
 * Runs the deferred retry for a player error. It marks the video fragment as recovering and asks
 * the audio controller to resume the current media at the fragment's URL and progress. If the
 * controller declines, the original error pair is shown on the controls.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.audio.AudioController;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.message.AsyncTask2;

class PlayerErrorRetryTask extends AsyncTask2.EventObserverAdapter {
     final int framework_err;
     final int impl_err;
     final PlayerStateListener listener;

    PlayerErrorRetryTask(PlayerStateListener listener, int framework_err, int impl_err) {
        this.listener = listener;
        this.framework_err = framework_err;
        this.impl_err = impl_err;
    }

    @Override
    public void onEvent() {
        // Set before the attempt, and cleared by the next position update in MvUrlCallback.
        listener.mvFrag.recovering = true;
        if(!AudioController.getInstance().tryResume(PlayerFactory.getPlayer().getCurrentMedia(), listener.mvFrag.mvUrl, listener.mvFrag.progress)) {
            listener.mvFrag.controlView.onPlayError(this.framework_err, this.impl_err);
        }
    }
}
