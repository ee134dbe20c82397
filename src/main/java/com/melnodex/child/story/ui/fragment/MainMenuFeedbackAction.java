/*
 * Menu action that ignores both arguments. It builds a FeedbackFrg through Fragment.instantiate
 * with the application context, navigates to it under the tag FeedbackFrg, and returns null.
 */
package com.melnodex.child.story.ui.fragment;

import android.support.v4.app.Fragment;

import com.melnodex.child.story.App;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.base.callback.ResultCallback;

class MainMenuFeedbackAction implements ResultCallback<Object> {
    final MainRightMenuFrg fragment;

    MainMenuFeedbackAction(MainRightMenuFrg frg) {
        this.fragment = frg;
    }

    @Override
    public Object onResult(Object first, Object second) {
        FragmentNavigator.navigateTo(Fragment.instantiate(App.getAppContext(), FeedbackFrg.class.getName()), "FeedbackFrg");
        return null;
    }
}
