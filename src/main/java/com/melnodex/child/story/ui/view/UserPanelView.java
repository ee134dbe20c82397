/*
 * Inflates a panel that shows the user's avatar, name and VIP status, and sends taps to a login
 * popup, the VIP purchase screen, a VIP bind popup or the user home page. refreshView rebuilds
 * every label from the UserManager singleton. It runs on construction, on reattach, after each
 * popup callback and on four user events that EventBus delivers on the main thread. The
 * constructors register with the bus, detaching unregisters, and attaching registers again if
 * needed. loginState is written only by refreshView and read by onClick to choose between login
 * and the home page.
 */
package com.melnodex.child.story.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.common.time.DateTime;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.message.event.UserEvents;
import com.melnodex.child.story.ui.activity.user.UserHomeActivityV2;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;
import com.melnodex.child.story.ui.nav.ProfileNavigator;
import com.melnodex.child.story.ui.view.popup.LoginPopup;
import com.melnodex.child.story.ui.view.popup.VipBindPopup;
import com.melnodex.ui.widget.DuoImageView;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 头像登录和Vip面板
 */

public class UserPanelView extends RelativeLayout implements View.OnClickListener {

    /**
     * Values for loginState. The field starts at 0, which equals LOGGED_OUT, until refreshView
     * sets it.
     */
    private final int LOGGED_OUT = 0;
    private final int LOGGED_IN = 1;
    private ImageView avatarView;
    private TextView userNameView;
    private View vipPanelView;
    private View userPanelView;
    private TextView vipTipsView;
    private ImageView vipCoverView;
    private TextView vipTimeView;
    private DuoImageView vipBindView;
    private TextView vipInfoView;
    private TextView vipInfoTipsView;
    private TextView subtitleView;
    private TextView goHomeView;
    private int loginState;
    private DisplayImageOptions avatarOptions = ImageLoaderUtils
            .buildOptions(R.drawable.default_login_user_avatar, 0, true, true);
    /**
     * Set only by the Activity constructor or setActivity. The XML constructor leaves it null, so
     * a panel inflated from a layout needs setActivity before dialogs, popups or navigation that
     * take it are used.
     */
    Activity activity;

    public UserPanelView(Activity a) {
        super(a);
        // A failed registration is ignored here. onAttachedToWindow registers again whenever the
        // view is not registered.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        activity = a;
        init(a, null);
    }

