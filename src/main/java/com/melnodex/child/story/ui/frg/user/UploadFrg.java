/*
 * Drives the form for uploading a local audio work: the user picks an audio through
 * MediaSelectedFrg, a cover through ImagePicker and an album after a login check, and types a
 * title. Picked values live in plain fields that outlive the view, and updateViews copies them
 * onto whichever views exist, so createView can rebuild the screen from them. Cover picks come
 * back as a PicEvent on the EventBus, which is registered in onCreate and dropped in onDestroy.
 * Submitting runs checkInput first and only then hands the fragment to a login check with
 * UploadSubmitCallback.
 */
package com.melnodex.child.story.ui.frg.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.base.callback.DataCallback;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.message.event.PicEvents.PicEvent;
import com.melnodex.child.story.audio.AudioController;
import com.melnodex.child.story.ui.action.PlayerControlPanel;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.activity.DdFragmentActivity;
import com.melnodex.child.story.ui.activity.user.UserUploadActivity;
import com.melnodex.child.story.ui.fragment.BaseTitleFrg;
import com.melnodex.child.story.ui.fragment.MediaSelectedFrg;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;
import com.melnodex.child.story.ui.util.ImagePicker;
import com.melnodex.child.story.ui.widgets.LoadingDialog;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.ui.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadFrg extends BaseTitleFrg implements View.OnClickListener {
    private static final String TAG = "UploadFrg";
    private TextView selectedLabel;
    private LoadingDialog loadingDialog = null;
    private ImageView coverImage;
    EditText titleInput;
    private TextView albumTitleView;
    /**
     * Handed to MediaSelectedFrg when the select-audio label is tapped; built once per fragment
     * with a reference back to it.
     */
    private DataCallback<LocalMediaItem> selectCallback = new UploadTypeListener(this);
    private int titleColor = Color.parseColor("#3b424c");
    /**
     * Set from a PicEvent of type 4; checkInput refuses to submit while it is empty, and
     * updateViews redisplays it as a file URI.
     */
    String coverPath = null;
    String tagName = null;
    String audioUrl = null;
    String defaultCategory = "故事";
    long itemId = 0;
    String albumTitle = null;
    /**
     * The chosen local audio; newInstance may preset it, and onWorkSelected replaces it.
     */
    LocalMediaItem work;
    private PlayerControlPanel coverPanel;
    private DisplayImageOptions coverOptions = ImageLoaderUtils.buildOptions(R.drawable.default_user_album_cover, 0, true, true);

    public static UploadFrg newInstance(LocalMediaItem work) {
        UploadFrg frg = new UploadFrg();
        frg.work = work;
        return frg;
    }

    @Override
    public String getTitle() {
        return "上传作品";
    }

    @Override
    public DdFragmentActivity getHostActivity() {
        // Falls back to the static UserUploadActivity.Instance when getActivity() returns null, so
        // the calls below that need a host still get one while the fragment is not attached.
        DdFragmentActivity activity = (DdFragmentActivity) super.getActivity();
        return activity == null ? UserUploadActivity.Instance : activity;
    }

    @Override
    protected View createView(ViewGroup parent) {
        View v = getInflater().inflate(R.layout.frg_user_upload, parent, false);
        selectedLabel = ViewUtils.initTextView(v, R.id.tv_select_audio, "选择资源", this);
        if (work != null)
            selectedLabel.setText("当前选中: " + work.title);
        coverImage = (ImageView) v.findViewById(R.id.iv_change_cover);
        coverImage.setOnClickListener(this);
        titleInput = (EditText) v.findViewById(R.id.tv_item_title);
        titleInput.setOnClickListener(this);
        albumTitleView = (TextView) v.findViewById(R.id.album_title_tv);
        // The panel object is kept across view recreations and only re-initialised against the new
        // view, so the same object stays the one registered with PlayerManager.
        if (coverPanel == null) {
            coverPanel = new PlayerControlPanel();
        }
        coverPanel.init(getHostActivity(), v);
        View btn = v.findViewById(R.id.change_cover_panel);
        btn.setOnClickListener(this);
        v.findViewById(R.id.tv_upload_work).setOnClickListener(this);
        v.findViewById(R.id.album_panel).setOnClickListener(this);
        // This runs on every view creation; addListener skips the panel when it is registered
        // already, and onDestroy removes it.
        PlayerManager.getInstance(getHostActivity()).addListener(coverPanel);
        // Replays work, albumTitle and coverPath onto the fresh views; without it a recreated view
        // would show defaults although the fields are still set.
        updateViews();
        return v;
    }

    final void updateViews() {
        if (work != null) {
            // bindWork sets the title box to work.title on every call, so each updateViews call
            // replaces a title the user has typed.
            bindWork(work);
        }
        if (!StringUtils.isEmpty(albumTitle)) {
            albumTitleView.setText(albumTitle);
            albumTitleView.setTextColor(Color.parseColor("#3b424c"));
        }
        if (!StringUtils.isEmpty(coverPath)) {
            // wrap turns a local path into a file URI string, the form ImageLoader takes for files
            // on disk.
            String uri = ImageDownloader.Scheme.FILE.wrap(coverPath);
            ImageLoader.getInstance().displayImage(uri, coverImage, coverOptions);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removing the panel pairs with the addListener in createView; stop halts the shared
        // AudioController once the page is gone.
        PlayerManager.getInstance(getHostActivity()).removeListener(coverPanel);
        AudioController.getInstance(getHostActivity()).stop();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Msg_OnGetPic(PicEvent event) {
        // 4 is the pick type requested by this page's cover button
        if (event._type == 4) {
            coverPath = event._newPath;
            String uri = ImageDownloader.Scheme.FILE.wrap(event._newPath);
            ImageLoader.getInstance().displayImage(uri, coverImage, coverOptions);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_audio:
                FragmentNavigator.showFragment(getHostActivity(), R.id.app_child_layout, MediaSelectedFrg.newInstance(selectCallback));
                break;
            case R.id.iv_change_cover: {
                ImagePicker.getInstance().pickImage(getHostActivity(), 4);
                break;
            }
            case R.id.tv_upload_work: {
                submitWork();
                break;
            }
            case R.id.album_panel: {
                // The album choice starts only behind a login check; AlbumPickerCallback receives
                // this fragment.
                UserManager.getInstance().checkLogin(getHostActivity(), new AlbumPickerCallback(this));
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Builds and shows a non-cancellable progress dialog only when none is open; a second call
     * while one is shown does nothing, so the first message stays.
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
            // Nulling the field lets the next showLoading build a fresh dialog.
            loadingDialog = null;
        }
    }

    /**
     * Checks title, then audio path, then cover path, stopping at the first missing one with its
     * own warning; for example a filled title with no work shows only the second warning.
     */
    private boolean checkInput() {
        CharSequence text = titleInput.getText();
        if (text == null || StringUtils.isEmpty(text.toString())) {
            ToastUtil.showWarning("还没有填写作品名称～～");
            return false;
        }
        if (work == null || StringUtils.isEmpty(work.path)) {
            ToastUtil.showWarning("但前作品为空或解析失败，换一首试试吧");
            return false;
        }
        if (StringUtils.isEmpty(coverPath)) {
            ToastUtil.showWarning("选择一个好看的故事封面吧");
            return false;
        }

        return true;
    }

    private void submitWork() {
        if (checkInput()) {
            UserManager.getInstance().checkLogin(getHostActivity(), new UploadSubmitCallback(this));
        }
    }

    /**
     * A local audio picked through selectCallback; the form shows it when its views exist.
     */
    void onWorkSelected(LocalMediaItem work) {
        this.work = work;
        if (titleInput != null) {
            // A non-null titleInput means createView has run; otherwise the item is only stored
            // and createView's updateViews binds it later.
            selectedLabel.setText("当前选中: " + work.title);
            updateViews();
        }
    }

    private void bindWork(LocalMediaItem work) {
        this.work = work;
        // The player panel gets the same item as its play info, so it always matches the item
        // shown in the form.
        coverPanel.setPlayInfo(work);
        titleInput.setText(work.title);
        titleInput.setTextColor(titleColor);
    }
}
