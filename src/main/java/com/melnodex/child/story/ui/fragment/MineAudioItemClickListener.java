/*
 * Calls FragmentNavigator.openPage on MineAudioFrg's host activity with 2 and the title stored at
 * construction, whichever view was clicked.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.ui.controller.FragmentNavigator;

class MineAudioItemClickListener implements View.OnClickListener {
    final MineAudioFrg fragment;
    final String title;

    MineAudioItemClickListener(MineAudioFrg frg, String s) {
        this.fragment = frg;
        this.title = s;
    }

    @Override
    public void onClick(View v) {
        FragmentNavigator.openPage(this.fragment.getHostActivity(), 2, title);
    }
}