    public UserPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        init(context, attrs);
    }

    public void setActivity(Activity a) {
        activity = a;
    }

    /**
     * On the first attach the constructor has already registered, so nothing runs. After a detach
     * the view is unregistered, so this registers again and refreshes to pick up user changes
     * missed while detached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            refreshView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the bus from holding this view and delivering events to it
        // while it is off screen.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Inflates view_user_panel with this view as root. Every child lookup below depends on that
     * layout, and most children send their taps to onClick.
     */
    public void init(Context context, AttributeSet attrs) {

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_user_panel, this);

        userPanelView = findViewById(R.id.user_panel);
        userPanelView.setOnClickListener(this);

        avatarView = (ImageView) findViewById(R.id.login_usr_iv);
        avatarView.setOnClickListener(this);

        userNameView = (TextView) findViewById(R.id.tv_user_name);
        subtitleView = (TextView) findViewById(R.id.subtitle_tv);

        vipPanelView = findViewById(R.id.vip_panel);
        vipPanelView.setOnClickListener(this);

        vipTipsView = (TextView) findViewById(R.id.vip_tips_tv);

        vipCoverView = (ImageView) findViewById(R.id.vip_item_cover);

        vipTimeView = (TextView) findViewById(R.id.vip_time_tv);

        vipBindView = (DuoImageView) findViewById(R.id.vip_bind_tv);
        vipBindView.setOnClickListener(this);

        vipInfoView = (TextView) findViewById(R.id.tv_vip_info);
        vipInfoView.setOnClickListener(this);

        vipInfoTipsView = (TextView) findViewById(R.id.vip_info_tips_tv);
        vipInfoTipsView.setOnClickListener(this);

        goHomeView = (TextView) findViewById(R.id.go_home_tv);

        // Only the XML constructor passes attributes. show_vip_panel defaults to true, so the VIP
        // panel is hidden only when it is explicitly false. The TypedArray is recycled once read.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserPanelView);
            boolean showVip = a.getBoolean(R.styleable.UserPanelView_show_vip_panel, true);
            if (!showVip) {
                vipPanelView.setVisibility(View.GONE);
            }
            a.recycle();
        }
        // Runs last, so every view field is assigned before refreshView writes to it.
        refreshView();
    }

    @Override
    public void onClick(View v) {
        // The user is read again on each tap and may be null.
        DuoUser user = UserManager.getInstance().getUser();
        switch (v.getId()) {
            case R.id.vip_panel:
            case R.id.tv_vip_info:
                // An online user who holds a trial VIP first sees a dialog offering to move the
                // VIP to their account. Everyone else goes straight to the profile navigator with
                // "mineTab" and 1.
                if (user != null && user.isOnline() && UserManager.getInstance().hasTrialVip()) {
                    DuoDialog.create(activity, R.id.common_dialog).show("VIP提醒",
                            "手机已是VIP,将其转移到账号可在多手机享受VIP服务\n\n是否转移到账号: " + user.getName(),
                            new DialogButton[]{new DialogButton("转移VIP", new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }),
                                    new DialogButton("继续购买", new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ProfileNavigator.open(activity, "mineTab", 1);
                                        }
                                    })});
                } else {
                    ProfileNavigator.open(activity, "mineTab", 1);
                }
                break;
            case R.id.vip_bind_tv:

                // Binding needs an online user. Without one, a toast and a login popup appear, and
                // the popup callback refreshes the panel.
                if (user == null || !user.isOnline()) {
                    ToastUtil.show("请登录帐号进行绑定");

                    LoginPopup bindLoginPopup = LoginPopup.create(activity);
                    bindLoginPopup.setListener(new LoginPopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, Object data, int p) {
                            refreshView();
                        }
                    });
                    bindLoginPopup.show(v);

                } else {
                    showBindDialog(v);
                }
                break;
            case R.id.login_usr_iv:
            case R.id.user_panel:
                // This branches on loginState from the last refreshView, not on the user read
                // above. The home-page branch passes that user's id and name as the extras "uid"
                // and "name".
                if (loginState != LOGGED_IN) {
                    LoginPopup loginPopup = LoginPopup.create(activity);
                    loginPopup.setListener(new LoginPopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, Object data, int p) {
                            refreshView();
                        }
                    });
                    loginPopup.show(v);
                } else {
                    Intent intent = new Intent(getContext(), UserHomeActivityV2.class);
                    intent.putExtra("uid", user.getUserId());
                    intent.putExtra("name", user.getName());
                    getContext().startActivity(intent);
                }
                break;
        }
    }

    private void showBindDialog(View v) {
        // The bind popup is anchored at the tapped view, and its callback refreshes the panel so
        // the new VIP state shows.
        VipBindPopup.create(new VipBindPopup.OnClickListener() {
            @Override
            public void onClick(View v, Object data) {
                refreshView();
            }
        }).show(v);
    }

    /**
     * The unit passed is one year in seconds, 365 * 86400 = 31,536,000. A result of 50 or more
     * (sec + 1 > 50) counts as permanent. Parsing the time string may throw to the caller.
     */
    private boolean isPermanentVip(String vipTime) {
        DateTime vt = new DateTime(vipTime);
        DateTime cur = new DateTime();
        long sec = vt.diffSeconds(cur, 365 * 86400);
        return sec + 1 > 50;
    }

    private void refreshView() {
        DuoUser user = UserManager.getInstance().getUser();
        // The header label and cover depend only on isVip, whether or not a user is logged in.
        vipTipsView.setText(UserManager.getInstance().isVip() ? "我的VIP" : "开通VIP");
        vipCoverView.setImageResource(
                UserManager.getInstance().isVip() ? R.drawable.icon_open_vip : R.drawable.icon_unopen_vip);

        // With VIP time: an empty time string shows the generic label, a permanent time shows the
        // permanent label, and any other time shows the validity date. A parse failure falls back
        // to the generic label. Without VIP time the bind button is hidden, and the time line
        // shows the generic label only for a trial VIP.
        if (UserManager.getInstance().hasVipTime()) {
            vipTimeView.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(UserManager.getInstance().getVipTime())) {
                vipTimeView.setText("VIP会员");
            } else {
                try {
                    if (isPermanentVip(UserManager.getInstance().getVipTime())) {
                        vipTimeView.setText("永久VIP会员");
                    } else {
                        vipTimeView.setText("有效期 : " + UserManager.getInstance().getVipTime());
                    }
                } catch (Exception e) {
                    vipTimeView.setText("VIP会员");
                }
            }
            vipBindView.setVisibility(View.VISIBLE);
        } else {
            vipBindView.setVisibility(View.GONE);
            if (UserManager.getInstance().hasTrialVip()) {
                vipTimeView.setVisibility(View.VISIBLE);
                vipTimeView.setText("VIP会员");
            } else {
                vipTimeView.setVisibility(View.GONE);
            }
        }
        // "Offline" here means no user object at all. A user who is present but not online still
        // counts as logged in for this layout and for loginState.
        boolean offline = user == null;
        vipInfoView.setVisibility(offline ? View.GONE : View.VISIBLE);
        subtitleView.setVisibility(offline ? View.VISIBLE : View.GONE);
        // Hidden by default. Only the non-permanent VIP branch below shows it again.
        vipInfoTipsView.setVisibility(View.GONE);
        goHomeView.setVisibility(offline ? View.GONE : View.VISIBLE);

        if (user == null) {
            loginState = LOGGED_OUT;

            avatarView.setImageResource(R.drawable.default_login_user_avatar);
            avatarView.setTag("");
            userNameView.setText("点击登录");
            subtitleView.setText("登录后可享受更多云服务");
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            loginState = LOGGED_IN;
            ImageLoaderUtils.displayImage(user.getIcon(), avatarView, avatarOptions);
            userNameView.setText(user.getName());
            // isVipOrTrial picks the background and label. Only a non-permanent VIP gets the tips
            // line with an expiry hint or date.
            if (user.isVipOrTrial()) {
                vipInfoView.setBackgroundResource(R.drawable.bg_user_panel_vip);
                if (isPermanentVip(user.getVipTime())) {
                    vipInfoView.setText("永久VIP");
                } else {
                    vipInfoView.setText("VIP");
                    vipInfoTipsView.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(user.getVipTime())) {
                        try {
                            DateTime vt = new DateTime(user.getVipTime());
                            DateTime cur = new DateTime();
                            // The difference is taken in day units (86400) and then incremented. A
                            // raw 0 becomes 1 and shows "1 day" wording, and a raw 2 becomes 3. A
                            // raw 3 becomes 4 and a raw -1 becomes 0, and both fall through to the
                            // plain date. A parse error leaves the tips text as it was.
                            long sec = vt.diffSeconds(cur, 86400);
                            sec++;
                            if (sec > 0 && sec < 4) {
                                vipInfoTipsView.setText(
                                        String.format(Locale.getDefault(), "%d天后即将到期", sec));
                            } else {
                                vipInfoTipsView.setText(
                                        String.format(Locale.getDefault(), "有效期：%s", user.getVipTime()));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            } else {
                vipInfoView.setBackgroundResource(R.drawable.bg_user_panel_not_vip);
                vipInfoView.setText("VIP");
            }
        }
    }

    /**
     * Each of the four subscribers only calls refreshView. MAIN thread mode is needed because
     * refreshView writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_InfoChanged(UserEvents.UserInfoChangedEvent e_) {
        refreshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Online(UserEvents.UserOnlineEvent e_) {
        refreshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Offline(UserEvents.UserOfflineEvent e_) {
        refreshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Loginout(UserEvents.UserLoginoutEvent e_) {
        refreshView();
    }

}
