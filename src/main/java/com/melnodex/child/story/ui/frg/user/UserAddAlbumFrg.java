/*
 * Creates a new album from a typed name and a picked cover: the cover button asks ImagePicker for
 * pick type 8, the resulting PicEvent sets coverPath and shows the image, and the title-bar save
 * button validates both before a login check with CreateAlbumCallback. The EventBus subscription
 * spans onCreate to onDestroy, and the listener given to newInstance is kept in albumListener.
 */
package com.melnodex.child.story.ui.frg.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.message.event.PicEvents.PicEvent;
import com.melnodex.child.story.ui.fragment.BaseTitleFrg;
import com.melnodex.child.story.ui.util.ImagePicker;
import com.melnodex.child.story.ui.widgets.LoadingDialog;
import com.melnodex.core.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAddAlbumFrg extends BaseTitleFrg implements View.OnClickListener {
    private static final String TAG = "UserAddAlbumFrg";
    private ImageView coverView;
    private EditText titleInput;
    String coverPath;
    OnAlbumPickedListener albumListener;
    private LoadingDialog loadingDialog = null;

    /**
     * Shared with UserAlbumSelectFrg, which calls onAlbumPicked with the album row the user taps.
     */
    public static interface OnAlbumPickedListener {
        public void onAlbumPicked(MediaNode album);
    }

    public static UserAddAlbumFrg newInstance(OnAlbumPickedListener listener) {
        UserAddAlbumFrg frg = new UserAddAlbumFrg();
        frg.albumListener = listener;
        return frg;
    }

    @Override
    public String getTitle() {
        return "创建新专辑";
    }

    @Override
    protected void setupTitleButton() {
        // Clears padding and shows the save image centred in the title button, which makes
        // onRightBtnClick the save action.
        titleButton.setPadding(0, 0, 0, 0);
        titleButton.setStatusImage("btn_save");
        titleButton.setVisibility(View.VISIBLE);
        titleButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * Keeps one dialog at a time: a call while one is open is ignored, and hideLoading clears the
     * field so a later call builds a new one.
     */
    void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getHostActivity());
            loadingDialog.setMessage(text);
            loadingDialog.setShowProgress(true);
            loadingDialog.setCancelOnBack(false);
            loadingDialog.show();
        }
    }

    void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onRightBtnClick() {
        String title = null;
        if (titleInput.getText() == null) {
            ToastUtil.showWarning("还没有填写专辑名字");
        } else {
            // The name is trimmed, so a name of only spaces counts as empty, and the trimmed text
            // is what gets passed on.
            title = titleInput.getText().toString().trim();
            if (StringUtils.isEmpty(title)) {
                ToastUtil.showWarning("给专辑起一个好听的名字吧");
            } else if (StringUtils.isEmpty(coverPath)) {
                ToastUtil.showWarning("给专辑选一个好看的封面吧");
            } else {
                // Reached only when both name and cover are present; CreateAlbumCallback gets this
                // fragment and the trimmed name.
                UserManager.getInstance().checkLogin(getHostActivity(), new CreateAlbumCallback(this, title));
            }
        }
    }

    @Override
    protected View createView(ViewGroup parent) {
        View v = getInflater().inflate(R.layout.frg_add_new_album, parent, false);
        coverView = (ImageView) v.findViewById(R.id.iv_change_cover);
        coverView.setOnClickListener(this);
        titleInput = (EditText) v.findViewById(R.id.tv_item_title);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Msg_OnGetPic(PicEvent event) {
        // 8 is the pick type requested by this page's cover button
        if (event._type == 8) {
            // onRightBtnClick checks this field, so saving stays blocked until a type 8 pick
            // arrives.
            coverPath = event._newPath;
            String uri = ImageDownloader.Scheme.FILE.wrap(event._newPath);
            // No display options are passed here, so ImageLoader's defaults apply, unlike the
            // cover in UploadFrg.
            ImageLoader.getInstance().displayImage(uri, coverView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_change_cover: {
                ImagePicker.getInstance().pickImage(getHostActivity(), 8);
                break;
            }
            default: {
                break;
            }
        }
    }
}
