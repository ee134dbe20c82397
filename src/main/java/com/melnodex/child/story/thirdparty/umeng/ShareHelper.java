/*
 * Builds and sends social shares through the Umeng share SDK and records share events through its
 * analytics agent. The two config-driven entry points, shareMiniProgramWithConfig and
 * shareToPlatform, check AppConfig.SHARE_CONF. They either ask the server for share settings and
 * hand the reply to this package's callback classes, or share at once with the built-in constants.
 * The other public share methods take their content from the caller. Every ShareAction gets a
 * ShareResultListener that logs the outcome under the caller's event tag. logEvent sends to
 * MobclickAgent only after initAnalytics or initShare has stored appContext.
 */
package com.melnodex.child.story.thirdparty.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.base.log.Logger;
import com.melnodex.child.story.R;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.util.ThirdPartyKeys;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

public class ShareHelper {
    /**
     * Link target of every web share built by shareWebFromJson and shareDefaultWeb; a server reply
     * can change title, text and image but not this link.
     */
    private static final String logRedirectUrl = "http://main.kidsapp.example/share/caige/logredirect.php?action=erge&key=ergevip&param=maintab";
    /**
     * Defaults for the mini program share, passed as fallback arguments by
     * shareMiniProgramFromJson; shareContent is also the text of the web shares.
     */
    private static final String shareTitle = "宝宝们喜欢的都在这里，爸妈快点开";
    private static final String shareContent = "最好的儿童类app，免费儿歌、故事、动画、三字经、胎教、绘本资源，一点就播，装一个给宝贝用哦";
    private static final String shareCoverUrl = "http://cdn.kidsapp.example/bama/mp/share_cover2.jpg";
    private static final String miniProgramPath = "/pages/videos/videos";
    private static final String eventTag = "UMENG";

    /**
     * Read by logEvent and logEventName; it stays null until initAnalytics or initShare runs, and
     * whichever of the two runs last sets it.
     */
    private static Context appContext;

    /**
     * One hour in milliseconds (60 × 60 × 1000), given to MobclickAgent as the session
     * continuation interval.
     */
    private static final int sessionContinueMillis = 3600000;

    static {
        // Runs once when the class is first loaded, so the WeChat and QQ keys are registered
        // before any method here builds a ShareAction.
        PlatformConfig.setWeixin(ThirdPartyKeys.WeiXin.APP_ID, ThirdPartyKeys.WeiXin.APP_SECRET);
        PlatformConfig.setQQZone(ThirdPartyKeys.QQ.APP_ID, ThirdPartyKeys.QQ.APP_KEY);
    }

    public static void initAnalytics(Context context) {
        appContext = context;
        MobclickAgent.setSessionContinueMillis(sessionContinueMillis);
    }

    public static void initShare(Context context) {
        appContext = context;
        UMShareAPI.get(context);
    }

    // Loads the share settings from the server when enabled, otherwise shares with the built-in defaults.
    public static void shareMiniProgramWithConfig(Activity activity, String eventTag) {
        // Without an activity there is nothing to share from, so the method returns without
        // logging an event.
        if (activity == null) {
            return;
        }
        if (AppConfig.SHARE_CONF.useServerMiniProgramShare()) {
            // All three callbacks capture the activity and event tag. The success and JSON
            // callbacks share from the server reply, and the error listener shares with the same
            // constants as the code after this block.
            RequestManager requestManager = RequestManager.getInstance();
            ResponseCallbacks.SuccessCallback<JSONObject> successCallback = new MiniProgramJsonCallback(activity, eventTag);
            ResponseCallbacks.JsonCallback<JSONObject> fallbackCallback = new MiniProgramFallbackCallback(activity, eventTag);
            ResponseCallbacks.ErrorListener errorListener = new MiniProgramDefaultCallback(activity, eventTag);

            requestManager.asyncRequest(ServerApi.getCustomWxApp(), successCallback, true, fallbackCallback, errorListener);
            // Returning here keeps the default share below from also running; the share then
            // happens in whichever callback the request triggers.
            return;
        }
        shareMiniProgram(activity, eventTag, shareCoverUrl, shareTitle, miniProgramPath);
    }

    static void shareMiniProgramFromJson(Activity activity, JSONObject json, String eventTag) {
        // Each field is read by key, with the class constant as the default argument; these locals
        // shadow the constants of the same name, so the defaults need the ShareHelper qualifier.
        String shareTitle = JsonUtils.getString(json, "title", ShareHelper.shareTitle);
        String miniProgramPath = JsonUtils.getString(json, "path", ShareHelper.miniProgramPath);
        String shareCoverUrl = JsonUtils.getString(json, "img", ShareHelper.shareCoverUrl);
        shareMiniProgram(activity, eventTag, shareCoverUrl, shareTitle, miniProgramPath);
    }

