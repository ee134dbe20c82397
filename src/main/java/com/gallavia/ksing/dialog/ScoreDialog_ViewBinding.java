/*
 * Connects ScoreDialog's @BindView fields to views. The constructor looks up each id in source and
 * assigns it to the target's public field, and unbind sets every one back to null.
 * ButterKnife.bind(this) in ScoreDialog finds this class by its name. findRequiredView throws when
 * an id is missing from the layout, and a second unbind throws IllegalStateException because
 * target has already been cleared.
 */
package com.gallavia.ksing.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallavia.ksing.R;

public class ScoreDialog_ViewBinding<T extends ScoreDialog> implements Unbinder {
    protected T target;

    @UiThread
    public ScoreDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.iv_achievement = Utils.findRequiredViewAsType(source, R.id.iv_achievement, "field 'iv_achievement'", ImageView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.iv_light = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'iv_light'", ImageView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.v_overlay = Utils.findRequiredView(source, R.id.v_overlay, "field 'v_overlay'");
        target.tv_line_score = Utils.findRequiredView(source, R.id.tv_line_score, "field 'tv_line_score'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.content = null;
        target.iv_achievement = null;
        target.iv_close = null;
        target.iv_light = null;
        target.tv_score = null;
        target.v_overlay = null;
        target.tv_line_score = null;

        this.target = null;
    }
}
