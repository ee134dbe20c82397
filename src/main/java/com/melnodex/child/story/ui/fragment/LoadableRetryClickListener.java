/*
 * Click handler for LoadableFrg that starts a new load by calling requestData, whichever view
 * fired it.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

class LoadableRetryClickListener implements View.OnClickListener {
    final LoadableFrg fragment;

    LoadableRetryClickListener(LoadableFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.requestData();
    }
}
