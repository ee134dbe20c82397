/*
 * Checks the folder name typed in the download-path dialog. On valid input it hides the keyboard,
 * passes true to setDialogShowing and creates the folder; otherwise it shows a toast and passes
 * false.
 */
package com.melnodex.child.story.ui.fragment;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.melnodex.base.util.AppUtils;
import com.melnodex.core.util.ToastUtil;

class DlPathValidateListener implements DialogInterface.OnClickListener {

    final DlPathFragment frag;
    final EditText text;
    final FragmentActivity activity;

    DlPathValidateListener(DlPathFragment frag, EditText text, FragmentActivity activity) {
        this.frag = frag;
        this.text = text;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String folderName = text.getText().toString();
        if (folderName == null || folderName.equals("")) {
            ToastUtil.showShort("请输入文件夹名称");
            frag.setDialogShowing(dialog, false);
        } else if (folderName.contains(" ")) {
            ToastUtil.showShort("请选择存放的文件夹");
            frag.setDialogShowing(dialog, false);
        } else {
            AppUtils.hideSoftInput(activity, text);
            // The dialog state is updated before createFolder runs.
            frag.setDialogShowing(dialog, true);
            frag.createFolder(folderName);
        }
    }
}
