package com.melnodex.child.story.ui.frg.user;

import android.app.Activity;
import android.widget.EditText;

import com.melnodex.base.callback.DataCallback;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.activity.user.UserUploadActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.common.callback.ActionCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StubServer.startAsProxy(new File("stubs/server/data"));
    }

    @AfterClass
    public static void stopStandIn() {
        StubServer.stop();
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    public static void login() throws Exception {
        UserManager.getInstance().login(new DuoUser(0, "test-open", "test-union", "测试妈妈", SHARE_MEDIA.WEIXIN), null);
        waitFor(() -> UserManager.getInstance().isLogin());
    }

    private static int fans(long uid) throws Exception {
        final int[] count = {-1};
        UserManager.getInstance().loadUser(uid, new DataCallback<DuoUser>() {
            @Override
            public void onSuccess(DuoUser user) {
                count[0] = user.getFanCount();
            }

            @Override
            public void onFailure(String error) {
            }
        });
        waitFor(() -> count[0] >= 0);
        return count[0];
    }

    @Test
    public void followThenUnfollowChangesTheFanCount() throws Exception {
        login();
        Activity activity = Robolectric.setupActivity(Activity.class);
        int before = fans(10001);
        final int[] answers = {0};
        ContentActions.toggleFollow(activity, 10001, (result, extra) -> answers[0]++);
        waitFor(() -> answers[0] == 1);
        assertEquals(before + 1, fans(10001));
        ContentActions.toggleFollow(activity, 10001, (result, extra) -> answers[0]++);
        waitFor(() -> answers[0] == 2);
        assertEquals(before, fans(10001));
    }

    @Test
    public void uploadedWorkListsOnTheUserPage() throws Exception {
        login();
        File audio = File.createTempFile("work", ".mp3");
        File cover = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[4096]);
        }
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[256]);
        }
        LocalMediaItem item = new LocalMediaItem();
        item.title = "我的小故事";
        item.path = audio.getPath();
        UserUploadActivity activity = Robolectric.setupActivity(UserUploadActivity.class);
        UploadFrg frg = UploadFrg.newInstance(item);
        FragmentNavigator.showFragment(activity, R.id.app_child_layout, frg);
        ShadowLooper.idleMainLooper();
        frg.coverPath = cover.getPath();
        ((EditText) frg.getView().findViewById(R.id.tv_item_title)).setText("我的小故事");
        frg.getView().findViewById(R.id.tv_upload_work).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());

        long uid = UserManager.getInstance().getCurrentUser().getUserId();
        final String[] page = {null};
        com.melnodex.child.story.api.RequestManager.getInstance().send(
                com.melnodex.child.story.api.ServerApi.getHomeList(uid, 0, 20),
                (org.json.JSONObject json) -> page[0] = json.toString(), error -> page[0] = "");
        waitFor(() -> page[0] != null);
        assertTrue(page[0].contains("我的小故事"));
    }
}
