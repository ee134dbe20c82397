/*
 * A click on the attached view retries video playback in the video fragment.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

class MvRetryClickListener implements View.OnClickListener {
     final DuoMvFrg mvFrag;

    MvRetryClickListener(DuoMvFrg frg) {
        mvFrag = frg;
    }

    @Override
    public void onClick(View v) {
        mvFrag.retryPlay();
    }
}
