/*
 * Shows one user's profile: a header with name, id, images, VIP badge, counts and an action
 * button, above a paged list of that user's albums and songs. loadData binds held or fetched user
 * info, parseResponse appends each page to the shared albums and songs lists, and initEmptyLayout
 * hands both lists to the adapter. The listener classes of this package read and write the
 * package-private fields here, and user-info events rebind the header.
 */
package com.melnodex.child.story.ui.frg.user;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.codec.FormatUtils;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.message.event.UserEvents;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.activity.DdFragmentActivity;
import com.melnodex.child.story.ui.activity.user.UserHomeActivityV2;
import com.melnodex.child.story.ui.activity.user.UserInfoEditActivity;
import com.melnodex.child.story.ui.adapter.user.SongAdapter2;
import com.melnodex.child.story.ui.fragment.LoadableFrg;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;
import com.melnodex.child.story.ui.widgets.UserHomeRecycleView;
import com.melnodex.core.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserSongsFrgV2 extends LoadableFrg implements View.OnClickListener {
    /**
     * The profile shown here, set only by newInstance; bindUser ignores any loaded user whose id
     * differs from it.
     */
    long userId = 0;
    String userName = "";
    String followText = " ＋关注 ";
    String unfollowText = "取消关注";
    String editProfileText = "编辑资料";
    UserHomeRecycleView listView = null;
    /**
     * Set by bindUser once a matching user is loaded. While it is null, the action buttons refuse
     * with a toast and the relation pages get zero counts.
     */
    DuoUser user = null;

    // UI Modules
    private View footerView = null;
    private View firstLoadingView = null;
    private View emptyView = null;
    private View loadFailedView = null;
    private View loadingView = null;
    View headerPanel = null;
    private View statusLayout = null;
    private View simplePanel = null;

    private TextView nicknameView = null;
    private ImageView bgImage = null;
    private TextView uidText = null;
    private ImageView avatarImage = null;
    private ImageView vipImage = null;
    private TextView fansButton = null;
    private TextView followButton = null;
    TextView actButton = null;
    private TextView simpleNameText = null;
    private TextView introText = null;
    TextView simpleActButton = null;


    protected SongAdapter2 adapter;
    ActionMenu swipeAdapter = null;

    //Callbacks
    private ResultCallback<Integer> followCallback = new FollowStateCallback(this);

    private DisplayImageOptions avatarOptions = ImageLoaderUtils.createRoundIcon(R.drawable.default_round_user_avatar, 0, true, true);
    private DisplayImageOptions bgOptions = ImageLoaderUtils.createRoundIcon(R.drawable.user_home_bg_loading, 0, true, true);

    /**
     * Starts true so SongListScrollListener ignores the first scroll event that has no vertical
     * movement instead of resizing the header.
     */
    boolean skipNextScroll = true;
    private int panelSimpleHeight = 0;
    private int scrollRange;
    private int tabstripHeight = 0;
    int headerHeight = 0;
    private int statusHeight = 0;
    /**
     * Accumulate every parsed page; initEmptyLayout shows both lists, and the delete callbacks
     * remove entries from them by tableId.
     */
    FilterableList<MediaNode> songs = new FilterableList<>();
    FilterableList<MediaNode> albums = new FilterableList<>();


    /**
     * Footer state that shows the load-more spinner; updateFooterState also handles 1 first load,
     * 2 footer hidden, 3 load failed and 4 empty.
     */
    protected static final int STATE_LOADING2 = 5;


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sets the profile id, name and status height directly and turns off automatic loading. The
     * new mediaNode tagged user_home is the source that playback and album navigation pass on.
     * onDestroy undoes the EventBus registration made here.
     */
    public static UserSongsFrgV2 newInstance(long userId, String userName, int statusHeight) {
        UserSongsFrgV2 frg = new UserSongsFrgV2();
        frg.userId = userId;
        frg.userName = userName;
        frg.statusHeight = statusHeight;
        frg.autoLoad = false;
        frg.mediaNode = new MediaNode();
        frg.mediaNode.frmPath = "user_home";
        EventBus.getDefault().register(frg);
        return frg;
    }

    @Override
    protected boolean useCustomLayout() {
        return true;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View contentView = getInflater().inflate(R.layout.frg_user_song, container, false);

        simplePanel = contentView.findViewById(R.id.user_simple_info_panel);
        contentView.findViewById(R.id.iv_left_btn).setOnClickListener(this);
        statusLayout = contentView.findViewById(R.id.status_layout);
        simpleNameText = (TextView) contentView.findViewById(R.id.simple_panel_user_name);
        simpleActButton = (TextView) contentView.findViewById(R.id.simple_panel_act_btn);
        listView = (UserHomeRecycleView) contentView.findViewById(R.id.content_lv);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setItemPrefetchEnabled(false);
        listView.setLayoutManager(layoutManager);
        // Must come before tryLoad: it sets headerHeight, which tryLoad applies to the header
        // panel, and scrollRange, which applyScrollAlpha divides by.
        initContentView();

        listView.setOnLoadMoreListener(new LoadMoreListener(this));

        canLoad = false;

        // The status spacer takes the height given to newInstance; at 0 it collapses, and
        // applyScrollAlpha then leaves its color alone.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();
        params.height = statusHeight;
        statusLayout.setLayoutParams(params);

        // The adapter has to exist before tryLoad, which adds the header and footer to it. It is
        // also passed the own-profile check.
        adapter = new SongAdapter2(getHostActivity(), initLoadingView());
        adapter.setItemListener(new SongItemActionListener(this));
        tryLoad();
        listView.setAdapter(adapter);
        listView.setListener(new SongListScrollListener(this));
        super.showState(STATE_CONTENT);

        songs.setTitle("音频");
        albums.setTitle("专辑");

        swipeAdapter = new ActionMenu((new SwipeAdapterBinder(this)));
        return contentView;
    }

    /**
     * Clears the adapter, then either rebinds the held user info or shows placeholders and fetches
     * the user. Lists that already hold items are shown again without a request; only when both
     * are empty does the base class start loading.
     */
    @Override
    public void loadData() {
        if (adapter != null) {
            adapter.clearData();
        }
        if (user != null) {
            bindUser(user);
        } else {
            initFailedView();
        }

        if ((albums != null && albums.size() > 0) || (songs != null && songs.size() > 0)) {
            initEmptyLayout();
        } else {
            super.loadData();
        }
    }

    void applyScrollAlpha(int listScrollOffset) {
        // E.g. scrollRange 300 and offset 150 give an overlay alpha of 150*192/300 = 96 and a
        // header alpha of 1 - 0.5 = 0.5. The inner branch needs 0 <= offset < scrollRange, so
        // scrollRange is positive there and the division never uses zero; a negative offset only
        // hides the compact views.
        if (listScrollOffset < scrollRange) {
            if (listScrollOffset >= 0) {
                final int alpha = listScrollOffset * 192 / scrollRange;
                int color = Color.argb(alpha, 0, 0, 0);
                if (statusHeight > 0) {
                    statusLayout.setBackgroundColor(color);
                }
                simplePanel.setBackgroundColor(color);

                final float blend = 1.0f - listScrollOffset * 1.0f / scrollRange;
                setViewsAlpha(blend);
            }

            simpleNameText.setVisibility(View.GONE);
            simpleActButton.setVisibility(View.GONE);
        } else {
            // At or past the range the overlay stays at alpha 192 and the compact name and button
            // show; the header views keep the alpha from the last in-range call.
            int color = Color.argb(192, 0, 0, 0);
            if (statusHeight > 0) {
                statusLayout.setBackgroundColor(color);
            }
            simplePanel.setBackgroundColor(Color.argb(192, 0, 0, 0));

            simpleNameText.setVisibility(View.VISIBLE);
            simpleActButton.setVisibility(View.VISIBLE);
        }
    }

    private void setViewsAlpha(float blend) {
        View views[] = new View[]{nicknameView, uidText, avatarImage, vipImage, fansButton, followButton, actButton,};
        for (View v : views) {
            v.setAlpha(blend);
        }
    }

    private void initContentView() {
        final Resources res = getResources();
        // headerHeight is AppContext.WIDTH scaled by 694/1080. E.g. WIDTH 1080 gives 694, and with
        // a compact panel of 150 and a status height of 60, scrollRange is 694 - 150 - 60 = 484.
        headerHeight = AppContext.WIDTH * 694 / 1080;
        tabstripHeight = res.getDimensionPixelOffset(R.dimen.user_info_tabstrip_height);
        panelSimpleHeight = res.getDimensionPixelOffset(R.dimen.user_info_panel_simple_height);
        scrollRange = headerHeight - panelSimpleHeight - statusHeight;
    }

    /**
     * Inflates the profile header and the status footer, finds their views and adds both to the
     * adapter, so adapter, listView and headerHeight must already be set.
     */
    public void tryLoad() {
        View header = getInflater().inflate(R.layout.view_user_info_header, listView, false);
        headerPanel = header.findViewById(R.id.user_info_panel);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerPanel.getLayoutParams();
        params.height = headerHeight;
        headerPanel.setLayoutParams(params);

        nicknameView = (TextView) header.findViewById(R.id.tv_user_nickname);
        uidText = (TextView) header.findViewById(R.id.tv_user_uid);
        bgImage = (ImageView) header.findViewById(R.id.iv_user_bg);
        avatarImage = (ImageView) header.findViewById(R.id.iv_user_avatar);
        vipImage = (ImageView) header.findViewById(R.id.iv_user_vip);

        fansButton = (TextView) header.findViewById(R.id.tv_fans_list_btn);
        followButton = (TextView) header.findViewById(R.id.tv_follow_list_btn);
        actButton = (TextView) header.findViewById(R.id.tv_act_btn);
        introText = (TextView) header.findViewById(R.id.tv_user_intro);

        // The own profile gets the edit label, a profile the signed-in user follows gets unfollow,
        // and any other profile gets follow; both action buttons receive the same text.
        if (initLoadingView()) {
            actButton.setText(editProfileText);
            simpleActButton.setText(editProfileText);
        } else if (resetLoad()) {
            actButton.setText(unfollowText);
            simpleActButton.setText(unfollowText);
        } else {
            actButton.setText(followText);
            simpleActButton.setText(followText);
        }

        fansButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        actButton.setOnClickListener(this);
        simpleActButton.setOnClickListener(this);

        adapter.addHeaderView(header);
        // The list may be pulled past the top by WIDTH*150/1080, e.g. 150 at WIDTH 1080.
        listView.setScrollOverHeight(AppContext.WIDTH * 150 / 1080);

        footerView = getInflater().inflate(R.layout.view_user_song_footer, listView, false);
        loadFailedView = footerView.findViewById(R.id.load_failed_layout);
        firstLoadingView = footerView.findViewById(R.id.first_loading_layout);
        emptyView = footerView.findViewById(R.id.empty_data_layout);

        loadingView = footerView.findViewById(R.id.loading_layout);
        updateFooterState(1);
        adapter.addFooterView(footerView);
    }

    /**
     * Only state 3 is passed on to the footer. Every other base-class state is ignored, which
     * leaves the list on screen while parseResponse and initEmptyLayout drive the footer.
     */
    @Override
    protected void showState(int state) {
        if (state == 3) {
            updateFooterState(state);
        }
    }

    /**
     * Shows at most one footer part: 1 first load, 5 load-more, 3 failure, 4 empty, while 2 hides
     * the whole footer. The null checks allow calls before tryLoad has found the views.
     */
    protected void updateFooterState(int state) {
        if (firstLoadingView != null) {
            firstLoadingView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(state == STATE_LOADING2 ? View.VISIBLE : View.GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        }
        if (loadFailedView != null) {
            loadFailedView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected boolean shouldAutoLoad() {
        return false;
    }

    @Override
    protected ApiRequest createRequest(boolean isLoadMore) {
        return isLoadMore ? ServerApi.getHomeList(userId, 0, pageSize) : ServerApi.getHomeList(userId, loadCount, pageSize);
    }

    /**
     * Parses albumlist and list; SongOwnerFiller gives each song its favorite and download flags
     * and its owner. A page is taken only when list exists and its total is at least loadCount. In
     * that case both results are appended and state 2 is returned, with the empty footer if
     * nothing is held and an adapter refresh otherwise. In every other case the current state is
     * returned.
     */
    @Override
    protected int parseResponse(JSONObject rspJson, boolean isLoadMore) {
        int state;
        if (rspJson != null) {
            FilterableList<MediaNode> albumNodes = null;
            if (rspJson.has("albumlist")) {
                albumNodes = new JsonListParser2<MediaNode>()
                        .parse(rspJson, "albumlist", DataParser.getInstance(), null, null);
            }
            FilterableList<MediaNode> songNodes = null;
            if (rspJson.has("list")) {
                songNodes = new JsonListParser2<MediaNode>().parse(rspJson, "list", DataParser.getInstance(), null, new SongOwnerFiller(this));
            }

            if (songNodes != null && songNodes.getTotal() >= loadCount) {
                albums.appendList(albumNodes);
                songs.appendList(songNodes);

                if (songs.size() == 0 && albums.size() == 0) {
                    updateFooterState(4);
                    state = 2;
                } else {
                    initEmptyLayout();
                    state = 2;
                }
            } else {
                state = getState();
            }
        } else {
            state = getState();
        }
        return state;
    }

    /**
     * Passes albums then songs to the adapter as two sections, in that order. Load-more and the
     * footer follow songs alone: the spinner (5) shows while more pages exist, otherwise the
     * footer is hidden (2). DeleteResultCallback calls this to redraw after a removal.
     */
    protected void initEmptyLayout() {
        List<FilterableList<MediaNode>> dataList = new ArrayList<>();
        dataList.add(albums);
        dataList.add(songs);
        adapter.setData(dataList);
        listView.setHasMore(songs.isHasMore());

        updateFooterState(songs.isHasMore() ? STATE_LOADING2 : 2);
    }

    /**
     * Fills the header with the name and id from newInstance and zero counts so it is not blank
     * while UserManager fetches the user; UserLoadCallback then passes the result to bindUser.
     */
    private void initFailedView() {
        simpleNameText.setText(userName);
        nicknameView.setText(userName);
        uidText.setText("乐乐号: " + userId);
        setFollowCounts(0, 0);
        UserManager.getInstance().loadUser(userId, new UserLoadCallback(this));
    }

    /**
     * A null user or one with another id is dropped, so a late result for a different profile
     * cannot overwrite this one.
     */
    void bindUser(DuoUser user) {
        if (user == null || user.getUserId() != userId) {
            return;
        }

        this.user = user;
        userName = user.getName();
        simpleNameText.setText(userName);
        nicknameView.setText(userName);
        if (user.isVipOrTrial()) {
            vipImage.setVisibility(View.VISIBLE);
        } else {
            vipImage.setVisibility(View.GONE);
        }

        // The avatar changes only when an icon value exists, otherwise the current image is kept;
        // an empty background value instead falls back to the bundled drawable.
        if (!StringUtils.isEmpty(user.getIcon())) {
            ImageLoaderUtils.displayImage(user.getIcon(), avatarImage, avatarOptions);
        }
        if (StringUtils.isEmpty(user.getBgImage())) {
            bgImage.setImageResource(R.drawable.user_info_bg);
        } else {
            ImageLoaderUtils.displayImage(user.getBgImage(), bgImage, bgOptions);
        }

        setFollowCounts(this.user.getFanCount(), this.user.getFollowCount());
        String intro = this.user.getIntro();
        if (!StringUtils.isEmpty(intro)) {
            introText.setText(intro);
        }
    }

    /**
     * Enlarges each number and the space after it by 1.3. E.g. if formatCount gives "12", the text
     * "12 粉丝" has length 5, so length is 5 - 3 = 2 and the span covers indices 0 to 3, which is
     * "12 ".
     */
    final void setFollowCounts(int fanCount, int followCount) {
        SpannableStringBuilder span = new SpannableStringBuilder(FormatUtils.formatCount((long) fanCount) + " 粉丝");
        int length = span.length() - " 粉丝".length();
        span.setSpan(new RelativeSizeSpan(1.3f), 0, length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        fansButton.setText(span);
        span = new SpannableStringBuilder(FormatUtils.formatCount((long) followCount) + " 关注");
        length = span.length() - " 关注".length();
        span.setSpan(new RelativeSizeSpan(1.3f), 0, length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        followButton.setText(span);
    }

    /**
     * True only when someone is signed in and is the user shown here; this chooses between the
     * edit and follow actions.
     */
    private boolean initLoadingView() {
        DuoUser selfUser = UserManager.getInstance().getCurrentUser();
        return (selfUser != null && selfUser.getUserId() == userId);
    }

    /**
     * True when the signed-in user follows this profile; with nobody signed in it is false, and
     * the follow label is used.
     */
    private boolean resetLoad() {
        DuoUser selfUser = UserManager.getInstance().getCurrentUser();
        return (selfUser != null && selfUser.isFollowing(userId));
    }

    /**
     * When the fragment has no activity, falls back to the static UserHomeActivityV2.Instance, so
     * late callbacks still have an activity to navigate from.
     */
    @Override
    public DdFragmentActivity getHostActivity() {
        DdFragmentActivity activity = (DdFragmentActivity) super.getActivity();
        if (activity == null) {
            return UserHomeActivityV2.Instance;
        } else {
            return activity;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.simple_panel_act_btn:
            case R.id.tv_act_btn:
                // Without loaded user info the action is refused. The own profile opens the editor
                // with the user as an extra; any other profile toggles follow through
                // followCallback.
                if (user == null) {
                    ToastUtil.showLong("用户信息获取失败");
                } else if (initLoadingView()) {
                    Intent i = new Intent(getHostActivity(), UserInfoEditActivity.class);
                    i.putExtra("user", user);
                    startActivity(i);
                } else {
                    ContentActions.toggleFollow(getHostActivity(), userId, followCallback);
                }
                break;
            // Both relation buttons open the same page with the known fan and follow counts, which
            // are 0 before the user loads. The boolean is true for the fans button and false for
            // the follow button.
            case R.id.tv_fans_list_btn:
                FragmentNavigator.showFragment(getHostActivity(), R.id.list_frag_layout, UserRelationHomeFrg.newInstance(userId, user == null ? 0 : user.getFanCount(), user == null ? 0 : user.getFollowCount(), true,
                        statusHeight));
                break;
            case R.id.tv_follow_list_btn:
                FragmentNavigator.showFragment(getHostActivity(), R.id.list_frag_layout, UserRelationHomeFrg.newInstance(userId, user == null ? 0 : user.getFanCount(), user == null ? 0 : user.getFollowCount(), false,
                        statusHeight));
                break;
            case R.id.iv_left_btn:
                getHostActivity().finish();
                break;
        }
    }

    /**
     * Runs on the main thread because it updates views; only a change to a signed-in user who is
     * this profile rebinds the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_InfoChanged(UserEvents.UserInfoChangedEvent e) {
        DuoUser tuser = UserManager.getInstance().getCurrentUser();
        if (tuser != null && userId == tuser.getUserId()) {
            bindUser(tuser);
        }
    }
}
