/*
 * Tests the user pages against StubServer: following, uploading, editing the profile, deleting a
 * work, the rank list leading to a user page, and the upload form's checks and album creation.
 * Static helpers log in, refresh or load users, and wait on their callbacks through waitFor; the
 * web pages test also calls refreshUser. RecyclerView rows are read as SongAdapter2 titles and
 * laid out by hand before a row's view is fetched. The tests share UserManager's singleton, so
 * those that depend on login state set it first.
 */
package com.melnodex.child.story.ui.frg.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnodex.base.callback.DataCallback;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.activity.DdFragmentActivity;
import com.melnodex.child.story.ui.activity.user.UserHomeActivityV2;
import com.melnodex.child.story.ui.activity.user.UserInfoEditActivity;
import com.melnodex.child.story.ui.activity.user.UserUploadActivity;
import com.melnodex.child.story.ui.adapter.user.SongAdapter2;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.child.story.ui.view.popup.LoginPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserPagesTest extends StandInTestBase {

    /** Refreshes the current user from the stand-in and lets the answer apply. */
    public static void refreshUser() throws Exception {
        // Counting the getinfo requests already logged means the wait ends only when this
        // refresh's own request arrives, not an earlier one.
        long before = StubServer.requests().stream().filter(r -> r.contains("act=getinfo")).count();
        UserManager.getInstance().refresh();
        waitFor(() -> StubServer.requests().stream().filter(r -> r.contains("act=getinfo")).count() > before);
        // Fifty rounds of 20 ms, about one second, let the answer's callbacks on the main looper
        // apply.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Logs in a fixed test user and waits until UserManager reports a login.
     */
    public static void login() throws Exception {
        UserManager.getInstance().login(new DuoUser(0, "test-open", "test-union", "测试妈妈", SHARE_MEDIA.WEIXIN), null);
        waitFor(() -> UserManager.getInstance().isLogin());
    }

    private static int fans(long uid) throws Exception {
        // The count starts at -1 so that a fan count of 0 still ends the wait. onFailure leaves it
        // at -1, so a failed load runs the wait out and returns -1.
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
        // User 10001's fan count must go up by one after the follow and back to the starting value
        // after the unfollow.
        int before = fans(10001);
        final int[] answers = {0};
        // Each toggle's callback increments answers, so waiting for 1 and then for 2 separates the
        // two server replies.
        ContentActions.toggleFollow(activity, 10001, (result, extra) -> answers[0]++);
        waitFor(() -> answers[0] == 1);
        assertEquals(before + 1, fans(10001));
        // the follow is saved with the user, as the next start reads it
        assertTrue(DuoUser.fromJsonString(AppPrefs.getString("key_cur_user", "")).isFollowing(10001));
        ContentActions.toggleFollow(activity, 10001, (result, extra) -> answers[0]++);
        waitFor(() -> answers[0] == 2);
        assertEquals(before, fans(10001));
    }

    @Test
    public void uploadedWorkListsOnOwnPageWhereTheProfileIsEditedAndTheWorkDeleted() throws Exception {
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
        // coverPath is assigned directly, after the fragment has been shown.
        frg.coverPath = cover.getPath();
        ((EditText) frg.getView().findViewById(R.id.tv_item_title)).setText("我的小故事");
        frg.getView().findViewById(R.id.tv_upload_work).performClick();
        // The upload activity finishing is the sign the upload completed.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());

        long uid = UserManager.getInstance().getCurrentUser().getUserId();
        UserHomeActivityV2 home = openUserPage(uid);
        final RecyclerView rows = (RecyclerView) home.findViewById(R.id.content_lv);
        waitFor(() -> titles(rows).contains("我的小故事"));
        // The position is taken before the profile edit, so the same row can be fetched later for
        // the delete.
        int position = titles(rows).indexOf("我的小故事");
        TextView act = (TextView) home.findViewById(R.id.tv_act_btn);
        // On the user's own page the action button must carry this text and start
        // UserInfoEditActivity.
        assertEquals("编辑资料", act.getText().toString());
        act.performClick();
        UserInfoEditActivity editor = Robolectric.buildActivity(UserInfoEditActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.et_user_name)).setText("新名字");
        editor.findViewById(R.id.btn_save).performClick();
        waitFor(editor::isFinishing);

        row(rows, position).findViewById(R.id.tv_act_delete).performClick();
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.duo_dialog_buttons);
        // The first button in the dialog's duo_dialog_buttons confirms the delete.
        buttons.getChildAt(0).performClick();
        waitFor(() -> !titles(rows).contains("我的小故事"));
        assertFalse(titles(rows).contains("我的小故事"));
        // The server's home list is checked as well: it must carry the new name and no longer list
        // the work.
        String page = homeList(uid);
        assertTrue(page.contains("新名字"));
        assertFalse(page.contains("我的小故事"));
    }

    @Test
    public void rankListOpensAUserPageWithFansFollowsAndPlayableAlbums() throws Exception {
        DdFragmentActivity host = Robolectric.setupActivity(DdFragmentActivity.class);
        UserRankFrg rank = UserRankFrg.newInstance(new MediaNode());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
        // Marked visible by hand, as a ViewPager would do when it shows the page.
        rank.setUserVisibleHint(true);
        final ListView ranked = (ListView) rank.getView().findViewById(R.id.content_lv);
        final int[] at = {-1};
        // Each round scans the whole list and keeps the last position whose DuoUser has id 10001.
        // The position stays -1 until that user is found.
        waitFor(() -> {
            for (int k = 0; k < ranked.getCount(); k++) {
                Object user = ranked.getItemAtPosition(k);
                at[0] = user instanceof DuoUser && ((DuoUser) user).getUserId() == 10001 ? k : at[0];
            }
            return at[0] >= 0;
        });
        ranked.performItemClick(null, at[0], at[0]);
        // The click's started intent is replayed into a built UserHomeActivityV2.
        UserHomeActivityV2 home = Robolectric.buildActivity(UserHomeActivityV2.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final RecyclerView rows = (RecyclerView) home.findViewById(R.id.content_lv);
        final TextView intro = (TextView) home.findViewById(R.id.tv_user_intro);
        // Waits for both the album rows and the intro text before reading the page.
        waitFor(() -> titles(rows).contains("小兔子乖乖") && intro.getText().length() > 0);
        assertEquals("小明妈妈", ((TextView) home.findViewById(R.id.tv_user_nickname)).getText().toString());
        assertEquals("爱讲故事", intro.getText().toString());
        assertTrue(titles(rows).contains("妈妈讲故事"));

        // The fans button opens a pager whose page 0 and page 1 must each list exactly one name.
        home.findViewById(R.id.tv_fans_list_btn).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
        assertEquals("[乐乐]", names(pager, 0).toString());
        assertEquals("[故事大王]", names(pager, 1).toString());
        home.onBackPressed();
        ShadowLooper.idleMainLooper();

        int album = titles(rows).indexOf("妈妈讲故事");
        // Tapping the album row opens its song list in list_frag_layout. Playing the first song
        // must point PlaybackState at it and send the play broadcast last.
        row(rows, album).performClick();
        ShadowLooper.idleMainLooper();
        final ListView songs = (ListView) home.getSupportFragmentManager().findFragmentById(R.id.list_frag_layout)
                .getView().findViewById(R.id.content_lv);
        waitFor(() -> songs.getAdapter() != null && songs.getAdapter().getCount() > 1);
        MediaNode first = (MediaNode) songs.getAdapter().getItem(0);
        songs.performItemClick(null, 0, 0);
        assertEquals(first.title, PlaybackState.mChapterList.get(PlaybackState.mIndex).title);
        assertEquals("melnodex.child.story.play", shadowOf(RuntimeEnvironment.getApplication())
                .getBroadcastIntents().get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1).getAction());
        // PlaybackState is static, so it is reset here for later tests.
        PlaybackState.mChapterList = null;
        PlaybackState.mIndex = -1;
    }

    @Test
    public void uploadFormNeedsATitleAndALoginAndCreatesAnAlbum() throws Exception {
        // Any remembered user is marked offline, so the form must treat the upload as needing a
        // login.
        if (UserManager.getInstance().getCurrentUser() != null) {
            UserManager.getInstance().getCurrentUser().setOnline(false);
        }
        LocalMediaItem item = new LocalMediaItem();
        item.title = "小熊";
        item.path = File.createTempFile("bear", ".mp3").getPath();
        UserUploadActivity activity = Robolectric.setupActivity(UserUploadActivity.class);
        UploadFrg frg = UploadFrg.newInstance(item);
        FragmentNavigator.showFragment(activity, R.id.app_child_layout, frg);
        ShadowLooper.idleMainLooper();
        frg.coverPath = File.createTempFile("cover", ".png").getPath();
        EditText title = (EditText) frg.getView().findViewById(R.id.tv_item_title);
        assertEquals("小熊", title.getText().toString());
        // An empty title must give a toast and no popup. With a title but no login, the login
        // popup must show.
        title.setText("");
        frg.getView().findViewById(R.id.tv_upload_work).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("还没有填写作品名称～～", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        title.setText("小熊");
        frg.getView().findViewById(R.id.tv_upload_work).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof LoginPopup && popup.isShowing());
        popup.dismiss();

        login();
        // After login, the album panel opens the album picker, and its first row opens
        // UserAddAlbumFrg.
        frg.getView().findViewById(R.id.album_panel).performClick();
        ShadowLooper.idleMainLooper();
        final UserAlbumSelectFrg select = (UserAlbumSelectFrg) top(activity);
        final ListView albums = (ListView) select.getView().findViewById(R.id.content_lv);
        waitFor(() -> albums.getChildCount() > 0);
        albums.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        UserAddAlbumFrg add = (UserAddAlbumFrg) top(activity);
        add.coverPath = frg.coverPath;
        ((EditText) add.getView().findViewById(R.id.tv_item_title)).setText("睡前故事");
        add.getView().findViewById(R.id.iv_right_btn).performClick();
        // Returning to the same picker with more than one row shows the album was added. Position
        // 1 is then taken as that album, whose title must appear on the form.
        waitFor(() -> top(activity) == select && albums.getAdapter().getCount() > 1);
        albums.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("睡前故事", ((TextView) frg.getView().findViewById(R.id.album_title_tv)).getText().toString());
    }

    private static Fragment top(DdFragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.app_child_layout);
    }

    private static UserHomeActivityV2 openUserPage(long uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivityV2.class).putExtra("uid", uid);
        return Robolectric.buildActivity(UserHomeActivityV2.class, intent).setup().get();
    }

    /**
     * A RecyclerView built off screen has no laid-out children. It is measured and laid out at 480
     * by 20000 pixels, so rows down to that height get view holders.
     */
    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 20000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Null items are kept as null titles, so list indexes match adapter positions.
     */
    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        SongAdapter2 adapter = (SongAdapter2) rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i) == null ? null : adapter.getItem(i).title);
        }
        return titles;
    }

    /**
     * Shows the requested page, then re-reads its list each round until at least one DuoUser name
     * appears. clear() stops names from earlier rounds piling up, and items that are not DuoUser
     * are skipped.
     */
    private static List<String> names(ViewPager pager, int page) throws Exception {
        pager.setCurrentItem(page);
        ShadowLooper.idleMainLooper();
        final ListView list = (ListView) ((RelationPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.content_lv);
        final List<String> names = new ArrayList<>();
        waitFor(() -> {
            names.clear();
            for (int i = 0; i < list.getCount(); i++) {
                Object user = list.getItemAtPosition(i);
                if (user instanceof DuoUser) {
                    names.add(((DuoUser) user).getName());
                }
            }
            return !names.isEmpty();
        });
        return names;
    }

    /**
     * Asks the server directly for this user's home list and returns its JSON as text. An error
     * yields an empty string, so the wait ends either way.
     */
    private static String homeList(long uid) throws Exception {
        final String[] page = {null};
        RequestManager.getInstance().send(ServerApi.getHomeList(uid, 0, 20),
                (JSONObject json) -> page[0] = json.toString(), error -> page[0] = "");
        waitFor(() -> page[0] != null);
        return page[0];
    }
}
