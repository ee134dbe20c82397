package com.melnodex.child.story.ui.frg.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentManager;

import com.gallavia.base.storage.db.DatabaseManager;
import com.gallavia.base.storage.db.sheets.MySongSheet;
import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.bean.Song;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.activity.RecordFrgActivity;
import com.melnodex.ui.widget.duodialog.DuoDialog2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecordFlowTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StubServer.startAsProxy(new File("stubs/server/data"));
    }

    @AfterClass
    public static void stopStandIn() {
        StubServer.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private RecordFrgActivity start() throws Exception {
        PlayerFacade.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordFrgActivity.class);
        intent.putExtra("song", new Song());
        final RecordFrgActivity activity = Robolectric.buildActivity(RecordFrgActivity.class, intent).setup().get();
        final BanzouSelectedFrg banzou = (BanzouSelectedFrg) activity.getSupportFragmentManager().findFragmentById(R.id.hot_frag);
        waitFor(() -> banzou.adapter.getCount() > 1);
        return activity;
    }

    @Test
    public void silentTrackIsRecordedSavedAndListed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordFrgActivity activity = start();
        final FragmentManager fm = activity.getSupportFragmentManager();
        BanzouSelectedFrg banzou = (BanzouSelectedFrg) fm.findFragmentById(R.id.hot_frag);
        assertEquals("无背景音乐", banzou.adapter.getItem(0).title);
        assertEquals("小星星(伴奏)", banzou.adapter.getItem(1).title);

        activity.findViewById(R.id.btn_start_record).performClick();
        ShadowLooper.idleMainLooper();
        final RecordMusicFrg record = (RecordMusicFrg) fm.findFragmentById(R.id.hot_frag);
        activity.findViewById(R.id.record_btn_start).performClick();
        waitFor(() -> record.songStudio.status == 3);
        record.stopRecording();
        waitFor(() -> fm.findFragmentById(R.id.hot_frag) instanceof RecordMakeFrg);

        activity.findViewById(R.id.record_make_save).performClick();
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        List<MySongSheet> works = DatabaseManager.getInstance().getMySongSheetDao().loadAll();
        assertEquals("故事", works.get(works.size() - 1).getName());
        assertTrue(new File(works.get(works.size() - 1).getLocalPath()).exists());
    }

    @Test
    public void deniedRecordPermissionShowsTheSettingsPrompt() throws Exception {
        RecordFrgActivity activity = start();
        activity.findViewById(R.id.btn_start_record).performClick();
        activity.onRequestPermissionsResult(0x51, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog() instanceof DuoDialog2);
        assertTrue(fm(activity).findFragmentById(R.id.hot_frag) instanceof BanzouSelectedFrg);
    }

    private static FragmentManager fm(RecordFrgActivity activity) {
        return activity.getSupportFragmentManager();
    }
}
