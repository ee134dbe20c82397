/*
 * Routes clicks from the title bar's left, right and favorite buttons to the matching handler on
 * the owning BaseTitleFrg. The button is picked by its view id, so the listener must be set on
 * views that carry those ids.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.R;

class BaseTitleClickListener implements View.OnClickListener {

    /**
     * Fragment whose handlers receive the clicks; set once in the constructor.
     */
    final BaseTitleFrg frag;

    BaseTitleClickListener(BaseTitleFrg frg) {
        frag = frg;
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's buttons are handled. Clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.iv_left_btn:
                frag.onLeftBtnClick();
                break;
            case R.id.iv_right_btn:
                frag.onRightBtnClick();
                break;
            case R.id.iv_fav_btn:
                frag.toggleFavorite();
                break;

        }
    }
}
