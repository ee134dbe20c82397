/*
 * Gives tablet fragments lazy loading: a subclass supplies a layout id, binds views in initViews
 * and fetches content in loadData. loadData runs only once the view exists and the fragment has
 * been marked visible, whichever happens first. onCreateView and setUserVisibleHint both go
 * through loadDataIfReady, which checks the three shared flags.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {

    protected Activity activity;

    protected View rootView;

    protected boolean visibleToUser;
    public boolean viewCreated;
    public boolean dataLoaded;

    protected String title = "";
    protected int type ;
    /**
     * Returns this so a caller can chain it right after constructing the fragment.
     */
    public BaseFragment setTypeAndTitle(int type ,String title){
        this.type = type ;
        this.title = title ;
        return this ;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the container attaches the returned view. viewCreated is set
        // only after initViews, so loadDataIfReady cannot start loadData before the views are
        // bound.
        rootView = inflater.inflate(getLayoutId(), null);
        if (rootView != null) {
            initViews();
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }

            viewCreated = true;
            loadDataIfReady();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 可见监听器
     * @param isVisible 此 fragment 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Reads the hint back from the superclass instead of using the argument.
        if (this.getUserVisibleHint()) {
            visibleToUser = true;
            onVisible();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        loadDataIfReady();
    }

    protected void onInvisible() {

    }


    /**
     * dataLoaded is set before loadData runs, and nothing in this class resets the flags, so
     * loadData runs at most once per instance unless a caller clears the public dataLoaded field.
     */
    protected void loadDataIfReady() {
        if (viewCreated && visibleToUser && !dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }
    public int getType(){
        return this.type ;
    }
    public void setType(int type){
        this.type = type;
    }

    /**
     * Only valid after onCreateView; before that rootView is null and the call throws
     * NullPointerException.
     */
    protected View findViewById(@IdRes int id) {
        return rootView.findViewById(id);
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void loadData();

    protected abstract void initViews();
}
