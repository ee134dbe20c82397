/*
 * Gives the touched view focus for event actions 0 and 1 when it lacks focus. It then returns
 * false, so the view still handles the touch itself.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {
     final DuoWebViewFrg frag;

    WebViewTouchListener(DuoWebViewFrg frg) {
        frag = frg;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
            case 1:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }

        return false;
    }
}
