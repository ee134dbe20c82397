/*
 * Click handler that starts login via UserManager.getInstance().login, passing MineTabFrg's host
 * activity. The clicked view is ignored.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.data.user.UserManager;

class MineTabLoginClickListener implements View.OnClickListener {
    final MineTabFrg fragment;

    MineTabLoginClickListener(MineTabFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserManager.getInstance().login(this.fragment.getHostActivity());
    }
}
