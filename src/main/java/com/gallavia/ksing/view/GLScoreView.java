/*
 * Draws a scrolling pitch chart with OpenGL and scores the singer's pitch against it while a song
 * plays. The GLSurfaceView render thread calls onDrawFrame, which reads the playback time from a
 * PlaybackFetcher, asks ScoreCriteria for the notes inside a 4000 ms window and draws them as grey
 * bars, then overlays red bars for the stretches that HitRecorder logged as hit. A separate
 * ScoreCalculator thread samples the fetcher at least 100 ms apart, maps the mic pitch onto chart
 * rows, judges it against the current note, adds per-line points to ScoreRecorder and sends events
 * to the child views through the SoundListener and ScoreListener lists. attachData must run before
 * start so that notes, lyric lines and line weights exist. reset and seekTo replace both the
 * calculator and its thread, because a Java Thread can be started only once.
 */
package com.gallavia.ksing.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gallavia.ksing.R;
import com.gallavia.ksing.lyric.LyricSegment;
import com.gallavia.ksing.lyric.Sentence;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.ScreenUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p/>
 * 绘制在GLSurfaceView的渲染线程中进行，打分在mScoreThread中进行
 * <p>
 */

public class GLScoreView extends RelativeLayout implements GLSurfaceView.Renderer {

    private static final String TAG = GLScoreView.class.getSimpleName();
    /**
     * Number of pitch rows the chart height is divided into: getVertices maps rows 0..36 onto GL y
     * -1..1, getLineWidth divides the view height by 36, and correctionMusicScoreCriteria centres
     * the song's pitch range inside these rows.
     */
    public static final int MUSIC_STEP_COUNT = 36;
    /**
     * Default shift in ms that parse adds to every note's start and end; the first note's lead-in
     * relative to the playback time can lower it.
     */
    private static final int CORRECTION_TIME = 180; //修正时间
    /**
     * The full view width spans TIME_FULL_WIDTH ms, of which TIME_PLAYED_WIDTH ms lie left of the
     * time line, so the time line sits at 1000 / 4000 = one quarter of the width; getVertices, the
     * time line, the hit background and the ball all use this same ratio.
     */
    private static final int TIME_FULL_WIDTH = 4000;
    private static final int TIME_PLAYED_WIDTH = 1000;
    /**
     * Semitone distance thresholds in calcScore are multiples of this value, about 0.666
     * semitones.
     */
    private static final float SCORE_PRICISION = 0.333f * 2;
    /**
     * RGBA components in the 0..1 range that glColor4f expects: grey for the reference notes, red
     * for hit segments.
     */
    private static final float[] SCOREVIEW_STEP_COLOR = {0.6784f, 0.6784f, 0.6784f, 1};
    private static final float[] SCOREVIEW_STEP_HIT_COLOR = {1, 0.3019f, 0.3412f, 1};
    private static final int COLOR_TIME_LINE = Color.argb(255, 96, 126, 136);
    private static final int SCOREVIEW_BG = R.drawable.bg;
    /**
     * Fade duration in ms for the hit background that lights up while a note is being hit.
     */
    private static final int TIME_FADING_BG = 300;
    private static final int WIDTH_TIME_LINE = 1;
    /**
     * Minimum playback ms between two judgments; the scoring loop sleeps half of this while the
     * gap is shorter.
     */
    private static final int TIME_SCORE_SAMPLING = 100;
    private static final int SCORE_LEVEL_COUNT = 3;
    /**
     * How long judgment badges stay up before fading, also used as the duration of the floating
     * ball's show/hide fade.
     */
    private static final int TIME_ACHIEVEMENT_SHOWING = 2000;
    private static final int TIME_ACHIEVEMENT_FADING = 300;

    /**
     * View ids used both by RelativeLayout position rules between the child views and by
     * findViewById in prepareWidghts to register listeners, so each must stay distinct within this
     * layout.
     */
    private static final int ID_TIME_LINE = 999;
    private static final int ID_FADING_BG = 994;
    private static final int ID_FLOATING_BALL_CONTAINER = 995;
    private static final int ID_ACHIEVEMENT_COUNT_CONTAINNER = 996;
    private static final int ID_ACHIEVEMENT_SCORE_NUMBER = 998;
    private static final int ID_ACHIEVEMENT_TIP = 997;
    private static final int ID_TOP_LINE = 1001;
    private static final int ID_BOTTOM_LINE = 1000;

    /**
     * Vertex and texture-coordinate buffers for the full-screen background quad, built once in
     * glInitBg and reused by glDrawBg every frame.
     */
    private FloatBuffer bgVertexBuffer;
    private FloatBuffer bgCoordBuffer;
    /**
     * Horizontal slice of the background drawable cut in prepareSurface; it serves as the
     * surface's background, as the cover's background and as the GL texture uploaded in glInitBg.
     */
    private Bitmap backgroudBp;
    GLSurfaceView mSurfaceView;
    /**
     * Lowest and highest raw note pitch of the attached score, filled by
     * correctionMusicScoreCriteria.
     */
    private PitchRange mScaleInterval;                  //音阶区间

    // 乐谱音高的修正偏移量
    private int mRelativeScaleDelta;
    /**
     * Source of playback time and mic pitch; onDrawFrame and the scoring loop do nothing while it
     * is null.
     */
    private PlaybackFetcher mFetcher;
    private ScoreCriteria mScoreCriteria = null;
    private LyricSegment mLyric;
    private List<SoundListener> mSoundListener = new ArrayList<>();               // 原始数据的监听者们
    List<ScoreListener> mScoreListener = new ArrayList<>();                       // 分数的监听者们
    private ScoreCalculator mScoreCalculator = new ScoreCalculator();                // 打分计算
    private LineCalculator mLineCalculator = new LineCalculator();
    /**
     * Thread that runs mScoreCalculator; reset and seekTo create a new one because start only
     * starts a thread still in the NEW state.
     */
    Thread mScoreThread = new Thread(mScoreCalculator);
    ScoreRecorder mScoreSingleLineRecorder = new ScoreRecorder();
    /**
     * Receives hit start/pitch/end events synchronously on the scoring thread and hands snapshots
     * of its hit list to the render thread.
     */
    private HitRecorder mHitCalculator = new HitRecorder();
    /**
     * Set by onDrawFrame once playback passes the last note, after which frames draw only the
     * background; ScoreCalculator.run clears it.
     */
    private boolean mEnd = false;
    private boolean mPaused = false;
    /**
     * lastDrawTime is the playback time last drawn and lastSystemtime the wall-clock ms when it
     * last changed; onDrawFrame uses them to interpolate between coarse playback updates.
     * pauseTime is the frozen time drawn while paused.
     */
    long lastDrawTime = 0;
    long lastSystemtime = 0;
    long pauseTime = 0;
    /**
     * Semitone offset subtracted from the mic pitch before both ball placement and scoring, set by
     * setPitchDelta.
     */
    private int pitchDelta;
    /**
     * Fades the whole view's alpha over 1000 ms in hide, show and close.
     */
    private AnimatorHelper mAnimatorHelper = new AnimatorHelper(this, 1000);

    /**
     * Plain view painted with the same background bitmap and layered above the surface;
     * surfaceGone shows it and onSurfaceCreated hides it one second after the GL surface is ready.
     */
    View cover;
    /**
     * Set by close and cleared by show; while true, reStart does nothing.
     */
    private boolean isClosed = false;
    /**
     * Fades the floating ball container together with the view; null until prepareWidghts runs,
     * hence the null checks.
     */
    private AnimatorHelper floatBallHelper;

    public GLScoreView(Context context, AttributeSet set) {
        super(context, set);
        prepareSurface();
    }

