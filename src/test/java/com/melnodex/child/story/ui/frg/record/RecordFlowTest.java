/*
 * Drives the record screen end to end: choosing an accompaniment, recording, tuning, previewing
 * and saving a take. It also covers local recording mode, a denied microphone permission and the
 * upload screen's routes into recording. start() launches RecordFrgActivity with an empty Song and
 * waits until the accompaniment list holds more than one row. rms measures a WAV file's loudness,
 * so saved audio can be compared with the track. The hot_frag container moves from
 * BanzouSelectedFrg to RecordMusicFrg to RecordMakeFrg, and each step waits on that change or on
 * the studio's status.
 */
package com.melnodex.child.story.ui.frg.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallavia.base.storage.db.DatabaseManager;
import com.gallavia.base.storage.db.sheets.MySongSheet;
import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.utils.EffectList;
import cn.gallavia.songstudio.LocalRtmpClient;
import com.garretra.songstudio.SongStudioInterface;
import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.activity.RecordFrgActivity;
import com.melnodex.child.story.ui.activity.user.UserUploadActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.fragment.MediaSelectedFrg;
import com.melnodex.child.story.ui.fragment.StoryHomeFrg;
import com.melnodex.ui.widget.duodialog.DuoDialog2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RecordFlowTest extends StandInTestBase {

    /** StandInTestBase's wait, with the main looper's clock moving on by 10 ms a step. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // the favourite download thread starts 10 s after the FavoriteManager
        long end = System.currentTimeMillis() + 25000;
        // The loop returns on success or after 25 seconds without throwing, so the caller's own
        // assertion reports a timeout. Each round moves the looper clock on 10 ms, which lets
        // delayed posts fire, and sleeps 10 ms of real time for background threads.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * Holds the controller of the activity from the latest start(), so a test can destroy that
     * activity.
     */
    private ActivityController<RecordFrgActivity> controller;

    /**
     * PlayerFacade is initialised before the activity is built. Waiting for more than one row
     * means the list has loaded past its first entry, which the first test expects to be a fixed
     * title.
     */
    private RecordFrgActivity start() throws Exception {
        PlayerFacade.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordFrgActivity.class);
        intent.putExtra("song", new Song());
        controller = Robolectric.buildActivity(RecordFrgActivity.class, intent).setup();
        final RecordFrgActivity activity = controller.get();
        final BanzouSelectedFrg banzou = (BanzouSelectedFrg) activity.getSupportFragmentManager().findFragmentById(R.id.hot_frag);
        waitFor(() -> banzou.adapter.getCount() > 1);
        return activity;
    }

    /** RMS of the 16-bit samples after a 44-byte WAV header. */
    static double rms(File wav) throws Exception {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        double sum = 0;
        int n = 0;
        // Reading starts after the 44 header bytes and takes little-endian shorts while two bytes
        // remain; an odd trailing byte is ignored. Example: samples 3000 and -4000 give a sum of
        // 25,000,000 and n of 2, so the result is sqrt(12,500,000), about 3536.
        for (b.position(44); b.remaining() >= 2; n++) {
            double v = b.getShort();
            sum += v * v;
        }
        // With no samples n is 0 and 0.0/0 is NaN, so any comparison made on the result is false.
        return Math.sqrt(sum / n);
    }

    @Test
    public void downloadedTrackIsRecordedTunedPreviewedAndSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every source the shadow media player meets reports a duration of 1000 ms and no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        final BanzouSelectedFrg first = (BanzouSelectedFrg) fm(start()).findFragmentById(R.id.hot_frag);
        assertEquals("无背景音乐", first.adapter.getItem(0).title);
        assertEquals("小星星(伴奏)", first.adapter.getItem(1).title);
        // ListView positions include header views, so adapter item 1 sits at 1 plus the header
        // count.
        first.listView.performItemClick(null, 1 + first.listView.getHeaderViewsCount(), 1);
        // The first tap downloads the track. The test waits until the row's play count reads 1
        // before rebuilding the page.
        waitFor(() -> first.adapter.getItem(1).playCount == 1);

        // the page anew, the track already downloaded: a tap selects it
        RecordFrgActivity activity = start();
        final FragmentManager fm = activity.getSupportFragmentManager();
        BanzouSelectedFrg banzou = (BanzouSelectedFrg) fm.findFragmentById(R.id.hot_frag);
        // A row built fresh for item 1 must show index 1 and hide its download button, because the
        // file is already on disk.
        View row = banzou.adapter.getView(1, null, banzou.listView);
        assertEquals("1", ((TextView) row.findViewById(R.id.item_index)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.download_btn).getVisibility());
        banzou.listView.performItemClick(null, 1 + banzou.listView.getHeaderViewsCount(), 1);
        // Starting the recording swaps hot_frag to RecordMusicFrg once the looper runs the
        // transaction.
        activity.findViewById(R.id.btn_start_record).performClick();
        ShadowLooper.idleMainLooper();
        final RecordMusicFrg record = (RecordMusicFrg) fm.findFragmentById(R.id.hot_frag);
        final File track = new File(record.song.fileURL);
        // An RMS above 1000 shows the selected track holds real sound rather than a silent or
        // empty file.
        assertTrue(rms(track) > 1000);
        activity.findViewById(R.id.record_btn_start).performClick();
        // The back key is pressed only after the studio's status reads 3.
        waitFor(() -> record.songStudio.status == 3);
        // Back during the take must show a DuoDialog2. Cancelling it must leave the activity open
        // with the same RecordMusicFrg in place.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        DuoDialog2 giveUp = (DuoDialog2) ShadowDialog.getLatestDialog();
        assertTrue(giveUp.isShowing());
        giveUp.cancel();
        assertTrue(!activity.isFinishing() && fm.findFragmentById(R.id.hot_frag) == record);
        // the track ends the take; the take is the silent microphone, no accompaniment
        waitFor(() -> fm.findFragmentById(R.id.hot_frag) instanceof RecordMakeFrg);
        // The take's progress must be above 0.5 when RecordMakeFrg takes over.
        assertTrue(record.progressValue > 0.5f);
        byte[] take = Files.readAllBytes(new File(record.song.recordFileURL).toPath());
        // new byte[take.length] is all zeros, so Arrays.equals checks that every byte of the
        // non-empty take is zero.
        assertTrue(take.length > 0 && Arrays.equals(take, new byte[take.length]));

        RecordMakeFrg make = (RecordMakeFrg) fm.findFragmentById(R.id.hot_frag);
        // The preview plays by itself first. The test waits until it has moved and stopped, then
        // notes the position so it can show that the play button moves it further.
        waitFor(() -> make.songStudio.getCurrentPlaybackTime() > 0 && !make.songStudio.isPlaying());
        assertTrue(make.songStudio.getCurrentPlaybackTime() > 0);
        final long played = make.songStudio.getCurrentPlaybackTime();
        activity.findViewById(R.id.record_make_play).performClick();
        waitFor(() -> make.songStudio.getCurrentPlaybackTime() > played);
        assertTrue(make.songStudio.getCurrentPlaybackTime() > played);
        // The dynamic proxy wraps the tuning panel's studio. It records each method name with its
        // arguments as text, then forwards the call, so the studio keeps working while the test
        // sees which settings the controls sent.
        final List<String> calls = new ArrayList<>();
        final SongStudioInterface studio = make.tuningPanel.songStudio;
        make.tuningPanel.songStudio = (SongStudioInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {SongStudioInterface.class}, (proxy, m, args) -> {
                    calls.add(m.getName() + Arrays.toString(args));
                    return m.invoke(studio, args);
                });
        // A music bar value of 30 must send setVolume with 0 and 30 divided by the bar's max. With
        // a max of 100 that is 0.3, and Arrays.toString writes the arguments as [0, 0.3].
        make.tuningPanel.musicBar.setProgress(30);
        GridView effects = (GridView) activity.findViewById(R.id.record_effect_gridview);
        // Tapping the second effect must send setEffectByName with that entry's id from
        // EffectList.
        effects.performItemClick(null, 1, 1);
        // The key bar is centred before the add button is pressed, and setPitch[1] is then
        // expected, one step above the middle.
        make.tuningPanel.keyBar.setProgress(make.tuningPanel.keyBar.getMax() / 2);
        activity.findViewById(R.id.btn_diao_add).performClick();
        assertTrue(calls.contains("setVolume[0, " + 30f / make.tuningPanel.musicBar.getMax() + "]"));
        assertTrue(calls.contains("setEffectByName[" + EffectList.getItems().get(1).effectType.getId() + "]"));
        assertTrue(calls.contains("setPitch[1]"));

        // No name is typed into the dialog, so the saved work must carry the name the dialog
        // already holds.
        activity.findViewById(R.id.btn_diao_reduce).performClick();
        activity.findViewById(R.id.record_make_save).performClick();
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        // The newest work is read as the last row loadAll returns.
        List<MySongSheet> works = DatabaseManager.getInstance().getMySongSheetDao().loadAll();
        assertEquals("故事", works.get(works.size() - 1).getName());
        // a silent take saved: the accompaniment at the chosen 伴奏 volume
        double ratio = rms(new File(works.get(works.size() - 1).getLocalPath())) / rms(track);
        assertEquals(30f / make.tuningPanel.musicBar.getMax(), ratio, 0.05);
    }

    @Test
    public void localTakeRecordsLocallyAndTheFinishDialogCancelDropsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordFrgActivity activity = start();
        activity.findViewById(R.id.btn_start_record).performClick();
        ShadowLooper.idleMainLooper();
        final RecordMusicFrg record = (RecordMusicFrg) fm(activity).findFragmentById(R.id.hot_frag);
        // Changing recordMode before starting must make the studio record through LocalRtmpClient,
        // which is checked once status reads 3.
        record.recordMode = RecordMusicFrg.RecordMode.VideoInvite_VideoHe;
        activity.findViewById(R.id.record_btn_start).performClick();
        waitFor(() -> record.songStudio.status == 3);
        assertTrue(record.songStudio.mRtmpClient instanceof LocalRtmpClient);
        // Finish opens an alert whose neutral button drops the take. Afterwards the start button
        // must show again and the studio's status must read 5.
        activity.findViewById(R.id.record_btn_finish).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.record_btn_start).getVisibility());
        assertEquals(5, record.songStudio.status);
        // one engine per process: this page's studio goes with it
        controller.destroy();
    }

    @Test
    public void deniedRecordPermissionShowsTheSettingsPrompt() throws Exception {
        RecordFrgActivity activity = start();
        activity.findViewById(R.id.btn_start_record).performClick();
        // The denial is delivered directly under request code 0x51, with no system dialog. The
        // settings prompt must be a DuoDialog2, and the accompaniment list must stay in hot_frag.
        activity.onRequestPermissionsResult(0x51, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog() instanceof DuoDialog2);
        assertTrue(fm(activity).findFragmentById(R.id.hot_frag) instanceof BanzouSelectedFrg);
    }

    @Test
    public void storyHouseUploadButtonLeadsToTheRecordScreen() throws Exception {
        // A 4096-byte file of zeros is both the media store's single result and the saved work's
        // local path.
        final File audio = new File(RuntimeEnvironment.getApplication().getFilesDir(), "story.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[4096]);
        }
        // The provider registered under the MediaStore authority answers every query with one row,
        // filling the requested columns with a title and this file's path. Its other operations do
        // nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(columns);
                rows.addRow(new Object[] {"小故事", audio.getPath()});
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // This works row is the one the upload screen's works list must show at position 0.
        MySongSheet sheet = new MySongSheet();
        sheet.setId("7");
        sheet.setName("我的录音");
        sheet.setLocalPath(audio.getPath());
        sheet.setCreateAt(1L);
        DatabaseManager.getInstance().getMySongSheetDao().insert(sheet);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The story home page carries the upload button. The intent that button starts is then
        // replayed into a real UserUploadActivity.
        FragmentNavigator.showFragment(main, R.id.app_child_layout, StoryHomeFrg.newInstance(new MediaNode(34, 1, "故事屋", ""), true, false, true));
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.btn_upload_audio).performClick();

        UserUploadActivity upload = Robolectric.buildActivity(UserUploadActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        FragmentManager fm = upload.getSupportFragmentManager();
        assertTrue(fm.findFragmentById(R.id.app_child_layout) instanceof StorySelectedFrg);
        upload.findViewById(R.id.btn_start_record).performClick();
        // Robolectric does not launch started activities, so the record screen is checked by the
        // class name in the next started intent.
        assertEquals(RecordFrgActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());

        ListView works = (ListView) upload.findViewById(R.id.content_lv);
        // Tapping the first saved work must open the form with it selected. Back then returns to
        // the picker.
        works.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        View form = fm.findFragmentById(R.id.app_child_layout).getView();
        assertEquals("当前选中: 我的录音", ((TextView) form.findViewById(R.id.tv_select_audio)).getText().toString());
        upload.onBackPressed();
        ShadowLooper.idleMainLooper();

        ((ViewPager) upload.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The second pager page lists media-store audio from the provider above, and exactly one
        // row is expected.
        final ListView media = (ListView) upload.findViewById(R.id.lv_choose_music_list);
        waitFor(() -> media.getAdapter() != null && media.getAdapter().getCount() == 1);
        media.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        TextView selected = (TextView) fm.findFragmentById(R.id.app_child_layout).getView().findViewById(R.id.tv_select_audio);
        assertEquals("当前选中: 小故事", selected.getText().toString());
        // Tapping the selected label opens MediaSelectedFrg, whose right button must also start
        // the record screen.
        selected.performClick();
        ShadowLooper.idleMainLooper();
        MediaSelectedFrg picker = (MediaSelectedFrg) fm.findFragmentById(R.id.app_child_layout);
        picker.getView().findViewById(R.id.iv_right_btn).performClick();
        assertEquals(RecordFrgActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
    }

    private static FragmentManager fm(RecordFrgActivity activity) {
        return activity.getSupportFragmentManager();
    }
}
