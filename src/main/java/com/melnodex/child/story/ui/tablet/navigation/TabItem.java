/*
 * Describes one tab: active and inactive icon resource ids plus a title. Its package-private
 * loaders turn the ids into drawables when DuoNavigator builds each DuoTag.
 */
package com.melnodex.child.story.ui.tablet.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class TabItem {

    private int iconRes;
    private int inactiveIconRes;
    private String title;

    public TabItem() {}

    public TabItem(int iconRes, int inactiveIconRes, String title) {
        this.iconRes = iconRes;
        this.inactiveIconRes = inactiveIconRes;
        this.title = title;
    }

    /**
     * Takes the inactive icon first and the active one second, the reverse of the three-argument
     * constructor; the title stays null.
     */
    public TabItem(int inactiveIconRes, int iconRes) {
        this.iconRes = iconRes;
        this.inactiveIconRes = inactiveIconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getInactiveIconRes() {
        return inactiveIconRes;
    }

    public void setInactiveIconRes(int inactiveIconRes) {
        this.inactiveIconRes = inactiveIconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Resolves the resource through ContextCompat on each call.
     */
    Drawable loadIcon(Context context) {
        return ContextCompat.getDrawable(context, iconRes);
    }

    Drawable loadInactiveIcon(Context context) {
        return ContextCompat.getDrawable(context, inactiveIconRes);
    }
}
