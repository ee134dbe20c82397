/*
 * Click handler that reruns FlowPkgStatusFrg.tryLoad, whichever view was clicked.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

class FlowPkgStatusClickListener implements View.OnClickListener {
    final FlowPkgStatusFrg fragment;

    FlowPkgStatusClickListener(FlowPkgStatusFrg frg) {
        this.fragment = frg;
    }

    public void onClick(View v) {
        fragment.tryLoad();
    }
}
