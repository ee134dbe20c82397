/*
 * Inflates the settings layout and hands it to a SettingsPresenter, which is destroyed in
 * onDestroy after the base class's own teardown.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.action.SettingsPresenter;

public class MenuSetsSetFragment extends BaseFragment {
    private SettingsPresenter settingsPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.menu_setset_fragment, container, false);
        // The presenter exists only from the moment the view is built.
        settingsPresenter = new SettingsPresenter(v, this.getActivity());
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingsPresenter.destroy();
    }
}
