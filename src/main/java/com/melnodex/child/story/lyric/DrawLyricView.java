/*
 * Custom view that draws the current song's lyrics, scrolling so the active line sits just above
 * centerY and, unless plainMode is set, colouring that line left to right by its progress percent.
 * A TickTimer calls onTick at refreshInterval; each tick adjusts fadeAlpha from the player state,
 * then updateProgress compares the LyricManager state and provider progress and invalidates only
 * when something visible changed. onDraw asks the provider again for the line at the player
 * position and lays out every line relative to centerY. The ticker starts in init, is paused and
 * resumed with the panel, and release stops it for good.
 */
package com.melnodex.child.story.lyric;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.common.util.TickTimer;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.lyric.LyricModel.LoadState;
import com.melnodex.child.story.lyric.LyricModel.LyricProgress;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.util.DensityUtils;

import java.util.List;

public class DrawLyricView extends View implements TickTimer.TickListener {

    static final String TAG = "DrawLyricView";
    final int MODE_NONE = 0;
    final int MODE_LIST = 1;
    final int MODE_CONTENT = 2;
    int pendingLine;
    private int lineHeight; // 行高
    /**
     * How far the lyric block still sits below its resting place while sliding to a new line;
     * equal to lineHeight means the slide is finished.
     */
    private int scrollOffset;
    /**
     * Line index last seen by updateProgress, used only to decide whether a redraw is needed.
     */
    private int currentLine;
    private Paint textPaint;
    private Paint highlightPaint;
    private boolean loading;
    private int activeLine;//当前歌词播放的行标
    int centerY; // 歌词绘制的纵向基准
    private int normalColor = Color.parseColor("#717882");
    private int highlightColor = Color.parseColor("#00d3de");
    private Context context;
    TickTimer ticker;
    private boolean running;
    /**
     * -1 means no pending scroll; while it holds another value, a line change in onDraw keeps the
     * current scrollOffset instead of restarting the slide, and the value is then cleared.
     */
    private float pendingScroll;
    private Rect lineBounds;
    boolean fullLyric;
    /**
     * Percent used for the last karaoke frame; updateProgress redraws when the provider reports a
     * different one.
     */
    int lastPercent;
    /**
     * Opacity multiplier from 0 to 1 applied to textPaint on every drawn line; fadeLyric raises it
     * while playing and lowers it otherwise.
     */
    float fadeAlpha;
    Rect tempRect;
    /**
     * Reused for the measured text bounds and then for each clip area, so no Rect is allocated per
     * frame.
     */
    Rect clipRect;
    final int lineSpacing = 4;
    final int refreshInterval=50;

