/*
 * Loading screen for a game described by a MediaNode in the intent extras: it downloads the game's
 * zip, checks or unpacks it into a per-version folder and then starts CocosGameActivity on that
 * folder. Download progress, state changes and errors arrive as Messages on LoadingHandler, which
 * updates the progress text or opens a retry dialog. The timer, download and dialog listeners are
 * given this activity, and downloadGame, checkLocalGame and launchGame are the steps they can
 * call; downloadGame must run first because it sets the paths the other two use. The back key asks
 * before leaving.
 */
package com.melnodex.child.story.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import com.melnodex.core.file.FileCache;
import com.melnodex.core.file.IoUtil;
import com.melnodex.core.file.PathUtil;
import com.gallavia.ksing.utils.ZipUtils;
import com.melnodex.base.log.Logger;
import com.melnodex.common.util.CountDownTimer2;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.download2.DownloadError;
import com.melnodex.child.story.download2.DownloadEvent;
import com.melnodex.child.story.download2.DownloadState;
import com.melnodex.child.story.download2.DownloadStatus;
import com.melnodex.child.story.download2.DownloadTask;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

public class CocosLoadingActivity extends Activity {
    private static final String TAG = "CocosLoadingActivity";
    private String gamePath = null;
    MediaNode task;
    TextView progressText;
    boolean readyToLaunch = false;
    /**
     * Holds the activity weakly so a queued message cannot keep a finished activity alive;
     * messages arriving after it is gone are dropped.
     */
    private static class LoadingHandler extends Handler {
        private WeakReference<CocosLoadingActivity> activityRef;

