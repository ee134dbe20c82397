/*
 * A single navigator tab: an icon inside a frame, inflated from a layout, whose picture follows
 * the view's selected state. setIcon and setInactiveIcon store the two drawables. updateIcon,
 * which must run after both, puts them into a StateListDrawable, so select() and deselect() swap
 * the picture just by toggling the selected flag on the icon and its frame. position holds the
 * index DuoNavigator assigns and TagClickListener reads back.
 */
package com.melnodex.child.story.ui.tablet.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnodex.child.story.R;

public class DuoTag extends FrameLayout {

    protected Drawable icon;
    protected Drawable inactiveIcon;
    protected int position;

    private ImageView iconView;
    private FrameLayout tabFrame;

    public DuoTag(@NonNull Context context) {
        this(context, null);
    }

    public DuoTag(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DuoTag(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View view = LayoutInflater.from(context).inflate(R.layout.tablet_navigator_tab_layout, this, true);
        tabFrame = (FrameLayout) view.findViewById(R.id.navigator_tab);
        iconView = (ImageView) view.findViewById(R.id.navigator_tab_icon);
    }

    public void setIcon(Drawable icon) {
        // DrawableCompat.wrap returns a drawable that can be tinted on older API levels;
        // updateIcon uses this wrapped drawable.
        this.icon = DrawableCompat.wrap(icon);
    }

    public void setInactiveIcon(Drawable inactiveIcon) {
        this.inactiveIcon = DrawableCompat.wrap(inactiveIcon);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void select() {
        iconView.setSelected(true);
        tabFrame.setSelected(true);
    }

    public void deselect() {
        iconView.setSelected(false);
        tabFrame.setSelected(false);
    }

    /**
     * Subclasses that override this must call super, or the icon view never gets its state
     * drawable.
     */
    @CallSuper
    public void updateIcon() {
        // The tag starts deselected, so the inactive icon shows until select() is called.
        iconView.setSelected(false);
        StateListDrawable drawable = new StateListDrawable();
        // The first matching state wins: selected gives icon, not selected gives inactiveIcon, and
        // the wildcard is the fallback.
        drawable.addState(new int[] {android.R.attr.state_selected}, icon);
        drawable.addState(new int[] {-android.R.attr.state_selected}, inactiveIcon);
        drawable.addState(StateSet.WILD_CARD, inactiveIcon);
        iconView.setImageDrawable(drawable);
    }
}
