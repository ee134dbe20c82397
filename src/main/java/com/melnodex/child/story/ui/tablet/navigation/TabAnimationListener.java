/*
 * Created for each slide by animateIndicator, which passes the new position as fromIndex and the
 * previous one as toIndex. onAnimationEnd hands them back in the order updateTagStates and
 * notifyListener expect, so the new tab ends up selected and is reported as selected.
 */
package com.melnodex.child.story.ui.tablet.navigation;

import android.view.View;
import android.view.animation.Animation;

/**
 * indicator平移动画的回调：动画期间屏蔽新的选择；结束后隐藏indicator，更新DuoTag的选中状态，并按需通知监听器。
 */

class TabAnimationListener implements Animation.AnimationListener {

    final DuoNavigator navigator;
    final int fromIndex;
    final int toIndex;
    final boolean notifyListeners;
    final boolean notifyAnimated;

    TabAnimationListener(DuoNavigator navigator, int fromIndex, int toIndex,
                         boolean notifyListeners, boolean notifyAnimated) {
        this.navigator = navigator;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.notifyListeners = notifyListeners;
        this.notifyAnimated = notifyAnimated;
    }


    @Override
    public void onAnimationStart(Animation animation) {
        navigator.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The indicator returns to its laid-out place when the slide ends, so it is hidden before
        // the new tag takes the colour.
        navigator.indicator.setVisibility(View.GONE);
        DuoNavigator.applyTagStates(navigator, fromIndex, toIndex);
        // Cleared before the listener runs, so a listener that calls selectTab from its callback
        // is not ignored.
        navigator.isAnimating = false;
        if (notifyListeners) {
            navigator.notifyListener(toIndex, fromIndex, notifyAnimated);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