        public LoadingHandler(CocosLoadingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == msg.obj) {
                return;
            }
            DownloadStatus s = (DownloadStatus) msg.obj;
            CocosLoadingActivity activity = activityRef.get();
            if (null == activity) {
                return;
            }
            // msg.what is the ordinal of a DownloadEvent and msg.obj the DownloadStatus of the
            // task.
            DownloadEvent event = DownloadEvent.values()[msg.what];
            switch (event) {
                case STATE_CHANGED: {
                    if (activity.progressText != null) {
                        // Only the completed state changes the text; other states leave the last
                        // progress line in place.
                        if (s.state == DownloadState.COMPELETED) {
                            activity.progressText.setText("正在打开游戏");
                        }
                    }
                }
                break;
                case PROGRESS_REPORT:
                    if (activity.progressText != null) {
                        activity.progressText.setText("正在加载资源  " + s.getProgress() + "%");
                    }
                    break;
                case ERROR: {
                    try {
                        // msg.arg1 is a DownloadError ordinal; space and network errors show a
                        // plain message, all others offer a retry carrying the save and temp
                        // paths.
                        DownloadError error = DownloadError.values()[msg.arg1];
                        if (error == DownloadError.NOT_ENOUGH_SPACE) {
                            activity.showErrorDialog("手机空间不足，无法加载游戏");
                            Logger.debug("cocosdebug", "手机空间不足，无法加载游戏：");
                        } else if (error == DownloadError.NETWORK_UNAVAILABLE) {
                            activity.showErrorDialog("请检查手机网络状态");
                            Logger.debug("cocosdebug", "请检查手机网络状态：");
                        } else {
                            activity.showErrorDialog("游戏资源下载失败，是否重试",
                                    s.getSavePath(), s.getTempPath());
                            Logger.debug("cocosdebug", "游戏资源下载失败，是否重试");
                        }
                        Logger.debug("cocosdebug", "未知错误");
                    } catch (Exception e) {
                        Logger.error(TAG, e);
                    }
                }
                break;
                default:
                    break;

            }
        }
    }

    DownloadTask downloader = null;

    /**
     * Created with the field, so it exists before the timer or the download can use it.
     */
    private Handler handler = new LoadingHandler(this);

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CocosLoadingActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CocosLoadingActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cocos_game);
        progressText = (TextView) findViewById(R.id.tv_dload_process);
        CountDownTimer2 timer = new CountDownTimer2(new CocosLoadTimerListener(this));
        Intent intent = getIntent();
        // With no intent the task stays null, and the download steps that read it cannot run.
        if (null != intent) {
            task = MediaNode.fromBundle(intent.getExtras());
        }
        timer.start(100);
        super.onCreate(savedInstanceState);
    }

    void launchGame() {
        // Does nothing unless readyToLaunch is true; finish removes the loading screen once the
        // game is started.
        if (readyToLaunch) {
            Intent intent2 = new Intent(this, CocosGameActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent2.putExtra("game_dir", gamePath);
            intent2.putExtra("source", AppContext.INSTALL_SOURCE);
            intent2.putExtra("vip", UserManager.getInstance().isVip() ? 1 : 0);
            // CocosGameActivity stores this tableId in NativeInteraction.CURRENT_RID.
            intent2.putExtra("rid",task.tableId);
            startActivity(intent2);
            finish();
        }
    }

    final void downloadGame() {
        Logger.debug(TAG, "downloadGame");
        // The zip path is kept in task.description; the zip and the game folder are both named by
        // tableId and version, e.g. tableId 7 version 3 gives 7_v3.zip unpacked into 7_v3, so a
        // new version gets a fresh folder.
        task.description = PathUtil.join(DataPathProvider.getDir(14),
                task.tableId + "_v" + task.version + ".zip");
        gamePath = PathUtil.join(DataPathProvider.getDir(12), task.tableId + "_v" + task.version);
        // Progress and errors are posted to handler; the listener gets this activity.
        downloader = new DownloadTask(task, handler, new CocosDownloadListener(this));
        downloader.start();
    }


    /**
     * 检查本地游戏文件，不完整时重新解压
     */
    final boolean checkLocalGame() {
        // The game counts as intact only when .cfg.dat exists, lists at least one entry and every
        // listed file exists with exactly the listed size; otherwise the folder is rebuilt from
        // the zip.
        boolean ok = true;
        // The UI update is posted to the UI thread, so this method may be called from another
        // thread.
        runOnUiThread(new CocosCheckUiRunnable(this));
        boolean isEmpty = true;
        boolean suc = true;
        String config = PathUtil.join(gamePath, ".cfg.dat");
        File configFile = new File(config);
        boolean hasGame = (configFile != null && configFile.exists());
        if (hasGame) {
            InputStreamReader read = null;
            BufferedReader reader = null;
            try {
                read = new InputStreamReader(new FileInputStream(configFile));
                reader = new BufferedReader(read);
                String line = "";
                while (line != null) {
                    line = reader.readLine();
                    // 跳过空行，读到结尾时结束
                    if (line == null || StringUtils.isEmpty(line.trim())) {
                        continue;
                    }
                    line = line.trim();
                    // Each non-blank line has the form name:size; e.g. "main.js:2048" passes only
                    // if that file under gamePath is 2048 bytes.
                    String[] info = line.split(":");
                    if (info != null && info.length == 2) {
                        String fileName = info[0];
                        try {
                            long fileSize = Long.parseLong(info[1]);
                            String filePath = PathUtil.join(gamePath, fileName);
                            // A match keeps scanning; a missing file, wrong size, bad number or
                            // malformed line falls through to mark the game incomplete and stop.
                            if (FileCache.exists(filePath) && (fileSize == FileCache.getSize(filePath))) {
                                isEmpty = false;
                                continue;
                            }
                        } catch (Exception e) {
                            Logger.error("cocosdebug", e);
                        }
                    }
                    Logger.debug("CocosLoadingActivity", "set suc false 165");
                    suc = false;
                    break;
                }
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
                if (read != null) {
                    read.close();
                    read = null;
                }
                Logger.debug("CocosLoadingActivity", "set suc !isEmpty :" + !isEmpty);
            } catch (Exception e) {
                // A read failure also counts as incomplete.
                ok = false;
            } finally {
                if (reader != null) {
                    IoUtil.closeQuietly(reader);
                }
                if (read != null) {
                    IoUtil.closeQuietly(read);
                }
            }
            // isEmpty catches a config file with no valid entries at all.
            if (!suc || isEmpty) {
                ok = false;
            }
        } else {
            ok = false;
        }
        if (ok) {
            Logger.debug(TAG, "old game is OK!!!");
        } else {
            Logger.debug(TAG, "unzip game!!!");
            // extractZip 在目录已存在时直接返回，先删掉不完整的游戏目录
            FileCache.delete(gamePath);
            // The extraction result becomes the result of the whole check.
            ok = ZipUtils.extractZip(task.description, gamePath, false, null);
        }
        return ok;
    }

    boolean exitPrompted = false;

    /**
     * args go to the retry listener; the error handler passes the save and temp paths only in the
     * retry case.
     */
    public void showErrorDialog(String msg, String... args) {
        DuoDialog.create(this, R.id.common_dialog).show("提示", msg,
                new DialogButton[]{new DialogButton("重试", new CocosRetryClickListener(this, args)),
                        new DialogButton("取消", new CocosCancelClickListener(this))});
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = true;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only the key-down press opens the prompt and consumes the event; the key-up
                    // falls through to the default case and goes to the superclass.
                    exitPrompted = true;
                    DuoDialog.create(this, R.id.common_dialog).show("提示", "确定要退出吗？",
                            new DialogButton[]{new DialogButton("确定", new CocosExitClickListener(this)),
                                    new DialogButton("取消", new CocosExitCancelClickListener(this))});
                    break;
                }
            default:
                ret = super.dispatchKeyEvent(event);
                break;
        }
        return ret;
    }
}
