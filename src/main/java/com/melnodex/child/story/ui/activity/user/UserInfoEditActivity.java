/*
 * Profile edit screen. The nickname field is prefilled from the user passed in the intent, and the
 * save button sends the trimmed text through that user object. On success the current user is
 * refreshed before the screen closes. On failure the screen stays open and shows the error code,
 * so the user can try again.
 */
package com.melnodex.child.story.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.ui.activity.DdFragmentActivity;
import com.melnodex.common.callback.ActionCallback;
import com.melnodex.common.util.StringUtils;
import com.melnodex.core.util.ToastUtil;

/**
 * Edits one's own profile (extra "user"). Saving sends the new nickname and refreshes the current
 * user from the server.
 */
public class UserInfoEditActivity extends DdFragmentActivity implements View.OnClickListener {
    private DuoUser user;
    private EditText nameInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit);
        // Null when the extra is missing; the field then stays blank and every save is refused.
        user = getIntent().getParcelableExtra("user");
        nameInput = (EditText) findViewById(R.id.et_user_name);
        if (user != null) {
            nameInput.setText(user.getName());
        }
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.iv_left_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Two views share this listener: the back arrow finishes, and every other click is treated
        // as save.
        if (v.getId() == R.id.iv_left_btn) {
            finish();
            return;
        }
        String name = nameInput.getText().toString().trim();
        // A missing user and a blank or whitespace-only name get the same empty-nickname toast.
        // Example: "  " trims to "" and is rejected before any request is sent.
        if (user == null || StringUtils.isEmpty(name)) {
            ToastUtil.show("昵称不能为空");
            return;
        }
        user.updateNickname(name, new ActionCallback() {
            @Override
            public void onSuccess() {
                // UserManager is told only here, not in onFail, so only a save the server
                // confirmed refreshes the current user.
                UserManager.getInstance().onUserInfoUpdated();
                ToastUtil.show("保存成功");
                finish();
            }

            @Override
            public void onFail(int errorCode) {
                ToastUtil.show("保存失败，错误码：" + errorCode);
            }
        });
    }
}
