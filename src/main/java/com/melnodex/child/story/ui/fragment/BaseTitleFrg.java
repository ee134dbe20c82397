package com.melnodex.child.story.ui.fragment;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.listener.ToggleListener;
import com.melnodex.child.story.ui.activity.DdFragmentActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.ui.widget.DuoImageView;

/**
 * A page with a title bar (left button, title, favourite button, right button) above the body
 * that the subclass builds in createView.
 */
public abstract class BaseTitleFrg extends BaseFragment {
    /**
     * The node this page shows; read from the arguments when a subclass has not set it.
     */
    public MediaNode mediaNode;
    public MediaNode parentNode;
    /**
     * false keeps a loadable page idle until it is loaded explicitly.
     */
    protected boolean autoLoad = true;
    /**
     * A player of the page's own (a preview), paused when this page is hidden.
     */
    protected MediaPlayer player;

    protected View titleLayout;
    protected TextView titleView;
    /**
     * The left button; its click is exitFragment.
     */
    protected DuoImageView titleBar;
    /**
     * The right button, hidden unless setupTitleButton shows it; its click is onRightBtnClick.
     */
    protected DuoImageView titleButton;
    /**
     * Hidden unless initFavoriteButton shows it; its click is toggleFavorite.
     */
    protected ImageView favoriteButton;

    private LayoutInflater inflater;
    private final View.OnClickListener titleClickListener = new BaseTitleClickListener(this);
    private final ToggleListener stateListener = new BaseTitleStateListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (mediaNode == null && args != null && args.containsKey("Method")) {
            mediaNode = MediaNode.fromBundle(args);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View root = inflater.inflate(R.layout.base_title_fragment, container, false);
        titleLayout = root.findViewById(R.id.title_layout);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        titleBar = (DuoImageView) root.findViewById(R.id.iv_left_btn);
        titleButton = (DuoImageView) root.findViewById(R.id.iv_right_btn);
        favoriteButton = (ImageView) root.findViewById(R.id.iv_fav_btn);
        titleBar.setOnClickListener(titleClickListener);
        titleButton.setOnClickListener(titleClickListener);
        favoriteButton.setOnClickListener(titleClickListener);

        // A page without a title (a list inside a tab or a container) shows no title bar.
        String title = getTitle();
        titleView.setText(title);
        boolean showTitle = isTitleEnabled() && !isSearchMode() && !useCustomLayout() && !StringUtils.isEmpty(title);
        titleLayout.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        setupTitleBar();
        setupTitleButton();
        initFavoriteButton();

        ViewGroup body = (ViewGroup) root.findViewById(R.id.body_layout);
        View content = createView(body);
        if (content != null) {
            body.addView(content);
        }
        return root;
    }

    /**
     * The page body, added below the title bar.
     */
    protected abstract View createView(ViewGroup container);

    protected String getTitle() {
        return "";
    }

    protected boolean isTitleEnabled() {
        return true;
    }

    /**
     * A search page shows its own input row in place of the title bar.
     */
    protected boolean isSearchMode() {
        return false;
    }

    /**
     * A page that draws its own header in place of the title bar.
     */
    protected boolean useCustomLayout() {
        return false;
    }

    protected boolean isAlbumType() {
        return false;
    }

    protected void setupTitleBar() {
    }

    protected void setupTitleButton() {
    }

    protected void initFavoriteButton() {
    }

    protected void toggleFavorite() {
    }

    protected void onLeftBtnClick() {
        exitFragment();
    }

    protected void onRightBtnClick() {
    }

    /**
     * Leaves the page; by default the same as back.
     */
    protected void exitFragment() {
        onBackPressed();
    }

    /**
     * Closes this page and shows the one below.
     */
    protected void onBackPressed() {
        FragmentNavigator.goBack(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        stateListener.onVisibilityChanged(!hidden);
    }

    public LayoutInflater getInflater() {
        if (inflater == null) {
            inflater = LayoutInflater.from(getActivity());
        }
        return inflater;
    }

    public DdFragmentActivity getHostActivity() {
        return (DdFragmentActivity) getActivity();
    }

    public Activity getHostContext() {
        return getActivity();
    }
}
