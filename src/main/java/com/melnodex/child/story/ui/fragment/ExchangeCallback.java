/*
 * Handles the server reply to a points-for-VIP exchange started from the web view fragment. A
 * retCode of 200 updates the stored VIP time, passes the new score to the page's JavaScript, shows
 * a reward popup over the web view and logs an analytics event. Any other code only shows a
 * failure toast.
 */
package com.melnodex.child.story.ui.fragment;

import org.json.JSONObject;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.view.popup.ScoreRewardView;

class ExchangeCallback extends ResponseCallbacks.JsonCallback<JSONObject> {
     final DuoWebViewFrg frag;

    ExchangeCallback(DuoWebViewFrg outerFrg) {
        super();
        frag = outerFrg;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A missing retCode reads as 0, so it falls into the generic failure toast.
        int code = JsonUtils.getInt(response, "retCode", 0);
        if (code != 200) {
            // Code 1001 means the exchange limit has been reached, and it gets its own message.
            if (code == 1001) {
                ToastUtil.show("已经到达兑换最大次数，不能再兑换了～～");
            } else {
                ToastUtil.show("兑换失败");
            }
        } else {
            String viptime = JsonUtils.getString(response, "viptime", "");
            int score = JsonUtils.getInt(response, "score", -1);
            UserManager.getInstance().updateVipTime(viptime, 30);
            // Calls the page's onReceive function. For example, a score of 120 loads
            // javascript:onReceive(120, 1); a missing score sends -1.
            frag.webView.loadUrl("javascript:onReceive(" + score + ", 1)");
            new ScoreRewardView(frag.getHostActivity()).show(frag.webView);
            ShareHelper.logEvent("get_free_vip", "consume_score");
        }
    }
}