    public static void shareMiniProgram(Activity activity, String eventTag, String coverUrl, String shareTitle, String miniProgramPath) {
        // The page link given to UMMin is fixed; only title, path and cover vary per call, and the
        // share always goes to SHARE_MEDIA.WEIXIN with share type 1.
        UMMin miniProgram = new UMMin("http://album.kidsapp.example/baby/ergeshare/index.htm?ddvid=343685006");
        miniProgram.setTitle(shareTitle);
        miniProgram.setPath(miniProgramPath);
        miniProgram.setUserName("YOUR_MINI_PROGRAM_ID");
        // When StringUtils.isEmpty holds for the cover URL, the bundled app logo is used as the
        // thumbnail.
        UMImage coverImage = StringUtils.isEmpty(coverUrl) ?
                new UMImage(activity, R.drawable.app_logo) :
                new UMImage(activity, coverUrl);
        coverImage.compressStyle = UMImage.CompressStyle.QUALITY;
        miniProgram.setThumb(coverImage);
        new ShareAction(activity).withMedia(miniProgram).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new ShareResultListener(1, eventTag)).share();
    }

    public static void shareToPlatform(Activity activity, SHARE_MEDIA platform, String eventTag) {
        if (activity == null) {
            return;
        }
        if (AppConfig.SHARE_CONF.useServerWebShare()) {
            RequestManager requestManager = RequestManager.getInstance();
            // Same three-callback pattern as the mini program path: reply-driven shares go to
            // shareWebFromJson, and a failed request goes to shareDefaultWeb for the same
            // platform.
            ResponseCallbacks.SuccessCallback<JSONObject> successCallback = new WebShareJsonCallback(activity, platform, eventTag);
            ResponseCallbacks.JsonCallback<JSONObject> fallbackCallback = new WebShareFallbackCallback(activity, platform, eventTag);
            ResponseCallbacks.ErrorListener errorListener = new WebShareDefaultCallback(activity, platform, eventTag);

            requestManager.asyncRequest(ServerApi.getCustomShare(), successCallback, true, fallbackCallback, errorListener);
        } else {
            shareDefaultWeb(activity, platform, eventTag);
        }
    }

    static void shareWebFromJson(JSONObject json, Activity activity, SHARE_MEDIA platform, String eventTag) {
        // Unlike the mini program path, the image default is an empty string, which the check
        // below turns into the app logo, and the title default is a fixed literal rather than
        // shareTitle.
        String shareContent = JsonUtils.getString(json, "content", ShareHelper.shareContent);
        String imageUrl = JsonUtils.getString(json, "img", "");
        UMImage coverImage = StringUtils.isEmpty(imageUrl) ?
                new UMImage(activity, R.drawable.app_logo) :
                new UMImage(activity, imageUrl);
        String shareTitle = JsonUtils.getString(json, "title", "乐宝宝儿歌");
        UMWeb umWeb = new UMWeb(ShareHelper.logRedirectUrl);
        umWeb.setTitle(shareTitle);
        umWeb.setThumb(coverImage);
        new ShareAction(activity).setPlatform(platform).withMedia(umWeb).withText(shareContent).setCallback(new ShareResultListener(0, eventTag)).share();
        // The event is logged once the share has been started, and ShareResultListener logs the
        // outcome again with a suffix, so each share yields two share_action events.
        logEvent("share_action", eventTag);
    }

    static void shareDefaultWeb(Activity activity, SHARE_MEDIA platform, String eventTag) {
        // This path uses only the bundled logo, with the content text set as the image title.
        UMImage coverImage = new UMImage(activity, R.drawable.app_logo);
        coverImage.setTitle(shareContent);
        String shareTitle;
        // For WEIXIN_CIRCLE the long content text doubles as the title; every other platform gets
        // the fixed literal.
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareTitle = shareContent;
        } else {
            shareTitle = "乐宝宝儿歌";
        }
        UMWeb umWeb = new UMWeb(ShareHelper.logRedirectUrl);
        umWeb.setTitle(shareTitle);
        umWeb.setThumb(coverImage);
        new ShareAction(activity).setPlatform(platform).withMedia(umWeb).withText(shareContent).setCallback(new ShareResultListener(0, eventTag)).share();
        logEvent("share_action", eventTag);
    }

    public static void shareWebPage(Activity activity, String title, String content, String imageUrl, String targetUrl, String eventTag) {
        // Share type 0 and a null platform, so this call always opens the share board instead of
        // sharing directly.
        shareWebPageWithOptions(activity, title, content, imageUrl, targetUrl, eventTag, 0, null);
    }

    public static void shareWebPageWithOptions(Activity activity, String title, String content, String imageUrl, String targetUrl, String eventTag, int shareType, SHARE_MEDIA platform) {
        if (activity == null) {
            return;
        }
        // coverImage ends up null only when building it from the URL throws; the page is then
        // shared with no thumbnail.
        UMImage coverImage = null;
        if (StringUtils.isEmpty(imageUrl)) {
            coverImage = new UMImage(activity, R.drawable.app_logo);
        } else {
            try {
                coverImage = new UMImage(activity, imageUrl);
                coverImage.setTitle(title);
            } catch (Exception ignored) {
                coverImage = null;
            }
        }
        UMWeb umWeb = new UMWeb(targetUrl);
        umWeb.setTitle(title);
        umWeb.setDescription(content);
        if (coverImage != null) {
            umWeb.setThumb(coverImage);
        }
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setCallback(new ShareResultListener(shareType, eventTag));
        shareAction.withMedia(umWeb);
        // Without a platform the share board is shown; otherwise share directly.
        if (platform == null) {
            // The board offers only these four platforms.
            shareAction.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
            shareAction.open();
        } else {
            shareAction.setPlatform(platform);
            shareAction.share();
        }
        logEvent("share_action", eventTag);
    }

    public static void shareWebPageToPlatform(Activity activity, String title, String content, String imageUrl, String targetUrl, SHARE_MEDIA platform, String eventTag) {
        if (activity == null) {
            return;
        }
        // Same image handling as shareWebPageWithOptions, except that no title is set on the
        // image; a throw leaves coverImage at its initial null.
        UMImage coverImage = null;
        if (StringUtils.isEmpty(imageUrl)) {
            coverImage = new UMImage(activity, R.drawable.app_logo);
        } else {
            try {
                coverImage = new UMImage(activity, imageUrl);
            } catch (Exception ignored) {
                // ignore
            }
        }
        UMWeb umWeb = new UMWeb(targetUrl);
        umWeb.setTitle(title);
        umWeb.setDescription(content);
        if (coverImage != null) {
            umWeb.setThumb(coverImage);
        }
        // Shares straight to the given platform with share type 0; this method has no share-board
        // path.
        new ShareAction(activity).setCallback(new ShareResultListener(0, eventTag)).setPlatform(platform).withMedia(umWeb).share();
        logEvent("share_action", eventTag);
    }

    public static void onActivityResult2(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity == null) {
            return;
        }
        // Hands the activity result to the share SDK instance for this activity, so it can deliver
        // the outcome of shares that went through another activity.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public static void logMessage(String message) {
    }

    public static void logException(String message, Exception e) {
        // Writes the full stack trace into a string and appends it to the message, so logMessage
        // receives one combined text.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        logMessage(message + sw.toString());
    }

    public static void logEvent(String eventId, String eventLabel) {
        // Catches Throwable so that an analytics failure never breaks the share call that logs the
        // event.
        try {
            Logger.d(eventTag, "UMeng Event: " + eventId + " - " + eventLabel);
            // Before initAnalytics or initShare has run, the event only reaches the debug log.
            if (appContext != null) {
                MobclickAgent.onEvent(appContext, eventId, eventLabel);
            }
        } catch (Throwable ignored) {
            // ignore
        }
    }

    public static void logEventName(String eventName) {
        Logger.d(eventTag, "UMeng Event: " + eventName);
        MobclickAgent.onEvent(appContext, eventName);
    }

    /**
     * Logs each share outcome as share_action with the caller's tag plus a suffix; tag "menu"
     * yields menu_suc, menu_err or menu_cancel. shareType is 1 for the mini program share, 0 for
     * the web shares, and the caller's value in shareWebPageWithOptions.
     */
    private static class ShareResultListener implements UMShareListener {
        private int shareType;
        private String eventTag;

        public ShareResultListener(int shareType, String eventTag) {
            this.shareType = shareType;
            this.eventTag = eventTag;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ShareHelper.logEvent("share_action", this.eventTag + "_suc");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ShareHelper.logEvent("share_action", this.eventTag + "_err");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ShareHelper.logEvent("share_action", this.eventTag + "_cancel");
        }
    }
}