    /**
     * Reports false even inside a layout editor, so any isInEditMode check takes the same path as
     * on a device.
     */
    @Override
    public boolean isInEditMode() {
        return false;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Texturing with GL_REPLACE makes the background quad show the bitmap's texels as they
        // are.
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
        // Client vertex and texture-coordinate arrays are enabled once here; glDrawBg and
        // glDrawMusicHz only supply the pointers each frame.
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY); //绘制顶点时使用
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY); //贴图时使用
        // Runs on the UI thread, since postDelayed posts to the view's handler, and hides the
        // cover one second after the surface is created.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                cover.setVisibility(INVISIBLE);
            }
        }, 1000);
        int[] texture = new int[]{0, 1};
        gl.glGenTextures(0, texture, 0);

        // Needs backgroudBp, which the constructor built in prepareSurface before the renderer
        // could be called.
        glInitBg(gl);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    /**
     * Formats the first eight floats as four (x, y) pairs, matching one quad returned by
     * getVertices; an array shorter than eight throws.
     */
    public String getVerticeToString(float[] vertices) {
        return String.format("(%f, %f), (%f, %f), (%f, %f), (%f, %f)", vertices[0], vertices[1], vertices[2], vertices[3],
                vertices[4], vertices[5], vertices[6], vertices[7]);
    }

    /**
     * Packs four 2D vertices per note, 8 floats or 32 bytes, into one direct buffer; flip sets the
     * limit to what was written and rewinds to 0 so glVertexPointer reads from the start.
     */
    private FloatBuffer getBuffer(List<ScoreNote> list, int currentTime) {
        // Buffers to be passed to gl*Pointer() functions
        // must be direct, i.e., they must be placed on the
        // native heap where the garbage collector cannot
        // move them.
        // Buffers with multi-byte datatypes (e.g., short, int, float)
        // must have their byte order set to native order
        ByteBuffer vbb = ByteBuffer.allocateDirect(list.size() * 8 * 4);
        vbb.order(ByteOrder.nativeOrder());

        FloatBuffer buffer = vbb.asFloatBuffer();
        vbb.clear();
        for (int i = 0; i < list.size(); i++) {
            ScoreNote data = list.get(i);
            // Uses the adjusted pitch set by correctionMusicScoreCriteria, so bars sit in chart
            // rows rather than at raw pitch values.
            float[] verticeStrip = getVertices(data.startTime, data.endTime, data.getAdjustedPitch(), currentTime);
            buffer.put(verticeStrip);
        }
        buffer.flip();
        return buffer;
    }

    /**
     * Same layout as getBuffer but fed by hit strings of the form start&&pitch&&end; empty, "null"
     * and still-open entries are skipped, so the buffer may hold fewer quads than its capacity
     * while the caller's count is based on the whole list.
     */
    private FloatBuffer getHitBuffer(List<String> list, int currentTime) {
        ByteBuffer vbb = ByteBuffer.allocateDirect(list.size() * 8 * 4);
        vbb.order(ByteOrder.nativeOrder());

        FloatBuffer buffer = vbb.asFloatBuffer();
        vbb.clear();
        for (int i = 0; i < list.size(); i++) {
            String strlistItem = list.get(i);
            if (TextUtils.isEmpty(strlistItem) || "null".equals(strlistItem)) {
                continue;
            }
            // isComplete is false only for an entry that ends with the separator, i.e. a hit that
            // has a start and pitch but no end time yet, which parseEndTime could not read.
            boolean h = mHitCalculator.isComplete(strlistItem);
            if (!h) {
                continue;
            }
            float[] verticeStrip = getVertices(mHitCalculator.parseStartTime(strlistItem), mHitCalculator.parseEndTime(strlistItem), mHitCalculator.parsePitch(strlistItem), currentTime);
            buffer.put(verticeStrip);
        }
        buffer.flip();
        return buffer;
    }

    /**
     * 获取顶点坐标
     *
     * @param startTime    line start time
     * @param endTime      line end time
     * @param pitch        line pitch
     * @param currTimeInMs current play time
     * @return float array contains four points
     */
    private float[] getVertices(int startTime, int endTime, int pitch, int currTimeInMs) {
        // Worked example: at currTimeInMs 10000 the centre time is 10000 - 1000 + 2000 = 11000, so
        // x = -1 at 9000, x = -0.5 (the time line at one quarter of the width) at 10000 and x = 1
        // at 13000, matching the 4000 ms window drawn by onDrawFrame.
        final int halfRangeInMs = 2000; // 屏幕宽度的一半对应的时间
        float regionCenterTime = currTimeInMs - TIME_PLAYED_WIDTH + halfRangeInMs; // 屏幕中点对应的时间
        float screenOriginX = (startTime - regionCenterTime) / halfRangeInMs;
        float screenOriginEndX = (endTime - regionCenterTime) / halfRangeInMs;
        // Each pitch row is 1/18 of GL height: row 36 has top 1, row 18 spans -1/18 to 0 and row 1
        // reaches down to -1, so rows 1..36 exactly fill the surface.
        float top = (float) (pitch - 18) / 18;
        float bottom = (float) (pitch - 1 - 18) / 18;
        // Vertex order bottom-left, top-left, bottom-right, top-right lets glDrawMusicHz draw the
        // quad as triangles (0,1,2) and (1,2,3).
        return new float[]{
                screenOriginX, bottom,
                screenOriginX, top,
                screenOriginEndX, bottom,
                screenOriginEndX, top
        };
    }

    /**
     * Builds the full-screen quad in 3D coordinates; the corners at y = -1 take texture t = 1, so
     * the bitmap's last row lands at the bottom and the image appears upright.
     */
    private void glInitBg(GL10 gl) {
        float vertices[] = {
                -1.0f, -1.0f, 0.0f,
                -1.0f, 1.0f, 0.0f,
                1.0f, -1.0f, 0.0f,
                1.0f, 1.0f, 0.0f,};

        float coords[] = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f};

        // Four bytes per float, in native byte order as gl*Pointer requires for direct buffers.
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4); // 每个浮点型占用4个字节空间
        vbb.order(ByteOrder.nativeOrder()); // 设置字节顺序
        bgVertexBuffer = vbb.asFloatBuffer(); // 转换为float型buffer
        bgVertexBuffer.put(vertices); // 将坐标数据加入buffer
        // Rewinding after put is needed because glVertexPointer reads from the buffer's current
        // position.
        bgVertexBuffer.position(0);

        ByteBuffer cc = ByteBuffer.allocateDirect(coords.length * 4);
        cc.order(ByteOrder.nativeOrder());
        bgCoordBuffer = cc.asFloatBuffer();
        bgCoordBuffer.put(coords);
        bgCoordBuffer.position(0);

        // The bitmap is uploaded into texture name 0 and glDrawBg binds that same name before
        // drawing the quad.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        //你还可以设置texture属性
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        //图像和纹理之进行联系
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, backgroudBp, 0);

    }

    /**
     * Draws the background as a 4-vertex triangle strip with 3-component positions; called at the
     * start of every frame, even when there is no data.
     */
    private void glDrawBg(GL10 gl) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, bgVertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, bgCoordBuffer);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Sets grey, or red when isHit, points the vertex array at the 2-component buffer and draws
     * each note's four vertices as two triangles; count is a vertex count, i.e. notes times 4.
     */
    private void glDrawMusicHz(GL10 gl, FloatBuffer vertexBuffer, int count, boolean isHit) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 1);
        gl.glColor4f(SCOREVIEW_STEP_COLOR[0], SCOREVIEW_STEP_COLOR[1], SCOREVIEW_STEP_COLOR[2], SCOREVIEW_STEP_COLOR[3]);
        if (isHit) {
            gl.glColor4f(SCOREVIEW_STEP_HIT_COLOR[0], SCOREVIEW_STEP_HIT_COLOR[1], SCOREVIEW_STEP_HIT_COLOR[2], SCOREVIEW_STEP_HIT_COLOR[3]);
        }
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
        // Example with count 8: i = 0 draws vertices 0-2 and 1-3, i = 4 draws 4-6 and 5-7, giving
        // two rectangles.
        for (int i = 0; i < count; i += 4) {
            gl.glDrawArrays(GL10.GL_TRIANGLES, i, 3);
            gl.glDrawArrays(GL10.GL_TRIANGLES, i + 1, 3);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The background is drawn on every frame, before any early return, so the chart never
        // shows an empty clear colour.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        glDrawBg(gl);
        if (mFetcher == null || mScoreCriteria == null) {
            return;
        }
        if (mEnd) {
            return;
        }
        // While paused, the notes are redrawn at the frozen pauseTime and hit bars are left out;
        // the scoring thread is not stopped by this.
        if (mPaused) {
            int currentTime = (int) pauseTime;
            List<ScoreNote> list_pause = mScoreCriteria.getNotesInRangeFast(currentTime - TIME_PLAYED_WIDTH, currentTime + TIME_FULL_WIDTH - TIME_PLAYED_WIDTH);
            if (list_pause != null && list_pause.size() != 0) {
                FloatBuffer buffer = getBuffer(list_pause, currentTime);
                glDrawMusicHz(gl, buffer, list_pause.size() * 4, false);
                lastDrawTime = currentTime;
                lastSystemtime = System.currentTimeMillis();
            }
            return;
        }
        // The playback time may update less often than frames are drawn; when it has not changed,
        // the wall-clock time since it last changed is added so scrolling stays smooth. Example:
        // the fetcher reports 5000 for several frames, and a frame 16 ms after 5000 first appeared
        // is drawn at 5016.
        int currentTime = mFetcher.getPlaybackTime();
        if (lastDrawTime != currentTime) {
            lastDrawTime = currentTime;
            lastSystemtime = System.currentTimeMillis();
        } else {
            if (lastSystemtime > 0) {
                currentTime = (int) (currentTime + (System.currentTimeMillis() - lastSystemtime));
            }
        }

        // Checked before drawing so the frame that crosses the end still draws its notes, and
        // later frames stop at the mEnd check.
        mEnd = toEnd(currentTime);
        // The window [t - 1000, t + 3000] matches exactly the span getVertices maps onto x =
        // -1..1.
        List<ScoreNote> list = mScoreCriteria.getNotesInRangeFast(currentTime - TIME_PLAYED_WIDTH, currentTime + TIME_FULL_WIDTH - TIME_PLAYED_WIDTH);
        if (list == null || list.size() == 0) {
            return;
        }
        // draw mid lines
        FloatBuffer buffer = getBuffer(list, currentTime);
        int count = list.size() * 4;
        glDrawMusicHz(gl, buffer, count, false);

        // draw hit lines
        List<String> llist = mHitCalculator.getHits();
        if (llist == null || llist.size() == 0) {
            return;
        }
        // A ConcurrentModificationException here only drops the red bars for this one frame.
        try{
            FloatBuffer bufferhit = getHitBuffer(llist, currentTime);
            int counthit = llist.size() * 4;
            glDrawMusicHz(gl, bufferhit, counthit, true);
        }catch (ConcurrentModificationException e){

        }
    }

    /**
     * Ends the run once playback passes the last note's end plus 1000 ms plus 64 ms: rendering
     * goes back to on-demand on the UI thread and sound listeners are reset. Requires a non-empty
     * score, which attachData guarantees.
     */
    private boolean toEnd(final int currentTime) {
        boolean end = false;
        if (currentTime >= mScoreCriteria.getLastNote().endTime + TIME_PLAYED_WIDTH + 64) {
            post(new Runnable() {
                @Override
                public void run() {
                    mSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                }
            });
            notifySoundListeners(new SoundAction() {
                @Override
                public void apply(SoundListener sl) {
                    sl.onReset(currentTime);
                }
            });
            end = true;
        }
        return end;
    }

    /**
     * Maximum possible score, 100 per counted lyric line as computed by ScoreRecorder.getMaxScore.
     */
    public float getTotalScore() {
        float mTotalScore = 0;
        if (mScoreSingleLineRecorder != null) {
            mTotalScore = mScoreSingleLineRecorder.getMaxScore();
        }
        return mTotalScore;
    }

    /**
     * Sum of all line scores, capped at getTotalScore.
     */
    public float getUserScore() {
        float mScore = 0;
        if (mScoreSingleLineRecorder != null) {
            mScore = mScoreSingleLineRecorder.getUserScore2();
        }
        return mScore;
    }

    /**
     * Listener with empty bodies so subclasses such as AnimatorHelper override only the callbacks
     * they need.
     */
    public abstract static class AnimatorAdapter implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Listeners marked ImmediateSoundListener (HitRecorder here) are called right away on the
     * calling thread; all others are gathered into one Runnable posted to the UI thread, so view
     * listeners run on the main thread in registration order.
     */
    private void notifySoundListeners(final SoundAction action) {
        if (mSoundListener == null || mSoundListener.size() == 0) {
            return;
        }
        final List<Runnable> runnableList = new ArrayList<>();
        for (final SoundListener s : mSoundListener) {
            if (s instanceof ImmediateSoundListener) {
                action.apply(s);
            } else {
                runnableList.add(new Runnable() {
                    @Override
                    public void run() {
                        action.apply(s);
                    }
                });
            }
        }
        if (runnableList.size() > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (Runnable r : runnableList) {
                        r.run();
                    }
                }
            });
        }
    }

    /**
     * Always posted to the UI thread; the listener list is read when the Runnable runs, not when
     * the event was raised.
     */
    private void notifyScoreListeners(final ScoreAction action) {
        if (mScoreListener == null || mScoreListener.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Iterator<ScoreListener> iterator = mScoreListener.iterator();
                while (iterator.hasNext()) {
                    action.apply(iterator.next());
                }
            }
        });
    }

    /**
     * Waits one second, then starts the scoring thread only if it is still NEW: a second call
     * while it runs is ignored and a finished thread is never restarted, so reset or seekTo must
     * supply a fresh thread first.
     */
    public void start() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mScoreThread.getState() == Thread.State.NEW) {
                    mScoreThread.start();
                }
            }
        }, 1000);
    }

    /**
     * Marks the view closed so reStart is ignored until show, stops scoring through reset and
     * fades the view and the ball out.
     */
    @Deprecated
    public void close() {
        isClosed = true;
        reset();
        mAnimatorHelper.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, getAlpha(), 0f));
        if (floatBallHelper != null) {
            floatBallHelper.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, getAlpha(), 0f));
        }
    }

    /**
     * Only fades out; scoring and drawing continue underneath.
     */
    public void hide() {
        mAnimatorHelper.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, getAlpha(), 0f));
        if (floatBallHelper != null) {
            floatBallHelper.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, getAlpha(), 0f));
        }
    }

    /**
     * Clears the closed flag, fades back in and calls start, which does nothing if the scoring
     * thread is already running.
     */
    public void show() {
        isClosed = false;
        mAnimatorHelper.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, getAlpha(), 1f));
        if (floatBallHelper != null) {
            floatBallHelper.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, getAlpha(), 1f));
        }
        start();
    }

    /**
     * Based on alpha alone, so it is still true during a fade-out until alpha reaches 0.
     */
    public boolean isVisible() {
        return getAlpha() > 0f;
    }

    /**
     * Clears all line scores (reloading any preloaded JSON scores), replaces the scoring thread
     * through reset and starts it again after one second.
     */
    public void reStart() {
        if (isClosed) {
            return;
        }
        mScoreSingleLineRecorder.reset2();
        reset();
        start();
    }

    /**
     * Freezes drawing at the last drawn time; play resumes the live timeline.
     */
    public void pause() {
        pauseTime = lastDrawTime;
        mPaused = true;
    }

    public void play() {
        mPaused = false;
    }

    /**
     * Freezes drawing, drops hit bars, replaces the calculator with one that waits for playback to
     * reach the new time, and drops right-side line scores from that time on. Drawing stays frozen
     * until the caller invokes play, because nothing here clears mPaused.
     */
    public void seekTo(long time) {
        Logger.logResult("onDrawFrame.seekTo:" + time);
        pause();
        mHitCalculator.clearHits();
        // 停止计算 重置时间 记录内容
        mScoreCalculator.stop();
        // A new calculator is needed because stop sets a flag that is never cleared, and
        // requestSeek makes its loop skip judging until playback catches up with the seek time.
        mScoreCalculator = new ScoreCalculator();
        mScoreCalculator.requestSeek((int) time);
        // Removes scores of right-side lines at or after the line containing the seek time, so
        // those lines can be scored again.
        mScoreSingleLineRecorder.finishLine((int) time);
        // 准备新的计算线程
        mScoreThread = new Thread(mScoreCalculator);
        // 停止连续绘制
        mSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        start();
        // Reset and line end at time 0 send the ball back to the bottom row and fade out the hit
        // background and the ball's tail.
        notifySoundListeners(new SoundAction() {
            @Override
            public void apply(SoundListener sl) {
                sl.onReset(0);
            }
        });
        notifySoundListeners(new SoundAction() {
            @Override
            public void apply(SoundListener sl) {
                sl.onLineEnd(0);
            }
        });
        // Listeners receive the score after finishLine dropped the re-sung lines.
        notifyScoreListeners(new ScoreAction() {
            @Override
            public void apply(ScoreListener scoreListener) {
                scoreListener.onScoreUpdated(getUserScore(), getTotalScore());
            }
        });

    }

    /**
     * Does nothing before attachData. Unlike reStart it keeps the line scores and does not start
     * the new thread.
     */
    public void reset() {
        if (mScoreCriteria == null) {
            return;
        }
        // 停止计算 重置时间 记录内容
        mScoreCalculator.stop();
        mScoreCalculator = new ScoreCalculator();

        mScoreThread = new Thread(mScoreCalculator);

        mHitCalculator.clearHits();
        // 停止连续绘制
        mSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // Same listener sequence as in seekTo, returning the ball, tail and hit background to
        // rest.
        notifySoundListeners(new SoundAction() {
            @Override
            public void apply(SoundListener sl) {
                sl.onReset(0);
            }
        });
        notifySoundListeners(new SoundAction() {
            @Override
            public void apply(SoundListener sl) {
                sl.onLineEnd(0);
            }
        });
        notifyScoreListeners(new ScoreAction() {
            @Override
            public void apply(ScoreListener scoreListener) {
                scoreListener.onScoreUpdated(getUserScore(), getTotalScore());
            }
        });
    }

    /**
     * Stops the scoring loop at its next check and drops the lyric and all listeners; the GL
     * surface itself is left alone.
     */
    public void onDestroy() {

        mScoreCalculator.stop();
        mLyric = null;
        mScoreListener.clear();
        mSoundListener.clear();
    }


    /**
     * Crops the background bitmap by the title and chart heights, each scaled by bitmap height
     * over screen width, then stacks the GL surface and the cover. Example: title height 60 px,
     * screen width 1080 px, bitmap height 1920 px gives a crop starting at row (int)(60 / 1080 *
     * 1920) = 106.
     */
    private void prepareSurface() {
        mSurfaceView = new GLSurfaceView(getContext());
        // The decoded resource is copied into a mutable ARGB_8888 bitmap before slicing.
        Bitmap baseBP = BitmapFactory.decodeResource(getResources(), SCOREVIEW_BG).copy(Bitmap.Config.ARGB_8888, true);
        int mWidthPixels = ScreenUtils.getScreenWidth(getContext());
        float mBougongTop = getResources().getDimension(R.dimen.scoreview_title_height);
        float mBougongHeight = getResources().getDimension(R.dimen.scoreview_height);

        int backgroudTop = (int) (mBougongTop / mWidthPixels * baseBP.getHeight());
        int backgroudHeight = (int) (mBougongHeight / mWidthPixels * baseBP.getHeight());

        backgroudBp = Bitmap.createBitmap(baseBP, 0, backgroudTop, baseBP.getWidth(), backgroudHeight);
        mSurfaceView.setBackground(new BitmapDrawable(backgroudBp));

        cover = new View(getContext());
        cover.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cover.setBackground(new BitmapDrawable(backgroudBp));
        cover.setVisibility(INVISIBLE);


        mSurfaceView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSurfaceView);
        addView(cover);

        // An RGBA8888 config with a 16-bit depth buffer and a transparent surface format let the
        // GL layer, placed on top, composite over the window with alpha.
        mSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mSurfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        mSurfaceView.setZOrderOnTop(true);
        mSurfaceView.setZOrderMediaOverlay(true);
        mSurfaceView.setRenderer(this);
        // Rendering stays on-demand until ScoreCalculator.run switches it to continuous.
        mSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // The child views read getWidth and getHeight in their constructors, so they are built in
        // a posted task after the constructor instead of here, where the view has no size yet.
        mSurfaceView.setVisibility(GONE);
        // 尺寸确定后再显示绘制层并添加各个控件
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mSurfaceView.setVisibility(VISIBLE);
                prepareWidghts();
            }
        }, 0);
    }

    /**
     * Shows the cover over the surface; onSurfaceCreated hides it again one second after a surface
     * is created.
     */
    public void surfaceGone() {
        if (cover != null) {
            cover.setVisibility(VISIBLE);
        }
    }

    /**
     * attach lyric, music score and fetcher
     *
     * @param data  乐谱信息 注意不要传null 否则会抛出异常
     * @param lyric 歌词
     */
    public void attachData(ScoreCriteria data, LyricSegment lyric, boolean postUserScore, String userScore) {
        // data.toString runs before the null check below, so null data throws here, as the doc
        // comment warns.
        Logger.logResult("attachData:" + data.toString());
        Logger.logResult("attachData:" + postUserScore);
        // A score without notes is ignored entirely, leaving any earlier data in place.
        if (data == null || data.notes == null || data.notes.size() == 0) {
            return;
        }
        // Order matters: initLines reads both mScoreCriteria and mLyric, loadScoreJson reads
        // useLyricSide, and pitch adjustment must finish before any frame draws the notes.
        mScoreCriteria = data;
        mLyric = lyric;

        mLineCalculator.setListener(mScoreCalculator);
        mLineCalculator.initLines();
        // When true, getLineSide takes each line's position from the lyric and loadScoreJson
        // preloads the scores of left-side lines; when false every line counts as RIGHT.
        mLineCalculator.useLyricSide = postUserScore;
        mScoreSingleLineRecorder.loadScoreJson(userScore);
        correctionMusicScoreCriteria(data);
        notifyScoreListeners(new ScoreAction() {
            @Override
            public void apply(ScoreListener scoreListener) {
                scoreListener.onScoreUpdated(getUserScore(), getTotalScore());
            }
        });
    }

    public ScoreCriteria getData() {
        return mScoreCriteria;
    }

    /**
     * Adds the overlay views on top of the surface and cover, then registers listeners by id, so
     * every view has to be added before its findViewById lookup or the cast gets null.
     */
    final void prepareWidghts() {

        addView(new TopLineView(getContext()));
        addView(new BottomLineView(getContext()));
        addView(new TimeLineView(getContext()));
        addView(new HitBgView(getContext()));
        addView(new FloatingBallView(getContext()));
        addView(new ScoreAddView(getContext()));
        addView(new JudgeBadgeView(getContext()));
        addView(new ComboView(getContext()));

        // add sound listeners
        addSoundListener((SoundListener) findViewById(ID_TIME_LINE));
        addSoundListener((SoundListener) findViewById(ID_FADING_BG));
        addSoundListener((SoundListener) findViewById(ID_FLOATING_BALL_CONTAINER));
        // HitRecorder is registered as an immediate listener, so its hit list is updated on the
        // scoring thread without waiting for the UI thread.
        addSoundListener(mHitCalculator);

        // add score listeners
        addScoreListener((ScoreListener) findViewById(ID_ACHIEVEMENT_SCORE_NUMBER));
        addScoreListener((ScoreListener) findViewById(ID_ACHIEVEMENT_TIP));
        addScoreListener((ScoreListener) findViewById(ID_ACHIEVEMENT_COUNT_CONTAINNER));

        // Fades the ball container with the whole view in hide, show and close.
        floatBallHelper = new AnimatorHelper(findViewById(ID_FLOATING_BALL_CONTAINER), TIME_ACHIEVEMENT_SHOWING);
    }

    /**
     * 获取乐谱中的最高音高和最低音高
     *
     * @param data scoreCriteria
     * @return PitchRange(min, max)
     */
    private PitchRange getMinAndMaxHz(ScoreCriteria data) {
        PitchRange range = new PitchRange(data.getFirstNote().getPitch(), data.getFirstNote().getPitch());
        for (ScoreNote scoreData : data.getNotes()) {
            range.minPitch = scoreData.getPitch() < range.minPitch ? scoreData.getPitch() : range.minPitch;
            range.maxPitch = scoreData.getPitch() > range.maxPitch ? scoreData.getPitch() : range.maxPitch;
        }
        return range;
    }

    /**
     * 根据音阶区间修正乐谱音高，使其在界面中居中显示
     *
     * @param criteria criteria
     */
    private void correctionMusicScoreCriteria(ScoreCriteria criteria) {
        // 根据音阶值 修正乐谱区间
        mScaleInterval = getMinAndMaxHz(criteria);
        int center = (MUSIC_STEP_COUNT - (mScaleInterval.maxPitch - mScaleInterval.minPitch)) / 2;
        mRelativeScaleDelta = mScaleInterval.minPitch - center;
        for (ScoreNote data : criteria.getNotes()) {
            data.setAdjustedPitch(data.getPitch() - mRelativeScaleDelta);
        }
    }

    /**
     * Stored only; correctionMicScale and calcScore subtract it from the mic pitch on every
     * sample.
     */
    public void setPitchDelta(int pitch_delta) {
        Logger.logResult("PitchListener.OnChange:" + pitch_delta);
        this.pitchDelta = pitch_delta;

    }

    /**
     * 把麦克风音高修正到乐谱附近
     *
     * @param time       time
     * @param entryHertz entry hertz
     * @return corrected entry hertz
     */
    private float correctionMicScale(int time, float entryHertz) {
        if (entryHertz == 0) {
            return 0;
        }
        entryHertz = entryHertz - pitchDelta;
        ScoreNote currentNote = mScoreCriteria.getNoteAtTime(time);
        // Between notes there is nothing to snap to, so the pitch is only wrapped into 0..36.
        if (currentNote == null) {
            return entryHertz % MUSIC_STEP_COUNT;
        }
        int scorePitch = currentNote.getPitch();
        // Circular semitone distance between pitch classes: a raw difference above 6 is folded as
        // 12 minus it, so the result lies in 0..6.
        float delta = Math.abs(scorePitch % 12 - entryHertz % 12);
        if (delta > 6) {
            delta = 12 - delta;
        }
        float corrected = entryHertz >= scorePitch ? scorePitch + delta : scorePitch - delta;
        // Within about two semitones the ball sits on the note row, offset by one sixth of the
        // distance, so a near-hit still looks aligned.
        if (delta <= 1.998f) {
            return (entryHertz >= scorePitch ? delta / 3 / 2 : -delta / 3 / 2) + (scorePitch - mRelativeScaleDelta);
        }
        return corrected - mRelativeScaleDelta;
    }

    /**
     * Reads an asset with one note per line as start, duration and pitch separated by whitespace;
     * end is start plus duration and no time shift is applied. An IOException returns whatever was
     * read so far, while a malformed number throws.
     */
    @NonNull
    public static ScoreCriteria readTestFile(Context context, String path) {
        ScoreCriteria data = new ScoreCriteria();
        BufferedReader read = null;
        try {
            InputStream is = context.getResources().getAssets().open(path);
            read = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = read.readLine()) != null) {
                String[] note = line.split("\\s");
                int startTime = Integer.parseInt(note[0]);
                int endTime = Integer.parseInt(note[1]) + startTime;
                int pitch = Integer.parseInt(note[2]);
                data.addNote(new ScoreNote(startTime, endTime, pitch));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (read != null) {
                try {
                    read.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Same line format as readTestFile, but lines that fail to parse are skipped and every note is
     * shifted by delta ms, which only the first line sets from its lead-in. Example: playback_time
     * 1000 with first start 900 gives firstDelta 100 and delta 150; start 500 gives 500 and delta
     * stays 180; start 1200 gives -200 and delta 0. If the first line fails to parse, delta stays
     * 180.
     */
    @NonNull
    public static ScoreCriteria parse(String score_data, long playback_time) {
        ScoreCriteria data = new ScoreCriteria();
        try {
            BufferedReader read = new BufferedReader(new StringReader(score_data));
            String line;
            int line_index = 0;
            int delta = CORRECTION_TIME;
            while ((line = read.readLine()) != null) {
                line_index++;
                String[] note = line.split("\\s");
                try {
                    int startTime = Integer.parseInt(note[0]);
                    int endTime = Integer.parseInt(note[1]) + startTime;
                    int pitch = Integer.parseInt(note[2]);
                    if (line_index == 1) {
                        int firstDelta = (int) (playback_time - startTime);
                        if (firstDelta > 0 && firstDelta < delta) {
                            delta = firstDelta + 50;
                        } else if (firstDelta <= 0) {
                            delta = 0;
                        }
                        Logger.logResult("修正时间:" + delta);
                    }
                    data.addNote(new ScoreNote(startTime + delta, endTime + delta, pitch));
                } catch (Exception e) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Told by LineCalculator.findLine the index of the line just left whenever the current lyric
     * line changes.
     */
    private interface LineChangeListener {
        void onLineChanged(int line);
    }

    /**
     * 动画帮助类
     */
    public static class AnimatorHelper extends AnimatorAdapter implements Runnable {
        /**
         * Property names handed to ObjectAnimator, which resolves them to the View setters of the
         * same name.
         */
        public static final String TYPE_SCALE_X = "scaleX";
        public static final String TYPE_SCALE_Y = "scaleY";
        public static final String TYPE_TRANSLATE_X = "translationX";
        public static final String TYPE_TRANSLATE_Y = "translationY";
        public static final String TYPE_ALPHA = "alpha";
        public static final String TYPE_ROTATE = "rotation";
        public static final String TYPE_ROTATE_X = "rotationX";
        public static final String TYPE_ROTATE_Y = "rotationY";

        private int duration;
        private Object target;
        private Animator.AnimatorListener listener;
        private Interpolator interpolator;
        private AnimatorSet animatorSet;
        /**
         * Created on the constructing thread, the main thread for these views, so delayed actions
         * run there.
         */
        private Handler handler = new Handler();
        private int delay;
        private Runnable delayedAction;

        public AnimatorHelper(Object target, int duration, int delay, Runnable action) {
            this.target = target;
            this.duration = duration;
            this.delay = delay;
            this.delayedAction = action;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public AnimatorHelper(Object target, int duration) {
            this.target = target;
            this.duration = duration;

        }

        /**
         * Registered only when delay is above 0, so helpers made with the two-argument constructor
         * never schedule anything.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            handler.postDelayed(this, delay);
        }

        /**
         * The delayed action usually calls animate again, which registers this helper on the new
         * set; removing the listeners right after stops the fade-out from scheduling yet another
         * delayed action.
         */
        @Override
        public void run() {
            delayedAction.run();
            animatorSet.removeAllListeners();
        }

        public AnimatorHelper setListener(Animator.AnimatorListener listener) {
            this.listener = listener;
            return this;
        }

        public AnimatorHelper setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        private Map<String, ObjectAnimator> animators = new HashMap<>();

        /**
         * For every param with values, a fresh ObjectAnimator per property receives float or int
         * values, chosen by the boxed type of the first value; literals such as 0f and getAlpha()
         * box to Float. All properties then play together.
         */
        public void animate(AnimParams... params) {
            if (params == null || params.length == 0) {
                return;
            }
            if (animatorSet != null) {
                animatorSet.removeAllListeners();
                animatorSet.cancel();
            }
            animatorSet = new AnimatorSet();
            if (listener != null) {
                animatorSet.addListener(listener);
            }

            if (delay > 0) {
                animatorSet.addListener(this);
            }
            // Cancels a pending delayed action so a new show restarts the full delay instead of
            // fading out early.
            handler.removeCallbacks(this);
            // Clearing the map means only the properties named in this call are played.
            animators.clear();
            for (AnimParams param : params) {
                if (param.values == null || param.values.length == 0) {
                    continue;
                }
                ObjectAnimator animator = getOrCreateAnimator(param.propertyName);
                animator.setRepeatMode(param.repeatMode);
                animator.setRepeatCount(param.repeatCount);
                Class t = param.values[0].getClass();
                if (t == float.class || t == Float.class) {
                    float[] values = new float[param.values.length];
                    for (int i = 0; i < param.values.length; i++) {
                        values[i] = Float.parseFloat(String.valueOf(param.values[i]));
                    }
                    animator.setFloatValues(values);
                } else if (t == int.class || t == Integer.class) {
                    int[] values = new int[param.values.length];
                    for (int i = 0; i < param.values.length; i++) {
                        values[i] = Integer.parseInt(String.valueOf(param.values[i]));
                    }
                    animator.setIntValues(values);
                }
            }
            startAnimatorSet();
        }

        /**
         * The first animator is played and the others join it with "with", so all start together;
         * the set's target, duration and interpolator then apply to every child. With no animators
         * the builder stays null and an empty set starts.
         */
        private void startAnimatorSet() {
            List<ObjectAnimator> animatorList = new ArrayList<>();
            for (ObjectAnimator o : animators.values()) {
                animatorList.add(o);
            }
            AnimatorSet.Builder builder = null;
            for (int i = 0; i < animatorList.size(); i++) {
                if (i == 0) {
                    builder = animatorSet.play(animatorList.get(0));
                } else {
                    builder.with(animatorList.get(i));
                }
            }
            animatorSet.setTarget(target);
            animatorSet.setDuration(duration);
            animatorSet.setInterpolator(interpolator);
            animatorSet.start();
        }

        /**
         * Keyed by property name, so passing the same property twice in one call keeps only the
         * later values.
         */
        private ObjectAnimator getOrCreateAnimator(String type) {

            if (!animators.containsKey(type)) {
                ObjectAnimator objectAnimator = new ObjectAnimator();
                objectAnimator.setPropertyName(type);
                objectAnimator.setDuration(duration);
                animators.put(type, objectAnimator);
            }
            return animators.get(type);
        }

        /**
         * Casts the target, so it throws ClassCastException for a target that is not a View.
         */
        public View getTargetView() {
            return (View) target;
        }

        public void cancel() {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
        }
    }

    /**
     * By default one pass with no repeats; REVERSE takes effect only once setRepeatCount is above
     * 0.
     */
    public static class AnimParams {
        String propertyName;
        Object[] values;
        int repeatMode;
        int repeatCount;

        public AnimParams(String propertyName, Object... values) {
            this.propertyName = propertyName;
            this.repeatMode = ValueAnimator.REVERSE;
            this.repeatCount = 0;
            this.values = values;
        }

        public AnimParams setRepeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
            return this;
        }

        public AnimParams setRepeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }
    }

    /**
     * Badge next to the time line showing the PERFECT or GREAT image for the line just judged;
     * BAD, GOOD and a zero count hide it.
     */
    class JudgeBadgeView extends AppCompatImageView implements ScoreListener {

        // 显示一段时间后淡出
        AnimatorHelper animator = new AnimatorHelper(this, 300, 2000, new Runnable() {
            @Override
            public void run() {
                animator.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, JudgeBadgeView.this.getAlpha(), 0f));
            }
        });

        public JudgeBadgeView(Context context) {
            super(context);
            setBackgroundResource(R.drawable.perfect);
            setId(ID_ACHIEVEMENT_TIP);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dip2px(getContext(), 40), dip2px(getContext(), 20));
            params.addRule(RelativeLayout.RIGHT_OF, ID_TIME_LINE);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.setMargins(dip2px(getContext(), -10), dip2px(getContext(), -5), 0, 0);
            setLayoutParams(params);
            setVisibility(INVISIBLE);
            // Posted so it runs after prepareWidghts has added the badge, raising it above views
            // added later.
            post(new Runnable() {
                @Override
                public void run() {
                    GLScoreView.this.bringChildToFront(JudgeBadgeView.this);
                }
            });
        }

        @Override
        public void onScoreUpdated(float currentScore, float totalScore) {

        }

        @Override
        public void onSentenceScored(float score, String content) {

        }

        @Override
        public void onJudge(JudgeLevel level, int time, float score) {
            Logger.logResult("ScoreSingleLineRecorder.addScore:level=" + level + "   count=" + time + "   score=" + score);
            showLevel(level, time);
        }

        @Override
        public void onAchievement(Achievement achievement) {

        }

        private void showLevel(JudgeLevel level, int time) {
            // Hidden for weak results and for a zero count; only PERFECT and GREAT reach the image
            // switch with a visible badge.
            if (level == JudgeLevel.BAD || level == JudgeLevel.GOOD || time == 0) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            switch (level) {
                case PERFECT:
                    setBackgroundResource(R.drawable.perfect);
                    break;
                case GREAT:
                    setBackgroundResource(R.drawable.great);
                    break;
                case GOOD:
                    setBackgroundResource(R.drawable.good);
                    break;
                default:
                    break;
            }
            // Scales and fades in from nothing with a bounce; the helper's delayed action fades it
            // out afterwards.
            playBounceAnimation();

        }

        private void playBounceAnimation() {
            animator.setInterpolator(new BounceInterpolator());
            animator.animate(new AnimParams(AnimatorHelper.TYPE_SCALE_X, 0f, 1f),
                    new AnimParams(AnimatorHelper.TYPE_SCALE_Y, 0f, 1f),
                    new AnimParams(AnimatorHelper.TYPE_ALPHA, 0f, 1f));
        }
    }

    /**
     * Horizontal row with a multiply sign and one or two digit images that show the combo count
     * next to the badge.
     */
    class ComboView extends LinearLayout implements ScoreListener {

        /**
         * Ids local to this row, looked up only through this view's own findViewById.
         */
        private static final int ID_MULTIPLY_SIGN = 1;
        private static final int ID_TENS_DIGIT = 2;
        private static final int ID_ONES_DIGIT = 3;

        // 显示一段时间后淡出
        AnimatorHelper animator = new AnimatorHelper(this, 300, 2000, new Runnable() {
            @Override
            public void run() {
                animator.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, ComboView.this.getAlpha(), 0f));
            }
        });

        public ComboView(Context context) {
            super(context);
            addView(createMultiplierView());
            addView(createDigitView(ID_TENS_DIGIT));
            addView(createDigitView(ID_ONES_DIGIT));
            setId(ID_ACHIEVEMENT_COUNT_CONTAINNER);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.RIGHT_OF, ID_ACHIEVEMENT_TIP);
            params.addRule(RelativeLayout.ALIGN_BOTTOM, ID_ACHIEVEMENT_TIP);
            params.setMargins(dip2px(getContext(), 5), dip2px(getContext(), -5), 0, 0);
            setLayoutParams(params);
            setVisibility(INVISIBLE);
            post(new Runnable() {
                @Override
                public void run() {
                    GLScoreView.this.bringChildToFront(ComboView.this);
                }
            });
        }

        private View createMultiplierView() {
            ImageView image = new ImageView(getContext());
            image.setId(ID_MULTIPLY_SIGN);
            image.setLayoutParams(new RelativeLayout.LayoutParams(dip2px(getContext(), 10), dip2px(getContext(), 10)));
            image.setImageResource(R.drawable.numx);
            return image;
        }

        private View createDigitView(int id) {
            ImageView image = new ImageView(getContext());
            image.setId(id);
            image.setLayoutParams(new RelativeLayout.LayoutParams(dip2px(getContext(), 10), dip2px(getContext(), 10)));
            image.setImageResource(R.drawable.num2);
            return image;
        }

        /**
         * BAD and GOOD hide the row; otherwise the count, which ScoreRecorder increments for
         * consecutive lines at the same level, is shown.
         */
        @Override
        public void onJudge(JudgeLevel level, int combo, float score) {
            if (level == JudgeLevel.BAD || level == JudgeLevel.GOOD) {
                setVisibility(GONE);
                return;
            }

            setVisibility(VISIBLE);
            updateDigits(combo);

        }

        @Override
        public void onScoreUpdated(float currentScore, float totalScore) {

        }

        @Override
        public void onSentenceScored(float score, String content) {

        }

        @Override
        public void onAchievement(Achievement achievement) {

        }

        private ImageView getDigitView(int id) {
            return (ImageView) findViewById(id);
        }

        /**
         * Example: 1 hides every image; 7 shows the sign and a ones digit of 7; 23 shows tens 2
         * and ones 3. A count above 99 gives a tens value of 10, for which getDigitResource
         * returns -1.
         */
        private void updateDigits(int combo) {
            if (combo <= 1) {
                getDigitView(ID_MULTIPLY_SIGN).setVisibility(GONE);
                getDigitView(ID_TENS_DIGIT).setVisibility(GONE);
                getDigitView(ID_ONES_DIGIT).setVisibility(GONE);
            } else {
                getDigitView(ID_MULTIPLY_SIGN).setVisibility(VISIBLE);
                if (combo <= 9) {
                    getDigitView(ID_TENS_DIGIT).setVisibility(GONE);
                    getDigitView(ID_ONES_DIGIT).setVisibility(VISIBLE);
                    getDigitView(ID_ONES_DIGIT).setImageResource(getDigitResource(combo));
                    playBounceAnimation(combo);
                } else {
                    getDigitView(ID_TENS_DIGIT).setVisibility(VISIBLE);
                    getDigitView(ID_ONES_DIGIT).setVisibility(VISIBLE);
                    getDigitView(ID_TENS_DIGIT).setImageResource(getDigitResource(getTens(combo)));
                    getDigitView(ID_ONES_DIGIT).setImageResource(getDigitResource(getOnes(combo)));
                    playBounceAnimation(combo);
                }
            }
        }

        private void playBounceAnimation(int combo) {
            animator.setInterpolator(new BounceInterpolator());
            // Counts that reach here are always above 1, so the row bounces up to 1.5 times its
            // size.
            animator.animate(new AnimParams(AnimatorHelper.TYPE_SCALE_X, 0f, combo > 1 ? 1.5f : 1f),
                    new AnimParams(AnimatorHelper.TYPE_SCALE_Y, 0f, combo > 1 ? 1.5f : 1f),
                    new AnimParams(AnimatorHelper.TYPE_ALPHA, 0f, 1f));
        }

        private int getDigitResource(int i) {
            switch (i) {
                case 0:
                    return R.drawable.num0;
                case 1:
                    return R.drawable.num1;
                case 2:
                    return R.drawable.num2;
                case 3:
                    return R.drawable.num3;
                case 4:
                    return R.drawable.num4;
                case 5:
                    return R.drawable.num5;
                case 6:
                    return R.drawable.num6;
                case 7:
                    return R.drawable.num7;
                case 8:
                    return R.drawable.num8;
                case 9:
                    return R.drawable.num9;
                default:
                    return -1;
            }
        }


        private short getTens(int i) {
            return (short) (i / 10);
        }

        private short getOnes(int i) {
            return (short) (i % 10);
        }
    }

    /**
     * Text such as "+85" showing the judged line's score; it fades in and, through the delayed
     * action, fades out 2000 ms after the fade-in ends.
     */
    class ScoreAddView extends AppCompatTextView implements ScoreListener, SoundListener {

        // 显示一段时间后淡出
        AnimatorHelper animator = new AnimatorHelper(this, 300, 2000, new Runnable() {
            @Override
            public void run() {
                animator.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, ScoreAddView.this.getAlpha(), 0f));
            }
        });

        public ScoreAddView(Context context) {
            super(context);
            setText("+81");
            setTextSize(12);
            setId(ID_ACHIEVEMENT_SCORE_NUMBER);
            setTextColor(Color.argb(255, 255, 75, 94));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.RIGHT_OF, ID_TIME_LINE);
            params.addRule(RelativeLayout.BELOW, ID_ACHIEVEMENT_TIP);
            setLayoutParams(params);
            setAlpha(0);
        }

        @Override
        public void onScoreUpdated(float currentScore, float totalScore) {
        }

        @Override
        public void onSentenceScored(float score, String content) {

        }

        @Override
        public void onJudge(JudgeLevel level, int time, float score) {
            // Scores are shown as whole numbers, truncated by the int cast; -1 is skipped.
            if (score != -1) {
                setText("+" + (int) score);
                animator.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, getAlpha(), 1f));
            }
        }

        @Override
        public void onAchievement(Achievement achievement) {

        }

        @Override
        public void onLineStart(int time) {

        }

        @Override
        public void onLinePitch(int time, float pitch) {

        }

        @Override
        public void onLineEnd(int time) {

        }

        @Override
        public void onReset(int time) {

        }
    }

    /**
     * Converts dp to pixels rounding to nearest; example: density 3 and 10 dp give (int) (30 +
     * 0.5) = 30.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (scale * dpValue + 0.5f);
    }

    /**
     * Container holding the tail image and the ball at its right edge; onLinePitch moves the whole
     * container vertically so the tail follows the ball. The ball is 4 rows tall, the container 8
     * balls tall and 4 balls wide; example: a view height of 360 gives a ball of 40 and a
     * container of 160 x 320.
     */
    private class FloatingBallView extends RelativeLayout implements SoundListener {

        private static final int ID_TAIL_VIEW = 99;
        private AnimatorHelper ballAnimator;
        private AnimatorHelper tailAnimator;
        private int ballSize = 0;
        private int barWidth = 0;
        private int barHeight = 0;

        public FloatingBallView(Context context) {
            super(context);
            setId(ID_FLOATING_BALL_CONTAINER);
            ballSize = (int) (getSuperHeight() * 1.0 / 36 * 4);
            barHeight = ballSize * 8;
            barWidth = ballSize * 4;
            // Puts the ball's centre on the time line. Example: width 1080 gives x = 270 - 160 +
            // 20 = 130, so the container's right edge is at 290 and the 40-pixel ball spans
            // 250..290, centred at 270.
            int x = (int) (getSuperWidth() * 1.0 * TIME_PLAYED_WIDTH / TIME_FULL_WIDTH) - barWidth + ballSize / 2;
            // Starts with the container centred on the bottom edge, i.e. on row 0.
            int y = getSuperHeight() - (int) (barHeight * 1.0 / 2);
            setTranslationX(x);
            setTranslationY(y);

            setLayoutParams(new LayoutParams(barWidth, barHeight));
            createTailView();
            createBallView();
        }


        private void createTailView() {
            ImageView imageView = new ImageView(getContext());
            imageView.setId(ID_TAIL_VIEW);
            imageView.setImageResource(R.drawable.bg_tail);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.LEFT_OF, 1);
            params.setMargins(0, 0, -ballSize / 2, 0);
            addView(imageView, params);
            imageView.setAlpha(0f);
            // The tail fades in and out over 100 ms as hits start and end.
            tailAnimator = new AnimatorHelper(imageView, 100);
        }

        private void createBallView() {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.ball);
            LayoutParams params = new LayoutParams(ballSize, ballSize);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            addView(imageView, params);
            // Targets the container rather than the ball image, so the tail moves with it.
            ballAnimator = new AnimatorHelper(this, 100);
        }

        @Override
        public void onLineStart(int time) {
            tailAnimator.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, findViewById(ID_TAIL_VIEW).getAlpha(), 1f));
        }

        @Override
        public void onLinePitch(int time, float pitch) {

            // Rows are counted from the top, (36 - pitch) row heights down, and the offset centres
            // the container on the row's middle, except rows 0 and 36, which centre on the edge
            // itself. Example: height 360 gives row height 10 and container height 320; pitch 18
            // gives 180 - getTop() - 155, so with getTop() at 0 the ball's centre is at 185, the
            // middle of the bar drawn for row 18 between 180 and 190.
            int adjustedPitch = (int) ((MUSIC_STEP_COUNT - pitch) * getLineWidth());
            float offset = pitch == 0 || pitch == MUSIC_STEP_COUNT
                    ? barHeight / 2
                    : barHeight / 2 - getLineWidth() / 2f;
            // 0位置为最高点
            float y = adjustedPitch - getTop() - offset;
            ballAnimator.animate(new AnimParams(AnimatorHelper.TYPE_TRANSLATE_Y, getTranslationY(), y));

        }

        @Override
        public void onLineEnd(int time) {
            tailAnimator.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, findViewById(ID_TAIL_VIEW).getAlpha(), 0f));
        }

        /**
         * Pitch 0 sends the ball back to the bottom edge, the same place the constructor puts it.
         */
        @Override
        public void onReset(int time) {
            onLinePitch(0, 0);
        }
    }

    /**
     * One-dp horizontal rule along the bottom edge; HitBgView stretches down to it through its id.
     */
    private class BottomLineView extends View {

        public BottomLineView(Context context) {
            super(context);
            setId(ID_BOTTOM_LINE);
            setBackgroundColor(COLOR_TIME_LINE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(getContext(), WIDTH_TIME_LINE));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            setLayoutParams(params);
        }
    }

    /**
     * One-dp horizontal rule along the top edge; HitBgView starts below it through its id.
     */
    private class TopLineView extends View {

        public TopLineView(Context context) {
            super(context);
            setId(ID_TOP_LINE);
            setBackgroundColor(COLOR_TIME_LINE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(getContext(), WIDTH_TIME_LINE));
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            setLayoutParams(params);
        }
    }

    private int getSuperWidth() {
        return getWidth();
    }

    private int getSuperHeight() {
        return getHeight();
    }

    /**
     * Height of one pitch row in pixels; it matches the 1/36-of-height rows of the GL drawing
     * because the surface fills this view.
     */
    private float getLineWidth() {
        return getSuperHeight() / 36.0f;
    }

    public PlaybackFetcher getFetcher() {
        return mFetcher;
    }

    public void setFetcher(PlaybackFetcher mFetcher) {
        this.mFetcher = mFetcher;
    }

    /**
     * Highlight covering the played quarter of the chart between the top and bottom rules; it
     * fades in when a hit starts and out when it ends or on reset.
     */
    private class HitBgView extends AppCompatImageView implements SoundListener {

        private AnimatorHelper animator = new AnimatorHelper(this, TIME_FADING_BG);

        public HitBgView(Context context) {
            super(context);
            setId(ID_FADING_BG);
            setImageResource(R.drawable.bg_hit);
            // Width equals the played part of the window, e.g. 1080 x 1000 / 4000 = 270 px.
            int width = (int) (getSuperWidth() * 1.0 * TIME_PLAYED_WIDTH / TIME_FULL_WIDTH);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.BELOW, ID_TOP_LINE);
            params.addRule(RelativeLayout.ABOVE, ID_BOTTOM_LINE);
            setLayoutParams(params);
            setScaleType(ScaleType.FIT_XY);
            setAlpha(0f);
        }

        @Override
        public void onLinePitch(int time, float pitch) {

        }

        @Override
        public void onLineStart(int time) {
            animator.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, getAlpha(), 1f));
        }

        @Override
        public void onLineEnd(int time) {
            animator.animate(new AnimParams(AnimatorHelper.TYPE_ALPHA, getAlpha(), 0f));
        }

        @Override
        public void onReset(int time) {
            onLineEnd(time);
        }
    }

    /**
     * One-dp vertical line marking the current playback time.
     */
    private class TimeLineView extends View implements SoundListener {

        private AnimatorHelper animator = new AnimatorHelper(this, 300);

        public TimeLineView(Context context) {
            super(context);
            setId(ID_TIME_LINE);
            setBackgroundColor(COLOR_TIME_LINE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dip2px(getContext(), WIDTH_TIME_LINE), RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Left margin of width x 1000 / 4000, e.g. 270 px on a 1080 px view, the same x where
            // getVertices places the current time.
            params.setMargins((int) (getSuperWidth() * 1.0 * TIME_PLAYED_WIDTH / TIME_FULL_WIDTH), 0, 0, 0);
            setLayoutParams(params);
        }

        @Override
        public void onLineStart(int time) {
        }

        @Override
        public void onLinePitch(int time, float pitch) {
        }

        @Override
        public void onLineEnd(int time) {

        }

        @Override
        public void onReset(int time) {
            onLineEnd(time);
        }
    }

    /**
     * pitch range
     */
    private class PitchRange {
        private int minPitch;
        private int maxPitch;

        private PitchRange(int minPitch, int maxPitch) {
            this.minPitch = minPitch;
            this.maxPitch = maxPitch;
        }
    }

    /**
     * getPlaybackTime gives the playback position in ms; getPitch gives the mic pitch in semitone
     * units, with 0 treated as no pitch by the scoring code.
     */
    public interface PlaybackFetcher {
        public int getPlaybackTime();

        public int getPitch();
    }

    /**
     * Scoring loop for one run: resets the cursor, switches rendering to continuous and clears
     * mEnd, then judges samples until stopped or playback passes the end. It also receives line
     * changes from LineCalculator to update the combo.
     */
    class ScoreCalculator implements LineChangeListener, Runnable {

        /**
         * Volatile because stop is called from the UI thread while run polls it on the scoring
         * thread.
         */
        private volatile boolean stopped = false;
        private int lastTime = 0;
        private boolean hitting;
        /**
         * Playback time the loop waits for after a seek; -1 means no seek is pending.
         */
        private int seekTime = -1;

        ScoreNote lastNote;

        private ScoreCalculator() {
        }

        private void requestSeek(int time) {
            seekTime = time;
        }

        private void stop() {
            stopped = true;
        }

        @Override
        public void run() {
            if (mScoreCriteria != null) {
                mScoreCriteria.resetCursor();
            }
            // 开始绘制
            mSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

            mEnd = false;
            while (!stopped) {
                if (mFetcher == null || mScoreCriteria == null) {
                    // Without a fetcher or data the loop retries at once, without sleeping.
                    continue;
                }
                int currentTime = mFetcher.getPlaybackTime();
                // While playback is still before the seek target nothing is judged; lastTime stays
                // 0, so the first sample after the seek passes the sampling check at once.
                if (seekTime != -1) {
                    if (currentTime < seekTime) {
                        lastTime = 0;
                        continue;
                    } else {
                        seekTime = -1;
                    }
                }
                //判断结束
                if (currentTime > mScoreCriteria.getLastNote().endTime + TIME_PLAYED_WIDTH) {
                    break;
                }


                // Example: lastTime 5000 and currentTime 5060 sleep 50 ms and retry; at 5120 the
                // sample is judged with delta 120, which calcScore turns into points.
                int delta = currentTime - lastTime;
                if (delta < TIME_SCORE_SAMPLING) {
                    SystemClock.sleep(TIME_SCORE_SAMPLING / 2);
                    continue;
                }
                // Called for its side effect: a line change fires onLineChanged and updates the
                // combo before this sample is judged.
                mLineCalculator.findLine(currentTime);
                judgeTime(currentTime, delta);

                lastTime = currentTime;
            }
        }

        /**
         * Nothing happens before the first note starts. The ball gets a position on every sample;
         * the hitting flag tracks whether a hit segment is open, which opens on the first scoring
         * sample and closes when the score drops to 0, the note ends or a neighbouring note
         * begins.
         */
        private void judgeTime(final int currentTime, int delta) {
            if (currentTime > mScoreCriteria.getFirstNote().startTime) {
                float entryHertz = mFetcher.getPitch();
                final ScoreNote currentNote = mScoreCriteria.getNoteAtTime(currentTime);
                // 把麦克风音高修正到乐谱附近
                final float f_currentNote = correctionMicScale(currentTime, entryHertz);
                // 通知小球移动
                notifySoundListeners(new SoundAction() {
                    @Override
                    public void apply(SoundListener sl) {
                        sl.onLinePitch(currentTime, f_currentNote);
                    }
                });
                // Gap between notes: an open hit segment is closed at the current time.
                if (currentNote == null) {
                    if (hitting) {
                        notifySoundListeners(new SoundAction() {
                            @Override
                            public void apply(SoundListener sl) {
                                sl.onLineEnd(currentTime);
                            }
                        });
                        hitting = false;
                    }
                    return;
                }

                // Touching notes: the segment is closed at the new note's start so that each red
                // bar keeps the pitch of a single note; a scoring sample below reopens one for the
                // new note in this same call.
                if (hitting && currentNote != lastNote) {   // 两个音符刚好挨着
                    notifySoundListeners(new SoundAction() {
                        @Override
                        public void apply(SoundListener sl) {
                            sl.onLineEnd(currentNote.getStartTime());
                        }
                    });
                    hitting = false;
                }
                lastNote = currentNote;
                float score = calcScore(currentTime, currentNote, delta, entryHertz);
                if (score == 0) {
                    if (hitting) {
                        hitting = false;
                        notifySoundListeners(new SoundAction() {
                            @Override
                            public void apply(SoundListener sl) {
                                sl.onLineEnd(currentTime);
                            }
                        });
                    }
                } else {
                    if (!hitting) {
                        hitting = true;
                        notifySoundListeners(new SoundAction() {
                            @Override
                            public void apply(SoundListener sl) {
                                sl.onLineStart(currentTime);
                            }
                        });
                    }
                }
            }
        }

        /**
         * Points are line weight x elapsed ms x 1.5, awarded in full when the pitch class is
         * within 1.998 semitones of the note and 0 otherwise or with no pitch. Example: notes
         * totalling 4000 ms give weight 0.025, and a 120 ms sample earns 0.025 x 120 x 1.5 = 4.5.
         */
        private float calcScore(int currentTime, ScoreNote currentNote, int delta, float entryHertz) {
            int scoreData = currentNote.getPitch();
            float pitch = entryHertz;
            // Same wrapped pitch-class distance as correctionMicScale, with pitchDelta removed, so
            // octave errors still score.
            float delta_h = Math.abs(scoreData % 12 - (pitch - pitchDelta) % 12);
            if (delta_h > 6) {
                delta_h = 12 - delta_h;
            }
            int line = mLineCalculator.findLine(currentTime);
            // 可能没有这一行的分数
            float length = (float) ((double) mLineCalculator.getLineWeight(line) * delta) * 1.5f;
            float score = 0;
            if (delta_h < SCORE_PRICISION) {
                score = 1 * length;
            } else if (delta_h < SCORE_PRICISION * 2) {
                score = 1 * length;
            } else if (delta_h < 1.998f) {
                score = 1 * length;
            }
            if (pitch == 0) {
                score = 0;
            }
            // Only right-side lines add to the recorder, yet the returned score still drives the
            // hit bars for any line.
            if (score > 0) {
                // 可能没有歌词
                if (mLineCalculator.getLineSide(line) == Sentence.Position.RIGHT) {
                    mScoreSingleLineRecorder.addScore(line, score);
                    notifyScoreListeners(new ScoreAction() {
                        @Override
                        public void apply(ScoreListener scoreListener) {
                            scoreListener.onScoreUpdated(getUserScore(), getTotalScore());
                        }
                    });
                }

            }
            return score;
        }

        /**
         * Judges the line just left for the combo, but only right-side lines with notes.
         */
        @Override
        public void onLineChanged(int line) {
            if (mLineCalculator.getLineSide(line) == Sentence.Position.RIGHT && mLineCalculator.getLineWeight(line) > 0) {
                mScoreSingleLineRecorder.updateCombo(line);
            }
        }

    }

    /**
     * Time-stamped events: onLineStart and onLineEnd bracket a hit segment, onLinePitch gives the
     * ball's chart row for each sample, and onReset returns to rest.
     */
    interface SoundListener {
        public void onLineStart(int time);

        public void onLinePitch(int time, float pitch);

        public void onLineEnd(int time);

        public void onReset(int time);
    }

    /**
     * Marker type: notifySoundListeners calls such listeners directly on the notifying thread
     * instead of posting to the UI thread.
     */
    private interface ImmediateSoundListener extends SoundListener {
    }

    /**
     * 记录命中的音符区间，格式为 开始时间&&音高&&结束时间!!!
     */
    private class HitRecorder implements ImmediateSoundListener {

        private Vector<String> hits = new Vector<>();

        private void clearHits() {
            hits.clear();
        }

        /**
         * Opens an entry using the adjusted pitch so the red bar overlays the grey note bar; with
         * no note at that time nothing is recorded.
         */
        @Override
        public void onLineStart(int line) {
            ScoreNote currentNote = mScoreCriteria.getNoteAtTime(line);
            if (currentNote != null) {
                StringBuilder builder = new StringBuilder();
                appendTime(builder, line);
                appendPitch(builder, currentNote.getAdjustedPitch());
                hits.add(builder.toString());
            }
        }

        /**
         * Moves the end time of the open last entry to this sample's time, then drops the oldest
         * entry once its end is more than 1000 ms behind, i.e. scrolled past the left edge.
         * Example: at 9000 an oldest entry ending at 7900 is removed. Only one entry goes per
         * sample, and parse errors are ignored.
         */
        @Override
        public void onLinePitch(int line, float pitch) {
            try {
                String currentHit = "";
                if (hits.size() == 0) {
                    currentHit = "";
                } else {
                    currentHit = hits.get(hits.size() - 1);
                }
                if (TextUtils.isEmpty(currentHit)) {
                    return;
                }
                // 只有末尾没有结束标记时才更新末尾时间
                StringBuilder builder = new StringBuilder(currentHit);
                boolean hasEnding = builder.toString().endsWith(END_MARK);
                if (!hasEnding) {
                    updateLastTime(builder, line);
                    hits.set(hits.size() - 1, builder.toString());

                }

                if (mHitCalculator.parseEndTime(hits.get(0)) < line - TIME_PLAYED_WIDTH) {
                    if (hits.size() > 0) {
                        hits.remove(0);
                    }
                }
            } catch (Exception e) {

            }

        }

        /**
         * Writes the final end time and the end mark on the last entry. A second call replaces
         * everything after the last separator, old mark included, e.g. "5000&&20&&5300!!!" becomes
         * "5000&&20&&5400!!!".
         */
        @Override
        public void onLineEnd(int line) {
            try {
                String currentHit = "";
                if (hits.size() == 0) {
                    currentHit = "";
                } else {
                    currentHit = hits.get(hits.size() - 1);
                }
                if (TextUtils.isEmpty(currentHit)) {
                    return;
                }
                StringBuilder builder = new StringBuilder(currentHit);
                if (builder.length() > 0) {
                    updateLastTime(builder, line);
                    appendEndMark(builder);
                    hits.set(hits.size() - 1, builder.toString());

                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onReset(int time) {
            hits.clear();
        }

        /**
         * False only for an entry that ends with the separator, one opened but with no end time
         * yet.
         */
        private boolean isComplete(String hit) {
            return !hit.endsWith(SEPARATOR) || hit.endsWith(END_MARK);
        }

        private static final String SEPARATOR = "&&";
        private static final String END_MARK = "!!!";

        private void appendTime(StringBuilder builder, int time) {
            builder.append(String.valueOf(time)).append(SEPARATOR);
        }

        private void appendPitch(StringBuilder builder, int pitch) {
            builder.append(String.valueOf(pitch)).append(SEPARATOR);

        }

        /**
         * Example: "5000&&20&&" becomes "5000&&20&&5200"; a later call with 5300 replaces the text
         * after the last separator, giving "5000&&20&&5300".
         */
        private void updateLastTime(StringBuilder builder, int time) {
            if (builder.toString().endsWith(SEPARATOR)) {
                builder.append(String.valueOf(time));
            } else {
                builder.replace(builder.lastIndexOf(SEPARATOR) + SEPARATOR.length(), builder.length(), String.valueOf(time));
            }
        }

        private void appendEndMark(StringBuilder builder) {
            builder.append(END_MARK);
        }


        private int parseStartTime(String oneHit) {
            return Integer.parseInt(oneHit.split(SEPARATOR)[0]);
        }

        private int parsePitch(String oneHit) {
            return Integer.parseInt(oneHit.split(SEPARATOR)[1]);
        }

        /**
         * Returns -1 when the entry has no third field; the end mark is stripped before parsing.
         */
        private int parseEndTime(String oneHit) {
            String[] a = oneHit.split(SEPARATOR);
            int endTime = -1;
            if (a.length >= 3 && !TextUtils.isEmpty(a[2])) {
                endTime = Integer.parseInt(a[2].replace(END_MARK, ""));
            }
            return endTime;
        }

        /**
         * The Vector clone copies the list under its lock, giving the render thread a snapshot; if
         * the clone throws, null is returned and no hits are drawn.
         */
        private List<String> getHits() {
            List<String> hits2 = null;
            try {
                hits2 = (List<String>) hits.clone();
            } catch (Exception e) {

            }
            return hits2;
        }

    }

    /**
     * Splits playback into lyric lines, keyed 0..n-1, and gives each a weight that turns elapsed
     * ms into points. A line ends at the earlier of its last word's end plus 1000 ms and the next
     * line's start.
     */
    class LineCalculator {
        private Map<Integer, LineInfo> lineInfos = new HashMap<>();    // 歌词行信息
        private LineChangeListener
                listener;       // 换行监听者
        private boolean useLyricSide;

        public class LineInfo {
            public int lineIndex;
            public long startTime;
            public long endTime;
            public float weight;


            @Override
            public String toString() {
                return "LineInfo{" +
                        "line=" + lineIndex +
                        ", endTime=" + endTime +
                        '}';
            }
        }

        private int currentLine = 0;

        private LineCalculator() {
        }

        private int findLine(int time) {
            int line;
            for (line = 0; line < lineInfos.size(); line++) {
                LineInfo info = lineInfos.get(line);
                if (time < info.endTime) {
                    if (currentLine != line && listener != null) {
                        // currentLine can be one past the last line after the end case, so it is
                        // clamped before being reported.
                        listener.onLineChanged(currentLine >= lineInfos.size() ? lineInfos.size() - 1 : currentLine);
                    }
                    currentLine = line;
                    return line;
                }
            }
            //判断结束
            if (currentLine != line && time > lineInfos.get(lineInfos.size() - 1).endTime) {
                if (listener != null) {
                    listener.onLineChanged(currentLine);
                    notifyScoreListeners(new ScoreAction() {
                        @Override
                        public void apply(ScoreListener scoreListener) {
                            scoreListener.onScoreUpdated(getUserScore(), getTotalScore());
                        }
                    });
                }
                currentLine = line;
            }
            return line - 1;
        }

        /**
         * Without useLyricSide every line counts as RIGHT and is scored; otherwise the lyric
         * line's own position decides, so line must be a valid lyric index.
         */
        private Sentence.Position getLineSide(int line) {

            Logger.logResult("getPostByLine:" + line + "---" + (!useLyricSide ? "RIGHT" : "LEFT"));
            return !useLyricSide ? Sentence.Position.RIGHT : mLyric.getLines().get(line).getPosition();
        }

        /**
         * A missing line, such as -1, leaves weight 0 through the caught exception.
         */
        private float getLineWeight(int line) {
            float weight = 0;
            try {
                weight = lineInfos.get(line).weight;
            } catch (Exception e) {

            }
            return weight;
        }

        public LineChangeListener getListener() {
            return listener;
        }

        public void setListener(LineChangeListener listener) {
            this.listener = listener;
        }

        /**
         * Needs mLyric and mScoreCriteria set, as attachData does; the cursor is reset at the end
         * so drawing and note lookups start from the first note.
         */
        public void initLines() {

            for (int i = 0; i < mLyric.getLines().size(); i++) {
                LineInfo info = new LineInfo();
                info.lineIndex = i;
                Sentence current = mLyric.getLines().get(i);
                Sentence next = i == mLyric.getLines().size() - 1 ? null : mLyric.getLines().get(i + 1);
                long endByNext = current.getLastWord().getEndTime() + TIME_PLAYED_WIDTH;
                info.startTime = (current.getStartTime());
                info.endTime = (next == null ? endByNext : Math.min(endByNext, next.getStartTime()));
                info.weight = calcLineWeight((int) info.startTime, (int) info.endTime);
                lineInfos.put(i, info);
            }
            mScoreCriteria.resetCursor();
        }

        /**
         * Weight is 100 divided by the total note ms overlapping the line. Example: notes of
         * 0-1000 and 1500-3000 total 2500 ms, giving 0.04 per ms. With no notes it is 100 / 0,
         * which in float arithmetic is Infinity.
         */
        private float calcLineWeight(int startTime, int endTime) {
            List<ScoreNote> lineScale = mScoreCriteria.getNotesInRange(startTime, endTime);
            int count = 0;
            for (int m = 0; m < lineScale.size(); m++) {
                ScoreNote musicScale = lineScale.get(m);
                count += (musicScale.endTime - musicScale.startTime);
            }
            float weight = 100f / count;
            return weight;
        }
    }

    /**
     * Stores points per lyric line (insertion-ordered, which getScoreDesc relies on), the current
     * combo level with its run length, the best grade announced so far and a cache of the maximum
     * score.
     */
    class ScoreRecorder {
        private Map<Integer, Float>
                lineScores = new LinkedHashMap<>();
        private int combo = 0;
        private int comboCount = 0;
        private ScoreListener.Achievement
                achievement = ScoreListener.Achievement.NULL;
        private String rawScoreJson;
        private float cachedTotal = 0;

        private ScoreRecorder() {
        }

        /**
         * Only with useLyricSide: reads {"sentence":[{"score","content","index"}]}, the shape
         * getSentenceScore writes, and keeps only the scores of lines whose lyric position is
         * LEFT. The raw text is kept so reset2 can reload it; parse errors are printed and leave
         * the scores read so far.
         */
        private void loadScoreJson(String json) {
            if (mLineCalculator.useLyricSide) {
                Logger.logResult("合唱去杂:" + json);
                if (!TextUtils.isEmpty(json)) {
                    rawScoreJson = json;
                    JSONArray sentenceArray;
                    try {
                        JSONObject jo = new JSONObject(json);
                        sentenceArray = jo.getJSONArray("sentence");
                        for (int i = 0; i < sentenceArray.length(); i++) {
                            JSONObject sentence = sentenceArray.getJSONObject(i);
                            float score = (float) sentence.optDouble("score", 0);
                            String content = sentence.optString("content");
                            int index = sentence.optInt("index");
                            if (mLyric.getLines().get(index).getPosition() == Sentence.Position.LEFT) {
                                lineScores.put(index, score);
                                Logger.logResult("合唱去杂:line:" + i + ":" + content + "+++++++++++++++++++++++++++" + score);
                            } else {
                                Logger.logResult("合唱去杂:line:" + i + ":" + content + "---------------------------" + score);
                            }
                        }
                        Logger.logResult("合唱去杂,新总分:" + getUserScore2());
                        Logger.logResult("合唱去杂.mLyric.sentence:" + mLyric.getLines().toString());
                        for (Map.Entry<Integer, Float> entry : lineScores.entrySet()) {
                            Logger.logResult("合唱去杂:" + entry.getKey() + "===============================================" + entry.getValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Removes scores of right-side lines at or after the line containing currentTime, keeping
         * earlier lines and all left-side lines. The summed score is only logged; the grade is set
         * to NULL and recomputed, so the current grade is announced again.
         */
        private void finishLine(int currentTime) {
            int currentLine = mLineCalculator.findLine(currentTime);
            Logger.logResult("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!line:" + currentLine);
            Iterator<Map.Entry<Integer, Float>> iterator = lineScores.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Float> entry = iterator.next();
                Integer line = entry.getKey();
                if (line >= currentLine && mLineCalculator.getLineSide(line) == Sentence.Position.RIGHT) {
                    iterator.remove();
                    Logger.logResult("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!移除line:" + line);
                }
            }
            Logger.logResult("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!aaa:" + lineScores);
            float score = 0;
            for (Float value : lineScores.values()) {
                score += value;
            }
            Logger.logResult("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!新总分:" + score);
            achievement = ScoreListener.Achievement.NULL;
            updateAchievement();
        }

        /**
         * Clears every score and reloads the stored JSON scores, and zeroes the cached maximum so
         * getMaxScore recomputes it.
         */
        private void reset2() {
            lineScores.clear();
            loadScoreJson(rawScoreJson);
            achievement = ScoreListener.Achievement.NULL;
            cachedTotal = 0;

            combo = 0;
            comboCount = 0;
        }

        public Map<Integer, Float> getLineScores() {
            return lineScores;
        }

        /**
         * Synchronized with getUserScore2 because the scoring thread writes while the UI reads. A
         * line is capped at 100; example: 97 + 4.5 stores 100, and the grade is only rechecked
         * when the cap is not hit.
         */
        private synchronized void addScore(int line, float length) {
            Logger.logResult("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!加分:" + line + "----" + length);
            float score = 0;
            if (lineScores.get(line) != null) {
                score = lineScores.get(line);
            }
            float max = 100;

            if (score + length > max) {
                lineScores.put(line, max);
            } else {
                lineScores.put(line, score + length);
                updateAchievement();
            }

        }

        /**
         * Listeners are told only when the grade rises, yet the stored grade follows the current
         * value, so a later rise is announced again.
         */
        private void updateAchievement() {

            final ScoreListener.Achievement current = calcAchievementByScore(getMaxScore(), getUserScore2());
            if ((current.level) > achievement.level) {
                notifyScoreListeners(new ScoreAction() {
                    @Override
                    public void apply(ScoreListener scoreListener) {
                        scoreListener.onAchievement(current);
                    }
                });
            }
            achievement = current;
        }

        /**
         * Counts consecutive judged lines at the same level. Example: lines scoring 95, 92 and 85
         * give PERFECT 1, PERFECT 2, then GREAT 1. A line with no recorded score leaves the combo
         * unchanged.
         */
        private void updateCombo(int currentLine) {
            Logger.logResult("calcCombo.line=" + currentLine + "---linesScore.size()=" + lineScores.size());

            if (lineScores.size() == 0 || lineScores.get(currentLine) == null) {
                return;
            }

            float rawScore = lineScores.get(currentLine);
            final float lineScore = rawScore > 100 ? 100 : rawScore;

            final int nextCombo = getComboLevel(lineScore);
            if (nextCombo != combo) {   //重新计算
                comboCount = 1;
            } else {    //增加计算
                comboCount++;
            }
            final int noteCount = comboCount;
            combo = nextCombo;
            if (nextCombo > 0) {
                notifyScoreListeners(new ScoreAction() {
                    @Override
                    public void apply(ScoreListener scoreListener) {
                        scoreListener.onJudge(toJudgeLevel(nextCombo), noteCount, lineScore);
                    }
                });
            }
        }

        /**
         * Bands of ten points: 0-39 BAD, 40-79 GOOD, 80-89 GREAT, 90-100 PERFECT; anything above
         * 109 is NULL.
         */
        private int getComboLevel(float lineScore) {
            int lineSegment = (int) (lineScore / 10);
            Log.i("jdoe", "score:" + lineScore + "---------------------------relativeS:" + lineSegment);
            switch (lineSegment) {
                case 0:
                case 1:
                case 2:
                case 3:
                    return LEVEL_BAD;
                case 4:
                case 5:
                case 6:
                case 7:
                    return LEVEL_GOOD;
                case 8:
                    return LEVEL_GREAT;
                case 9:
                    return LEVEL_PERFECT;
                case 10:
                    return LEVEL_PERFECT;
                default:
            }
            return LEVEL_NULL;
        }

        final ScoreListener.JudgeLevel toJudgeLevel(int level) {
            ScoreListener.JudgeLevel result = ScoreListener.JudgeLevel.NULL;
            switch (level) {
                case LEVEL_BAD:
                    result = ScoreListener.JudgeLevel.BAD;
                    break;
                case LEVEL_GOOD:
                    result = ScoreListener.JudgeLevel.GOOD;
                    break;
                case LEVEL_GREAT:
                    result = ScoreListener.JudgeLevel.GREAT;
                    break;
                case LEVEL_PERFECT:
                    result = ScoreListener.JudgeLevel.PERFECT;
                    break;
            }
            return result;
        }

        private static final int LEVEL_NULL = 0;
        private static final int LEVEL_BAD = 1;
        private static final int LEVEL_GOOD = 2;
        private static final int LEVEL_GREAT = 3;
        private static final int LEVEL_PERFECT = 4;

        /**
         * Sum of all line scores, capped at getMaxScore.
         */
        public synchronized float getUserScore2() {
            float score = 0;
            for (Float value : lineScores.values()) {
                score += value;
            }
            return score > getMaxScore() ? getMaxScore() : score;
        }

        /**
         * 100 per lyric line, skipping lines at least 500 ms long that overlap no notes unless
         * their content starts with "Para". Example: 20 lines with 2 such skipped lines give 1800.
         * The result is cached once non-zero, and 0 is returned while there is no lyric.
         */
        public float getMaxScore() {
            float total = 0;
            if (mLyric != null) {
                if (cachedTotal != 0) {
                    return cachedTotal;
                }
                Logger.logResult("TotalScore.size----" + mLyric.getLines().size());
                int lineCount = 0;
                for (Sentence sentence : mLyric.getLines()) {
                    int startTime = (int) sentence.getStartTime();
                    int endTime = (int) sentence.getLastWord().getEndTime();
                    List<ScoreNote> note = mScoreCriteria.getNotesInRange(startTime, endTime);
                    Logger.logResult("TotalScore.aaa----" + sentence.getContent());
                    Logger.logResult("TotalScore.bbb----" + note.size());
                    if (endTime - startTime >= 500 && note.size() <= 0 && !sentence.getContent().startsWith("Para")) {
                        continue;
                    } else {
                        lineCount++;
                    }
                }
                cachedTotal = (lineCount * 100);
                Logger.logResult("TotalScore.mTotalScore----" + cachedTotal);
                total = cachedTotal;
            }

            return total;
        }
    }

    /**
     * Wraps one sound event so notifySoundListeners can apply it to each listener, either directly
     * or inside a posted Runnable.
     */
    interface SoundAction {
        public void apply(SoundListener sl);
    }

    /**
     * Wraps one score event so notifyScoreListeners can apply it to each listener on the UI
     * thread.
     */
    interface ScoreAction {
        public void apply(ScoreListener scoreListener);
    }

    /**
     * Line scores in insertion order, each followed by a comma, e.g. "85.5,100.0,".
     */
    public String getScoreDesc() {
        String json = "";

        if (mScoreSingleLineRecorder.getLineScores() == null) {
            return json;
        }
        Iterator<Float> iterator = mScoreSingleLineRecorder.getLineScores().values().iterator();
        StringBuilder builder = new StringBuilder();
        while (iterator.hasNext()) {
            builder.append(iterator.next() + ",");
        }
        json = builder.toString();
        return json;
    }

    /**
     * onScoreUpdated carries the user and maximum totals, onJudge the level, consecutive count and
     * score of a finished line, and onAchievement a newly reached grade.
     */
    public interface ScoreListener {
        public void onScoreUpdated(float currentScore, float totalScore);

        public void onSentenceScored(float score, String content);

        public void onAchievement(Achievement level);

        public void onJudge(JudgeLevel level, int time, float score);

        /**
         * level orders the grades; updateAchievement compares it to decide whether a grade is new.
         */
        public enum Achievement {
            SSS(7),
            SS(6),
            S(5),
            A(4),
            B(3),
            C(2),
            D(1),
            NULL(0);
            public int level;

            Achievement(int level) {
                this.level = level;
            }
        }

        public enum JudgeLevel {
            NULL,
            BAD,
            GOOD,
            GREAT,
            PERFECT
        }

    }


    /**
     * Converts the score ratio into tenths. Example: total 1800 gives tenths of 180, and a user
     * score of 1500 gives 8, which is SS; 90% and up is SSS, then one grade per ten percent down
     * to D at 30%, and below that NULL. A zero total makes the double division Infinity or NaN,
     * and both fall to NULL.
     */
    public static ScoreListener.Achievement calcAchievementByScore(float totalScore, float userScore) {
        double d = totalScore * 1.0 / 10;
        int result = (int) (userScore * 1.0 / d);
        ScoreListener.Achievement mAchievement;
        switch (result) {
            case 11:
            case 10:
            case 9:
                mAchievement = ScoreListener.Achievement.SSS;
                break;
            case 8:
                mAchievement = ScoreListener.Achievement.SS;
                break;
            case 7:
                mAchievement = ScoreListener.Achievement.S;
                break;
            case 6:
                mAchievement = ScoreListener.Achievement.A;
                break;
            case 5:
                mAchievement = ScoreListener.Achievement.B;
                break;
            case 4:
                mAchievement = ScoreListener.Achievement.C;
                break;
            case 3:
                mAchievement = ScoreListener.Achievement.D;
                break;
            case 2:

            case 1:

            case 0:
            default:
                mAchievement = ScoreListener.Achievement.NULL;
                break;

        }
        return mAchievement;
    }

    // 乐谱数据结构

    public static class ScoreCriteria {
        private List<ScoreNote> notes = new ArrayList<>();
        private int cursor = 0;

        private void resetCursor() {
            cursor = 0;
        }

        public void addNote(ScoreNote note) {
            notes.add(note);
        }

        public ScoreCriteria() {
        }

        /**
         * Returns null for an empty score instead of throwing.
         */
        private ScoreNote getNoteByIndex(int index) {
            return isEmpty() ? null : notes.get(index);
        }

        private boolean isEmpty() {
            return notes == null || notes.size() == 0;
        }

        public ScoreNote getLastNote() {
            return getNoteByIndex(notes.size() - 1);
        }

        /**
         * Moves the cursor forward only: negative times go to 0 and times after the last note go
         * to the last index; otherwise it stays when the time falls before or inside the current
         * note and advances while the time is past the next note's end. Example with notes 0-500,
         * 600-900 and 1000-1400 and the cursor at 0: time 950 moves it to 2.
         */
        private void moveCursor(int time) {
            if (time < 0) {
                cursor = 0;
                return;
            }
            if (time > notes.get(notes.size() - 1).endTime) {
                cursor = notes.size() - 1;
                return;
            }
            ScoreNote currentNote = notes.get(cursor);
            if ((time >= currentNote.startTime && time <= currentNote.endTime)) {
                return;
            } else if (time <= currentNote.endTime) {
                return;
            } else {
                ScoreNote next;
                do {
                    next = notes.get(++cursor);
                } while (cursor <= notes.size() - 1 && time > next.endTime);
            }
        }

        private ScoreNote getFirstNote() {
            return getNoteByIndex(0);
        }

        /**
         * Scans forward from the cursor until a note starts after endTime, then backward until a
         * note ends before startTime, collecting notes that overlap the range. Returns null for an
         * empty score.
         */
        private synchronized List<ScoreNote> getNotesInRangeFast(int startTime, int endTime) {
            if (isEmpty()) {
                return null;
            }
            moveCursor(startTime);
            List<ScoreNote> range = new ArrayList<>();
            for (int m = cursor; m < notes.size(); m++) {
                ScoreNote next = notes.get(m);
                if (next.startTime > endTime) {
                    break;
                }
                if (next.startTime < endTime && next.endTime > startTime) {
                    range.add(next);
                }
            }
            for (int m = cursor; m >= 0; m--) {
                ScoreNote next = notes.get(m);
                if (next.endTime < startTime) {
                    break;
                }
                if (next.startTime < endTime && next.endTime > startTime) {
                    range.add(next);
                }
            }
            return range;
        }

        /**
         * Returns the note under the cursor only if the time lies within its inclusive bounds, so
         * a gap between notes yields null.
         */
        public synchronized ScoreNote getNoteAtTime(int time) {
            if (isEmpty()) {
                return null;
            }
            moveCursor(time);
            return time >= notes.get(cursor).startTime && time <= notes.get(cursor).endTime ? notes.get(cursor) : null;
        }

        /**
         * Linear scan without touching the cursor; returns the first note whose inclusive bounds
         * contain the time.
         */
        public ScoreNote findNoteAtTime(float time) {
            for (ScoreNote note : notes) {
                if (time >= note.startTime && time <= note.endTime) {
                    return note;
                }
            }
            return null;
        }

        /**
         * Full linear scan that never touches the cursor, so it can run from initLines and
         * getMaxScore without disturbing drawing.
         */
        public List<ScoreNote> getNotesInRange(int time, int end) {
            List<ScoreNote> range = new ArrayList<>();
            if (isEmpty()) {
                return range;
            }
            for (ScoreNote note : notes) {
                if (overlaps(time, end, note.startTime, note.endTime)) {
                    range.add(note);
                }
            }
            return range;
        }

        /**
         * For a note whose start is not after its end this reduces to eventEnd >= rangeStart and
         * eventStart <= rangeEnd, so a note touching either edge counts as overlapping.
         */
        private boolean overlaps(int rangeStart, int rangeEnd, int eventStart, int eventEnd) {
            return ((eventStart >= rangeStart || eventEnd >= rangeStart) && (eventStart <= rangeEnd || eventEnd <= rangeEnd));
        }

        public List<ScoreNote> getNotes() {
            return notes;
        }

        @Override
        public String toString() {
            return "MusicScaleScoreCriteria{" +
                    "datas=" + notes +
                    '}';
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }


    /**
     * Times are in ms after any parse shift; pitch is the raw value and adjustedPitch the chart
     * row, 0 until correctionMusicScoreCriteria runs.
     */
    public static class ScoreNote {

        int pitch;
        int endTime;
        private int startTime;
        private int adjustedPitch;

        public ScoreNote(int startTime, int endTime, int pitch) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.pitch = pitch;
        }

        public int getPitch() {
            return pitch;
        }

        private void setPitch(int pitch) {
            this.pitch = pitch;
        }

        /**
         * 修正后的音调
         *
         * @return adjusted pitch hertz
         */
        public int getAdjustedPitch() {
            return adjustedPitch;
        }

        private void setAdjustedPitch(int adjustedPitch) {
            this.adjustedPitch = adjustedPitch;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }
    }

    public void addSoundListener(SoundListener soundListener) {
        mSoundListener.add(soundListener);
    }

    public void removeSoundListener(SoundListener soundListener) {
        mSoundListener.remove(soundListener);
    }

    public void addScoreListener(ScoreListener scoreListener) {
        mScoreListener.add(scoreListener);
    }

    public void removeScoreListener(ScoreListener scoreListener) {
        mScoreListener.remove(scoreListener);
    }

    /**
     * Hand-built JSON of the form {"sentence":[{"content":"...","score":x,"index":i},...]} with
     * one entry per lyric line and 0 for unscored lines, the format loadScoreJson reads back.
     * Double and single quotes are stripped from the content; with no lyric the result is an empty
     * string.
     */
    public String getSentenceScore() {
        String json = "";
        if (mScoreSingleLineRecorder == null || mScoreSingleLineRecorder.lineScores == null) {
            return json;
        }
        StringBuilder ss = new StringBuilder();
        if (mLyric != null && mLyric.getLines() != null) {
            ss.append("{");

            ss.append("\"sentence\":[");
            for (int i = 0; i < mLyric.getLines().size(); i++) {
                Sentence line = mLyric.getLines().get(i);
                float score = 0;
                if (mScoreSingleLineRecorder.lineScores.get(i) != null) {
                    score = mScoreSingleLineRecorder.lineScores.get(i);
                }
                ss.append("{");
                ss.append("\"content\":");
                ss.append("\"" + line.getContent().replace("\"", "").replace("'", "") + "\",");
                ss.append("\"score\":");
                ss.append(score + ",");
                ss.append("\"index\":");
                ss.append(i);
                if (i == mLyric.getLines().size() - 1) {
                    ss.append("}");
                } else {
                    ss.append("},");
                }
            }
            ss.append("]");
            ss.append("}");
        }
        json = ss.toString();
        return json;
    }
}
