/*
 * Retry button handler that asks the loadable fragment to reload its data.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

class DuoLoadableRetryListener implements View.OnClickListener {

    final DuoLoadableFrg frag;

    DuoLoadableRetryListener(DuoLoadableFrg frg) {
        frag = frg;
    }

    @Override
    public void onClick(View v) {
        frag.reload();
    }
}
