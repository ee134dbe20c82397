/*
 * Requests focus for the touched view on ACTION_DOWN (0) or ACTION_UP (1) when it lacks focus.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class PicAlbumTouchListener implements View.OnTouchListener {
    final PicAlbumWebViewFrg fragment;

    PicAlbumTouchListener(PicAlbumWebViewFrg fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
            case 1:
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
