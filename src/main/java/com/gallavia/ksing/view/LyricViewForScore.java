/*
 * Shows timed karaoke lyrics as a scrolling column of wrapped rows, with a second column of
 * per-sentence score rows stacked in the same frame so that both scroll together. Each cursor
 * update enters through onCursorChanged and refreshLyric. When the sentence list changes, the
 * sentences are rewrapped to the view width and both columns are rebuilt. Otherwise the view picks
 * the row being sung, restyles and scales it, animates the scroll to it and sets its sung width. A
 * touch drag hands control to onTouchMove, which maps the scroll offset to a row and updates the
 * seek text. On release, a delayed handler message is posted, and scrollToSeekPosition reports the
 * row's time through the seek callback. Slice time, visible range, scores and total time hide or
 * clamp rows, so they act on the views that buildLyricViews created.
 */
package com.gallavia.ksing.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavia.ksing.R;
import com.gallavia.ksing.lyric.LyricCursor;
import com.gallavia.ksing.lyric.LyricLayouter;
import com.gallavia.ksing.lyric.LyricLayouter.SplitLine;
import com.gallavia.ksing.lyric.LyricListener;
import com.gallavia.ksing.lyric.Sentence;
import com.gallavia.ksing.lyric.Word;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.ScreenUtils;
import com.gallavia.ksing.utils.StorageUtil;
import com.gallavia.ksing.utils.TextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("ClickableViewAccessibility")
public class LyricViewForScore extends SlowScrollView implements com.gallavia.ksing.lyric.LyricListener {
    /**
     * Stores the icon that buildLyricViews puts before the first row of each run of
     * LEFT-positioned rows. Rows built before it arrives get no icons.
     */
    @Override
    public void onNormalBitmap(Bitmap bitmap) {
        leftIcon = bitmap;
    }

    /**
     * Stores the icon for runs of rows that are not LEFT-positioned. It is only used when leftIcon
     * is also set, because buildLyricViews checks leftIcon before attaching any icon.
     */
    @Override
    public void onHighlightBitmap(Bitmap bitmap) {
        rightIcon = bitmap;
    }

    private Bitmap leftIcon, rightIcon;

    /**
     * Hides every row whose start time is after sliceTime. If the rows are not wrapped yet, or
     * sliceTime is 0, the value is only stored, and refreshLyric calls this again until isSliceSet
     * is true. Example: wrapped rows starting at 0, 4000 and 9000 ms with sliceTime 5000 give
     * maxShowIndex 2 and rangeEnd 1, so row 2 is hidden.
     */
    public void setSliceTime(int sliceTime) {
        Logger.logResult("setSliceTime.time:" + sliceTime);
        if (wrappedSentences != null && sliceTime != 0) {
            for (Sentence sentence : wrappedSentences) {
                if (sentence.getStartTime() > sliceTime) {
                    maxShowIndex = wrappedSentences.indexOf(sentence);
                    rangeStart = 0;
                    rangeEnd = maxShowIndex - 1;
                    break;
                }
                // This is assigned on each row that passes the cut, so when no row starts after
                // sliceTime the index ends at the list size and nothing is hidden.
                maxShowIndex = wrappedSentences.size();
            }
            Logger.logResult("setSliceTime.maxShowIndex:" + maxShowIndex);
            if (lyricContainer.getChildCount() > 0) {
                // INVISIBLE keeps each hidden row's layout space, so row tops and the
                // scroll-to-row arithmetic are unchanged.
                for (int i = maxShowIndex; i < lyricContainer.getChildCount(); i++) {
                    LyricTextView v = (LyricTextView) lyricContainer.getChildAt(i);
                    v.setVisibility(View.INVISIBLE);
                }
            }
            // The same cut is applied to the score rows, which are indexed by original sentence.
            // rangeEnd keeps the wrapped-row index from the pass above.
            for (Sentence sentence : originalSentences) {
                if (sentence.getStartTime() > sliceTime) {
                    maxShowOriginIndex = originalSentences.indexOf(sentence);
                    rangeStart = 0;
                    rangeEnd = maxShowIndex - 1;
                    break;
                }
                maxShowOriginIndex = originalSentences.size();
            }
            Logger.logResult("maxShowOriginIndex:" + maxShowOriginIndex);
            if (scoreContainer.getChildCount() > 0) {
                for (int i = maxShowOriginIndex; i < scoreContainer.getChildCount(); i++) {
                    ViewGroup vg = (ViewGroup) scoreContainer.getChildAt(i);
                    vg.setVisibility(View.INVISIBLE);
                }
            }
            // From here on, refreshLyric stops reapplying the stored slice time.
            isSliceSet = true;
        } else {
            this.sliceTime = sliceTime;
        }
    }

