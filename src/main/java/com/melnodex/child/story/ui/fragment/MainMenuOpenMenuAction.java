/*
 * Menu action that puts a new MenuFragment into R.id.app_child_layout through
 * FragmentNavigator.setFragment. Both arguments are ignored and the result is always null.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.base.callback.ResultCallback;

class MainMenuOpenMenuAction implements ResultCallback<Object> {
    final MainRightMenuFrg fragment;

    MainMenuOpenMenuAction(MainRightMenuFrg frg) {
        this.fragment = frg;
    }

    @Override
    public Object onResult(Object first, Object second) {
        FragmentNavigator.setFragment(R.id.app_child_layout, new MenuFragment());
        return null;
    }
}
