package com.melnodex.child.story.ui.view.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.core.util.ToastUtil;

import org.json.JSONObject;

/**
 * Asks whether to move this phone's VIP onto the logged-in account; binding asks the server, then
 * refreshes the user and tells the listener.
 */
public class VipBindPopup extends PopupWindow implements View.OnClickListener {

    public interface OnClickListener {
        void onClick(View v, Object data);
    }

    private OnClickListener listener;

    public static VipBindPopup create(OnClickListener listener) {
        VipBindPopup popup = new VipBindPopup();
        popup.listener = listener;
        return popup;
    }

    public void show(View anchor) {
        View root = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_vip_bind, null);
        root.findViewById(R.id.vip_bind_ok_btn).setOnClickListener(this);
        root.findViewById(R.id.vip_bind_cancel_btn).setOnClickListener(this);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(final View v) {
        dismiss();
        DuoUser user = UserManager.getInstance().getCurrentUser();
        if (v.getId() != R.id.vip_bind_ok_btn || user == null) {
            return;
        }
        RequestManager.getInstance().send(ServerApi.bindVip(user.getUserId(), AppContext.ANDROID_ID), (JSONObject json) -> {
            int code = JsonUtils.getInt(json, "retCode", 200);
            if (code == 200) {
                ToastUtil.show("绑定成功");
                UserManager.getInstance().refresh();
                if (listener != null) {
                    listener.onClick(v, json);
                }
            } else {
                ToastUtil.show("绑定失败，错误码：" + code);
            }
        }, error -> ToastUtil.show("绑定失败"));
    }
}
