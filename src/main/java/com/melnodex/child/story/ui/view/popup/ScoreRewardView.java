package com.melnodex.child.story.ui.view.popup;

import android.app.Activity;
import android.view.View;

/**
 * Tells that the score was exchanged for VIP days.
 */
public class ScoreRewardView extends TipPopup {

    public ScoreRewardView(Activity activity) {
        super(activity, "兑换成功，VIP会员时间已增加", "知道了", null);
    }

    public void show(View anchor) {
        showAt(anchor);
    }
}
