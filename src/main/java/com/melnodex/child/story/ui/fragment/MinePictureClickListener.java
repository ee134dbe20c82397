/*
 * Click handler that calls FragmentNavigator.openPage on MinePictureFrg's host activity with 1 and
 * the fixed title 绘本, ignoring the clicked view.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.ui.controller.FragmentNavigator;

class MinePictureClickListener implements View.OnClickListener {
    final MinePictureFrg fragment;

    MinePictureClickListener(MinePictureFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentNavigator.openPage(this.fragment.getHostActivity(), 1, "绘本");
    }
}
