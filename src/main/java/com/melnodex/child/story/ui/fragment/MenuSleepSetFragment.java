/*
 * Titled time-setting page whose views are run by a SleepSetPresenter, created in createView and
 * destroyed after the base class in onDestroy.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.action.SleepSetPresenter;

public class MenuSleepSetFragment extends BaseTitleFrg {
    private SleepSetPresenter sleepSetPresenter;

    public MenuSleepSetFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sleepSetPresenter.destroy();
    }

    @Override
    protected String getTitle() {
        return "时间设定";
    }

    @Override
    protected View createView(ViewGroup container) {
        View v = getInflater().inflate(R.layout.menu_sleepset_fragment, container, false);
        // The presenter is given the inflated view and the host activity.
        sleepSetPresenter = new SleepSetPresenter(v, this.getActivity());
        return v;
    }
}
