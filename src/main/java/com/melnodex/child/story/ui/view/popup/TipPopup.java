package com.melnodex.child.story.ui.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnodex.child.story.R;

/**
 * A message with OK and cancel; the callback hears which one was chosen. Also the base of the
 * other one-message popups.
 */
public class TipPopup extends PopupWindow implements View.OnClickListener {

    public interface UserCallback {
        void onAction(boolean bOk);
    }

    private UserCallback callback;

    public static TipPopup create(Activity activity) {
        return new TipPopup(activity, "页面加载失败，是否重试？", "重试", "取消");
    }

    public TipPopup(Activity activity, String message, String ok, String cancel) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_tip, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View root = getContentView();
        ((TextView) root.findViewById(R.id.tip_message)).setText(message);
        TextView okButton = (TextView) root.findViewById(R.id.tip_ok_btn);
        okButton.setText(ok);
        okButton.setOnClickListener(this);
        TextView cancelButton = (TextView) root.findViewById(R.id.tip_cancel_btn);
        cancelButton.setText(cancel);
        cancelButton.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void setCallback(UserCallback callback) {
        this.callback = callback;
    }

    public void showAt(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onAction(v.getId() == R.id.tip_ok_btn);
        }
    }
}
