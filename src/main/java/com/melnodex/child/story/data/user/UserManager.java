/*
 * Keeps the app's single current user. The constructor restores it from preferences under
 * key_cur_user; if nothing usable comes back, it asks the server to register this device, and
 * onMsg_NetworkStateChanged repeats that while no user exists. A device user is not logged in;
 * login(DuoUser, ActionCallback) replaces it with a server-confirmed online user. Server answers
 * and VIP time changes are saved and announced with UserInfoChangedEvent. logout saves,
 * unregisters and drops the singleton, so the next getInstance rebuilds the manager from storage.
 */
package com.melnodex.child.story.data.user;

import android.app.Activity;

import com.melnodex.base.callback.DataCallback;
import com.melnodex.base.callback.ResultCallback;
import com.melnodex.base.log.Logger;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.message.event.NetworkEvents.NetworkStateChangedEvent;
import com.melnodex.child.story.message.event.UserEvents;
import com.melnodex.child.story.ui.view.popup.LoginPopup;
import com.melnodex.common.callback.ActionCallback;
import com.melnodex.common.time.DateTime;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.core.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 当前用户：保存在 key_cur_user，启动时恢复；第一次启动时注册设备用户
 */
public class UserManager {

    private static final String TAG = "UserManager";
    private static final String KEY_CUR_USER = "key_cur_user";

    private static UserManager instance;

    private DuoUser currentUser;
    /**
     * True while a device registration request is out, so repeated calls send only one. Both the
     * success and the error callback clear it.
     */
    private boolean requesting = false;

    private UserManager() {
        currentUser = DuoUser.fromJsonString(AppPrefs.getString(KEY_CUR_USER, ""));
        // Subscribes onMsg_NetworkStateChanged, which retries registration; logout unregisters it
        // again.
        EventBus.getDefault().register(this);
        if (currentUser == null) {
            registerDevice();
        }
    }

    /**
     * Synchronized so two threads cannot build two managers, each with its own EventBus
     * registration and registration request.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public interface RequireLoginCallback {
        void onLogin(boolean success);
    }

    public DuoUser getCurrentUser() {
        return currentUser;
    }

    /**
     * 已登录的用户；未登录(只有设备用户)时为 null
     */
    public DuoUser getUser() {
        // A device user is current but not logged in, so it comes back as null here.
        return isLogin() ? currentUser : null;
    }

    public boolean isLogin() {
        return currentUser != null && currentUser.isOnline();
    }

    public boolean isVip() {
        return currentUser != null && currentUser.isVip();
    }

    public boolean hasTrialVip() {
        return currentUser != null && currentUser.getTrialVip() > 0;
    }

    /**
     * 付费VIP才有到期时间
     */
    public boolean hasVipTime() {
        return isVip();
    }

    public String getVipTime() {
        return currentUser == null ? null : currentUser.getVipTime();
    }

    public boolean isAutoPay() {
        return currentUser != null && currentUser.isAutoPay();
    }

    /**
     * 兑换或购买后更新到期时间；没有给出时间时从现在起加 days 天
     */
    public void updateVipTime(String vipTime, int days) {
        if (currentUser == null) {
            return;
        }
        if (StringUtils.isEmpty(vipTime)) {
            // Without a given time, time.add gets the length of a day in seconds (86400) and days
            // as the count, so days 30 sets expiry 30 days from now.
            DateTime time = new DateTime();
            time.add(24 * 60 * 60, days);
            vipTime = time.format();
        }
        // A user not yet VIP is raised to level 1 before the time is stored; an existing level is
        // kept.
        if (!currentUser.isVip()) {
            currentUser.setVipLevel(1);
        }
        currentUser.setVipTime(vipTime);
        currentUser.save();
        EventBus.getDefault().post(new UserEvents.UserInfoChangedEvent());
    }

    /**
     * 支付成功后先记下VIP，再从服务器取回用户信息
     */
    public void refreshVip(boolean vip) {
        // Recorded and saved locally first, so the VIP state holds even if the refresh fails; vip
        // false changes nothing here.
        if (vip && currentUser != null && !currentUser.isVip()) {
            currentUser.setVipLevel(1);
            currentUser.save();
        }
        refresh();
    }

    public void onUserInfoUpdated() {
        refresh();
    }

    /**
     * 从服务器取回当前用户信息；还没有用户时注册设备用户
     */
    public void refresh() {
        if (currentUser == null) {
            registerDevice();
            return;
        }
        final long uid = currentUser.getUserId();
        RequestManager.getInstance().send(ServerApi.getUserInfo(uid), (JSONObject json) -> {
            // The reply is applied only if it is for the uid asked and the current user still has
            // that uid. A login that swapped the user while the request was out is therefore not
            // overwritten.
            if (JsonUtils.getInt(json, "uid", 0) == uid && currentUser != null && currentUser.getUserId() == uid) {
                currentUser.updateFromJson(json);
                currentUser.save();
                EventBus.getDefault().post(new UserEvents.UserInfoChangedEvent());
            }
        }, error -> Logger.d(TAG, "refresh failed: " + error.errorMessage));
    }