    /**
     * Singleton from LyricsManagerImpl, so every instance of this view reads the same state and
     * provider.
     */
    LyricManager lyricManager;
    /**
     * Last LoadState seen by updateProgress; a mismatch with the manager's state triggers one
     * redraw.
     */
    LoadState state;
    /**
     * Reused output object that getProgress fills with lineIndex and percent.
     */
    LyricProgress progress;
    /**
     * When true, the active line is drawn in one colour with no split at the progress point.
     */
    boolean plainMode;
    /**
     * Supplies the playback position that providers map to a line; outside a FragmentActivity it
     * is 0, which LyricsData treats as before the first line.
     */
    private int getLyricOffset() {
        if(context instanceof FragmentActivity) {
            PlayerManager playerManager = PlayerManager.get((FragmentActivity) context);
            return playerManager.getCurrentPosition();
        }
        return 0;
    }
    /**
     * Both constructors set the same defaults before init, so a new field needs its default added
     * to each.
     */
    public DrawLyricView(Context context) {
        super(context);
        pendingLine = -1;
        activeLine = -1;
        running = false;
        loading = false;
        lyricManager = LyricsManagerImpl.getInstance();
        state = LoadState.INITIALIZATION;
        pendingScroll = -1.0F;
        plainMode = false;
        progress = new LyricProgress();
        tempRect = new Rect();
        lineBounds = new Rect();
        clipRect = new Rect();
        fullLyric = false;
        lastPercent = 0;
        fadeAlpha = 1.0F;

        this.context = context;
        init();
    }
    public DrawLyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pendingLine = -1;
        activeLine = -1;
        running = false;
        loading = false;
        lyricManager = LyricsManagerImpl.getInstance();
        state = LyricModel.LoadState.INITIALIZATION;
        pendingScroll = -1.0F;
        plainMode = false;
        progress = new LyricModel.LyricProgress();
        tempRect = new Rect();
        lineBounds = new Rect();
        clipRect = new Rect();
        fullLyric = false;
        lastPercent = 0;
        fadeAlpha = 1.0F;
        this.context = context;
        init();
    }
    /**
     * ticker is dereferenced without a null check, so start and stop must not be called after
     * release.
     */
    void stop() {
        running = false;
        ticker.stop();
    }
    /**
     * Resumes ticking and jumps straight to the provider's current line.
     */
    void start() {
        running = true;
        ticker.start(refreshInterval);
        LyricProvider provider = lyricManager.getProvider();
        if (provider != null && provider.getProgress(getLyricOffset(), progress)) {
            activeLine = progress.lineIndex;
            // Setting scrollOffset to lineHeight places the line at rest, with no slide-in
            // animation.
            scrollOffset = lineHeight;
        }

        invalidate();
    }
    /**
     * The ticker starts here, before the panel is shown; fadeLyric runs on each tick, while
     * updateProgress returns early until running is true.
     */
    private void init() {
        lyricManager.reset();
        ticker = new TickTimer(this);
        ticker.start(refreshInterval);
        // For example, 25 dp at density 3 gives a 75 px line height, which sets both line spacing
        // and the slide distance.
        lineHeight = DensityUtils.dpToPx(getContext(), 25f);
        scrollOffset = lineHeight;
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(normalColor);
        textPaint.setStrokeWidth(1.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.spToPx(getContext(),15f));
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setStrokeWidth(1.0F);
        highlightPaint.setTextAlign(Paint.Align.LEFT);
        highlightPaint.setTextSize(DensityUtils.spToPx(getContext(),10f));
        // Snapshot of the manager state, so the first tick redraws only if the state has moved on
        // since construction.
        state = lyricManager.getState();
    }

    public void release(){
        if(ticker!=null){
            ticker.stop();
        }
        ticker=null;
    }

    /**
     * running doubles as the visibility flag, so toggling flips between the two branches of
     * setPanelVisible.
     */
    public void toggle() {
        boolean visible = !running;
        setPanelVisible(visible);
    }

    public void setPanelVisible(boolean visible) {
        if (visible) {
            ((View) getParent()).setVisibility(View.VISIBLE);
            running = true;
            MediaNode song = PlaybackState.getCurrentChapter();
            // Each time the panel is shown, the manager is pointed at the chapter PlaybackState
            // reports as current.
            lyricManager.setSong(song);
            if (ticker != null) {
                ticker.start(refreshInterval);
            }
        } else {
            ((View) getParent()).setVisibility(View.INVISIBLE);
            running = false;
            if (ticker != null) {
                ticker.stop();
            }
        }

    }
    /**
     * Needs existing layout params; the collapsed height is three line heights, for example 225 px
     * for a 75 px line.
     */
    public void setFullLyric(boolean full) {
        fullLyric = full;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (full) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = 3 * lineHeight;
        }

        setLayoutParams(params);
        invalidate();
    }

    public boolean isLoading() {
        return loading;
    }

    public void updateProgress() {
        // No work while hidden or loading; fadeLyric still runs because onTick calls it first.
        if (!running || loading) {
            return;
        } else if (state != lyricManager.getState()) {
            state = lyricManager.getState();

            invalidate();
        } else if (state == LyricModel.LoadState.SUCCESS) {
            // While currentLine is 0 this redraws on every tick without querying the provider;
            // onDraw does its own lookup.
            if (currentLine == 0) {
                invalidate();
                return;
            }
            LyricProvider provider = lyricManager.getProvider();
            if (provider == null || !provider.getProgress(getLyricOffset(), progress)) {
                return;
            }

            int newActiveLine = progress.lineIndex;

            // Redraw when the line moved, when the slide has not reached lineHeight, or, in
            // karaoke mode, when the percent changed since the last frame.
            if (newActiveLine != currentLine || scrollOffset != lineHeight
                    || !plainMode && progress.percent != this.lastPercent)    {
                currentLine = newActiveLine;
                invalidate();
            }

        }

    }

    private void fadeLyric() {
        if (this.context == null) {
            return;
        } else if (state == LyricModel.LoadState.SEARCHING && fadeAlpha < 0.6F) {
            // 搜索中且已淡出到下限时不再处理
            ;
        } else {
            boolean playing = false;
            if(this.context != null && this.context instanceof FragmentActivity) {
                PlayerManager manager = PlayerManager.get((FragmentActivity) this.context);
                playing = manager.isPlaying();
            }

            // While playing and not failed, alpha rises by 0.2 per tick until it reaches 1.
            if (state != LyricModel.LoadState.FAIL && playing) {
                if (fadeAlpha < 1.0F) {
                    fadeAlpha = (float) ((double) fadeAlpha + 0.2D);
                }

                applyFade(fadeAlpha);
            } else if (fadeAlpha >= 0.6F) {
                fadeAlpha = (float) ((double) fadeAlpha - 0.2D);
                if (fadeAlpha < 0.6F) {
                    applyFade(0.6F);
                } else {
                    applyFade(fadeAlpha);
                }
            }

        }
    }

    private void applyFade(float alpha) {
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = super.getWidth();
        int height = this.getHeight();
        int startHeight = 0;
        int endHeight = height;
        // Example: height 300 and lineHeight 75 give centerY = 150 + 93 = 243; the status text and
        // the resting active line are drawn one line above it.
        centerY = (endHeight - startHeight) / 2 + startHeight + 5 * lineHeight / 4;
        canvas.drawText(""+getLyricOffset(),0,0,this.textPaint);
        textPaint.setAlpha((int) (255 * fadeAlpha));
        int currentLine = -1;
        //绘制正显示歌词
        int currentIdx = 0;
        // Local state shadows the field; drawing uses the manager's live state, not the value
        // updateProgress cached.
        LoadState state = lyricManager.getState();
        if (state == LoadState.SEARCHING) {
            canvas.drawText("正在搜索歌词...", width / 2, centerY - lineHeight, this.textPaint);
        } else if (state == LoadState.INITIALIZATION || state == LoadState.FAIL || state == LoadState.CANCEL) {
            canvas.drawText(AppContext.getStringById( R.string.sologan), width / 2, centerY - lineHeight, this.textPaint);
        } else {
            //绘制正常歌词
            LyricProvider provider = lyricManager.getProvider();
            if (provider != null) {
                List<String> lines = provider.getLines();
                // While loading, lineBounds keeps the previous frame's position and the lines are
                // drawn from there.
                if (!loading) {

                    provider.getProgress(getLyricOffset(), progress);
                    currentIdx = progress.lineIndex;
                    // 行号变化时从头开始滚动
                    if (currentIdx != activeLine) {
                        activeLine = currentIdx;
                        if (pendingScroll == -1.0F) {
                            scrollOffset = 0;
                        }
                    }

                    // An index of -1 means no active line, so the block is pinned at rest with no
                    // slide.
                    if (currentIdx == -1) {
                        scrollOffset = lineHeight;
                    }

                    if (pendingScroll != -1.0F) {
                        pendingScroll = -1.0F;
                    }

                    // The slide advances 4 px per frame; with lineHeight 75 it steps 0, 4, …, 76
                    // and is then clamped to 75.
                    if (scrollOffset < lineHeight) {
                        scrollOffset += 4;
                    } else {
                        scrollOffset = lineHeight;
                    }
                    int top = centerY;
                    top += -currentIdx * lineHeight - scrollOffset;
                    lineBounds.set(0, top, width, top + lineHeight);
                }
                // lineBounds.top is used as the text baseline, and each drawn or skipped line
                // moves it down by one lineHeight.
                for (String item : lines){
                    String content = item;
                    ++currentLine;
                    // Lines entirely above the view are stepped past without drawing, so their
                    // index still counts.
                    if (lineBounds.bottom < 0) { // 绘制超出的行（滑入）
                        lineBounds.offset(0, lineHeight);
                    } else if (lineBounds.top > height) { //绘制不到的行（滑出）
                        break;
                    } else {
                        if (currentLine == currentIdx) {
                            this.textPaint.setColor(highlightColor);
                        } else {
                            this.textPaint.setColor(normalColor);
                        }

                        this.textPaint.setAlpha((int) (255 * fadeAlpha));
                        // Karaoke mode draws the same text twice, clipped at the progress point:
                        // left part highlighted, right part normal.
                        if (currentLine == currentIdx) {
                            if (plainMode) {
                                canvas.drawText(
                                        content,
                                        (lineBounds.left + lineBounds.right) / 2,
                                        lineBounds.top, this.textPaint);
                            } else {
                                this.lastPercent = progress.percent;
                                canvas.save();
                                this.textPaint.getTextBounds(content, 0, content.length(), clipRect);
                                int w = clipRect.width();
                                // Example: text width 200 and percent 40 give p = 80; on a
                                // 1080-wide view the text starts at 440, so the colour split is at
                                // x = 520.
                                int p = progress.percent * w / 100;
                                int center = (lineBounds.right + lineBounds.left - w) / 2;
                                int mid = p + center;
                                // The clip spans one lineHeight above and below the baseline,
                                // which covers the glyphs with room to spare.
                                clipRect.set(lineBounds.left, lineBounds.top - lineHeight,
                                        mid, lineBounds.top + lineHeight);
                                canvas.clipRect(clipRect);
                                canvas.drawText(
                                        content,
                                        (lineBounds.left + lineBounds.right) / 2,
                                        lineBounds.top, this.textPaint);
                                canvas.restore();
                                // Switch back to the normal colour and reapply alpha, because
                                // setColor also resets the paint's alpha.
                                this.textPaint.setColor(normalColor);
                                this.textPaint.setAlpha((int) (255 * fadeAlpha));
                                canvas.save();
                                clipRect.set(mid, lineBounds.top - lineHeight,
                                        lineBounds.right, lineBounds.top + lineHeight);
                                canvas.clipRect(clipRect);
                                canvas.drawText(
                                        content,
                                        (lineBounds.left + lineBounds.right) / 2,
                                        lineBounds.top, this.textPaint);
                                canvas.restore();
                            }
                        } else {
                            canvas.drawText(
                                    content,
                                    (lineBounds.left + lineBounds.right) / 2,
                                    lineBounds.top, this.textPaint);
                        }

                        lineBounds.offset(0, lineHeight);
                    }
                }
            }
        }
    }

    @Override
    public void onTick() {
        fadeLyric();
        updateProgress();
    }


}
