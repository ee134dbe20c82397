/*
 * Copies the scroll view's new vertical offset into navigator.scrollY on each scroll, so
 * animateIndicator can place the indicator over scrolled tags.
 */
package com.melnodex.child.story.ui.tablet.navigation;

class NavigatorScrollListener implements ObservableScrollView.OnScrollChangedListener {

    final DuoNavigator navigator;

    NavigatorScrollListener(DuoNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        navigator.scrollY = t;
    }
}
