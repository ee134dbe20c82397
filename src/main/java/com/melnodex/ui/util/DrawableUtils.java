package com.melnodex.ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Drawables looked up by resource name. A selector for base name "x" takes "x_selected" for the
 * pressed, selected and checked states and "x_normal" (or "x" itself) otherwise.
 */
public class DrawableUtils {

    public static Drawable getDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    public static StateListDrawable getSelector(Context context, String baseName) {
        StateListDrawable selector = new StateListDrawable();
        Drawable selected = getDrawable(context, baseName + "_selected");
        if (selected != null) {
            selector.addState(new int[]{android.R.attr.state_pressed}, selected);
            selector.addState(new int[]{android.R.attr.state_selected}, selected);
            selector.addState(new int[]{android.R.attr.state_checked}, selected);
        }
        Drawable normal = getDrawable(context, baseName + "_normal");
        if (normal == null) {
            normal = getDrawable(context, baseName);
        }
        if (normal != null) {
            selector.addState(new int[]{}, normal);
        }
        return selector;
    }
}
