/*
 * Runs a pre-video ad overlay. showAd either attaches a Baidu feed loader and starts a countdown,
 * or shows a loading animation with a short countdown. The loader reports back through onAdReady
 * or onError. countdownTimer pauses itself on its first tick, then runs the one-shot
 * afterAdCallback and reports onAdFinish to the AdListener. adState holds the last countdown
 * value, and its sign is the availability flag: onError sets it to -1 and the next startCountdown
 * makes it non-negative again.
 */
package com.melnodex.child.story.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.base.log.Logger;
import com.melnodex.common.util.TickTimer;
import com.melnodex.base.callback.ResultCallback;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ad.BaiduFeedLoader;
import com.melnodex.child.story.ad.model.AdItem;
import com.melnodex.child.story.ad.model.AdItemListener;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;
import com.melnodex.child.story.util.DensityUtils;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.ui.util.ViewUtils;
import com.melnodex.ui.widget.DuoImageView;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class VideoSplashAdView extends RelativeLayout implements OnClickListener, AdItemListener {
    /**
     * The event name and the two values are passed to ShareHelper.logEvent when an ad is shown and
     * when it is clicked.
     */
    private final static String EVENT_GDT_AD = "GDT_AD_EVENT";
    private final static String EVENT_AD_SHOW = "ad_show";
    private final static String EVENT_AD_CLICK = "ad_click";
    /**
     * Stays null when video ads were disabled at construction. showAd then shows only the loading
     * animation.
     */
    private BaiduFeedLoader baiduAdManager;
    private View mainLayout = null;
    private View titleLayout = null;
    private View buyVipView = null;
    private Context context;
    /**
     * A one-shot callback, cleared right after it runs and replaced or dropped by
     * setAfterAdCallback and resumeCountdown.
     */
    private ResultCallback<Object> afterAdCallback = null;
    /**
     * Pausing on the first tick makes each start fire once. The callback then runs before the
     * listener is told the ad finished.
     */
    private TickTimer.TickListener countdownListener = new TickTimer.TickListener() {
        @Override
        public void onTick() {
            countdownTimer.pause();
            runAfterAdCallback();
            if (adListener != null) {
                adListener.onAdFinish();
            }
        }
    };
    private long countdownMillis = 1000;
    /**
     * This must stay below countdownListener. Field initialisers run in order, so moving it up
     * would hand the timer a null listener.
     */
    TickTimer countdownTimer = new TickTimer(countdownListener);
    /**
     * Starts at 0, so isAdAvailable is true before any ad has run.
     */
    int adState = 0;
    AdListener adListener = null;
    private AdItem currentAd = null;
    private TextView titleView = null;
    TextView clockView = null;
    // 点击 关闭广告 按钮
    private DuoImageView closeAdView = null;
    // 点击广告，跳转到 广告 落地页
    private TextView clickAdView = null;
    // 广告标题
    private TextView adTitleView;
    // 广告显示类型
    private int displayType;

    public VideoSplashAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gdt_view, this);
        initViews(context, attrs);
        initAdManager();
    }

    /**
     * Compact mode: no title, no buy-VIP button, no padding, and click label style 0, which is the
     * default label.
     */
    public void hide(){
        titleLayout.setVisibility(GONE);
        buyVipView.setVisibility(GONE);
        mainLayout.setPadding(0,0,0,0);
        // 设置点击广告的样式
        setClickTextType(0);
    }

    /**
     * Full mode: shows the title, re-reads the buy-VIP config, pads 20 dp on the left, top and
     * right, and takes the click label style from config.
     */
    public void show(){
        titleLayout.setVisibility(VISIBLE);
        initBuyVipButton();
        int padding = DensityUtils.dpToPx(App.getInstance(),20);
        mainLayout.setPadding(padding,padding,padding,0);
        // 设置点击广告的样式
        setClickTextType(AppConfig.VIDEO_AD_CONF.getButtonType());
    }

    public VideoSplashAdView(Context context) {
        this(context, null);
    }

    private void initAdManager() {
        if (AppConfig.VIDEO_AD_CONF.isEnabled()) {
            baiduAdManager = BaiduFeedLoader.getVideoLoader(context);
        }
    }

    /**
     * A null callback is ignored and leaves any stored one in place. Otherwise any earlier
     * callback is dropped. When adState is negative, the new one runs at once with null arguments;
     * otherwise it waits for the countdown tick or onError.
     */
    public void setAfterAdCallback(ResultCallback<Object> callback) {
        Logger.debug("ad_debug" ,"doAfterAd");
        if (callback == null) {
            return;
        }

        afterAdCallback = null;

        if (!isAdAvailable()) {
            callback.onResult(null, null);
            return;
        }


        afterAdCallback = callback;
    }

    final void runAfterAdCallback(){
        Logger.debug("ad_debug" ,"workAfterAd");
        if(afterAdCallback!=null){
            afterAdCallback.onResult(null,null);
            afterAdCallback = null;
        }
    }


    /**
     *  倒计时开始播放需要先调用该函数
     * @param titleStr  	显示文件标题
     * @param type          广告播放类型
     * @param secondOfAd    广告的播放时间
     * @param toLoad        如果有广告是否重新刷新新的广告
     */
    public boolean showAd(String titleStr,int type,int secondOfAd,boolean toLoad){

        // VIP users, and ads disabled globally or for video, force the seconds to 0, which sends
        // the call down the no-ad branch.
        if (UserManager.getInstance().isVip()) {
            secondOfAd = 0;
        }
        if (!AppConfig.AD_ENABLE || !AppConfig.VIDEO_AD_CONF.isEnabled()) {
            secondOfAd = 0;
        }

        boolean isCountDown = false;
        // Reloads only when the view is hidden, the type changed, or toLoad is set. Otherwise it
        // returns false and leaves any running countdown alone.
        if(getVisibility() != VISIBLE || displayType != type || toLoad){
            displayType = type;
            setVisibility(VISIBLE);
            if(titleView!=null){
                titleView.setText(titleStr);
            }
            setLoadingVisible(true);
            setAdLayoutVisible(false);
            // The ad path needs a network, a positive duration and a loader. With no loader, only
            // the loading animation shows and no countdown starts, so no tick will run
            // afterAdCallback.
            if (NetworkStateUtil.isAvailable() && secondOfAd > 0) {
                Logger.debug("ad_debug","展示广告视频");
                if (baiduAdManager != null) {
                    Logger.debug("ad_debug","展示百度广告视频");
                    baiduAdManager.attach(this);
                    startCountdown(secondOfAd);
                    isCountDown = true;
                } else {
                    showLoadingOnly();
                }
            } else {
                Logger.debug("ad_debug","不展示广告视频");
                // Without an ad the loading animation still shows, and a countdown with value 2
                // ends it through the normal tick.
                showLoadingOnly();
                startCountdown(2);
            }
        }
        // True only when the loader was attached and the countdown started.
        return isCountDown;
    }

    private void setAdLayoutVisible(boolean isVisible) {
        View v = findViewById(R.id.ad_layout);
        if (v != null) {
            v.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    private void showLoadingOnly() {
        setLoadingVisible(true);
        setAdLayoutVisible(false);
    }

    /**
     *  是否显示loading动画
     * @param isVisible
     */
    private void setLoadingVisible(boolean isVisible) {
        // Acts only when the image holds an AnimationDrawable. Otherwise visibility is left as it
        // is.
        ImageView iv = (ImageView) findViewById(R.id.no_ad_loading);
        if (iv != null && iv.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) iv.getDrawable();
            if (isVisible) {
                iv.setVisibility(VISIBLE);
                ad.start();
            } else {
                iv.setVisibility(GONE);
                ad.stop();
            }
        }
    }

    /**
     * 暂停广告的定时器
     */
    public void pauseCountdown(){
        // Does nothing after onError, while adState is negative.
        if (countdownTimer != null && isAdAvailable()) {
            countdownTimer.pause();
        }
    }
    /**
     * 恢复广告的定时器
     */
    public void resumeCountdown(){
        if (countdownTimer != null && isAdAvailable()) {
            // Drops any pending afterAdCallback before restarting, so the next tick only reports
            // onAdFinish.
            afterAdCallback = null;
            countdownTimer.start(1000);
        }
    }
    /**
     * 恢复初始状态
     */
    public void reset(){
        // Clears the view but not the timer or adState. A running countdown can still fire after a
        // reset.
        setVisibility(GONE);
        setAdLayoutVisible(false);
        ImageView adImageView = (ImageView) findViewById(R.id.gdt_ad_img);
        if (adImageView != null) {
            adImageView.setImageResource(0);
        }
        setLoadingVisible(false);
    }

    public void setTitle(String title){
        ViewUtils.setText(this, R.id.item_title_tv,title);
    }

    /**
     * 初始化广告view各个控件
     * @param context
     * @param attrs
     */
    private void initViews(Context context, AttributeSet attrs) {
        ImageView adImageView = (ImageView) findViewById(R.id.gdt_ad_img);
        // The image is a click target, but onClick has no case for its id, so its taps fall to
        // default.
        adImageView.setOnClickListener(this);

        mainLayout = findViewById(R.id.main_layout);

        titleView = (TextView) findViewById(R.id.item_title_tv);

        clockView = (TextView) findViewById(R.id.clock_tv);

        closeAdView = (DuoImageView) findViewById(R.id.btn_close_ad);
        closeAdView.setOnClickListener(this);

        // 设置点击广告的样式
        setClickTextType(AppConfig.VIDEO_AD_CONF.getButtonType());
        // 设置购买vip按钮
        initBuyVipButton();

        View clockLayout = findViewById(R.id.ad_clock_layout);
        clockLayout.setOnClickListener(this);

        // 广告标题
        adTitleView = (TextView) findViewById(R.id.tv_ad_title);

        titleLayout = findViewById(R.id.title_layout);
    }

    /**
     * 设置点击广告的样式
     */
    private void setClickTextType(final int adClickTypeId) {
        // Hides both click labels and then shows one: style 1 picks the type1 label, and any other
        // value picks the default. clickAdView then points at the visible label, which is the one
        // onAdReady labels and wires.
        final int[] adClickTextIds = new int[]{R.id.click_ad_tv, R.id.click_ad_tv_type1};
        for (final int adClickTextId : adClickTextIds) {
            findViewById(adClickTextId).setVisibility(GONE);
        }
        if (adClickTypeId == 1) {
            clickAdView = (TextView) findViewById(R.id.click_ad_tv_type1);
        } else {
            clickAdView = (TextView) findViewById(R.id.click_ad_tv);
        }
        clickAdView.setVisibility(VISIBLE);
    }

    /**
     * Visibility and the click handler follow the VIP purchase config each time this runs.
     */
    private void initBuyVipButton() {
        buyVipView = findViewById(R.id.btn_buy_vip);
        if (AppConfig.VIP_CONF.isBuyEnabled()) {
            buyVipView.setVisibility(VISIBLE);
            buyVipView.setOnClickListener(this);
        } else {
            buyVipView.setVisibility(GONE);
        }
    }

    @Override
    public void onAdReady(final AdItem ad) {
        final ImageView iv = (ImageView) findViewById(R.id.gdt_ad_img);

        // A null ad, or a layout without the image view, leaves the loading state as it is.
        if (iv == null || ad == null) {
            return;
        }
        adTitleView.setText(ad.getTitle2());
        Logger.debug("ad_debug","显示广告：" +  ad.getTitle2() +"\n" + ad.getImageUrl2());
        // Falls back to the icon URL when the image URL is empty.
        final String adImgUrl = StringUtils.isEmpty(ad.getImageUrl2()) ? ad.getIconUrl2() : ad.getImageUrl2();

        ImageLoaderUtils.displayImageWithListener(adImgUrl, iv, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(final String imageUri, View view, final Bitmap loadedImage) {
                // The ad layout becomes visible only after the image loads. A failure or cancel
                // returns to loading and starts a countdown with value 2.
                setLoadingVisible(false);
                setAdLayoutVisible(true);
            }

            @Override
            public void onLoadingFailed(final String imageUri, View view, FailReason failReason) {
                showLoadingOnly();
                startCountdown(2);
            }

            @Override
            public void onLoadingCancelled(final String imageUri, View view) {
                showLoadingOnly();
                startCountdown(2);
            }
        });
        // The show is recorded as soon as the ad arrives, before its image finishes loading.
        currentAd = ad;
        ad.recordShow(this,displayType);
        if (clickAdView != null) {
            // Download ads get download wording and all others get details wording. Both route
            // taps to onClick.
            final String clickString = ad.isDownloadApp2() ? "点击下载" : "查看详情";
            clickAdView.setText(clickString);
            clickAdView.setOnClickListener(this);
        }
        ShareHelper.logEvent(EVENT_GDT_AD, EVENT_AD_SHOW);
    }

    private void startCountdown(final int adSpC) {
        this.adState = adSpC;
        countdownTimer.start(countdownMillis);
    }

    /**
     * After this, isAdAvailable is false. setAfterAdCallback then runs callbacks at once, and
     * pauseCountdown and resumeCountdown do nothing until the next startCountdown.
     */
    @Override
    public void onError(int error) {
        showLoadingOnly();
        countdownTimer.pause();
        adState = -1;
        runAfterAdCallback();
        if (adListener != null) {
            adListener.onAdClose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad_clock_layout:
                if (adListener != null) {
                    // The clock area and the buy-VIP button only report a type string
                    // ("AdBeforeVideo" or "sideAd") to the listener. The close button swaps back
                    // to the loading view and leaves the countdown running.
                    adListener.onAdButtonClick("AdBeforeVideo");
                }
                break;
            case R.id.btn_buy_vip:
                if (adListener != null) {
                    adListener.onAdButtonClick("sideAd");
                }
                break;
            case R.id.btn_close_ad:
                setLoadingVisible(true);
                setAdLayoutVisible(false);
                break;
            case R.id.click_ad_tv:
            case R.id.click_ad_tv_type1:
                // currentAd is null until the first onAdReady, so taps before then do nothing.
                if (currentAd != null) {
                    onClickAdDownload();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到下载地址
     */
    private void onClickAdDownload() {
        // 如果需要下载应用
        if (currentAd.isDownloadApp2()) {
            // Download ads ask for confirmation first. The cast requires the view to be created
            // with an Activity context.
            DuoDialog.create((Activity) context, R.id.common_dialog).show("提示", "您确定要下载该应用么？", new DialogButton[]{new DialogButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onAdClicked();
                        }
                    }
            ), new DialogButton("取消", null)});
        } else {
            onAdClicked();
        }
    }

    final void onAdClicked() {
        // Records the click against the current click label and display type, then logs the click
        // event.
        currentAd.recordClick(clickAdView,displayType);
        ShareHelper.logEvent(EVENT_GDT_AD, EVENT_AD_CLICK);
    }

    public boolean isAdAvailable() {
        // True for 0 and any positive countdown value, false only after onError sets -1.
        return adState >= 0;
    }

    public void setListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Callbacks to the host: onAdClose after onError, onAdFinish after the countdown tick, and
     * onAdButtonClick with "AdBeforeVideo" or "sideAd".
     */
    public interface AdListener {

        /**
         * 关闭广告
         */
        void onAdClose();

        /**
         * 广告播放完成
         */
        void onAdFinish();
        /**
         * 点击广告上的按钮
         */
        void onAdButtonClick(String type);
    }
}
