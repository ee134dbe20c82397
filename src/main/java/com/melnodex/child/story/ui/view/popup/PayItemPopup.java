package com.melnodex.child.story.ui.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melnodex.child.story.R;
import com.melnodex.child.story.pay.common.PayChannel;

/**
 * Lets the user choose how to pay when the page named no channel.
 */
public class PayItemPopup extends PopupWindow implements View.OnClickListener {

    public interface PayItemCallback {
        void onCancel();

        void onDone(PayChannel channel);
    }

    private final PayItemCallback callback;

    public static PayItemPopup create(Activity activity, PayItemCallback callback) {
        return new PayItemPopup(activity, callback);
    }

    private PayItemPopup(Activity activity, PayItemCallback callback) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_pay_item, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.callback = callback;
        View root = getContentView();
        root.findViewById(R.id.pay_ali_btn).setOnClickListener(this);
        root.findViewById(R.id.pay_wx_btn).setOnClickListener(this);
        root.findViewById(R.id.pay_cancel_btn).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void showAt(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.pay_ali_btn) {
            callback.onDone(PayChannel.Ali);
        } else if (v.getId() == R.id.pay_wx_btn) {
            callback.onDone(PayChannel.Wx);
        } else {
            callback.onCancel();
        }
    }
}
