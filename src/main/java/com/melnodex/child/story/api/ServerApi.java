/*
 * Builds ApiRequest objects and plain URL strings for the app's content, user, payment and flow
 * servers. GET builders assemble a query from a fixed path, device identifiers and caller
 * arguments, then pass it through requestNoCache or requestWithCache into createRequest, which
 * appends a grade pair read from preferences and the shared common parameters. A cache key is
 * derived only when the builder supplies a non-empty one. POST builders fill a HashMap, serialize
 * it with JSONObject and hand it to createPostRequest as an act name plus a sanitized data string;
 * user-server POSTs also get common parameters, payment POSTs do not. Host-based URLs sit in
 * mutable static fields that setDomain rewrites together, and common parameters are frozen at
 * their first use, so AppContext values and the domain should be set before requests are built.
 */
package com.melnodex.child.story.api;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.ResType;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.Platform;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.download.DownloadTask;
import com.melnodex.child.story.net.util.ContentSanitizer;
import com.melnodex.child.story.pay.common.PayChannel;
import com.melnodex.core.codec.ByteCodec;
import com.melnodex.base.log.Logger;
import com.melnodex.core.text.ContentDecoder;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.core.util.DeviceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 请求网络数据的类
 */
public class ServerApi {

    /**
     * Mutable, and public. setDomain reassigns it together with every field derived from it;
     * assigning it directly leaves those derived fields pointing at the old host.
     */
    public static String DOMAIN = "bb.kidsapp.example";
    /**
     * Computed once when the class loads. After that, only setDomain keeps it in step with DOMAIN.
     */
    public static String BASE_HOST = "http://" + DOMAIN;
    private static String BB_API_URL = BASE_HOST + "/baby/bb.php?";
    private static String BB_V1_API_URL = BASE_HOST + "/baby/v1/bb.php?";

    /**
     * Final and independent of DOMAIN, so setDomain never moves BBHD_URL. getBbhdNav therefore
     * stays on this host while the other video calls follow VIDEO_API_URL.
     */
    private static final String BASE_HOST_URL = "http://bb.mediaapp.example";
    public static final String MUSIC_TO_ALBUM_URL = "https://musicalbum.mediaapp.example/malbum/serv/createalbum.php?musicid=";
    private static final  String MY_ALBUMS_URL = "https://musicalbum.mediaapp.example/malbum/serv/myalbums.php?needstory=1";
    private static final String BBHD_URL = BASE_HOST_URL + "/baby/bbhd.php";
    /**
     * Has no trailing '?', unlike BB_API_URL, so every caller starts its query with "?act=".
     */
    private static String VIDEO_API_URL = BASE_HOST + "/baby/bbhd.php";

    public static String BASE_USER_SERVER = BASE_HOST + "/baby/usr/userv2.php";
    private static String FLOW_API_URL = BASE_HOST + "/baby/flowpkg.php?";
    /**
     * Final, so the payment and goods endpoints are never affected by setDomain.
     */
    private static final String PAY_HOST = "http://pay.kidsapp.example";
    private static final String PAY_URL = PAY_HOST + "/baby/pay/pay.php";
    private static final String GOODS_URL = PAY_HOST + "/baby/pay/goods.php";
    public static final String BUY_VIP_WEB = "https://www.kidsapp.example/baby/pay/buyvip.php?";

    /**
     * One hour, the default cache lifetime that requestWithCache passes to createRequest.
     */
    private static int CACHE_SECONDS = 60 * 60; // 缓存时间
    /**
     * Default retry count. createRequest applies it only when a cache key is present.
     */
    private static int RETRY_COUNT = 2; // 重试次数
    /**
     * Stays null until the first getCommonParams call builds it. After that the same text is
     * reused for the life of the process.
     */
    private static StringBuilder commonParams = null;

    /**
     * A domain that StringUtils.isEmpty rejects leaves every URL unchanged. Requests built before
     * the call keep their old URLs, and commonParams is not rebuilt.
     */
    public static void setDomain(String domain) {
        if (!StringUtils.isEmpty(domain)) {
            DOMAIN = domain;
            BASE_HOST = "http://" + DOMAIN;
            BB_API_URL = BASE_HOST + "/baby/bb.php?";
            BASE_USER_SERVER = BASE_HOST + "/baby/usr/userv2.php";
            FLOW_API_URL = BASE_HOST + "/baby/flowpkg.php?";
            BB_V1_API_URL = BASE_HOST + "/baby/v1/bb.php?";
            VIDEO_API_URL = BASE_HOST + "/baby/bbhd.php";
        }
    }

    /**
     * The original URL is encoded by ByteCodec.encode and placed after "oriurl=". Common
     * parameters are appended after it, and DownloadTask.wrapUrl produces the final string. A null
     * orgUrl throws at getBytes.
     */
    public static String buildRedirectUrl(String orgUrl) {
        String urlHost = BASE_HOST + "/baby/bb.php?type=geturl&redirect=1&oriurl=";
        // getBytes and the new String call below both use the platform default charset, so the
        // round trip depends on it.
        byte[] srcUrl = orgUrl.getBytes();
        byte[] destUrl = ByteCodec.encode(srcUrl, srcUrl.length);
        final String url = urlHost + new String(destUrl) + getCommonParams();
        Logger.log("ServerApi", "!!!new url::" + url);
        return DownloadTask.wrapUrl(url);
    }

    public static ApiRequest getAppUpdate() {
        return requestNoCache(BB_API_URL + "type=appupdate");
    }

