package com.melnodex.child.story.ui.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A focusable popup that closes on a touch outside or Back. Subclasses bind their views once in
 * {@link #bindViews(View)} (through {@link #init()}) and bring them up to date in
 * {@link #refreshContent()}, which runs before every showing.
 */
public abstract class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                onDismissed();
            }
        });
    }

    protected void init() {
        bindViews(getContentView());
    }

    protected abstract void bindViews(View contentView);

    protected void refreshContent() {
    }

    protected void onDismissed() {
    }

    /**
     * Shows the popup in the middle of the window that holds parent.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the popup for a tap on anchor; in the middle unless a subclass places it by the anchor.
     */
    public void showAnchored(View anchor) {
        show(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        refreshContent();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        refreshContent();
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
