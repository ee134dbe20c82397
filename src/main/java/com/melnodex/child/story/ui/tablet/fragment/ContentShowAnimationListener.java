/*
 * Tracks a show animation on a MoreVideoView and raises its isAnimating flag when the animation
 * begins.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.view.View;
import android.view.animation.Animation;

class ContentShowAnimationListener implements Animation.AnimationListener {

    final MoreVideoView fragment;

    ContentShowAnimationListener(MoreVideoView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.fragment.isAnimating = true;
        // rootView becomes visible at the start rather than the end, so the animation can be seen
        // while it runs. isAnimating stays true until onAnimationEnd clears it.
        if (this.fragment.rootView.getVisibility() == View.GONE) {
            this.fragment.rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
