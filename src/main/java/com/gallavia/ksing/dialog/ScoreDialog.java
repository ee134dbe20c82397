/*
 * Shows a score in a full-screen popup that grows out of a chosen view. showFromView fills in the
 * score and grade badge, puts the scale pivot at that view's center and shows the dialog;
 * ScoreShowListener then scales the content up. Closing by the close icon or Back shrinks the
 * content and dismisses, while a tap on the line-score view shrinks, dismisses and then calls the
 * DismissCallback. The helper listeners reach contentAnimator and callback as package-private
 * fields, and a rotating glow runs from construction until dismiss.
 */
package com.gallavia.ksing.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallavia.ksing.R;
import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.ScreenUtils;
import com.gallavia.ksing.view.GLScoreView;

public class ScoreDialog extends Dialog {

    @BindView(R.id.iv_light)
    public ImageView iv_light;
    @BindView(R.id.iv_achievement)
    public ImageView iv_achievement;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_score)
    public TextView tv_score;

    @BindView(R.id.tv_line_score)
    public View tv_line_score;

    @BindView(R.id.v_overlay)
    public View v_overlay;

    @BindView(R.id.content)
    public View content;

    private View dialogView;

    private Rect dialogRect;
    private Context context;
    private GLScoreView.AnimatorHelper lightAnimator;
    /**
     * Package-private so the show and close listeners can run the 1000 ms scale animations on
     * content.
     */
    GLScoreView.AnimatorHelper contentAnimator;
    /**
     * Only the line-score path calls this, after dismissal; the close icon and Back never call it.
     */
    DismissCallback callback;

    public ScoreDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        // initViews must run first, because it binds the views that bindListeners attaches
        // listeners to.
        initViews();
        bindListeners();
    }

    public DismissCallback getCallback() {
        return callback;
    }

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

    private void initViews() {
        dialogView = View.inflate(getContext(), R.layout.layout_score_pop_window, null);
        setContentView(dialogView);
        ButterKnife.bind(this);
        //设置尺寸
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        params.height = ScreenUtils.getAppHeight(context);
        // 全屏显示
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);//设置生效

        final int width = params.width;

        // Makes content a square as wide as the screen.
        content.getLayoutParams().height = width;

        // measure(0, 0) passes UNSPECIFIED specs, which gives the text's natural height before
        // layout.
        tv_score.measure(0, 0);
        int achievementTop = (int) (width * 0.277777777778f);
        int achievementBottom = (int) (width * 0.18274854f);
        // Example for a 1080 px wide screen: achievementTop is 300 and achievementBottom is 197,
        // so abs(300 - 197) + 197 = 300, and the margin is 300 minus the text height. With 60 px
        // text and 15 dp at 45 px, the bottom margin is 285.
        int scoreMargin =Math.abs(achievementTop-achievementBottom)-tv_score.getMeasuredHeight()+achievementBottom;
        scoreMargin+= ScreenUtils.dip2px(getContext(),15);
        Logger.logResult("tv_score.getMeasuredHeight:"+tv_score.getMeasuredHeight());
        RelativeLayout.LayoutParams scoreParams = (RelativeLayout.LayoutParams) tv_score.getLayoutParams();
        scoreParams.setMargins(0,0,0,scoreMargin);

        RelativeLayout.LayoutParams overlayParams = (RelativeLayout.LayoutParams) v_overlay.getLayoutParams();
        // A screen 1080 px wide gives a 675 px overlay.
        overlayParams.height = (int)(width * 0.625f);

        // Only top and left are read later, in showFromView, where they shift the target's screen
        // position into the content's pivot.
        dialogRect = new Rect();
        dialogRect.top = achievementTop-ScreenUtils.dip2px(context,15);
        dialogRect.bottom = achievementBottom;
        dialogRect.left = ScreenUtils.dip2px(context,10);
        dialogRect.right = dialogRect.left+content.getLayoutParams().width;

        lightAnimator = new GLScoreView.AnimatorHelper(iv_light, 3000).setInterpolator(new LinearInterpolator());
        // The glow turns 0 to 359 degrees every 3000 ms at an even speed, and keeps restarting
        // until dismiss().
        lightAnimator.animate(new GLScoreView.AnimParams("rotation", 0f, 359f).setRepeatMode(ValueAnimator.RESTART).setRepeatCount(Integer.MAX_VALUE));

        contentAnimator = new GLScoreView.AnimatorHelper(content,1000);
    }

    private void bindListeners() {
        iv_close.setOnClickListener(new ScoreCloseClickListener(this));
        setOnShowListener(new ScoreShowListener(this));
        tv_line_score.setOnClickListener(new ScoreLineClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back goes through the close icon so it plays the shrink animation instead of dismissing
        // at once; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            iv_close.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The glow's endless turn ends with the dialog. A closed dialog is not shown again: its close
     * listener stays on contentAnimator.
     */
    @Override
    public void dismiss() {
        lightAnimator.cancel();
        super.dismiss();
    }

    @Override
    public void show() {
        // Blocks the plain show so that the pivot is set before every showing; showFromView calls
        // super.show() itself.
        throw new RuntimeException("please use show(View view) method!");
    }

    /**
     * 指定view展示出来
     * @param view
     *      需要弹窗所指向的位置
     */
    public void showFromView(View view,Song song) {
        if (view == null) {
            throw new RuntimeException("target view can not to be null!");
        }
        // A null song returns without showing the dialog, while a null view throws.
        if (song == null) {
            return;
        }

        bindScore(song);
        Logger.logResult("appHeight:"+ScreenUtils.getAppHeight(context));
        Logger.logResult("displayHeight:"+ScreenUtils.getDisplayHeight(context));
        Logger.logResult("dailogRect:"+dialogRect);
        int []locations = new int[2];
        view.getLocationOnScreen(locations);
        int targetCenterX = locations[0]+(view.getWidth()/2);
        int targetCenterY = locations[1]+(view.getHeight()/2);

        // Example: a 100x80 view at screen (500, 1200) has its center at (550, 1240); with
        // dialogRect.left at 30 and top at 255, the pivot is (520, 985).
        int pivotX = targetCenterX-dialogRect.left;
        int pivotY = targetCenterY-dialogRect.top;


        Logger.logResult("locationX:"+locations[0]);
        Logger.logResult("locationY:"+locations[1]);
        Logger.logResult("targetCenterX:"+targetCenterX);
        Logger.logResult("targetCenterY:"+targetCenterY);
        Logger.logResult("pivotX:"+pivotX);
        Logger.logResult("pivotY:"+pivotY);

        // The pivot is set before super.show(), so the grow animation started in onShow scales out
        // from the target's center.
        content.setPivotX(pivotX);
        content.setPivotY(pivotY);

        super.show();
    }

    /**
     * 绑定成绩显示以及成绩单等级
     * @param song
     */
    private void bindScore(Song song) {
        // The cast truncates, so a score of 87.9 shows as 87.
        tv_score.setText((int)song.score+"分");
        // An invite song gets the empty badge whatever its grade, and its grade is cleared on the
        // caller's Song object.
        if (song.is_invite) {
            song.grade = "";
            iv_achievement.setImageResource(R.drawable.icon_achievement_null);
        } else if ("SSS".equalsIgnoreCase(song.grade)) {
            iv_achievement.setImageResource(R.drawable.icon_achievement_sss);
        } else if ("SS".equalsIgnoreCase(song.grade)) {
            iv_achievement.setImageResource(R.drawable.icon_achievement_ss);
        } else if ("S".equalsIgnoreCase(song.grade)) {
            iv_achievement.setImageResource(R.drawable.icon_achievement_s);
        } else if ("A".equalsIgnoreCase(song.grade)) {
            iv_achievement.setImageResource(R.drawable.icon_achievement_a);
        } else if ("B".equalsIgnoreCase(song.grade)) {
            iv_achievement.setImageResource(R.drawable.icon_achievement_b);
        } else if ("C".equalsIgnoreCase(song.grade)) {
            iv_achievement.setImageResource(R.drawable.icon_achievement_c);
        } else if ("D".equalsIgnoreCase(song.grade)) {
            iv_achievement.setImageResource(R.drawable.icon_achievement_d);
        } else {
            iv_achievement.setImageResource(R.drawable.icon_achievement_null);
        }
    }

    public interface DismissCallback{
        /**
         * 弹窗消失的回调
         */
        void onDismissed();
    }
}