    /**
     * 用设备ID注册设备用户，注册成功后保存为当前用户
     */
    void registerDevice() {
        if (requesting) {
            return;
        }
        requesting = true;
        RequestManager.getInstance().send(ServerApi.registerDevice(AppContext.ANDROID_ID), (JSONObject json) -> {
            requesting = false;
            DuoUser user = DuoUser.fromJson(json);
            // A reply without a positive user id leaves currentUser null, so the next refresh or
            // network change tries again.
            if (user != null && user.getUserId() > 0) {
                setCurrentUser(user);
                EventBus.getDefault().post(new UserEvents.UserInfoChangedEvent());
            }
        }, error -> requesting = false);
    }

    /**
     * 第三方授权后的用户在服务器注册(已注册时即登录)，成功后成为在线的当前用户
     */
    public void login(DuoUser platformUser, final ActionCallback callback) {
        ApiRequest request = ServerApi.register(platformUser);
        RequestManager.getInstance().send(request, (JSONObject json) -> {
            // A reply with no retCode counts as 200, and success then rests on a positive user id;
            // the code handed to onFail may therefore be 200.
            int code = JsonUtils.getInt(json, "retCode", 200);
            DuoUser user = DuoUser.fromJson(json);
            if (code != 200 || user == null || user.getUserId() <= 0) {
                if (callback != null) {
                    callback.onFail(code);
                }
                return;
            }
            // Marked online before it is saved, which is what separates a logged-in user from a
            // device user in isLogin.
            user.setOnline(true);
            setCurrentUser(user);
            EventBus.getDefault().post(new UserEvents.UserOnlineEvent());
            EventBus.getDefault().post(new UserEvents.UserInfoChangedEvent());
            if (callback != null) {
                callback.onSuccess();
            }
        }, error -> {
            if (callback != null) {
                callback.onFail(error.statusCode);
            }
        });
    }

    /**
     * 打开登录框
     */
    public void login(Activity activity) {
        showLogin(activity, null);
    }

    /**
     * 退出时保存当前用户并释放，下次 getInstance 从保存的用户恢复
     */
    public void logout() {
        if (currentUser != null) {
            currentUser.save();
        }
        EventBus.getDefault().unregister(this);
        // Cleared under the same lock getInstance uses, so a concurrent getInstance either sees
        // the old manager or builds a new one.
        synchronized (UserManager.class) {
            instance = null;
        }
    }

    /**
     * 取用户信息；当前用户直接返回
     */
    public void loadUser(final long uid, final DataCallback<DuoUser> callback) {
        // The current user is answered at once, on the calling thread, without a request.
        if (currentUser != null && currentUser.getUserId() == uid) {
            callback.onSuccess(currentUser);
            return;
        }
        RequestManager.getInstance().send(ServerApi.getUserInfo(uid), (JSONObject json) -> {
            DuoUser user = DuoUser.fromJson(json);
            if (user != null && user.getUserId() > 0) {
                callback.onSuccess(user);
            } else {
                callback.onFailure(JsonUtils.getString(json, "errMsg", ""));
            }
        }, error -> callback.onFailure(error.errorMessage));
    }

    /**
     * 已登录时直接回调，否则先登录，登录成功后回调
     */
    public void checkLogin(Activity activity, final ResultCallback<DuoUser> callback) {
        if (isLogin()) {
            // No JSON goes with the result, so the callback receives null as its second argument.
            callback.onResult(currentUser, null);
            return;
        }
        // Only a successful login calls back; a dismissed popup leaves the callback uncalled.
        showLogin(activity, success -> {
            if (success) {
                callback.onResult(currentUser, null);
            }
        });
    }

    public void getLoginUser(Activity activity, ResultCallback<DuoUser> callback) {
        checkLogin(activity, callback);
    }

    public void requireLogin(Activity activity, RequireLoginCallback callback) {
        if (isLogin()) {
            callback.onLogin(true);
            return;
        }
        showLogin(activity, callback);
    }

    /**
     * 打开登录框(LoginPopup)；关掉时还没登录则回报未登录
     */
    private void showLogin(Activity activity, final RequireLoginCallback callback) {
        LoginPopup popup = LoginPopup.create(activity);
        // Whatever the popup reports through its listener is taken as a successful login.
        popup.setListener((v, data, p) -> {
            if (callback != null) {
                callback.onLogin(true);
            }
        });
        // On dismissal the login state is checked again, so closing the popup without logging in
        // reports false.
        popup.setOnDismissListener(() -> {
            if (!isLogin() && callback != null) {
                callback.onLogin(false);
            }
        });
        popup.show(activity.getWindow().getDecorView());
    }

    private void setCurrentUser(DuoUser user) {
        currentUser = user;
        // Saved at once, as with every other change to the current user.
        user.save();
    }

    /**
     * 网络恢复时，补上没完成的设备注册
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_NetworkStateChanged(NetworkStateChangedEvent event) {
        // Acts only while no user exists, so a device whose registration failed retries when the
        // network state changes.
        if (currentUser == null) {
            registerDevice();
        }
    }
}
