/*
 * An image view used as a two-state switch. setChecked stores the state and swaps between the on
 * and off images, and isChecked reports the stored flag.
 */
package com.gallavia.ksing.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.gallavia.ksing.R;

/**
 * 只有两种状态false和true
 *
 */
public class MyToggleButton extends AppCompatImageView
{
    private boolean checked;

    public MyToggleButton(Context context, @android.support.annotation.Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置选中状态并切换图片
     * @param isChecked 是否为按钮是否被选中
     */
    public void setChecked(boolean isChecked)
    {
        // The flag and the image are changed together here, so they always agree.
        checked = isChecked;
        if (isChecked)
        {
            setImageResource(R.drawable.switch_on);
        }
        else
        {
            setImageResource(R.drawable.switch_off);
        }
    }

    public boolean isChecked()
    {
        return checked;
    }

}