    /**
     * The cache key is the relative path plus query, not the full URL. The same key is therefore
     * used before and after setDomain.
     */
    public static ApiRequest getCustomShare() {
        StringBuilder url = new StringBuilder();
        url.append("?act=customshare");
        url.append("&did=").append(AppContext.ANDROID_ID);
        final String apiUrl = "/baby/sharevip.php" + url.toString();
        return requestWithCache(BASE_HOST + apiUrl, apiUrl, apiUrl);
    }

    /**
     * Like getCustomShare, but without a device id. Every device gets the same cache key.
     */
    public static ApiRequest getCustomWxApp() {
        StringBuilder url = new StringBuilder();
        url.append("?act=customwxapp");
        final String apiUrl = "/baby/sharevip.php" + url.toString();
        return requestWithCache(BASE_HOST + apiUrl, apiUrl, apiUrl);
    }

    /**
     * Unlike most builders, this one uses the full URL, host included, as both cache keys.
     */
    public static ApiRequest getQuitAd() {

        StringBuilder url = new StringBuilder();
        url.append(BB_API_URL);
        url.append("type=quitad");

        return requestWithCache(url.toString(), url.toString(), url.toString());
    }

    /**
     * 上报播放记录
     */
    public static ApiRequest reportRecord(int rid) {
        // requestNoCache passes empty keys, so createRequest sets no cache key, cache lifetime or
        // retry count for this report.
        return requestNoCache(BB_API_URL + "type=record&rid=" + rid);
    }

    /**
     * 上报视频播放记录
     */
    public static ApiRequest reportMvRecord(int rid) {
        return requestNoCache(VIDEO_API_URL + "?act=record&rid=" + rid);
    }

    /**
     * Returns a bare URL string. It carries no grade or common parameters, and src is appended
     * without URL encoding.
     */
    public static String getPresentVipUrl(String src) {
        final StringBuilder url = new StringBuilder();
        url.append(BASE_HOST);
        url.append("/baby/pay/presentvip2.php?did=");
        url.append(AppContext.ANDROID_ID);
        url.append("&ddsrc=").append(src);
        return url.toString();
    }

    /**
     * Score, consume and active all hit the same endpoint with different act values and are never
     * cached.
     */
    public static ApiRequest getScore() {
        StringBuilder url = new StringBuilder();
        url.append("?act=score");
        url.append("&did=").append(AppContext.ANDROID_ID);
        return requestNoCache(BASE_HOST + "/baby/sharevip.php" + url.toString());
    }

    public static ApiRequest getConsume() {
        StringBuilder url = new StringBuilder();
        url.append("?act=consume");
        url.append("&did=").append(AppContext.ANDROID_ID);
        return requestNoCache(BASE_HOST + "/baby/sharevip.php" + url.toString());
    }

    public static ApiRequest getActive() {
        StringBuilder url = new StringBuilder();
        url.append("?act=active");
        url.append("&did=").append(AppContext.ANDROID_ID);
        return requestNoCache(BASE_HOST + "/baby/sharevip.php" + url.toString());
    }

    /**
     * Youku resources are identified by m.url; every other resource type falls back to tableId. A
     * null node yields null.
     */
    public static String getShareUrl(MediaNode m) {
        if (m == null) {
            return null;
        }
        if (ResType.Youku.equals(m.resType)) {
            return "http://dance.mediaapp.example/bama/share/index.htm?ykvid=" + m.url;
        } else {
            return "http://dance.mediaapp.example/bama/share/index.htm?ddvid=" + m.tableId;
        }
    }

