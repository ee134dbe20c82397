/*
 * Tracks a hide animation on a MoreVideoView and keeps its isAnimating flag raised while the
 * animation runs.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.view.View;
import android.view.animation.Animation;

class ContentHideAnimationListener implements Animation.AnimationListener {

    final MoreVideoView fragment;

    ContentHideAnimationListener(MoreVideoView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.fragment.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // rootView is hidden only once the animation ends, so the view stays visible while it
        // plays out. isAnimating is cleared after the hide.
        if (this.fragment.rootView.getVisibility() == View.VISIBLE) {
            this.fragment.rootView.setVisibility(View.GONE);
        }
        this.fragment.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
