/*
 * Builds and shows blocking alert dialogs on one activity, choosing each dialog's content by a
 * string mode key. The constructor stores the activity and key, then calls initDialog, which
 * creates the shared button listeners and the mode map. show looks the key up in that map, falls
 * back to an error dialog with a single exit button when the key is absent, and turns the chosen
 * DialogModeInfo into a non-cancelable AlertDialog.
 */
package com.melnodex.child.story.thirdparty.cocos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CocosDlgMgr {

    public static final String TAG = "DialogManager";

    /**
     * Owns every dialog that show builds, and is the activity the exit listeners finish.
     */
    Activity mActivity;
    private String mGameKey;
    /**
     * Maps a mode key to its message, button labels and listeners. It is created in initDialog, so
     * show depends on the constructor having run.
     */
    private Map<String, DialogModeInfo> mDialogModeInfoMap;

    public CocosDlgMgr(Activity context, String gameKey) {
        mActivity = context;
        mGameKey = gameKey;
        // initDialog must run here because show reads mDialogModeInfoMap, and its fallback uses
        // mClickListenerExitFromLoading, both of which are set only there.
        initDialog();
    }

    // 文字
    private static final String TEXT_PROMPT = "提示";
    /**
     * Title and button labels used by show: TEXT_PROMPT titles every dialog, and
     * TEXT_UNKNOWN_ERROR with TEXT_EXIT make up the fallback dialog.
     */
    private static final String TEXT_CONFIRM = "确定";
    private static final String TEXT_CANCEL = "取消";
    private static final String TEXT_EXIT = "退出";
    private static final String TEXT_RETRY = "重试";
    private static final String TEXT_UNKNOWN_ERROR = "未知错误";

    private DialogInterface.OnClickListener mClickListenerReloadGame;
    private DialogInterface.OnClickListener mClickListenerReloadPlugins;
    private DialogInterface.OnClickListener mClickListenerExitFromLoading;
    private DialogInterface.OnClickListener mClickListenerExitFromGame;
    private DialogInterface.OnClickListener mClickListenerCancel;

    private void initDialog() {

        mClickListenerReloadGame = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        };

        // Closes the dialog first, then ends the activity that owns it.
        mClickListenerExitFromLoading = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mActivity.finish();
            }
        };

        // Does the same as the loading exit listener, plus a log line.
        mClickListenerExitFromGame = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d(TAG, "ExitFromGame ...");
                dialog.dismiss();
                mActivity.finish();
            }
        };

        // Closes only the dialog; the activity keeps running.
        mClickListenerCancel = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d(TAG, "Cancel ...");
                dialog.dismiss();
            }
        };

        mDialogModeInfoMap = new HashMap<>();
    }

    /**
     * Mutable holder for one dialog's content; a null label or listener leaves that button out in
     * show.
     */
    private class DialogModeInfo {
        public String msg;
        public String positiveButtonText;
        public String negativeButtonText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;

        public DialogModeInfo(String msg, String positiveButtonText, String negativeButtonText,
                              DialogInterface.OnClickListener positiveListener,
                              DialogInterface.OnClickListener negativeListener) {
            set(msg, positiveButtonText, negativeButtonText, positiveListener, negativeListener);
        }

        /**
         * Overwrites all five fields at once, and the constructor delegates here, so an entry can
         * be refilled in place.
         */
        public void set(String msg, String posititveText,
                        String negativeText,
                        DialogInterface.OnClickListener positiveListener,
                        DialogInterface.OnClickListener negativeListener) {
            this.msg = msg;
            this.positiveButtonText = posititveText;
            this.negativeButtonText = negativeText;
            this.positiveListener = positiveListener;
            this.negativeListener = negativeListener;
        }
    }

    /**
     * Example: show("x") with no "x" entry logs an error and shows TEXT_UNKNOWN_ERROR with a
     * single TEXT_EXIT button, which finishes the activity. No negative button appears because its
     * label and listener are null.
     */
    public void show(String dialogMode) {
        DialogModeInfo info;
        if (mDialogModeInfoMap.containsKey(dialogMode)) {
            info = mDialogModeInfoMap.get(dialogMode);
        } else {
            Log.e(TAG, "Unknown dialog type: " + dialogMode);
            info = new DialogModeInfo(
                    TEXT_UNKNOWN_ERROR,
                    TEXT_EXIT,
                    null,
                    mClickListenerExitFromLoading,
                    null);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // Back presses and outside touches cannot dismiss the dialog, so the buttons are the
        // user's way out.
        builder.setCancelable(false);
        builder.setTitle(TEXT_PROMPT);
        // A button is added only when both its label and its listener are non-null.
        if (info.positiveButtonText != null && info.positiveListener != null) {
            builder.setPositiveButton(info.positiveButtonText, info.positiveListener);
        }
        if (info.negativeButtonText != null && info.negativeListener != null) {
            builder.setNegativeButton(info.negativeButtonText, info.negativeListener);
        }
        builder.setMessage(info.msg);
        builder.create().show();
    }


}