    /**
     * 用户登录
     */
    public static ApiRequest login(DuoUser user) {
        // A null user, or any exception while building the JSON, yields null, so callers must
        // null-check the result. The imei field is sent only when AppContext.IMEI is non-empty.
        if (user != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("uid", user.getUserId());
            data.put("did", AppContext.ANDROID_ID);
            if (!StringUtils.isEmpty(AppContext.IMEI)) {
                data.put("imei", AppContext.IMEI);
            }
            try {
                JSONObject dataObj = new JSONObject(data);
                return createPostRequest(appendCommonParams(BASE_USER_SERVER + "?action=login"),
                        "login", dataObj.toString());
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * 关注用户
     */
    public static ApiRequest follow(long fromId, long toId, boolean isFollow) {
        // isFollow is sent as the integer 1 or 0, not as a JSON boolean.
        HashMap<String, Object> data = new HashMap<>();
        data.put("fuid", fromId);
        data.put("tuid", toId);
        data.put("isfollow", isFollow ? 1 : 0);
        try {
            JSONObject dataObj = new JSONObject(data);
            return createPostRequest(appendCommonParams(BASE_USER_SERVER + "?act=follow"),
                    "follow", dataObj.toString());
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 注册用户
     */
    public static ApiRequest register(DuoUser user) {
        // The platform field is added only when the user has one, and it is sent as its toString
        // form. The imei field is omitted when empty, as in login.
        if (user != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("openId", user.getOpenId());
            data.put("unionId", user.getUnionId());
            data.put("did", AppContext.ANDROID_ID);
            if (!StringUtils.isEmpty(AppContext.IMEI)) {
                data.put("imei", AppContext.IMEI);
            }
            data.put("name", user.getName());
            data.put("icon", user.getIcon());
            data.put("umid", user.getUmId());
            if (user.getPlatform() != null) {
                data.put("platform", user.getPlatform().toString());
            }
            try {
                JSONObject dataObj = new JSONObject(data);
                return createPostRequest(appendCommonParams(BASE_USER_SERVER + "?action=reg"),
                        "reg", dataObj.toString());
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * 注册设备
     */
    public static ApiRequest registerDevice(String did) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("did", did);
        try {
            JSONObject dataObj = new JSONObject(data);
            return createPostRequest(appendCommonParams(BASE_USER_SERVER + "?action=dev"),
                    "dev", dataObj.toString());
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 更新用户信息
     */
    public static ApiRequest updateUserInfo(HashMap<String, Object> data) {
        // The caller's map is serialized as given, with no fields added. Any exception is
        // swallowed and returns null.
        try {
            JSONObject dataObj = new JSONObject(data);
            return createPostRequest(appendCommonParams(BASE_USER_SERVER + "?action=upinfo"),
                    "upinfo", dataObj.toString());
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 根据用户ID获取用户信息
     */
    public static ApiRequest getUserInfo(long userId) {
        // The logged-in user's own profile is fetched uncached so edits show at once. Any other
        // user's profile is cached for 60 seconds with 20 retries, keyed by the relative query.
        StringBuilder url = new StringBuilder();
        url.append("?act=getinfo");
        url.append("&uid=").append(userId);
        DuoUser userInfo = UserManager.getInstance().getCurrentUser();
        if (userInfo != null && userInfo.getUserId() == userId) {
            return requestNoCache(BASE_USER_SERVER + url.toString());
        }
        return createRequest(BASE_USER_SERVER + url.toString(), url.toString(),
                60, 20, url.toString());
    }



    /**
     * 上传作品信息
     */
    public static ApiRequest uploadWork(String resName, String resPic, String resLyric, long albumId, String bos, int srcType, int effectid, int bzId) {
        // Only works with a logged-in user, whose id, name and avatar come from the session;
        // otherwise the result is null. cover, albumid (when not 0) and uavatar are optional
        // fields, while bos, srctype, effectid and bzid are always sent.
        DuoUser user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("uid", user.getUserId());
            data.put("uname", user.getName());
            data.put("name", resName);
            if (!StringUtils.isEmpty(resPic)) {
                data.put("cover", resPic);
            }
            if (albumId != 0) {
                data.put("albumid", albumId);
            }
            if (!StringUtils.isEmpty(user.getIcon())) {
                data.put("uavatar", user.getIcon());
            }
            data.put("bos", bos);
            data.put("srctype", srcType);
            data.put("effectid", effectid);
            data.put("bzid", bzId);
            try {
                JSONObject dataObj = new JSONObject(data);
                return createPostRequest(appendCommonParams(BASE_USER_SERVER + "?action=upload"),
                        "upload", dataObj.toString());
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * 根据用户ID获取用户的主页信息
     */
    public static ApiRequest getHomeList(long userId, int page, int pageSize) {
        // The mine flag is part of the query. The own-profile view is fetched uncached, while
        // visitors' views are cached for 60 seconds with 20 retries.
        boolean isCurrentUser = false;
        DuoUser user = UserManager.getInstance().getCurrentUser();
        if (user != null && user.getUserId() == userId) {
            isCurrentUser = true;
        }
        StringBuilder url = new StringBuilder();
        url.append("?act=gethomelist");
        url.append("&pg=").append(page);
        url.append("&ps=").append(pageSize);
        url.append("&uid=").append(userId);
        url.append("&mine=").append(isCurrentUser ? 1 : 0);
        String urlCacheKey = url.toString();
        if (isCurrentUser) {
            return requestNoCache(BASE_USER_SERVER + url.toString());
        }
        return createRequest(BASE_USER_SERVER + url.toString(), urlCacheKey,
                60, 20, urlCacheKey);
    }

    /**
     * 故事鲜虫列表
     */
    public static ApiRequest getStoryBizList(int page, int pageSize) {
        // BB_V1_API_URL already ends with '?', so the query starts without one. The query string
        // alone is the cache key.
        StringBuilder url = new StringBuilder();
        url.append("type=storybz");
        url.append("&pg=").append(page);
        url.append("&ps=").append(pageSize);
        String urlCacheKey = url.toString();
        return requestWithCache(BB_V1_API_URL + url.toString(), urlCacheKey, urlCacheKey);
    }


    /**
     * 获取用户歌曲列表
     */
    public static ApiRequest getSongList(long userId, long albumId, int page, int pageSize) {
        // userId serves only to choose the mine flag and the caching mode. The query itself
        // carries albumid, not uid.
        boolean isCurrentUser = false;
        DuoUser user = UserManager.getInstance().getCurrentUser();
        if (user != null && user.getUserId() == userId) {
            isCurrentUser = true;
        }
        StringBuilder url = new StringBuilder();
        url.append("?act=getslist");
        url.append("&pg=").append(page);
        url.append("&ps=").append(pageSize);
        url.append("&albumid=").append(albumId);
        url.append("&mine=").append(isCurrentUser ? 1 : 0);
        String urlCacheKey = url.toString();
        if (isCurrentUser) {
            return requestNoCache(BASE_USER_SERVER + url.toString());
        }
        return createRequest(BASE_USER_SERVER + url.toString(), urlCacheKey,
                60, 20, urlCacheKey);
    }

    /**
     * 创建歌曲专辑
     */
    public static ApiRequest createAlbum(String resName, String resPic) {
        // Needs a logged-in user; without one the result is null. The cover and avatar fields are
        // included only when non-empty.
        DuoUser user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("uid", user.getUserId());
            data.put("uname", user.getName());
            data.put("name", resName);
            if (!StringUtils.isEmpty(resPic)) {
                data.put("cover", resPic);
            }
            if (!StringUtils.isEmpty(user.getIcon())) {
                data.put("uavatar", user.getIcon());
            }
            try {
                JSONObject dataObj = new JSONObject(data);
                return createPostRequest(appendCommonParams(BASE_USER_SERVER + "?action=mkalbum"),
                        "mkalbum", dataObj.toString());
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * 删除故事
     */
    public static ApiRequest deleteStory(long rid) {
        return deleteWorks(1001, rid);
    }


    /**
     * 删除歌曲
     */
    public static ApiRequest deleteSong(long rid) {
        return deleteWorks(101, rid);
    }

    /**
     * 删除作品
     */
    public static ApiRequest deleteWorks(int type, long rid) {
        // The uid always comes from the current session, never from the caller. With no logged-in
        // user, nothing is built and null is returned.
        DuoUser user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("uid", user.getUserId());
            data.put("rid", rid);
            data.put("type", type);
            try {
                JSONObject dataObj = new JSONObject(data);
                return createPostRequest(appendCommonParams(BASE_USER_SERVER + "?action=delworks"),
                        "delworks", dataObj.toString());
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * 根据用户ID获取专辑列表
     */
    public static ApiRequest getAlbumList(long userId, int page, int pageSize) {
        // Same own-versus-visitor rule as getHomeList: own album lists are uncached, and others
        // are cached for 60 seconds with 20 retries.
        boolean isCurrentUser = false;
        DuoUser user = UserManager.getInstance().getCurrentUser();
        if (user != null && user.getUserId() == userId) {
            isCurrentUser = true;
        }
        StringBuilder url = new StringBuilder();
        url.append("?act=getalist");
        url.append("&pg=").append(page);
        url.append("&ps=").append(pageSize);
        url.append("&uid=").append(userId);
        url.append("&mine=").append(isCurrentUser ? 1 : 0);
        String urlCacheKey = url.toString();
        if (isCurrentUser) {
            return requestNoCache(BASE_USER_SERVER + url.toString());
        }
        return createRequest(BASE_USER_SERVER + url.toString(), urlCacheKey,
                60, 20, urlCacheKey);
    }

    /**
     * 获取鲜花榜
     */
    public static ApiRequest getHotList(int page, int pageSize) {
        // The query already contains a grade pair, and createRequest appends another from the same
        // preferences. For sex 1 and grade 3 the URL and cache key therefore carry "&grade=1_3"
        // twice; with unset preferences, each shows "-1_-1".
        StringBuilder url = new StringBuilder();
        url.append("?act=gethotlist");
        url.append("&pg=").append(page);
        url.append("&ps=").append(pageSize);
        url.append("&grade=").append(AppPrefs.getInt("global_sex",-1)+"_"+AppPrefs.getInt("global_grade",-1));
        return createRequest(BASE_USER_SERVER + url.toString(), url.toString(), 60, 20, url.toString());
    }

    /**
     * 获取新歌榜
     */
    public static ApiRequest getNewList(int page, int pageSize) {
        // Mirrors getHotList, including the doubled grade pair, but for the new-list act.
        StringBuilder url = new StringBuilder();
        url.append("?act=getnewlist");
        url.append("&pg=").append(page);
        url.append("&ps=").append(pageSize);
        url.append("&grade=").append(AppPrefs.getInt("global_sex",-1)+"_"+AppPrefs.getInt("global_grade",-1));
        return createRequest(BASE_USER_SERVER + url.toString(), url.toString(), 60, 20, url.toString());
    }


    /**
     * 明星用户
     */
    public static ApiRequest getStarUsers(int page, int pageSize) {

        // The relative query serves as both cache keys, so each page is cached separately.
        StringBuilder builder = new StringBuilder();
        builder.append("?act=getstaruser");
        builder.append("&pg=").append(page);
        builder.append("&ps=").append(pageSize);

        return requestWithCache(BASE_USER_SERVER + builder.toString(), builder.toString(), builder.toString());
    }

    /**
     * 根据用户ID获取关注/被关注列表
     */
    public static ApiRequest getFriendsList(long userId, boolean isFans, int page, int pageSize) {
        // isFans picks the fans list over the follow list. Viewing one's own lists bypasses the
        // cache, so follow changes appear immediately.
        StringBuilder url = new StringBuilder();
        if(isFans){
            url.append("?act=fanslist");
        } else {
            url.append("?act=followlist");
        }
        url.append("&uid=").append(userId);
        url.append("&pg=").append(page);
        url.append("&ps=").append(pageSize);
        if (isCurrentUser(userId)) {
            return requestNoCache(BASE_USER_SERVER + url.toString());
        }
        return requestWithCache(BASE_USER_SERVER + url.toString(), url.toString(), url.toString());
    }

    /**
     * Returns false when no one is logged in, so anonymous callers always get the cached path.
     */
    private static boolean isCurrentUser(long userId){
        DuoUser user = UserManager.getInstance().getCurrentUser();
        return (user != null && user.getUserId() == userId);
    }


    /**
     * 绑定VIP
     */
    public static ApiRequest bindVip(long userId, String did) {
        // The URL action is "bind", but the POST act parameter is "bindvip". Both are sent.
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid", userId);
        data.put("did", did);
        try {
            JSONObject dataObj = new JSONObject(data);
            return createPostRequest(appendCommonParams(BASE_USER_SERVER + "?action=bind"),
                    "bindvip", dataObj.toString());
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * The caller's JSON is forwarded unchanged apart from sanitizing. No common parameters are
     * appended to the payment URL.
     */
    public static ApiRequest verifyOrder(String jsonData) {
        return createPostRequest(PAY_URL, "verify", jsonData);
    }

    /**
     * channel.toString() runs before the try block, so a null channel throws instead of returning
     * null. os is sent as the boolean force field.
     */
    public static ApiRequest requestSign(PayChannel channel, String orderSign, boolean os) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("cid", orderSign);
        data.put("force", os);
        data.put("channel", channel.toString());
        ApiRequest apiRequest = null;
        try {
            JSONObject obj = new JSONObject(data);
            apiRequest = createPostRequest(PAY_URL, "csign", obj.toString());
        } catch (Exception e) {
            return null;
        }
        return apiRequest;
    }

    /**
     * A positive uid identifies the buyer by account. Zero or a negative uid sends the device id
     * instead. imei is added only when known, and the install source is sent as prod.
     */
    public static ApiRequest createOrder(PayChannel channel, long uid, long gid, String num, String src, int guideId) {
        HashMap<String, Object> data = new HashMap<>();

        data.put("channel", channel.toString());
        data.put("gid", gid);
        if (uid > 0) {
            data.put("uid", uid);
        } else {
            data.put("did", AppContext.ANDROID_ID);
        }
        if (!StringUtils.isEmpty(AppContext.IMEI)) {
            data.put("imei", AppContext.IMEI);
        }
        data.put("frm", src);
        data.put("frmrid", guideId);
        data.put("buyer", num);
        data.put("prod", AppContext.INSTALL_SOURCE);
        ApiRequest apiRequest = null;
        try {
            JSONObject obj = new JSONObject(data);
            apiRequest = createPostRequest(PAY_URL, "order", obj.toString());
        } catch (Exception e) {
            return null;
        }
        return apiRequest;
    }

    /**
     * Passes uid -1, so orders built here are always tied to the device id rather than an account.
     */
    public static ApiRequest createOrder(PayChannel channel, long gid, String num, String src, int guideId) {
        return createOrder(channel, -1, gid, num, src, guideId);
    }

    public static ApiRequest checkOrder(String tradeId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("tid", tradeId);
        ApiRequest apiRequest = null;
        try {
            JSONObject obj = new JSONObject(data);
            apiRequest = createPostRequest(PAY_URL, "check", obj.toString());
        } catch (Exception e) {
            return null;
        }
        return apiRequest;
    }

    /**
     * 创建POST请求
     */
    private static ApiRequest createPostRequest(String url, String act, String data) {
        // The URL is used exactly as given, and no cache key or retry count is set. The body is
        // two form pairs: the act name, and the data string after ContentSanitizer.sanitize.
        ApiRequest requestInfo = new ApiRequest();
        requestInfo.setUrl(url);
        List<NameValuePair> paramList = new ArrayList<>();
        paramList.add(new BasicNameValuePair("act", act));
        paramList.add(new BasicNameValuePair("data", ContentSanitizer.sanitize(data)));
        requestInfo.setParams(paramList);
        return requestInfo;
    }

    /**
     * Delegates to getGames with pid 33, so results share getGames' caching and its "v2" key
     * suffix.
     */
    public static ApiRequest getSearchResults(int page, int pageSize){
        return getGames(33, page, pageSize);
    }

    public static ApiRequest getConfig() {
        return getConfig(BASE_HOST);
    }

    /**
     * Builds against the caller's host instead of BB_API_URL, so a host other than the current
     * BASE_HOST can be queried. Only the cache key gets the "_v2" suffix; it lives 60 seconds with
     * 2 retries.
     */
    public static ApiRequest getConfig(String rawHost) {
        StringBuilder url = new StringBuilder();
        url.append("type=getconf");
        url.append("&did=").append(AppContext.ANDROID_ID);
        url.append("&interver=3");
        String tempUrl= rawHost + "/baby/bb.php?";
        return createRequest(tempUrl+url.toString(), url.toString()+"_v2", 60, 2, url.toString());
    }

    public static ApiRequest getNavList(int pId) {
        StringBuilder url = new StringBuilder();
        url.append("type=getnav");
        url.append("&parentType=");
        url.append(pId);
        url.append("&interver=4");
        // 365 * 24 * 60 * 60 = 31,536,000 seconds, one year of caching, with a single retry. This
        // fits easily in an int.
        return createRequest(BB_API_URL + url.toString(), url.toString(), 365 * 24 * 60 * 60, 1, url.toString());
    }

    public static ApiRequest getGames(int pId, int pageNo, int pageSize) {
        StringBuilder url = new StringBuilder();
        url.append("type=getgames");
        url.append("&interver=7");
        url.append("&pid=").append(pId);
        url.append("&page=").append(pageNo);
        url.append("&pagesize=").append(pageSize);
        // The cache key carries a "v2" suffix that the URL cache key does not.
        return requestWithCache(BB_API_URL + url.toString(),
                url.toString() + "v2", url.toString());
    }


    public static ApiRequest getGoodsList() {
        StringBuilder url = new StringBuilder();
        url.append("?act=getlist");
        url.append("&interver=1");
        // Goes to the payment host, yet createRequest still appends the grade pair and common
        // parameters.
        return requestWithCache(GOODS_URL + url.toString(), url.toString(), url.toString());
    }

    /**
     * 详情: 子类+Story+Song+Dance
     */
    public static ApiRequest getContentList(MediaNode parentNode, int page, int pageSize) {
        // A null node yields null. A method value matched by no case appends nothing, so the query
        // begins with "&interver=5", giving "bb.php?&interver=5&page=...".
        if (parentNode == null) {
            return null;
        }
        StringBuilder url = new StringBuilder();
        switch (parentNode.method) {
            case 0:
            case 12:
                url.append("type=getcate&cateid=");
                url.append(parentNode.tableId);
                break;
            case 1:
                url.append("type=getlist&listid=");
                url.append(parentNode.tableId);
                break;

            case 15:
                url.append("type=getvideos&collectid=");
                url.append(parentNode.tableId);

                // Only collections whose tableId exceeds 9990000 get the hasseq parameter, filled
                // with the URL-encoded searchKey. Any encoding exception, including one from a
                // null searchKey, silently drops the parameter.
                if(parentNode.tableId > 9990000 ){
                    try {
                        String key = URLEncoder.encode(parentNode.searchKey, "UTF-8");
                        url.append("&hasseq=").append(key);
                    } catch (Exception e) {
                    }
                }

                break;
            case 6:
                url.append("type=getlist&listid=68&hotstory=1");
                break;

            case 5:
                url.append("type=getlist&listid=15&hotsong=1");
                break;

            case 26:
                url.append("type=getnav&parentType=");
                url.append(parentNode.tableId);
                break;

            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
                // Methods 29 to 33 share one search query; searchTypeName maps 29, 30, 31 and 32
                // to their own names and 33 to "search". The keyword is decoded by ContentDecoder
                // and then URL-encoded. If either step throws, the text already appended stays,
                // ending in "keyword=" with nothing after it.
                try {
                    url.append("type=searchv2&");
                    url.append("searchtype=");
                    url.append(searchTypeName(parentNode.method));
                    url.append("&keyword=");
                    url.append(URLEncoder.encode(ContentDecoder.decode(parentNode.searchKey), "UTF-8"));
                } catch (Exception e) {
                }
                break;

            case 3:
                url.append("type=gethotkey");
                break;

            case 21:
                // Uses the getnav query unless viewStyle is 2 or tableId is 26; either condition
                // switches to the getlistv2 home query. For example, tableId 26 with viewStyle 1
                // takes the getlistv2 branch.
                if ((parentNode.viewStyle != 2) && (parentNode.tableId != 26)) {
                    url.append("type=getnav&parentType=");
                    url.append(parentNode.tableId);
                } else {
                    url.append("type=getlistv2&act=home&pid=");
                    url.append(parentNode.tableId);
                }
                break;
            case 100:
                url.append("type=getlistv2&");
                url.append("pid=");
                url.append(parentNode.tableId);
                // leafCategory picks act=album over act=cat.
                if (parentNode.leafCategory) { // 二级列表页面
                    url.append("&act=album");
                } else {
                    url.append("&act=cat");
                }
                break;
            case 19:
                url.append("type=getpicturestory&rid=");
                url.append(parentNode.tableId);
                break;

            case 13:
                /*
                 * 基石
			     * api/bb.php?type=getlist&collection=1&sort=%E8%AE%A1%E7%AE%97%E8%83%BD%E5%8A%9B
			     */
                url.append("type=getlist&collection=1");
                // The sort value is the URL-encoded searchKey. An encoding exception leaves the
                // query without a sort parameter.
                try {
                    String key = URLEncoder.encode(parentNode.searchKey, "UTF-8");
                    url.append("&sort=").append(key);
                } catch (Exception e) {
                }
                break;
            case 18:
                url.append("type=getpicturelist&collectid=");
                url.append(parentNode.tableId);
                break;
        }

        // Appended for every branch, including the unmatched case, so each content request carries
        // the same version and paging fields.
        url.append("&interver=5");
        url.append("&page=").append(page);
        url.append("&pagesize=").append(pageSize);
        return requestWithCache(BB_API_URL + url.toString(), url.toString(), url.toString());
    }

    /**
     * 在地址后追加来源、设备ID、用户ID和用户平台参数。
     *
     * @return 添加了ddsrc、dddid、dduid、ddut参数的地址
     */
    public static String appendShareParams(String oriUrl, String ddtraceid, Platform platform) {
        // An empty oriUrl falls back to MY_ALBUMS_URL. That URL ends with "needstory=1", so the
        // separator becomes '&'.
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isEmpty(oriUrl)) {
            sb.append(MY_ALBUMS_URL);
        } else {
            sb.append(oriUrl);
        }
        // Chooses the separator so a URL ending in '?' does not get "?&". Any other ending,
        // including a URL without '?', gets '&'.
        if (sb.toString().endsWith("?")) {
            sb.append("ddsrc=erge_ar");
        } else {
            sb.append("&ddsrc=erge_ar");
        }
        sb.append("&dddid=").append(AppContext.DEVICE_ID);
        if (!StringUtils.isEmpty(ddtraceid)) {
            sb.append("&dduid=").append(ddtraceid);
        }
        String ut = "dd";
        // WEIXIN maps to "wx" and QQ to "qq"; any other platform, or null, stays "dd". Values are
        // appended without URL encoding.
        if (platform == Platform.WEIXIN) {
            ut = "wx";
        } else if (platform == Platform.QQ) {
            ut = "qq";
        }
        sb.append("&ddut=").append(ut);
        return sb.toString();
    }

    /**
     * 搜索歌曲
     */
    public static ApiRequest searchSongs(String name, int page, int pageSize) {
        // Returns null for an empty name, and also when encoding fails. getContentList, by
        // contrast, keeps a partial query.
        if (StringUtils.isEmpty(name)) {
            return null;
        }
        StringBuilder url = new StringBuilder();
        url.append("type=searchv2");
        url.append("&page=").append(page);
        url.append("&pagesize=").append(pageSize);
        url.append("&interver=6");
        url.append("&keyword=");
        try {
            url.append(URLEncoder.encode(ContentDecoder.decode(name), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        return requestWithCache(BB_API_URL + url.toString(), url.toString(), url.toString());

    }

    public static ApiRequest getHotKeywords() {
        StringBuilder url = new StringBuilder();
        url.append("type=gethotkey");
        url.append("&interver=5");
        return requestWithCache(BB_API_URL + url.toString(), url.toString(), url.toString());
    }

    public static ApiRequest getShowList(int type, int page, int pageSize){
        return getShowListByType(type, page, pageSize, false);
    }

    public static ApiRequest getGameShowList(int type, int page, int pageSize){
        return getShowListByType(type, page, pageSize, true);
    }

    /**
     * isGame adds "isgame=1" before pid, so game and non-game lists get distinct cache keys.
     */
    public static ApiRequest getShowListByType(int type, int page, int pageSize, boolean isGame){
        StringBuilder url = new StringBuilder();

        url.append("type=getlistv2&");
        url.append("act=show");
        if(isGame) {
            url.append("&isgame=1");
        }
        url.append("&pid=");
        url.append(type);
        url.append("&page=");
        url.append(page);
        url.append("&pagesize=");
        url.append(pageSize);
        return requestWithCache(BB_API_URL + url.toString(), url.toString(), url.toString());
    }

    public static ApiRequest getRecommendAlbum(int albumId){
        StringBuilder url = new StringBuilder();

        url.append("type=recalbum");
        url.append("&id=");
        url.append(albumId);
        url.append("&interver=2");
        return requestWithCache(BB_V1_API_URL + url.toString(), url.toString(), url.toString());
    }

    /**
     * All flow-package calls are uncached. The phone number and IMSI are appended raw, without URL
     * encoding.
     */
    public static ApiRequest orderFlow(String mdn) {
        StringBuilder url = new StringBuilder();
        url.append("act=order");
        url.append("&phone=").append(mdn);
        url.append("&imsi=").append(DeviceUtils.getImsi());
        url.append("&did=").append(AppContext.ANDROID_ID);
        return requestNoCache(FLOW_API_URL + url.toString());
    }

    /**
     * The randkey here and in activateFlow is appended as given.
     */
    public static ApiRequest subscribeFlow(String mdn, String key) {

        StringBuilder url = new StringBuilder();
        url.append("act=subscribe");
        url.append("&phone=").append(mdn);
        url.append("&randkey=").append(key);
        url.append("&did=").append(AppContext.ANDROID_ID);
        return requestNoCache(FLOW_API_URL + url.toString());
    }

    public static ApiRequest activateFlow(String mdn, String key) {

        StringBuilder url = new StringBuilder();
        url.append("act=active");
        url.append("&phone=").append(mdn);
        url.append("&randkey=").append(key);
        url.append("&did=").append(AppContext.ANDROID_ID);
        return requestNoCache(FLOW_API_URL + url.toString());
    }

    public static ApiRequest reportFlowStatus(String mdn, int status) {
        StringBuilder url = new StringBuilder();
        url.append("act=report");
        url.append("&phone=").append(mdn);
        url.append("&status=").append(status);
        url.append("&did=").append(AppContext.ANDROID_ID);
        return requestNoCache(FLOW_API_URL + url.toString());
    }

    public static ApiRequest getActiveOrder(String mdn) {
        StringBuilder url = new StringBuilder();
        url.append("act=activeorder");
        url.append("&phone=").append(mdn);
        url.append("&did=").append(AppContext.ANDROID_ID);
        return requestNoCache(FLOW_API_URL + url.toString());
    }

    public static ApiRequest unsubscribeFlow(String mdn) {
        StringBuilder url = new StringBuilder();
        url.append("act=unsubscribe");
        url.append("&phone=").append(mdn);
        url.append("&did=").append(AppContext.ANDROID_ID);
        return requestNoCache(FLOW_API_URL + url.toString());
    }

    public static ApiRequest queryFlow(String mdn) {
        StringBuilder url = new StringBuilder();
        url.append("act=flowquery");
        url.append("&phone=").append(mdn);
        url.append("&did=").append(AppContext.ANDROID_ID);
        return requestNoCache(FLOW_API_URL + url.toString());
    }


    public static ApiRequest getVideoList(){
        StringBuilder apiUrl = new StringBuilder();
        apiUrl.append("?act=getvideo");
        return requestWithCache(VIDEO_API_URL+apiUrl.toString(), apiUrl.toString(), apiUrl.toString());
    }

    /**
     * Uses BBHD_URL, which setDomain does not change.
     */
    public static ApiRequest getBbhdNav(int parentType) {
        StringBuilder apiUrl = new StringBuilder();
        apiUrl.append("?act=getnav");
        apiUrl.append("&parentType="+parentType);
        return requestWithCache(BBHD_URL+apiUrl.toString(), apiUrl.toString(), apiUrl.toString());
    }

    public static ApiRequest getHotKeysV1() {
        StringBuilder url = new StringBuilder();
        url.append("type=gethotkey");
        return requestWithCache(BB_API_URL+url.toString(), url.toString(), url.toString());
    }

    /**
     * Page size is fixed at 30 and hasseq at 0, and collectId is appended unencoded.
     */
    public static ApiRequest getVideosByCollect(int page,String collectId) {

        StringBuilder url = new StringBuilder();
        url.append("type=getvideos")
                .append("&pagesize=30")
                .append("&page="+page)
                .append("&collectid="+collectId)
                    .append("&hasseq=0");
        return requestWithCache(BB_API_URL+url.toString(), url.toString(), url.toString());
    }

    /**
     * Same fixed paging as getVideosByCollect. This grade comes from the caller, while
     * createRequest appends the preference-based grade pair as well.
     */
    public static ApiRequest getListByGrade(int page, String pId, String grade) {

        StringBuilder url = new StringBuilder();
        url.append("type=getlist")
                .append("&pagesize=30")
                .append("&page="+page)
                .append("&listid="+pId)
                .append("&grade="+grade)
                    .append("&hasseq=0");
        return requestWithCache(BB_API_URL+url.toString(), url.toString(), url.toString());
    }

    public static ApiRequest searchVideos(String keyword, int page, String searchType) {
        StringBuilder url = new StringBuilder();
        try {
            // If the charset is unsupported, the raw keyword is used. A null keyword throws
            // NullPointerException, which this catch does not handle.
            keyword = URLEncoder.encode(keyword, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url.append("?searchtype="+searchType)
                .append("&act=search")
                .append("&pagesize=50")
                .append("&page="+page)
                .append("&keyword="+keyword);
        return requestWithCache(VIDEO_API_URL+url.toString(), url.toString(), url.toString());
    }

    /**
     * Built once, so AppContext values changed later, such as an IMEI obtained after the first
     * call, never appear. The text starts with '&', so it must follow an existing query.
     */
    public static String getCommonParams() {
        if (commonParams == null) {
            commonParams = new StringBuilder();
            commonParams.append("&user=").append(AppContext.DEVICE_ID);
            commonParams.append("&prod=").append(AppContext.VERSION_NAME);
            commonParams.append("&corp=examplecorp");
            commonParams.append("&source=").append(AppContext.INSTALL_SOURCE);
            commonParams.append("&srcver=story");
            commonParams.append("&ver=1");
            if (!StringUtils.isEmpty(AppContext.IMEI)) {
                commonParams.append("&imei=").append(AppContext.IMEI);
            }
            commonParams.append("&protect=1");
        }
        return commonParams.toString();
    }

    public static String appendCommonParams(String url) {
        // Assumes url already has a '?' query, for example BASE_USER_SERVER + "?action=login"
        // followed by "&user=...".
        return url + getCommonParams();
    }

    // 搜索来源类型对应的searchtype参数
    private static String searchTypeName(int type) {
        // The initial "input" is overwritten in every branch. Only 32 yields "input", and any
        // value outside 29 to 32 yields "search".
        String name = "input";
        switch (type) {
            case 29:
                name = "hotkey";
                break;
            case 30:
                name = "push";
                break;
            case 31:
                name = "history";
                break;
            case 32:
                name = "input";
                break;
            default: // 防止其他错误
                name = "search";
                break;
        }
        return name;
    }

    //设置不使用缓存
    private static ApiRequest requestNoCache(String url) {
        // Empty keys make createRequest skip the cache key, lifetime and retry count, so these
        // requests keep ApiRequest's defaults.
        return requestWithCache(url, "", "");
    }

    /**
     * 使用默认缓存时间和重试次数创建请求
     *
     * @param url      请求地址
     * @param cacheKey 缓存KEY-为空的时候为不缓存
     */
    private static ApiRequest requestWithCache(String url, String cacheKey, String urlCacheKey) {
        // Applies CACHE_SECONDS and RETRY_COUNT. Callers needing other values call createRequest
        // directly.
        return createRequest(url, cacheKey, CACHE_SECONDS, RETRY_COUNT, urlCacheKey);
    }

    /**
     * 创建请求
     */
    private static ApiRequest createRequest(String reqUrl, String cacheKey, int cacheSeconds,
                                            int retryCount, String urlCacheKey) {
        // The grade suffix is computed once and added to the URL and to both keys. Users with
        // different grade preferences therefore never share a cached entry; with sex 2 and grade
        // 1, the key "type=gethotkey&interver=5" becomes "type=gethotkey&interver=5&grade=2_1".
        ApiRequest request = new ApiRequest();
        // 请求地址
        StringBuilder sb = new StringBuilder();
        // '&' is skipped only when the URL ends in '?'. Otherwise the grade pair would be glued
        // onto the previous value.
        if ((reqUrl != null) && !reqUrl.endsWith("?")) {
            sb.append("&");
        }
        sb.append("grade=").append(AppPrefs.getInt("global_sex",-1)+"_"+AppPrefs.getInt("global_grade",-1));
        // The order is request URL, then grade pair, then common parameters.
        request.setUrl(appendCommonParams(reqUrl + sb.toString()));
        // 缓存
        if (!StringUtils.isEmpty(cacheKey)) {
            // Lifetime and retry count are set only with a cache key, so uncached requests never
            // receive RETRY_COUNT.
            request.setCacheKey(cacheKey + sb.toString());
            request.setCacheSeconds(cacheSeconds);
            request.setRetryCount(retryCount);
        }
        // url缓存
        if (!StringUtils.isEmpty(urlCacheKey)) {
            // Set independently of the cache key. A builder may pass a URL key while leaving the
            // cache key empty, or the reverse.
            request.setUrlCacheKey(urlCacheKey + sb.toString());
        }
        return request;
    }

}
