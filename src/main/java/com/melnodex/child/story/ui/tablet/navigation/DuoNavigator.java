/*
 * Holds a set of DuoTag views inside an ObservableScrollView, keeps one of them selected, and
 * reports changes to a TabSelectedListener. It is set up by chaining setAnimated, setDuration,
 * setSelectedColor and addTab or addTabs; build() then creates one DuoTag per TabItem and selects
 * the first one with no slide and no callback. Taps (through TagClickListener) and selectTab both
 * go through dispatchSelection. That method either applies the new state at once, or slides a
 * coloured indicator between the two tags and lets TabAnimationListener apply the state when the
 * slide ends. isAnimating and scrollY are package fields shared with those helpers.
 */
package com.melnodex.child.story.ui.tablet.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melnodex.child.story.R;

import java.util.ArrayList;

/**
 * 平板导航栏，包含若干DuoTag。开启动画时，用indicator在起点和终点的DuoTag之间平移，
 * 动画结束后再更新两个DuoTag的选中状态。
 */

public class DuoNavigator extends FrameLayout {

    private static final String TAG = DuoNavigator.class.getSimpleName();

    public final int NO_INDEX = -1; // 没有DuoTag被选中时selectedIndex的值

    private int selectedIndex; // 当前正在显示的DuoTag序号
    private float indicatorOffset;
    private ArrayList<TabItem> tabItems;
    private boolean animated = false; // 在点击DuoTag时是否开启动画效果
    private int animationDuration; // 动画时长
    private int selectedColor; // 选中的DuoTag的背景颜色
    private ArrayList<DuoTag> tabViews; // 用于储存所有DuoTag
    private TabSelectedListener tabSelectedListener; // 导航状态改变时的监听器
    private FrameLayout contentContainer;
    private FrameLayout overlayContainer;
    private LinearLayout tabContainer;
    private ObservableScrollView scrollView;
    /**
     * Set by TabAnimationListener when a slide starts and cleared when it ends; dispatchSelection
     * drops every request in between.
     */
    boolean isAnimating = false; // 是否正在显示动画
    /**
     * Created only by build(), and only when animated is true at that moment; animateIndicator
     * uses it.
     */
    View indicator; // 用于显示动画的DuoTag
    /**
     * Vertical scroll offset of the tab list in pixels. NavigatorScrollListener writes it, and
     * animateIndicator subtracts it from tag Y positions.
     */
    int scrollY = 0;
    private final int baseDuration = 100;

    // 供同包的回调类调用私有方法
    static void applyTagStates(DuoNavigator navigator, int newPosition, int lastPosition) {
        navigator.updateTagStates(newPosition, lastPosition);
    }

    static void performSelection(DuoNavigator navigator, int position, boolean force,
                                 boolean postListener, boolean animated) {
        navigator.dispatchSelection(position, force, postListener, animated);
    }

    public interface TabSelectedListener {
        void onTabSelected(int pos);

        void onTabUnselected(int pos);

        void onTabReselected(int pos);
    }

