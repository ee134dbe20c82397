/*
 * Wires two radio groups for sex and age and an "all" button inside a given view, updates a tip
 * text as choices change, and reports a condition string to a ConditionListener. A condition is
 * sent only when both groups have a selection. Picking "all" clears both groups and sends "-1_-1".
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.graphics.Color;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;

/**
 * Gather condition selecting view behavior in one class.
 */

public class ConditionSelector implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Reports a condition once one option is picked in each group, as "<sex tag>_<age tag>", the
     * order the grade parameter takes.
     */
    private static final String TAG = "ConditionSelector";

    /**
     * Any of these controls may be null if the layout lacks its id, which is why the constructor
     * registers listeners only on those it finds.
     */
    private final RadioGroup sexGroup;
    private final RadioGroup ageGroup;
    private final RadioButton allButton;
    private final TextView tipView;

    private ConditionListener listener;

    private View rootView;

    /**
     * Interface provided for result callback, a simple one.
     */
    public interface ConditionListener {
        void onConditionChanged(String condition);
    }

    /**
     * Get controls declared in layout.
     */
    ConditionSelector(View condView, ConditionListener cb) {
        listener = cb;
        rootView = condView;
        sexGroup = (RadioGroup) findViewById(R.id.condition_select_sex);
        ageGroup = (RadioGroup) findViewById(R.id.condition_select_age);
        allButton = (RadioButton) findViewById(R.id.condition_select_all);
        tipView = (TextView) findViewById(R.id.select_tip);
        if (sexGroup != null) {
            sexGroup.setOnCheckedChangeListener(this);
        }
        if (ageGroup != null) {
            ageGroup.setOnCheckedChangeListener(this);
        }

        if (allButton != null) {
            allButton.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Triggered when checked state changed in sex group or age group.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clearing a group with check(-1), as the "all" handler does, calls back here with -1;
        // returning keeps a clear from being read as a pick.
        if (checkedId == -1) {
            return;
        }

        // The id belongs to a child of the group, so the lookup under rootView finds the button
        // just checked.
        RadioButton button = (RadioButton) findViewById(checkedId);
        Logger.debug(TAG, (String) button.getText());
        if (button.isChecked()) {
            tipView.setTextColor(Color.parseColor("#eeab16"));
            // Unchecking "all" calls the CompoundButton handler with false, which does nothing, so
            // no "-1_-1" follows a real pick.
            if (allButton.isChecked()) {
                allButton.setChecked(false);
            }

            String tag = (String) button.getTag();
            String name = button.getText().toString();
            RadioButton _button;
            // Example: checking a sex button tagged "1" while an age button tagged "3" is already
            // checked sends "1_3". If no age is checked yet, only a prompt shows and no condition
            // is sent.
            switch (group.getId()) {
                case R.id.condition_select_sex:
                    if (ageGroup == null || ageGroup.getCheckedRadioButtonId() == -1) {
                        tipView.setText(AppContext.getStringById(R.string.grade_choose_age));
                        return;
                    }
                    _button = (RadioButton) findViewById(ageGroup.getCheckedRadioButtonId());
                    // If the checked age button cannot be found, the age half falls back to "-1",
                    // the same value the "all" choice sends, and the tip shows no age name.
                    String first = "-1";
                    String second = "";
                    if (_button != null) {
                        first = (String) _button.getTag();
                        second = _button.getText().toString();
                    }
                    tipView.setText("您选择了：" + name + " " + second);
                    if (listener != null) {
                        listener.onConditionChanged(tag + "_" + first);
                    }
                    break;
                case R.id.condition_select_age:
                    if (sexGroup == null || sexGroup.getCheckedRadioButtonId() == -1) {
                        tipView.setText(AppContext.getStringById(R.string.grade_choose_sex));
                        return;
                    }
                    _button = (RadioButton) findViewById(sexGroup.getCheckedRadioButtonId());
                    String s = "-1";
                    String s1 = "";
                    if (_button != null) {
                        s = (String) _button.getTag();
                        s1 = _button.getText().toString();
                    }
                    tipView.setText("您选择了：" + s1 + " " + name);
                    if (listener != null) {
                        listener.onConditionChanged(s + "_" + tag);
                    }
                    break;
            }
        }
    }

    /**
     * Triggered when the "all" btn is pushed.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the checked transition acts; the unchecking done when a group button is picked is
        // ignored.
        if (isChecked) {
            if (sexGroup != null) {
                sexGroup.check(-1);
            }
            if (ageGroup != null) {
                ageGroup.check(-1);
            }
            if (tipView != null) {
                tipView.setText(R.string.tablet_selection_tip);
            }
            if (listener != null) {
                listener.onConditionChanged("-1_-1");
            }
            // This tip and the neutral color replace the text set just above and undo the
            // highlight color set when a group button is picked.
            tipView.setText(AppContext.getStringById(R.string.grade_tips));
            tipView.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Returns null when there is no root view, so every lookup in the constructor can yield null.
     */
    private View findViewById(@IdRes int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }

}
