/*
 * When the tuning popup closes, persists the final volume and effect settings through the panel.
 * It then shows the recording bottom bar again if the activity has one.
 */
package com.melnodex.child.story.ui.frg.record;

import android.view.View;
import android.widget.PopupWindow;

import com.melnodex.child.story.R;

class PanelDismissListener implements PopupWindow.OnDismissListener {
    final TuningControlPanel panel;

    PanelDismissListener(TuningControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDismiss() {

        panel.saveFinalSettings();

        View recordIngBottom = panel.activity.findViewById(R.id.record_ing_bottom);
        if (recordIngBottom != null) {
            // 面板关闭后重新显示录制底栏
            recordIngBottom.setVisibility(View.VISIBLE);
        }
    }
}
