/*
 * Opens the add-album screen over the host activity when clicked, and wires its result back so a
 * newly created album appears at the top of the album selection list.
 */
package com.melnodex.child.story.ui.frg.user;

import android.view.View;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

class AddAlbumClickListener implements View.OnClickListener {
    final UserAlbumSelectFrg fragment;

    AddAlbumClickListener(UserAlbumSelectFrg frg) {
        fragment = frg;
    }

    @Override
    public void onClick(View view) {
        FragmentNavigator.addFragment(fragment.getHostActivity(), R.id.app_child_layout, UserAddAlbumFrg.newInstance(new AddAlbumResultListener(this)));
    }
}