    /**
     * When the animated argument (not the field) is true, only onTabSelected(toIndex) fires, even
     * when nothing changed: selectTab(2) while tab 2 is selected reports onTabSelected(2). When it
     * is false, a repeat gives onTabReselected, and a change gives onTabSelected for the new tab
     * and then onTabUnselected for the old one; the second call is skipped when the old index is
     * NO_INDEX.
     */
    final void notifyListener(int fromIndex, int toIndex, boolean animated) {
        if (tabSelectedListener != null) {
            if (animated) {
                tabSelectedListener.onTabSelected(toIndex);
            } else {
                if (fromIndex == toIndex) {
                    tabSelectedListener.onTabReselected(fromIndex);
                } else {
                    tabSelectedListener.onTabSelected(toIndex);
                    if (fromIndex != NO_INDEX) {
                        tabSelectedListener.onTabUnselected(fromIndex);
                    }
                }
            }

        }
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setTabSelectedListener(@NonNull TabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    /**
     * Does nothing in each callback; it can be passed where a non-null listener is required.
     */
    public static class EmptyTabSelectedListener implements TabSelectedListener {

        @Override
        public void onTabSelected(int pos) {

        }

        @Override
        public void onTabUnselected(int pos) {

        }

        @Override
        public void onTabReselected(int pos) {

        }
    }


    public DuoNavigator(@NonNull Context context) {
        this(context, null);
    }

    public DuoNavigator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults are no animation, a 100 ms duration and a white highlight. Both lists start empty,
     * so nothing appears until tabs are added and build() is called.
     */
    public DuoNavigator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animated = false;
        animationDuration = 100;
        selectedColor = Color.WHITE;
        tabItems = new ArrayList<>();
        tabViews = new ArrayList<>();
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true adds the layout under this navigator and returns the
        // navigator itself, so the lookups below search its own children.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View indicatorView = LayoutInflater.from(context).inflate(R.layout.tablet_navigator_layout, this, true);
        contentContainer = (FrameLayout) indicatorView.findViewById(R.id.navigator_container);
        overlayContainer = (FrameLayout) indicatorView.findViewById(R.id.navigator_overlay);
        tabContainer = (LinearLayout) indicatorView.findViewById(R.id.navigator_tab_container);
        scrollView = (ObservableScrollView) indicatorView.findViewById(R.id.navigator_tab_scroll);
        scrollView.setOnScrollChangeListener(new NavigatorScrollListener(this));
        // setOutlineProvider exists only from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        setClipToPadding(false);
    }


    public void selectTab(int position) {
        selectTab(position, true);
    }

    /**
     * notify is passed both as postListener and as the animated flag for notifyListener, so
     * selectTab reports only onTabSelected, never an unselect or a reselect. force is false, so
     * the indicator slides when animation is on.
     */
    public void selectTab(int position, boolean notify) {
        dispatchSelection(position, false, notify, notify);
    }

    /**
     * build() reads this to decide whether to create the indicator, so it must be set before
     * build(); animateIndicator needs that indicator.
     */
    public DuoNavigator setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public DuoNavigator setDuration(int duration) {
        animationDuration = duration;
        return this;
    }

    public DuoNavigator setSelectedColor(int color) {
        selectedColor = color;
        return this;
    }

    /**
     * Only stores the item; its DuoTag view is created in build().
     */
    public DuoNavigator addTab(@NonNull TabItem tabItem) {
        tabItems.add(tabItem);
        return this;
    }

    public DuoNavigator addTabs(@NonNull ArrayList<TabItem> tabItems) {
        this.tabItems.addAll(tabItems);
        return this;
    }

    public void build() {
        // Starting from NO_INDEX makes the dispatch below see a change and run updateTagStates for
        // tab 0. force true skips the slide, and postListener false keeps the listener silent.
        selectedIndex = NO_INDEX;
        tabViews.clear();
        if (animated) {
            indicator = new DuoTag(getContext());
            indicator.setBackgroundDrawable(new ColorDrawable(selectedColor));
            indicator.setVisibility(View.GONE);
            // Added at child index 0, so it is drawn before the container's other children.
            contentContainer.addView(indicator, 0);
        }
        for (TabItem tabItem : tabItems) {
            addTagView(tabItem);
        }
        dispatchSelection(0, true, false, false);
    }

    private void addTagView(TabItem tabItem) {
        DuoTag tabTag = new DuoTag(getContext());
        tabTag.setIcon(tabItem.loadIcon(getContext()));
        tabTag.setInactiveIcon(tabItem.loadInactiveIcon(getContext()));
        // indexOf compares with equals, which TabItem does not override, so one instance added
        // twice gives both tags the first index.
        tabTag.setPosition(tabItems.indexOf(tabItem));
        tabTag.setOnClickListener(new TagClickListener(this));
        // Must follow both icon setters, because the state drawable is built from the icons they
        // store.
        tabTag.updateIcon();
        tabViews.add(tabTag);
        tabContainer.addView(tabTag);
    }

    /**
     * force bypasses the slide, and postListener decides whether notifyListener is called. The
     * animated parameter is only passed on to notifyListener; whether a slide happens depends on
     * the animated field.
     */
    private void dispatchSelection(final int newPosition, boolean force, boolean postListener, boolean animated) {
        if (isAnimating) {
            return;
        }
        final int lastPosition = selectedIndex;
        // Same tab: the state does not change and only the optional callback runs; for example, a
        // tap on the selected tab gives onTabReselected.
        if (newPosition == lastPosition) {
            if (postListener) {
                notifyListener(lastPosition, newPosition, animated);
            }
            return;
        }
        if (this.animated && !force) {
            animateIndicator(newPosition, lastPosition, postListener, animated);
        } else {
            updateTagStates(newPosition, lastPosition);
            if (postListener) {
                notifyListener(lastPosition, newPosition, animated);
            }
        }
    }

    /**
     * Reads both tags from tabViews, so both positions must be valid indexes. build() selects tab
     * 0 without a slide, so lastPosition is set before the first slide.
     */
    private void animateIndicator(int newPosition, int lastPosition, boolean postListener, boolean animated) {
        DuoTag oldTag = tabViews.get(lastPosition);
        DuoTag currentTag = tabViews.get(newPosition);
        // The old tag's fill is cleared at once, so only the moving indicator shows the colour
        // during the slide; the new tag gets its fill in updateTagStates at the end.
        oldTag.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        indicator.setVisibility(View.VISIBLE);
        float fromX = oldTag.getX();
        float toX = currentTag.getX();
        // Tag positions are in the scrolled list's coordinates; subtracting scrollY gives the
        // offset the indicator slides along. For example, a tag at y 320 in a list scrolled by 80
        // gives 240.
        float fromY = oldTag.getY() - scrollY;
        float toY = currentTag.getY() - scrollY;
        // These are pixel offsets from the indicator's own laid-out position. No fill-after is
        // set, so the indicator snaps back when the slide ends, which is why the listener hides
        // it.
        TranslateAnimation anim = new TranslateAnimation(fromX, toX, fromY, toY);
        anim.setDuration(animationDuration);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        // The new position is passed first and the old one second; TabAnimationListener keeps that
        // order when it calls back.
        anim.setAnimationListener(new TabAnimationListener(this, newPosition, lastPosition, postListener, animated));
        indicator.startAnimation(anim);
    }

    /**
     * Both indexes are bounds-checked, so NO_INDEX or an out-of-range value just skips that tag;
     * selectedIndex is set to newPosition either way.
     */
    private void updateTagStates(int newPosition, int lastPosition) {
        if (lastPosition != NO_INDEX && lastPosition < tabViews.size()) {
            tabViews.get(lastPosition).deselect();
            tabViews.get(lastPosition).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (newPosition >= 0 && newPosition < tabViews.size()) {
            tabViews.get(newPosition).select();
            tabViews.get(newPosition).setBackgroundDrawable(new ColorDrawable(selectedColor));
        }
        selectedIndex = newPosition;
    }

}
