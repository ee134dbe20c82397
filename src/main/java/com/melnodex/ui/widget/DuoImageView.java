package com.melnodex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melnodex.ui.util.DrawableUtils;

/**
 * An image view whose picture is set by drawable name, with a pressed/selected look (see
 * {@link DrawableUtils#getSelector}).
 */
public class DuoImageView extends ImageView {

    public DuoImageView(Context context) {
        super(context);
    }

    public DuoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatusImage(String drawableName) {
        setImageDrawable(DrawableUtils.getSelector(getContext(), drawableName));
    }
}
