/*
 * Titled settings page whose layout is driven by a MenuPresenter, created with the view and
 * destroyed with the fragment.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.action.MenuPresenter;

// 设置界面
public class MenuFragment extends BaseTitleFrg {
    private MenuPresenter menuPresenter;

    @Override
    protected View createView(ViewGroup container) {
        LayoutInflater inflater = this.getInflater();
        View v = inflater.inflate(R.layout.menu_fragment, container, false);
        menuPresenter = new MenuPresenter(v, this.getActivity());
        return v;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down.
        menuPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected String getTitle() {
        return "设置";
    }
}
