/*
 * Menu action that ignores its arguments, asks AppUtils.shareApp to share the app from
 * MainRightMenuFrg's host activity, and returns null.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.base.util.AppUtils;

class MainMenuShareAction implements ResultCallback<Object> {
    final MainRightMenuFrg fragment;

    MainMenuShareAction(MainRightMenuFrg frg) {
        this.fragment = frg;
    }

    @Override
    public Object onResult(Object first, Object second) {
        AppUtils.shareApp(this.fragment.getActivity());
        return null;
    }
}
