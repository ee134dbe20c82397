/*
 * Applies the tapped effect from the panel's effect grid. It looks up the item at the tapped
 * position in the panel's adapter, sends that item's effect id to the recording engine and marks
 * the position as selected.
 */
package com.melnodex.child.story.ui.frg.record;

import android.view.View;
import android.widget.AdapterView;

import com.gallavia.ksing.utils.EffectList;
import com.gallavia.ksing.utils.Logger;

class EffectItemClickListener implements AdapterView.OnItemClickListener {
    final TuningControlPanel panel;

    EffectItemClickListener(TuningControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击音效后切换音效并更新选中项
        EffectList.EffectItem bean = (EffectList.EffectItem) panel.effectAdapter.getItem(position);
        // A null item leaves both the engine and the grid selection unchanged.
        if (bean != null) {
            Logger.error("TongingCtrlPanel", "setEffect: " + bean.effectType.getName() + "; id: " + bean.effectType.getId());
            panel.songStudio.setEffectByName(bean.effectType.getId());
            panel.effectAdapter.select(position);
        }
    }
}
