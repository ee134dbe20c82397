/*
 * Hosts the recording screen. Static helpers turn a KBanZou or a built-in demo song into a Song,
 * optionally broadcast a pause action, and start this activity for result with the song in the
 * intent. On creation it goes fullscreen, reads the song, picks the device's output sample rate
 * and buffer size, and puts the first fragment into hot_frag, whose fragment type later decides
 * how keys are handled. Leaving goes through a confirm dialog that broadcasts show, cancel and ok
 * actions. A screen wake lock is held from resume to pause, and a phone-state receiver lives from
 * creation to destruction.
 */
package com.melnodex.child.story.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gallavia.base.bean.KBanZou;
import com.gallavia.base.util.ActivityHelper;
import com.gallavia.ksing.bean.ChangeFaceList;
import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.utils.StorageUtil;
import com.melnodex.child.story.R;
import com.melnodex.child.story.audio.AudioController;
import com.melnodex.child.story.ui.frg.record.BanzouSelectedFrg;
import com.melnodex.child.story.ui.frg.record.RecordMusicFrg;
import com.melnodex.ui.widget.duodialog.DuoDialog2;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordFrgActivity extends DdFragmentActivity {

    public static final String TAG = "RecordFrgActivity";


    /**
     * Both are filled by initAudioConfig as decimal strings before the first fragment is attached,
     * so they are already set when that fragment starts.
     */
    public String sampleRate = "";
    String framesPerBuffer = "";

    /**
     * Starts nothing when given a null item.
     */
    public static void startFromBanzou(Activity context, KBanZou banzoun) {
        convertAndStart(context, banzoun);
    }


    private static void convertAndStart(Activity context, KBanZou banzoun) {
        if (banzoun == null) {
            return;
        }
        // Copies the item into a Song, using the cache-param variants of the remote paths and
        // treating a haslct of 1 as having pitch data; the song is marked as having its own track
        // and started with isAddVideo false.
        Song song = new Song();
        song.uid = banzoun.getMid();
        song.singer = banzoun.getSinger();
        song.name = banzoun.getName();
        song.haslyric = banzoun.getHaslrcBool();
        song.lyric_path = banzoun.getLrcpathWithCacheParam();
        song.hasPitch = banzoun.getHaslct() == 1;
        song.pitchPath = banzoun.getLctpathWithCacheParam();
        song.songPath = banzoun.getSongpathWithCacheParam();
        song.isHasSong = true;
        song.baseURL = banzoun.getPathWithCacheParam();
        song.fileURL = banzoun.getLocalPath();
        song.songLocalPath = banzoun.getOriginLocalPath();
        song.singer_pic = banzoun.getSingerpic();
        startActivityForSong(context, song, false);
    }


    /**
     * Builds the demo Song from inline JSON, then overrides what fromJson read: pitch and song
     * track off, mCrypt 0, and baseURL set to the same value as the fullpath field; a
     * JSONException is only printed, so nothing starts.
     */
    public static void startWithDemoSong(Activity context) {
        String sjson = "{                \"lrctype\":1,\n" +
                "                \"bzid\":69228354,\n" +
                "                \"lastedittime\":1503541735,\n" +
                "                \"hassong\":0,\n" +
                "                \"singerpic\":\"http://img.example/starface/b7/b7041f344f06cac90821caefb46a3ad7_b.jpg\",\n" +
                "                \"size\":9073821,\n" +
                "                \"haslyric\":1,\n" +
                "                \"singer\":\"清唱\",\n" +
                "                \"name\":\"清唱\",\n" +
                "                \"crypt\":1,\n" +
                "                \"hashqbz\":0,\n" +
                "                \"fullpath\":\"http://media.example/ringres/mm/a48/752/38701752.aac\",\n" +
                "                \"type\":\"mp3\",\n" +
                "                \"fulllrcpath\":\"http://lyric.example/aclrc/44/bb/708ad3cb8a3ad071.aclrc\",\n" +
                "                \"haslct\":0\n" +
                "            }";
        try {
            JSONObject obj = new JSONObject(sjson);
            Song song = (Song) new Song().fromJson(obj);
            song.hasPitch = false;
            song.isHasSong = false;
            song.mCrypt = 0;
            song.baseURL = "http://media.example/ringres/mm/a48/752/38701752.aac";
            startRecordActivity(context, song, true, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * When needStop is true, the pause broadcast goes out before the activity is launched.
     */
    public static void startRecordActivity(Activity context, Song song, boolean needStop, boolean isAddVideo) {
        if (needStop) {
            context.sendBroadcast(new Intent("ijk_videoview_pause"));
        }
        startActivityForSong(context, song, isAddVideo);
    }


    private static void startActivityForSong(Activity context, Song song, boolean isAddVideo) {
        Intent intent = new Intent(context, RecordFrgActivity.class);
        intent.putExtra("isAddVideo", isAddVideo);
        intent.putExtra("song", (Serializable) song);
        // Request code 5100 lets the caller's onActivityResult recognise the result of this
        // screen.
        context.startActivityForResult(intent, 5100);
    }

    /**
     * True from onCreate until onDestroy of an instance, readable from anywhere through the class.
     */
    public static boolean isSinging = false;
    private Fragment currentFragment;
    public ChangeFaceList.Content.Result.Face.Zip faceZip;
    private Song song;
    private boolean addVideo;//为添加视频录制
    private PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, which is why it comes before
        // setContentView.
        isSinging = true;
        ActivityHelper.init(this, 4);
        progress = -1;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hot);
        song = (Song) getIntent().getSerializableExtra("song");

        System.gc();
        registerPhoneReceiver();
        setupFragment();
        // Any storage status other than 1 shows an alert, and creation carries on either way.
        if (StorageUtil.getSdCardStatus() != 1) {
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("警告").setMessage("您没有插入SD卡或者SD卡存储空间不足，录的歌曲将无法保存，为了不影响您正常使用，请插入SD卡或者清理SD卡！").create();
            dialog.show();
        }


    }


    private void setupFragment() {
        getIntent().getBooleanExtra("isAddVideo", false);
        initAudioConfig();
        Fragment targetFrg = BanzouSelectedFrg.tryLoad();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.hot_frag, targetFrg);
        transaction.commitAllowingStateLoss();
        // executePendingTransactions applies the replace at once rather than on a later pass, so
        // the fragment is already in hot_frag when onCreate returns.
        targetFrg.getFragmentManager().executePendingTransactions();
    }

    /**
     * Returns true only when both output properties were read on API 18 or later; a device whose
     * getProperty throws gets 24000 and 1024, and API 17 or lower gets 44100 and 1024.
     */
    private boolean initAudioConfig() {
        boolean useLowLatency = false;
        AudioManager myAudioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT > 17) {
            try {
                String nativeParam = myAudioMgr.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
                sampleRate = nativeParam;
                nativeParam = myAudioMgr.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
                framesPerBuffer = nativeParam;
                useLowLatency = true;
            } catch (Exception e) {
                sampleRate = "24000";
                framesPerBuffer = "1024";
            }

        } else {
            sampleRate = "44100";
            framesPerBuffer = "1024";
        }

        return useLowLatency;
    }

    /**
     * Action strings broadcast around the give-up dialog: when it appears, when the user confirms,
     * and when the user cancels.
     */
    public static final String GIVE_UP_SHOW = "record_give_up_show";
    public static final String GIVE_UP_OK = "record_give_up_ok";
    public static final String GIVE_UP_CANNEL = "record_give_up_cannel";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling depends on which fragment currently fills hot_frag.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.hot_frag);
        if (frag instanceof RecordMusicFrg) {
            RecordMusicFrg addVideoFrg = (RecordMusicFrg) frag;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                confirmGiveUp(this);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                // Home finishes the screen only when playback time is under 1000 ms, stopping
                // recording and the audio controller first; otherwise the key is swallowed and
                // nothing happens.
                if (addVideoFrg != null && addVideoFrg.songStudio != null && addVideoFrg.songStudio.getCurrentPlaybackTime() < 1000) {
                    addVideoFrg.stopRecording();
                    AudioController.getInstance(this).stop();
                    finish();
                }
                return true;
            }
        }
        // For any other fragment, back also asks for confirmation and home is consumed; all other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmGiveUp(this);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    public static void confirmGiveUp(Activity context) {
        showGiveUpDialog(context, "您确定要放弃录制的歌曲并退出吗?", null);
    }

    /**
     * A null context shows nothing, and an empty message falls back to the default text.
     */
    public static void showGiveUpDialog(Activity context, String msg, Runnable okAct) {
        if (context == null)
            return;
        if (TextUtils.isEmpty(msg))
            msg = "您确定要放弃录制的歌曲并退出吗?";
        DuoDialog2 dialog = new DuoDialog2.Builder(context)
                .setTitle("退出")
                .setCancelable(true)
                .setMessage(msg)
                .setNegativeButton("取消", (View view) -> {
                    broadcastAction(context, GIVE_UP_CANNEL);
                })
                .setPositiveButton("退出", (View view) -> {
                    // okAct runs before the activity finishes, and the ok action is broadcast
                    // after finish is requested.
                    if (okAct != null)
                        okAct.run();
                    context.finish();
                    broadcastAction(context, GIVE_UP_OK);
                })
                .create();
        // Cancelling the dialog sends the same action as the negative button, so listeners see one
        // cancel signal either way.
        dialog.setOnCancelListener((DialogInterface dia) -> {
            broadcastAction(context, GIVE_UP_CANNEL);
        });
        dialog.show();
        // The show action goes out after show() is called.
        broadcastAction(context, GIVE_UP_SHOW);
    }

    public static void broadcastAction(Activity context, String act) {
        Intent intent = new Intent(act);
        context.sendBroadcast(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Acquired once per resume; the null check prevents stacking a second lock if the field is
        // already held.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
            wakeLock.acquire();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released and cleared on every pause, so the next resume acquires a fresh lock and the
        // screen is not kept on in the background.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The flag is cleared first and the phone receiver is unregistered on destruction, pairing
        // with its registration in onCreate.
        isSinging = false;
        super.onDestroy();
        unregisterPhoneReceiver();
        System.gc();
    }

    private PhoneStatReceiver phoneReceiver;

    public void registerPhoneReceiver() {
        phoneReceiver = new PhoneStatReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // Uses the highest possible priority, Integer.MAX_VALUE.
        filter.setPriority(2147483647);
        this.registerReceiver(phoneReceiver, filter);
    }

    /**
     * A second call does nothing, because the field is cleared after unregistering.
     */
    public void unregisterPhoneReceiver() {
        if (phoneReceiver != null) {
            this.unregisterReceiver(phoneReceiver);
            phoneReceiver = null;
        }
    }

    /**
     * Shared across instances and reset to -1 on each creation.
     */
    public static int progress = -1;

    public class PhoneStatReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            tm.getCallState();
        }
    }

}
