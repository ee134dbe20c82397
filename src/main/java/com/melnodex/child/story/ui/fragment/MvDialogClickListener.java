/*
 * Any button of the attached dialog retries video playback in the fragment, because the which
 * argument is ignored.
 */
package com.melnodex.child.story.ui.fragment;

import android.content.DialogInterface;

class MvDialogClickListener implements DialogInterface.OnClickListener {
     final DuoMvFrg mvFrag;

    MvDialogClickListener(DuoMvFrg frg) {
        mvFrag = frg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mvFrag.retryPlay();
    }
}
