/*
 * Click handler that calls FragmentNavigator.openPage on MineVideoFrg's host activity with 1 and
 * the fixed title 儿歌, whatever view was clicked.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.ui.controller.FragmentNavigator;

class MineVideoClickListener implements View.OnClickListener {
    final MineVideoFrg fragment;

    MineVideoClickListener(MineVideoFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentNavigator.openPage(this.fragment.getHostActivity(), 1, "儿歌");
    }
}