    /**
     * Keys are original sentence indices, which match the order of scoreContainer's children,
     * since buildLyricViews adds one score row per original sentence. Each child is a
     * RelativeLayout whose first child is the score TextView. A cast or parse failure is logged
     * and stops the remaining updates.
     */
    public void setScores(Map<Integer, Float> scores) {
        this.scores = scores;
        if (scoreContainer != null) {
            try {
                if (scoreContainer.getChildCount() > 0) {
                    for (int i = 0; i < scoreContainer.getChildCount(); i++) {
                        ViewGroup vg = (ViewGroup) scoreContainer.getChildAt(i);
                        TextView tv = (TextView) vg.getChildAt(0);
                        // The score is truncated toward zero, so 87.9 is shown as 87. A row with
                        // no score keeps its old text.
                        if (scores.get(i) != null) {
                            tv.setText((int) Float.parseFloat("" + scores.get(i)) + "分");
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logResult("setScores error:" + e.getMessage());
            }
        }
    }

    public LineChangeListener getLineChangeListener() {
        return lineChangeListener;
    }

    /**
     * onDragStart fires on ACTION_DOWN when no drag is in progress. onDragEnd fires on ACTION_UP
     * or ACTION_CANCEL while dragging.
     */
    public interface DragListener {
        void onDragStart();

        void onDragEnd();
    }

    public void setLineChangeListener(LineChangeListener lineChangeListener) {
        this.lineChangeListener = lineChangeListener;
    }

    /**
     * Receives the original sentence index, the wrapped row index, and the line count and char
     * start of that row's SplitLine. It is fired once per change of row, both during playback and
     * while dragging.
     */
    public interface LineChangeListener {
        void onLineChanged(int indexInGroup, int row, int lineCount, int charStart);
    }

    /**
     * 软件里默认句子前后的缩进
     */
    public static class SentenceMargins {
        /**
         * These margins are static, so setMargins on one view changes them for every instance. The
         * width used for wrapping is viewWidth minus both margins.
         */
        static int leftMargin = 30;
        static int rightMargin = 30;
    }

    private static final String TAG = "LyricViewForScore";

    /**
     * 歌词数据
     */
    private LyricCursor lyricData;

    /**
     * Sentinel stored in errorText by setEmptyLyric so that an empty lyric can be told apart from
     * a real error message.
     */
    public static final String EMPTY_ERROR = "___xxx___";

    private int viewWidth = 0, viewHeight = 0;

    /**
     * 歌词没准备好/读取错误/没数据 的真实错误信息
     */
    public String errorText;

    private int pendingOffset = 0;

    private boolean hasLyric = false;
    private boolean isLoading = false;

    private boolean canTouch = true;

    private long playTime;
    /**
     * Line list taken from the cursor and cast to ArrayList. Its indices are the group indices of
     * the SplitLines and the keys of the scores map.
     */
    private ArrayList<Sentence> originalSentences;
    private int startIndex;
    private int currentSentenceIndex;
    private Sentence extraSentence;
    private float scoreFactor;
    private String extraText = "";
    private int extraIndex;
    private float extraRatio;
    private Word extraWord;
    /**
     * One SplitLine per displayed row. Child i of lyricContainer always shows element i, so list
     * indices and view indices can be used interchangeably.
     */
    private List<SplitLine> wrappedSentences;
    private int currentIndex;
    int highlightIndex;
    private int wrappedCount;
    private int nextIndex;
    /**
     * -1 means no row has been given the highlight style yet, so the next highlight change has no
     * previous row to reset.
     */
    private int lastHighlightIndex = -1;
    boolean isDragging;
    private float lineWidth;
    private float scrollBase;
    private float highlightScale = 1.2f; // 高亮时歌词放大效果
    long scrollTime;
    float textSize;
    private int sliceTime;
    private boolean isSliceSet;

    /**
     * nextStart and gapStart stay -1 until onDraw finds a gap longer than 3 seconds between two
     * rows.
     */
    private long nextStart = -1;
    private long gapStart = -1;
    private long totalTime = 0;
    /**
     * Index of the last row that starts no later than the total time. While it is above 0,
     * onTouchMove clamps drag selection to it.
     */
    private int totalEndLine = -1;
    private int maxShowIndex;
    private int maxShowOriginIndex;
    /**
     * 开始唱的时候 显示最后的5个倒计时红点
     */
    private boolean isCountdownActive = false;
    private int countdownCount = 0;

    private boolean isTouchLocked = false;

    private long initialStart = 0;

    private List<Sentence> lastSentences;

    private long spareTime = 0;

    /**
     * Inclusive wrapped-row indices that are shown. -1 in either field means no range is set.
     */
    public int rangeStart = -1;
    public int rangeEnd = -1;

    private Map<Integer, Float> scores;

    private Paint measurePaint;
    private Paint wrapPaint;

    int spareIndex;
    /**
     * topPadding is both the first row's top margin and the gap kept above a row when scrolling to
     * it. lineHeight stays 0 until the first row has been laid out, and touch dragging is ignored
     * until then.
     */
    int lineHeight, spareHeight = -1, topPadding = StorageUtil.dpToPx(65), lineSpacing = StorageUtil.dpToPx(20);
    LinearLayout lyricContainer;
    private FrameLayout rootLayout;
    private LinearLayout scoreContainer;
    LyricTextView highlightView, currentLyricView;
    private View seekToolBar = null;
    private LineChangeListener lineChangeListener;

    ObjectAnimator scrollAnimator;

    public LyricViewForScore(Context context, AttributeSet attrs) {
        super(context, attrs);

        // measurePaint measures the sung width at normal text size.
        measurePaint = new Paint();
        setupPaint(measurePaint, R.color.main_color_all, R.dimen.lyric_size);

        // wrapPaint is enlarged by highlightScale, so rows are wrapped at their highlighted size.
        // Example: a 20 px lyric size is measured at 24 px, so a row still fits when it is scaled
        // to 1.2.
        wrapPaint = new Paint();
        setupPaint(wrapPaint, R.color.main_color_all, R.dimen.lyric_size);
        wrapPaint.setTextSize(wrapPaint.getTextSize() * highlightScale);
    }

    /**
     * Besides configuring the paint, it overwrites the textSize field, which later sets the size
     * of every row view.
     */
    private void setupPaint(Paint paint, int color, int size) {
        paint.setColor(getContext().getResources().getColor(color));
        textSize = getContext().getResources().getDimension(size);
        paint.setTextSize(getContext().getResources().getDimension(size));
    }

    public void setLyricData(LyricCursor data) {
        lyricData = data;
    }

    public void setEmptyLyric() {
        errorText = EMPTY_ERROR;
        postInvalidate();
    }

    public void setError(String error) {
        errorText = error;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Draws nothing on the canvas. During playback it looks for a gap longer than 3 seconds
     * between the end of the current row's last word and the start of the next row. Example: a row
     * starting at 8000 whose last word starts 1500 ms in and lasts 500 ms ends at 10000. If the
     * next row starts at 14000, the 4000 ms gap records gapStart 10000 and nextStart 14000. Once
     * the position passes 10000, scrollTime becomes 14000 and the countdown is switched off.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (hasLyric) {
            if (lyricData == null || wrappedSentences == null) {
                return;
            }

            SplitLine currentSentence = null;
            SplitLine nextSentence = null;
            currentSentence = wrappedSentences.get(currentIndex);
            // Back on the first row, the gap tracking is cleared, and scrollTime returns to the
            // first line's start that onCursorChanged recorded.
            if (currentIndex == 0) {
                nextStart = -1;
                gapStart = -1;
                scrollTime = initialStart;
            }
            // While a seek is in progress, scrollTime follows the current row instead of the gap
            // logic.
            if (isSeeking) {
                scrollTime = currentSentence.getStartTime();
            } else {
                if (currentIndex < wrappedSentences.size() - 1) {
                    nextSentence = wrappedSentences.get(currentIndex + 1);
                }
                if (currentSentence != null && nextSentence != null) {
                    long endTime = currentSentence.getStartTime() + currentSentence.getLastWord().getRelativeStart() + currentSentence.getLastWord().getTimespan();
                    long nextTime = (nextSentence.getStartTime()) - endTime;
                    if (gapStart < 0 && nextTime > 3000) {
                        gapStart = endTime;
                        nextStart = nextSentence.getStartTime();
                    }
                    if (lyricData.getPosition() > gapStart && nextStart > 0) {
                        scrollTime = nextStart;
                        isCountdownActive = false;
                        if (nextTime > 3000) {
                            gapStart = endTime;
                            nextStart = nextSentence.getStartTime();
                        }
                    }
                }
            }
        }
    }

    /**
     * A count from 1 to 5 switches to a fixed number of countdown dots. Any other count switches
     * back to the time-based countdown.
     */
    public void setOnstartDrawWordTime(int count) {
        if (count > 5 || count <= 0) {
            isCountdownActive = false;
        } else {
            isCountdownActive = true;
            countdownCount = count;
        }
    }

    /**
     * Finds the last row that starts no later than totalTime and stores its index in totalEndLine.
     * Example: rows starting at 0, 5000 and 9000 with totalTime 8000 give endl 1. The time is kept
     * only when that index is above 0, so a result of 0 or -1 lets a later call with the same
     * value run again.
     */
    public void setTotalTime(long totalTime) {
        if (totalTime > 0) {
            if (this.totalTime == totalTime)
                return;
            int endl = -1;
            // 取歌词最后一行行号
            if (wrappedSentences != null) {
                for (Sentence sentence : wrappedSentences) {
                    Logger.error(TAG, "sentence.getTimeStart: " + sentence.getStartTime());
                    if (sentence != null && sentence.getStartTime() > totalTime)
                        break;
                    endl++;
                }
            }
            Logger.error(TAG, "totalTime: " + totalTime + "; endl: " + endl);
            totalEndLine = endl;
            // 有效行数才保存totalTime
            if (totalEndLine > 0)
                this.totalTime = totalTime;
        }
    }

    /**
     * Dots are spaced 1.5 bitmap widths apart and centred as though five were shown, 1.5 bitmap
     * heights above the highlighted row. In time-based mode, 3200 ms before startTime gives (3200
     * / 1000) + 1 = 4 dots.
     */
    private void drawCountdown(Canvas canvas, long startTime, long playTime) {
        if (isCountdownActive) {
            int count = countdownCount;
            if (highlightView != null) {
                for (int i = 0; i < count; i++) {
                    BitmapDrawable stopDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.record_img_stop);
                    Bitmap stopBitmap = stopDrawable.getBitmap();
                    canvas.drawBitmap(stopBitmap, (int) (stopBitmap.getWidth() * i * 1.5) + (getWidth() - (int) (stopBitmap.getWidth() * 5 * 1.5)) / 2, highlightView.getTop() -
                            (int) (stopBitmap.getHeight() * 1.5), null);
                }
            }
        } else {
            if (startTime - playTime <= 5000 && startTime - playTime >= 0) {
                if (highlightView != null) {
                    int count = (int) ((startTime - playTime) / 1000) + 1;
                    for (int i = 0; i < count; i++) {
                        BitmapDrawable stopDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.record_img_stop);
                        Bitmap stopBitmap = stopDrawable.getBitmap();
                        canvas.drawBitmap(stopBitmap, (int) (stopBitmap.getWidth() * i * 1.5) + (getWidth() - (int) (stopBitmap.getWidth() * 5 * 1.5)) / 2, highlightView.getTop() -
                                (int) (stopBitmap.getHeight() * 1.5), null);
                    }
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * While set, onCursorChanged drops cursor updates. Touch handling checks canTouch instead.
     */
    public boolean lockTouch() {
        return isTouchLocked = true;
    }

    public boolean unlockTouch() {
        return isTouchLocked = false;
    }

    /**
     * Updates are ignored until the view is wider than the two margins, which rules out wrapping
     * to a zero or negative width before the first measure. A null cursor clears the data. Updates
     * that arrive while dragging, loading or touch-locked are dropped, so a drag is not overridden
     * by playback.
     */
    @Override
    public void onCursorChanged(LyricCursor data) {
        if (viewWidth - (SentenceMargins.leftMargin + SentenceMargins.rightMargin) < 0) {
            return;
        }

        if (data == null) {
            lyricData = null;
            postInvalidate();
            return;
        }

        if (isDragging || isLoading || isTouchLocked)
            return;

        lyricData = data;

        if (scrollTime == 0 || initialStart == 0) {
            // Reads the first line's start time, so the cursor must hold at least one line by this
            // point.
            scrollTime = ((Sentence) lyricData.getLines().iterator().next()).getStartTime();
            initialStart = scrollTime;
        }
        refreshLyric();

        hasLyric = true;
        invalidate();

    }

    public boolean isDragging() {
        return isDragging;
    }

    /**
     * Message code that resumes following playback after a drag. A new touch-down removes any
     * pending copy.
     */
    private static final int SCROLL_RESUME_MSG = 600;

    /**
     * Receives SCROLL_RESUME_MSG, posted 300 ms after a drag that actually moved.
     */
    private Handler handler = new LyricScrollHandler(this);

    /**
     * While seeking or dragging, only the line list and position are refreshed, so the views are
     * not rebuilt or restyled under the finger. Otherwise the full cursor snapshot is loaded and
     * the views are rebuilt or updated.
     */
    private void refreshLyric() {
        // 正在寻唱或者拖动的时不构建新的view，只更新当前歌词view的进度
        if (isSeeking || isDragging) {
            if (lyricData == null || lyricData.getLines() == null)
                return;
            originalSentences = (ArrayList<Sentence>) lyricData.getLines();
            playTime = lyricData.getPosition();
            // A seek ends once playback is within 50 ms of its target. Example: seekTime 12000
            // ends seeking at position 11950 or later.
            if (isSeeking && playTime >= seekTime - 50) {
                isSeeking = false;
            }
        } else {
            loadLyricData();
            buildLyricViews();
        }
        if (!isSliceSet) {
            setSliceTime(sliceTime);
        }

    }

    /**
     * Copies the cursor's line list, position, line index, current line, current char and progress
     * values into the fields that buildLyricViews, measureExtraWidth and findNextIndex read. The
     * cursor is not queried again during that pass.
     */
    private void loadLyricData() {
        if (lyricData == null || lyricData.getLines() == null)
            return;
        originalSentences = (ArrayList<Sentence>) lyricData.getLines();
        playTime = lyricData.getPosition();
        startIndex = lyricData.getLineCount();
        currentSentenceIndex = lyricData.getLineIndex();
        scoreFactor = lyricData.getCharProgress();

        extraSentence = lyricData.getCurrentLine();
        extraWord = lyricData.getCurrentChar();
        extraRatio = lyricData.getLineProgress();
        if (extraSentence != null) {
            extraText = extraSentence.getContent();
        }
        extraIndex = lyricData.getCharIndex();
    }

    /**
     * Compares with List.equals, element by element, and remembers the new list. Only the first
     * call with a given content returns true, which is what triggers a rebuild.
     */
    private boolean isSentencesChanged(List<Sentence> sentences) {
        if (lastSentences == null || !sentences.equals(lastSentences)) {
            lastSentences = sentences;
            return true;
        }
        return false;
    }

    /**
     * Shows wrapped rows from start to end inclusive and hides the rest, or shows all rows when
     * either bound is -1. Existing views are touched only when there are more than end children.
     * It also clears the gap, seek and highlight bookkeeping, so the next update re-highlights and
     * rescrolls from scratch.
     */
    public void setVisibleRange(int start, int end) {
        rangeStart = start;
        rangeEnd = end;
        if (lyricContainer != null && lyricContainer.getChildCount() > end) {
            for (int i = 0; i < lyricContainer.getChildCount(); i++) {
                LyricTextView v = (LyricTextView) lyricContainer.getChildAt(i);
                if (start != -1 && end != -1) {
                    if (i < start || i > end) {
                        lyricContainer.getChildAt(i).setVisibility(INVISIBLE);
                    } else {
                        lineWidth = 0;
                        scrollBase = 0;
                        v.highlightWidth = 0;
                        v.setVisibility(VISIBLE);
                        v.invalidate();
                    }
                } else {
                    v.highlightWidth = 0;
                    v.setVisibility(VISIBLE);
                }
            }
        }
        isCountdownActive = true;
        nextStart = -1;
        gapStart = -1;
        seekTime = 0;
        lastHighlightIndex = -1;
    }

    public void setSeekToolBar(View view) {
        this.seekToolBar = view;
    }

    /**
     * Formats a row's start time for the seek toolbar's text, if a toolbar was set.
     */
    private void updateSeekText(long time) {
        if (seekToolBar != null) {
            TextView tv = (TextView) seekToolBar.findViewById(R.id.seekbar_text);
            String text = TextUtil.formatDuration(time);
            tv.setText(text);
        }
    }

    /**
     * Builds the score row for one original sentence, sized to cover all of that sentence's
     * wrapped rows. It uses 90 px per row plus lineSpacing between rows: for 3 rows that is 270 +
     * 2 × lineSpacing. This matches the fixed 90 px lyric rows and their spacing margins. Range
     * hiding here compares the original sentence index and uses GONE.
     */
    private void addScoreView(int position) {
        int lines = countWrappedLines(position);
        Logger.logResult("addScoreView.原始行：" + position + "---折行数：" + lines);
        int top = position == 0 ? topPadding : lineSpacing;
        // The last score row gets the same bottom margin as the last lyric row, so both columns
        // have the same total height.
        int bottom = position == originalSentences.size() - 1 ? getHeight() - lineHeight - lineSpacing : 0;
        int p1 = 90 * lines;
        int p2 = lines > 1 ? (lines - 1) * lineSpacing : 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, p1 + p2);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.topMargin = top;
        params.bottomMargin = bottom;
        RelativeLayout layout = new RelativeLayout(getContext());
        scoreContainer.addView(layout, params);
        if (rangeStart != -1 && rangeEnd != -1) {
            if (position < rangeStart || position > rangeEnd) {
                layout.setVisibility(GONE);
            }
        }

        TextView scoreView = new TextView(getContext());
        scoreView.setGravity(Gravity.CENTER);
        scoreView.setTextColor(Color.WHITE);
        scoreView.setTextSize(12);
        // Shows a score only if the map has an entry for this sentence. The size check also skips
        // positions at or beyond the map's entry count.
        if (scores != null && scores.size() > position && scores.get(position) != null) {
            scoreView.setText((int) Float.parseFloat(scores.get(position) + "") + "分");
        }
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(-2, -2);
        rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rParams.setMargins(0, ScreenUtils.dipToPx(getContext(), 8), 0, 0);
        layout.addView(scoreView, rParams);
    }

    /**
     * Scans every row, so it counts all rows of the group even if they are not contiguous.
     */
    private int countWrappedLines(int origin) {
        int count = 0;
        for (int i = 0; i < wrappedSentences.size(); i++) {
            if (wrappedSentences.get(i).getIndex() == origin) {
                count++;
            }
        }
        return count;
    }

    /**
     * Has two modes. When the line list has changed, it rewraps and rebuilds both columns.
     * Otherwise it updates the current row, the highlighted row, the scroll target and the sung
     * width from the loaded snapshot.
     */
    @SuppressLint("NewApi")
    private void buildLyricViews() {
        if (isSentencesChanged(originalSentences)) {
            List<SplitLine> wrapped = wrapSentences(originalSentences);
            // An empty wrap result keeps the previous rows and views.
            if (wrapped != null && wrapped.size() != 0) {
                wrappedSentences = wrapped;
                wrappedCount = wrappedSentences.size();

                Logger.logResult("原始歌词:" + originalSentences);
                Logger.logResult("折行歌词:" + wrappedSentences);
                Logger.logResult("原始歌词行数:" + originalSentences.size());
                Logger.logResult("折行歌词行数:" + wrappedSentences.size());
                // The old tree is dropped, and both columns go into one FrameLayout, so they
                // overlap and scroll as one.
                removeAllViews();
                rootLayout = new FrameLayout(getContext());
                addView(rootLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                lyricContainer = new LinearLayout(getContext());
                lyricContainer.setOrientation(LinearLayout.VERTICAL);
                scoreContainer = new LinearLayout(getContext());
                scoreContainer.setOrientation(LinearLayout.VERTICAL);
                rootLayout.addView(lyricContainer, -1, -1);
                rootLayout.addView(scoreContainer, -1, -1);
                // Score rows are added in original-sentence order, so child i is the row that
                // setScores updates with key i.
                for (int i = 0; i < originalSentences.size(); i++) {
                    addScoreView(i);
                }
                Logger.error(TAG, "init all lyric textview");
                for (int i = 0; i < wrappedSentences.size(); i++) {
                    LyricTextView view = new LyricTextView(getContext());
                    view.setGravity(Gravity.CENTER);

                    SplitLine sentence = wrappedSentences.get(i);
                    Logger.error(TAG, "sentence" + i + ":" + sentence.getContent() + "; starttime: " + sentence.getStartTime() + "; endTime: " + sentence.getEndTime() +
                            "; " +
                            "position: " + sentence.getPosition());
                    view.setText(sentence.getContent());
                    view.setTextSize(textSize);
                    Typeface t = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
                    view.setTypeface(t);
                    view.setShadowLayer(1.2f, 0, 1, Color.BLACK);
                    // Only the first row of each run of equal positions gets an icon. Later rows
                    // in the run, and non-LEFT rows when there is no right icon, get a 30 dp
                    // height instead.
                    if (leftIcon != null) {
                        Drawable drawable = null;
                        if (i == 0 || wrappedSentences.get(i - 1).getPosition() != sentence.getPosition()) {
                            drawable = sentence.getPosition() == Sentence.Position.LEFT ? new BitmapDrawable
                                    (leftIcon) : rightIcon == null ? null : new BitmapDrawable(rightIcon);
                        }
                        if (drawable != null) {
                            int w = ScreenUtils.dipToPx(getContext(), 30);
                            int p = ScreenUtils.dipToPx(getContext(), 5);
                            drawable.setBounds(0, 0, w, w);
                            view.setCompoundDrawablePadding(p);
                            view.setCompoundDrawables(drawable, null, null, null);
                            view.setUserIconWidth(w, p);
                        } else {
                            view.setHeight(ScreenUtils.dipToPx(getContext(), 30));
                        }
                    }
                    view.alignment = sentence.getPosition();
                    // The style is applied before the colour is read below, so the fade alpha is
                    // applied to the style's colour.
                    if (view.alignment == Sentence.Position.LEFT) {
                        view.setTextAppearance(getContext(), R.style.lyric_left_text);
                    } else {
                        view.setTextAppearance(getContext(), R.style.lyric_text);
                    }
                    // Rows fade with distance from the top: row 0 at full alpha, each later row
                    // 20% lower, with a floor of 0.2. Row 3 gets 0.4, and row 5 onward gets 0.2.
                    float alpha = 1 - i * 0.2f;
                    if (alpha < 0.2f) {
                        alpha = 0.2f;
                    }
                    int color = view.getCurrentTextColor();
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);
                    int alpaColor = Color.argb((int) (alpha * 255), red, green, blue);
                    view.setTextColor(alpaColor);
                    if (rangeStart != -1 && rangeEnd != -1) {
                        if (i < rangeStart || i > rangeEnd) {
                            view.setVisibility(INVISIBLE);
                        }
                    }
                    // Every row is 90 px tall, which addScoreView relies on to align the score
                    // rows.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, 90);
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    layoutParams.topMargin = i == 0 ? topPadding : lineSpacing;
                    // The large bottom margin on the last row lets it scroll up to the topPadding
                    // position like any other row.
                    layoutParams.bottomMargin = i == wrappedSentences.size() - 1 ? getHeight() - lineHeight - lineSpacing : 0;
                    lyricContainer.addView(view, layoutParams);
                }
            }
        } else {
            // Update mode: the sung width must be measured before findNextIndex, which compares
            // row widths against it.
            lineWidth = measureExtraWidth();
            if (wrappedSentences == null || wrappedSentences.size() == 0) {
                return;
            }
            currentIndex = findNextIndex();

            currentLyricView = (LyricTextView) lyricContainer.getChildAt(currentIndex);
            // lineHeight is taken from the first laid-out row once, and stays 0 until that row has
            // a height.
            if (lineHeight == 0 && lyricContainer != null) {
                if (lyricContainer.getChildAt(0) != null)
                    lineHeight = lyricContainer.getChildAt(0).getHeight();
            }
            SplitLine segment = getAllRealSentences().get(currentIndex);
            if (currentIndex == 0) {
                nextIndex = 0;
                highlightView = (LyricTextView) lyricContainer.getChildAt(nextIndex);
            }
            highlightIndex = currentIndex;

            if (segment != null) {
                // The highlight moves to the next row up to 800 ms before the current row's last
                // word ends. Example: a row starting at 10000 whose last word starts 2000 ms in
                // and lasts 1200 ms ends at 13200, so the switch happens after 12400. A word of
                // 500 ms moves it right at the word's start.
                long highlightDelay = segment.getLastWord().getTimespan() < 800 ? segment.getLastWord().getTimespan() : 800;
                long startTime = segment.getStartTime() + segment.getLastWord().getRelativeStart();
                long endTime = startTime + segment.getLastWord().getTimespan();
                if (lyricData.getPosition() > (endTime - highlightDelay)) {
                    if (nextIndex < getAllRealSentences().size()) {
                        nextIndex = currentIndex + 1;
                        highlightIndex = currentIndex + 1;
                        // On the last row there is no next row, so the highlight stays put.
                        if (nextIndex == getAllRealSentences().size()) {
                            nextIndex = currentIndex;
                            highlightIndex = currentIndex;
                        }
                    }
                }
            }

            // Restyling, animation and scrolling run only when the highlighted row changes, so
            // repeated updates within a row do not restart the animations.
            if (highlightIndex != lastHighlightIndex && lyricContainer != null) {
                if (lastHighlightIndex >= 0) {
                    LyricTextView lastview = (LyricTextView) lyricContainer.getChildAt(lastHighlightIndex);
                    if (lastview != null) {
                        if (lastview.alignment == Sentence.Position.LEFT) {
                            lastview.setTextAppearance(getContext(), R.style.lyric_left_text);
                        } else {
                            lastview.setTextAppearance(getContext(), R.style.lyric_text);
                        }
                        ObjectAnimator animator = ObjectAnimator.ofFloat(lastview, "scaleX", lastview.getScaleX(),
                                1.0f)
                                .setDuration(400);
                        animator.start();
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(lastview, "scaleY", lastview.getScaleY
                                (), 1.0f).setDuration(400);
                        animator2.start();
                        lastview.highlightWidth = 0;
                        lastview.invalidate();
                    }
                }

                notifyLineChange(highlightIndex);
                highlightView = (LyricTextView) lyricContainer.getChildAt(highlightIndex);
                if (highlightView != null) {
                    if (highlightView.alignment == Sentence.Position.LEFT) {
                        highlightView.setTextAppearance(getContext(), R.style.lyric_left_highlight_text);
                    } else {
                        highlightView.setTextAppearance(getContext(), R.style.lyric_highlight_text);
                    }
                    ObjectAnimator animator = ObjectAnimator.ofFloat(highlightView, "scaleX", highlightView.getScaleX(), highlightScale).setDuration(400);
                    animator.start();
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(highlightView, "scaleY", highlightView.getScaleY(),
                            highlightScale).setDuration(400);
                    animator2.start();

                    int scrollToY = highlightView.getTop();
                    highlightView.invalidate();
                    // Scrolls so that the highlighted row's top sits topPadding below the view's
                    // top.
                    scrollAnimator = ObjectAnimator.ofInt(this, "scrollY", scrollToY - topPadding);
                    scrollAnimator.addListener(new HighlightScrollListener(this));
                    scrollAnimator.setDuration(500).start();
                    lastHighlightIndex = highlightIndex;
                }
            }

            // Only the row being sung gets a nonzero highlight width. Every other row is reset to
            // 0.
            if (currentLyricView != null) {
                for (int i = 0; i < lyricContainer.getChildCount(); i++) {
                    LyricTextView child = (LyricTextView) lyricContainer.getChildAt(i);
                    if (child == currentLyricView) {
                        currentLyricView.highlightWidth = computeHighlightOffset();
                    } else {
                        child.highlightWidth = 0;
                    }
                    child.invalidate();
                }
            }
        }
    }

    private int lastLineChangeIndex = -1;

    /**
     * Fires only when the row differs from the last one reported. The last index is recorded only
     * when a listener is set.
     */
    private void notifyLineChange(int index) {
        if (lastLineChangeIndex == index)
            return;
        if (lineChangeListener != null) {
            int sentenceIndex = wrappedSentences.get(index).getIndex();
            int lineCount = wrappedSentences.get(index).getLineCount();
            int charStart = wrappedSentences.get(index).getCharStart();
            lineChangeListener.onLineChanged(sentenceIndex, index, lineCount, charStart);
            lastLineChangeIndex = index;
        }
    }

    /**
     * Fades rows from start onward. A count of zero or less means through the last row. The row
     * just above start is set to 0.8 alpha. Example: start 4 gives row 4 1.0, row 5 0.8, row 6
     * 0.6, and row 3 0.8.
     */
    public void fadeLines(int start, int count) {
        int last = count > 0 ? start + count : lyricContainer.getChildCount();
        for (int i = start; i < lyricContainer.getChildCount() && i < last; i++) {
            LyricTextView view = (LyricTextView) lyricContainer.getChildAt(i);
            float alpha = 1 - (i - start) * 0.2f;
            if (alpha < 0.2f) {
                alpha = 0.2f;
            }
            int color = view.getCurrentTextColor();
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            int alpaColor = Color.argb((int) (alpha * 255), red, green, blue);
            view.setTextColor(alpaColor);
        }
        if (start > 0) {
            LyricTextView view2 = (LyricTextView) lyricContainer.getChildAt(start - 1);
            int color = view2.getCurrentTextColor();
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            int alpaColor = Color.argb((int) (0.8f * 255), red, green, blue);
            view2.setTextColor(alpaColor);
        }
    }

    /**
     * Scrolls to the top and reapplies the current range, which also clears the highlight
     * bookkeeping. It then clears every row's progress and restores the fade counted from row 0.
     */
    public void resetToStart() {
        smoothScrollTo(0, 0);
        setVisibleRange(rangeStart, rangeEnd);
        for (int i = 0; i < lyricContainer.getChildCount(); i++) {
            LyricTextView view = (LyricTextView) lyricContainer.getChildAt(i);
            view.highlightWidth = 0;
            float alpha = 1 - (i) * 0.2f;
            if (alpha < 0.2f) {
                alpha = 0.2f;
            }
            int color = view.getCurrentTextColor();
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            int alpaColor = Color.argb((int) (alpha * 255), red, green, blue);
            view.setTextColor(alpaColor);
        }
    }

    /**
     * Sung width is the width of the words before the current one plus the sung fraction of the
     * current word. Example: a 120 px prefix, a 40 px current word and a ratio of 0.5 give 140.
     */
    private float measureExtraWidth() {
        if (extraSentence == null || "".equals(extraSentence) || extraWord == null || "".equals(extraWord
                .getContent())) {
            return 0;
        } else {
            return measurePaint.measureText(getTextPrefix(extraSentence, extraIndex)) + measurePaint.measureText(extraWord.getContent()) * extraRatio;
        }
    }

    /**
     * Joins the first progress words of the sentence. A progress larger than the word count stops
     * at the last word.
     */
    public String getTextPrefix(Sentence sentence, int progress) {
        String text = "";
        Iterator<Word> iterator = sentence.getWords().iterator();
        int count = 0;
        while (iterator.hasNext() && count < progress) {
            Word word = iterator.next();
            text += word.getContent();
            count++;
        }
        return text;
    }

    /**
     * Converts the sentence-wide sung width into a width within the current row by subtracting the
     * widths of the sentence's earlier rows. Example: a 260 px sung width with one earlier 200 px
     * row gives 60.
     */
    private float computeHighlightOffset() {
        float offset = lineWidth;
        int index = getCurrentLineOffset();
        int countDelta = currentIndex - index;
        int i = 0;
        while (i < countDelta) {
            if (i + index < wrappedCount - 1) {
                offset = offset - measurePaint.measureText(wrappedSentences.get(i + index).getContent());
                i++;
            }
        }
        return offset;
    }

    /**
     * Stops at the first row with a larger group index, so it relies on rows being ordered by
     * group index.
     */
    private int countLinesInGroup(List<SplitLine> sentences, int groupIndex) {
        int count = 0;
        for (int i = 0; i < sentences.size(); i++) {
            SplitLine SplitLine = sentences.get(i);
            if (SplitLine.getIndex() == groupIndex) {
                count++;
            }
            if (SplitLine.getIndex() > groupIndex) {
                break;
            }
        }
        return count;
    }

    /**
     * Returns the line number of the current sentence's first row, or 0 when no row belongs to it.
     * Callers use this as a row index.
     */
    private int getCurrentLineOffset() {
        for (SplitLine SplitLine : wrappedSentences) {
            if (SplitLine.getIndex() == currentSentenceIndex) {
                return SplitLine.getLineNumber();
            }
        }
        return 0;
    }

    private int lastScrollY = 0;

    private float touchDownY = 0;

    /**
     * Start time of the row chosen by the last drag. refreshLyric ends seeking when playback
     * reaches it.
     */
    long seekTime;

    private LyricTextView lastTouchedView = null;

    boolean isSeeking = false;

    /**
     * Set once a drag has moved more than 5 px. It tells a drag apart from a tap on release.
     */
    private boolean isMoving = false;

    private LyricListener.ProgressCallback seekCallback = null;

    public void setSeekToCallback(LyricListener.ProgressCallback seekToCallback) {
        this.seekCallback = seekToCallback;
    }

    ObjectAnimator seekAnimator = null;

    private DragListener dragListener;

    public DragListener getDragListener() {
        return dragListener;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * When canTouch is false, every event is consumed without scrolling. Without lyrics, or while
     * touch is disabled, events go to the parent scroll view. Dragging also needs at least two
     * rows and a measured lineHeight.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true;
        if (!canTouch) {
            return result;
        }
        if (!hasLyric) {
            return super.onTouchEvent(ev);
        }
        if (!isTouchEnabled()) {
            return super.onTouchEvent(ev);
        }

        if (wrappedSentences == null || wrappedSentences.size() < 2 || lineHeight == 0)
            return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            // A touch-down cancels any pending resume and the auto-scroll animation, so the finger
            // controls the scroll position.
            case MotionEvent.ACTION_DOWN:
                if (!isDragging && dragListener != null)
                    dragListener.onDragStart();
                if (handler != null) {
                    handler.removeMessages(SCROLL_RESUME_MSG);
                }
                if (scrollAnimator != null)
                    scrollAnimator.cancel();
                isDragging = true;
                lastScrollY = getScrollY();
                isMoving = false;
                Logger.error(TAG, "ACTION_DOWN: " + lastScrollY + "; rawY: " + ev.getRawY());
                Logger.error(TAG, "ACTION_DOWN: " + lastScrollY + "; issmoll: " + isSmoothScrollingEnabled());
                touchDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (!isMoving) {
                    // The 5 px threshold is measured on raw screen Y. Smaller movements count as a
                    // tap and do not open the seek toolbar.
                    boolean isAmplitude = Math.abs(ev.getRawY() - touchDownY) > 5;
                    if (isAmplitude) {
                        Logger.error(TAG, "begin show");
                        if (seekAnimator != null && seekAnimator.isRunning()) {
                            seekAnimator.cancel();
                        }
                        if (seekToolBar != null) {
                            seekToolBar.setVisibility(View.VISIBLE);
                        }
                        if (currentLyricView != null) {
                            if (currentLyricView.alignment == Sentence.Position.LEFT) {
                                currentLyricView.setTextAppearance(getContext(), R.style.lyric_left_text);
                            } else {
                                currentLyricView.setTextAppearance(getContext(), R.style.lyric_text);
                            }
                            currentLyricView.highlightWidth = 0;
                            currentLyricView.invalidate();
                        }
                        isMoving = true;
                        if (handler != null) {
                            handler.removeMessages(SCROLL_RESUME_MSG);
                        }
                        if (scrollAnimator != null)
                            scrollAnimator.cancel();
                    }
                }
                // The selected row is recomputed on every move event, including those below the
                // threshold.
                onTouchMove(ev);
                Logger.error(TAG, "ACTION_MOVE: " + lastScrollY + "; rawY: " + ev.getRawY());
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging && dragListener != null)
                    dragListener.onDragEnd();
                // After a real drag, the final position is recomputed and the resume message is
                // posted 300 ms later. isDragging stays true until then, so cursor updates remain
                // ignored. A tap ends dragging immediately and restores the fade.
                if (isMoving) {
                    onTouchMove(ev);
                    if (handler != null)
                        handler.sendEmptyMessageDelayed(SCROLL_RESUME_MSG, 300);
                    else {
                        scrollToSeekPosition();
                        this.isDragging = false;
                    }
                } else {
                    this.isDragging = false;
                    fadeLines(currentSentenceIndex, -1);
                }
                Logger.error(TAG, "ACTION_UP: " + lastScrollY + "; scrollY: " + getScrollY());
                // 抬起/取消时不交给父类处理
                return result;
            default:
                break;
        }
        // Down and move events reach the parent, which performs the actual scrolling.
        result = super.onTouchEvent(ev);

        return result;
    }

    /**
     * Seeks to the row last chosen by onTouchMove, which is stored in currentSentenceIndex as a
     * wrapped-row index. The first row backs the reported time up by one second when it starts
     * after 2 s: 5000 is reported as 4000. seekTime keeps the unadjusted start, so with a start of
     * 5000, seeking ends once playback reaches 4950.
     */
    final void scrollToSeekPosition() {
        if (lyricContainer != null) {
            currentIndex = currentSentenceIndex;
            fadeLines(currentIndex, -1);
            highlightView = (LyricTextView) lyricContainer.getChildAt(currentSentenceIndex);
            int scrollToY = highlightView.getTop();
            highlightView.invalidate();
            SplitLine segment = wrappedSentences.get(currentSentenceIndex);
            if (seekCallback != null) {
                long t = segment.getStartTime();
                if (currentSentenceIndex == 0 && t > 2000) {
                    t = t - 1000;
                }
                seekCallback.onTimeUpdate(t);
            }
            isSeeking = true;
            seekTime = segment.getStartTime();
            ObjectAnimator animator = ObjectAnimator.ofFloat(highlightView, "scaleX", highlightView.getScaleX(),
                    highlightScale).setDuration(300);
            animator.start();
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(highlightView, "scaleY", highlightView.getScaleY
                    (), highlightScale).setDuration(300);
            animator2.start();
            // A running seek scroll is cancelled before a new one starts, so two animators never
            // fight over scrollY.
            if (seekAnimator != null) {
                seekAnimator.cancel();
                seekAnimator = null;
            }
            seekAnimator = ObjectAnimator.ofInt(this, "scrollY", scrollToY - topPadding).setDuration(300);
            seekAnimator.addListener(new SeekScrollListener(this));
            seekAnimator.start();
        }
        invalidate();
        Logger.error(TAG, "scrollToSeek: mCurrentSentenceIndex: " + currentSentenceIndex);
    }

    /**
     * Animates the scroll to the row at nextIndex, keeping topPadding above it as playback
     * scrolling does.
     */
    private void scrollToCurrent() {
        if (lyricContainer != null) {
            highlightView = (LyricTextView) lyricContainer.getChildAt(nextIndex);
            int scrollToY = highlightView.getTop();
            highlightView.invalidate();
            Logger.error(TAG, "scrollToCurrent: " + nextIndex);

            ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollY", scrollToY - topPadding).setDuration
                    (500);
            animator.addListener(new CurrentScrollListener(this));

            animator.start();
        }
        invalidate();
    }

    /**
     * Applies the normal or highlight style for the row's alignment. A highlighted row is scaled
     * by how far it sits from the current scroll position, measured in row pitches. The scale
     * falls from 1.2 at distance 0 to 1.0 at distance 1: a distance of 0.5 gives 1.1.
     */
    private void applyLineStyle(LyricTextView textView, boolean isHighlight) {
        if (textView != null) {
            int textStyle = R.style.lyric_text;
            if (textView.alignment == Sentence.Position.LEFT) {
                textStyle = isHighlight ? R.style.lyric_left_highlight_text : R.style.lyric_left_text;
            } else {
                textStyle = isHighlight ? R.style.lyric_highlight_text : R.style.lyric_text;
            }
            textView.setTextAppearance(getContext(), textStyle);
            float factor = (textView.getTop() - lineSpacing - getScrollY()) / ((lineHeight + lineSpacing) * 1.0f);
            if (isHighlight && Math.abs(factor) < 1) {
                textView.setScaleX((float) (highlightScale - (highlightScale - 1.0) * Math.abs(factor)));
                textView.setScaleY((float) (highlightScale - (highlightScale - 1.0) * Math.abs(factor)));
            } else {
                textView.setScaleX(1.0f);
                textView.setScaleY(1.0f);
            }
        }
    }

    /**
     * Maps the scroll offset to a row as (scrollY + lineHeight) / (lineHeight + lineSpacing).
     * Example: lineHeight 90, lineSpacing 60 and scrollY 400 give 490 / 150 = row 3. The row is
     * then clamped to the visible range and to totalEndLine.
     */
    private void onTouchMove(MotionEvent ev) {
        if (lyricContainer == null || lyricContainer.getChildCount() < 2) {
            return;
        }

        int scrollY = getScrollY();
        int delta = scrollY - lastScrollY;
        lastScrollY = scrollY;
        currentSentenceIndex = (scrollY + lineHeight) / (lineHeight + lineSpacing);
        // A rangeStart of 0 or -1 means no lower bound beyond row 0. Likewise, rangeEnd at or
        // below 0 falls back to the last row.
        currentSentenceIndex = Math.max(rangeStart > 0 ? rangeStart : 0, currentSentenceIndex);
        currentSentenceIndex = Math.min(currentSentenceIndex, rangeEnd > 0 ? rangeEnd : wrappedSentences.size
                () - 1);
        Logger.error(TAG, "mCurrentSentenceIndex: " + currentSentenceIndex + "; scrollY: " + scrollY +
                "; textViewHeight: " + (lineHeight + lineSpacing) + "; dip40: " + (ScreenUtils.dipToPx(getContext(),
                30) + lineSpacing));
        if (totalEndLine > 0) {
            currentSentenceIndex = Math.min(currentSentenceIndex, totalEndLine);
            Logger.error(TAG, "totalEndLine: " + totalEndLine + "; currentSentenceIndex: " + currentSentenceIndex);
        }
        LyricTextView textView = (LyricTextView) lyricContainer.getChildAt(currentSentenceIndex);

        updateSeekText(wrappedSentences.get(currentSentenceIndex).getStartTime());

        applyLineStyle(textView, true);
        if (lastTouchedView != textView) {
            // The previously selected row loses its highlight when the selection moves. A null
            // previous row is skipped inside applyLineStyle.
            applyLineStyle(lastTouchedView, false);
        }

        lastTouchedView = textView;
        if (currentSentenceIndex > 0) {
            textView = (LyricTextView) lyricContainer.getChildAt(currentSentenceIndex - 1);
            applyLineStyle(textView, false);
        }
        if (currentSentenceIndex < wrappedSentences.size() - 1) {
            textView = (LyricTextView) lyricContainer.getChildAt(currentSentenceIndex + 1);
            applyLineStyle(textView, false);
        }
        // Restores the fade for six rows counted from the selected one.
        fadeLines(currentSentenceIndex, 6);
        notifyLineChange(currentSentenceIndex);
    }

    /**
     * These margins are static, so they apply to every instance and take effect at the next
     * rewrap.
     */
    public void setMargins(int left, int right) {
        SentenceMargins.leftMargin = left;
        SentenceMargins.rightMargin = right;
    }

    /**
     * Wraps at the view width minus both margins, using the enlarged wrapPaint.
     */
    private List<SplitLine> wrapSentences(Collection<Sentence> sentences) {
        LyricLayouter layouter = new LyricLayouter();
        return layouter.splitToLines(sentences,
                viewWidth - SentenceMargins.leftMargin - SentenceMargins.rightMargin,
                wrapPaint);
    }

    @Override
    public List<SplitLine> getAllRealSentences() {
        return wrappedSentences;
    }

    /**
     * Picks the row being sung within the current sentence. A one-row sentence returns its first
     * row. If the sung width exceeds the whole sentence's width, the row after the sentence is
     * returned. Otherwise row widths are added up until they reach the sung width. Example: rows
     * of 150 and 120 px with a sung width of 200 give 150, then 270, so the second row is
     * returned.
     */
    private int findNextIndex() {
        if (wrappedSentences == null || wrappedSentences.size() == 0) {
            return currentSentenceIndex;
        }
        int nextIndex = getCurrentLineOffset();
        int count = countLinesInGroup(wrappedSentences, currentSentenceIndex);

        if (count == 1) {
            return nextIndex;
        } else {
            boolean isSearchNext = lineWidth > measurePaint.measureText(extraText);// 现在进行中歌词割去余量，结束歌词减去余量
            if (isSearchNext)
                return nextIndex + count;
            float tmp = 0;
            for (int i = 0; i < count; i++) {
                if (i + nextIndex > wrappedCount - 1)
                    return wrappedCount - 1;
                SplitLine SplitLine = wrappedSentences.get(i + nextIndex);
                tmp += measurePaint.measureText(SplitLine.getContent());
                if (tmp >= lineWidth)
                    return i + nextIndex;
            }
            return nextIndex + count;
        }
    }

    /**
     * Reports canTouch. When it is false, onTouchEvent consumes events without scrolling.
     */
    public boolean isTouchEnabled() {
        return canTouch;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

}
