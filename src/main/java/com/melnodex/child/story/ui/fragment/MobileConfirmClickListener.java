/*
 * Confirms playback over mobile data. A click records the user's consent in a global flag, then
 * asks the video fragment to play.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.data.AppConfig;

class MobileConfirmClickListener implements View.OnClickListener {
     final DuoMvFrg mvFrag;

    MobileConfirmClickListener(DuoMvFrg frg) {
        mvFrag = frg;
    }

    @Override
    public void onClick(View v) {
        // Set first, so the flag is already true when playWithConfirm runs.
        AppConfig.PLAY_MOBILE_CONFIRM = true;
        mvFrag.playWithConfirm();
    }
}
