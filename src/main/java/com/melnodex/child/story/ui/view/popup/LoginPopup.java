package com.melnodex.child.story.ui.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.Gender;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.common.callback.ActionCallback;
import com.melnodex.core.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Login with WeChat or QQ. The platform's authorization gives the account, which the server then
 * registers or logs in (UserManager.login). The listener hears of a successful login with the user.
 */
public class LoginPopup extends PopupWindow implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(View v, Object data, int p);
    }

    private final Activity activity;
    private OnItemClickListener listener;

    public static LoginPopup create(Activity activity) {
        return new LoginPopup(activity);
    }

    private LoginPopup(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_login, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        View root = getContentView();
        root.findViewById(R.id.login_wx_btn).setOnClickListener(this);
        root.findViewById(R.id.login_qq_btn).setOnClickListener(this);
        root.findViewById(R.id.login_cancel_btn).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_cancel_btn) {
            dismiss();
            return;
        }
        final SHARE_MEDIA media = v.getId() == R.id.login_wx_btn ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.QQ;
        final int position = media == SHARE_MEDIA.WEIXIN ? 0 : 1;
        final View clicked = v;
        UMShareAPI.get(activity).getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                DuoUser platformUser = new DuoUser(0, data.get("openid"), data.get("unionid"), data.get("name"),
                        platform, Gender.MALE, data.get("iconurl"), false, false);
                UserManager.getInstance().login(platformUser, new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        dismiss();
                        if (listener != null) {
                            listener.onItemClick(clicked, UserManager.getInstance().getCurrentUser(), position);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        ToastUtil.show("登录失败，错误码：" + errorCode);
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtil.show("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.show("取消授权");
            }
        });
    }
}
