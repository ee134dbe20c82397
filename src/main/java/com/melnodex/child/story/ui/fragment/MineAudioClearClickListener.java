/*
 * Asks for confirmation before clearing MineAudioFrg's list, using a two-button dialog on the host
 * activity. Only the confirm button runs MineAudioClearConfirmListener.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.R;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;

class MineAudioClearClickListener implements View.OnClickListener {
    final MineAudioFrg fragment;

    MineAudioClearClickListener(MineAudioFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View v) {
        // The cancel button has a null listener, so it leaves the list untouched.
        DuoDialog.create(this.fragment.getHostActivity(), R.id.common_dialog).show("提示", "确定要清空列表么？", new DialogButton[]{new DialogButton("确定", new MineAudioClearConfirmListener(this)), new DialogButton("取消", null)});
    }
}
