/*
 * Runs purchases and the polling that confirms them with the server. pay checks login and
 * isAutoPay, then doPay makes a channel and sends an order request whose callbacks either start
 * payment or keep the order in currentOrder. handlePayResult and syncOrder then poll the server.
 * Both share pendingPollCounts, where each order id maps to its rounds left and response callbacks
 * write 0 to stop early.
 */
package com.melnodex.child.story.pay;

import android.app.Activity;
import android.view.View;

import com.melnodex.base.thread.TaskExecutor;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.App;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.child.story.message.event.UserEvents;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.pay.channel.AlipayChannel;
import com.melnodex.child.story.pay.channel.OppoChannel;
import com.melnodex.child.story.pay.channel.WxChannel;
import com.melnodex.child.story.pay.common.PayParams;
import com.melnodex.child.story.pay.common.PayChannel;
import com.melnodex.base.log.Logger;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PayManager {

    /**
     * Maps a channel type to its implementation: Ali to AlipayChannel, OPPO_ALI and OPPO_WX to
     * OppoChannel with the type, and any other value, null included, to WxChannel.
     */
    private static com.melnodex.child.story.pay.PayChannel createChannel(PayChannel type) {
        if (type == PayChannel.Ali) {
            return new AlipayChannel();
        } else if (type == PayChannel.OPPO_ALI || type == PayChannel.OPPO_WX) {
            return new OppoChannel(type);
        }
        return new WxChannel();
    }

    /**
     * Skips pay's checks and is also run by the confirm button of pay's dialog; canPay on a fresh
     * channel decides whether to go on.
     */
    static void doPay(final Activity activity,
                      final View view,
                      final PayChannel payType,
                      final long productId,
                      final String productName,
                      boolean backupOrder,
                      int buyNumber) {
        final com.melnodex.child.story.pay.PayChannel channel = createChannel(payType);
        if (channel == null) {
            ToastUtil.showError("当前支付方式不支持，请选择其他方式");
            return;
        }
        if (!channel.canPay(activity)) {
            return;
        }

        DuoUser user = UserManager.getInstance().getCurrentUser();
        boolean isLogin = user != null && user.isOnline();
        ApiRequest request;
        if (isLogin) {
            request = ServerApi.createOrder(
                    payType, user.getUserId(), productId, user.getName(), productName, buyNumber);
        } else {
            // 未登录用户
            request = ServerApi.createOrder(payType, productId, "用户" + AppContext.ANDROID_ID, productName, buyNumber);
        }
        if (request == null) {
            ToastUtil.showError("支付失败");
            return;
        }
        // isLogin becomes the callback's autoPay flag. For example, a logged-in buyer of a backup
        // order gets channel.createOrder(activity, data, true), and that PayParams is kept in
        // currentOrder.
        RequestManager.getInstance().send(request,
                null,
                false,
                new OrderCreateCallback(backupOrder,channel,activity,isLogin),
                new OrderCreateFailureCallback(channel),
                true,
                false);
    }

    /**
     * Maps an order id to its rounds left. Collections.synchronizedMap locks on the map itself, so
     * synchronizing on the map joins a get and a put into one step.
     */
    static Map<String, Integer> pendingPollCounts = Collections.synchronizedMap(new HashMap<String, Integer>());
    static PayParams currentOrder = null;

    /**
     * Entry point for a purchase. A logged-out user triggers a UserManager refresh, but isLogin
     * has already been read and stays false for this call.
     */
    public static void pay(final Activity activity,
                           final View view,
                           final PayChannel payType,
                           final long productId,
                           final String productName,
                           boolean backupOrder,
                           int buyNumber) {
        DuoUser user = UserManager.getInstance().getCurrentUser();
        boolean isLogin = user != null && user.isOnline();
        if (!isLogin) {
            // 缺少用户信息，直接重新刷新一次
            UserManager.getInstance().refresh();
        }
        // Backup orders are refused for OPPO_WX and OPPO_ALI, and a user whose isAutoPay is true
        // must confirm in a dialog first.
        if (backupOrder) {
            // 备用订单，校验是否存在续订问题
            if (payType == PayChannel.OPPO_WX || payType == PayChannel.OPPO_ALI) {
                // oppo无备用
                ToastUtil.showError("此产品已下架，请购买其他商品");
                return;

            }
            boolean hasOrder = false;
            if (isLogin) {
                hasOrder = user.isAutoPay();
            } else {
                hasOrder = UserManager.getInstance().isAutoPay();
            }
            if (hasOrder) {
                DuoDialog.create(activity, R.id.common_dialog).show("提示",
                        "您已经是连续包月会员", new DialogButton[]{new DialogButton("取消支付", null),
                                new DialogButton("继续支付", new PayClickListener(activity, payType, productId, productName, backupOrder, buyNumber))});
                return;
            }
        }
        doPay(activity, view, payType, productId, productName, backupOrder, buyNumber);
    }

    public static void clearCurrentOrder() {
        currentOrder = null;
    }

    /**
     * Returns true only when an order with a non-empty name was kept. syncOrder gets the object
     * before the field is cleared, so the poll keeps its own reference.
     */
    public static boolean resumePendingOrder() {
        if (currentOrder == null || StringUtils.isEmpty(currentOrder.getName())) {
            return false;
        }
        syncOrder(currentOrder);
        clearCurrentOrder();
        return true;
    }

    public static void notifyPayChanged(final PayChannel payType, final boolean paySuccess) {
        AsyncTask2.getInstance().post(EventType.OBSERVER_PAY, new PayEventNotifier(payType, paySuccess));
    }

    /**
     * 通知订单变更并轮询状态
     */
    public static void handlePayResult(final PayChannel payType, final String orderId, final boolean paySuccess, final boolean isLogin) {
        // On success, observers are notified and UserInfoChangedEvent is posted before polling.
        // pollOrderStatus sleeps 500 ms per round for up to 5 rounds, so on the main thread it is
        // queued on the NET executor; any other thread runs it inline and blocks.
        if (paySuccess) {
            notifyPayChanged(payType, paySuccess);
            EventBus.getDefault().post(new UserEvents.UserInfoChangedEvent());
            if (Thread.currentThread().getId() == App.getMainThreadId()) {
                TaskExecutor.execute(TaskExecutor.ExecutePriority.NET, new PayResultSyncTask(orderId, isLogin));
            } else {
                pollOrderStatus(orderId, isLogin);
            }
        } else {
            notifyPayChanged(payType, paySuccess);
        }
    }

    /**
     * 五次尝试，失败则算了
     *
     * @param orderId 订单编号
     */
    public static void pollOrderStatus(String orderId, boolean vip) {
        // Resets this id's count to 5 even if a loop for the same id is running, so both loops
        // then share one count.
        pendingPollCounts.put(orderId, 5);
        while (pendingPollCounts.get(orderId) > 0) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            Logger.debug("pay", "尝试同步服务数据：" + pendingPollCounts.get(orderId));
            ApiRequest request = ServerApi.checkOrder(orderId);
            RequestManager.getInstance().sendQuiet(request,
                    null,
                    false,
                    new SyncResultCallback(orderId, vip),
                    new EmptyOrderFailureCallback(),
                    true);
            // If a callback already wrote 0, the count becomes -1, which still ends the loop.
            synchronized (pendingPollCounts) {
                pendingPollCounts.put(orderId, pendingPollCounts.get(orderId) - 1);
            }
        }
    }

    /**
     * The order's name is the id that PollOrderTask polls.
     */
    public static void syncOrder(PayParams order) {
        if (order == null || StringUtils.isEmpty(order.getName())) {
            return;
        }
        final String orderId = order.getName();
        ToastUtil.showToast("正在同步数据，请稍候");
        TaskExecutor.execute(TaskExecutor.ExecutePriority.NET, new PollOrderTask(order, orderId));
    }
}
