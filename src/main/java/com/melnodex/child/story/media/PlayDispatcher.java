/*
 * Starts playback requests from the UI. After playability and device checks it writes the request
 * into PlaybackState's static fields, then either launches the picture-story screen or broadcasts
 * a play intent. The singleton keeps the activity from the most recent getInstance call in a
 * static field. These methods and DevOptionsClickListener use that activity for dialogs, intents
 * and broadcasts.
 */
package com.melnodex.child.story.media;

import android.app.Activity;
import android.content.Intent;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.base.check.DownloadChecker;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.data.AppConfig;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.PlayHistoryManager;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.activity.PictureStoryView;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;

public class PlayDispatcher {
    private static PlayDispatcher INSTANCE = new PlayDispatcher();
    static Activity activity;

    public void playPicture(MediaNode mPictureStoryBean, MediaNode mPictureStoryParentBean) {
        if (mPictureStoryBean == null)
            return;
        // Both null checks and both gates must pass before any PlaybackState field changes, so a
        // refused request leaves the previous state intact.
        if (getActivity() == null)
            return;
        if (!DownloadChecker.checkPlayable(mPictureStoryBean, activity, "pic_click")) {
            return;
        }
        if (!checkDevOptions()) {
            return;
        }
        PlaybackState.mPictureStoryBean = mPictureStoryBean;
        PlaybackState.mPictureStoryParentBean = mPictureStoryParentBean;
        PlaybackState.mRequestType = 19;

        Intent intent = new Intent(getActivity(), PictureStoryView.class);
        getActivity().startActivity(intent);
        if (mPictureStoryParentBean != null) {
            // Statistics are reported only when a parent node is given, using the parent's ids and
            // path.
            StatisticsReporter.report(PlaybackState.mPictureStoryBean.tableId,
                    mPictureStoryParentBean.tableId, mPictureStoryParentBean.rootId,
                    18,
                    mPictureStoryParentBean.frmPath);
        }
    }

    public void playChapter(FilterableList<MediaNode> list, MediaNode beCollected, int index) {
        // A null list shows an error toast. An index outside the list skips the download check but
        // still goes on to play.
        if (list == null) {
            ToastUtil.showError("数据错误，无法播放");
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (list != null && index >= 0 && index < list.size()) {
            if (!DownloadChecker.checkPlayable(list.get(index), activity, "audo_click")) {
                return;
            }
        }

        // Shown before any state is written, and it does not stop playback.
        showMobileTip();

        PlaybackState.mChapterList = list;
        PlaybackState.mIndex = index;
        PlaybackState.mRequestType = 4;

        // Book fields are overwritten only when a collected node is supplied; otherwise they keep
        // their previous values.
        if (beCollected != null) {
            PlaybackState.mBookId = beCollected.tableId;
            PlaybackState.mCurBook = beCollected;
            PlaybackState.mTotalCount = beCollected.count;
            PlaybackState.mBookTitle = beCollected.title;
            PlaybackState.mType = beCollected.mediaType;
            PlaybackState.mDigest = beCollected.suffix;
        }
        // The fields above are set before the broadcast is sent, so they are in place when it is
        // delivered.
        Intent intent = new Intent("melnodex.child.story.play");
        getActivity().sendBroadcast(intent);

        PlayHistoryManager.Ins.loadPlaylist(beCollected, index, list);

        if (beCollected != null) {
            ShareHelper.logEvent("PlaySrc",
                    "" + beCollected.method);
        }
    }

    /**
     * 检查开发者选项中的配置
     */
    private boolean checkDevOptions() {
        // Returns false and shows a dialog. Its settings button opens developer settings, and the
        // cancel button has no listener.
        if (DownloadChecker.isDontKeepActivities()) {
            DuoDialog.create(activity, R.id.common_dialog).show("提示", "请关闭'开发者选项'中'不保留活动'功能，再尝试播放",
                    new DialogButton[]{new DialogButton("取消 ", null),
                            new DialogButton("设置 ", new DevOptionsClickListener(this))});
            return false;
        }
        return true;
    }

    private void showMobileTip() {
        // Shows the traffic toast only on a mobile network and only while
        // AppConfig.PLAY_MOBILE_TIP is false, then sets the flag so it shows once.
        if (!AppConfig.PLAY_MOBILE_TIP && NetworkStateUtil.isMobileNetwork()) {
            ToastUtil.show(AppContext.getStringById(R.string.toast_traffic_tips));
            AppConfig.PLAY_MOBILE_TIP = true;
        }
    }

    private Activity getActivity() {
        return activity;
    }

    public static PlayDispatcher getInstance(Activity act) {
        // Each call replaces the shared activity for every user of the singleton.
        activity = act;
        return INSTANCE;
    }
}
