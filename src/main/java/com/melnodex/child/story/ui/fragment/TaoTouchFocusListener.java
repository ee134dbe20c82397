/*
 * Makes a touched view request focus on press or release when it lacks focus, and returns false so
 * the touch still reaches the view's own handling.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class TaoTouchFocusListener implements View.OnTouchListener {

    TaoFrg owner;

    TaoTouchFocusListener(TaoFrg owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
        }
        return false;
    }

}
