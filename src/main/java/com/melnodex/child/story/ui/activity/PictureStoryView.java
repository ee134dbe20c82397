/*
 * Shows a paged picture book. The chapter list is fetched from the server, each page shows one
 * chapter's image and caption, and selecting a page hands that chapter to the shared player as a
 * one-item playlist through PlaybackState and a play broadcast. Auto-advance rests on two shared
 * fields: pendingPage arms a move to the next page only while it equals the current index plus
 * one, and playStartTime holds when the wait began, or -1 while audio is still loading. The pager,
 * image loads, the play button, the player listener and lifecycle calls all write these fields,
 * and onTick reads them to turn the page. The shown position survives recreation through the saved
 * state.
 */
package com.melnodex.child.story.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnodex.common.util.TickTimer;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.media.PlayerCallbacks;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PictureStoryView extends Activity implements ViewPager.OnPageChangeListener, TickTimer.TickListener {

    /**
     * Chapters parsed from the list response; null until the first successful response, which
     * onResume uses to decide whether to request again.
     */
    protected List<MediaNode> stories;
    /**
     * Reused list handed to PlaybackState as the chapter list; playStory clears and refills it, so
     * it holds just the chapter last passed there.
     */
    protected List<MediaNode> playlist = new ArrayList<MediaNode>();

    protected MediaNode currentStory;
    /**
     * Start of the wait before auto-advance, in milliseconds from System.currentTimeMillis; -1
     * means the wait has not started because the page's audio has not loaded yet.
     */
    protected long playStartTime;
    private static final String positionKey = "STATE_POSITION";
    /**
     * Page restored from saved state; setupList clamps it to the list's range, since the list may
     * come back with a different size.
     */
    int savedPosition = 0;

    FixViewPager pager;
    DisplayImageOptions displayOptions;
    private static final String TAG = "PictureStoryView";
    /**
     * onTick acts only when this equals the current item plus one; -1 (play unchecked) and -2
     * (activity paused) can never match, because the current item plus one is at least 1.
     */
    int pendingPage = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_story_view);
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt(positionKey, 0);
        }
        // Keep-screen-on stops the display from dimming while pages turn by themselves.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Shared by every page: a placeholder for empty or failed URLs, the view cleared before
        // each load, disk caching, exact scaling in RGB_565 (two bytes per pixel instead of four
        // for ARGB_8888) and a 300 ms fade-in.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.video_default)
                .showImageOnFail(R.drawable.video_default)
                .resetViewBeforeLoading(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300)).build();

        pager = (FixViewPager) findViewById(R.id.pager);
        pager.setOnPageChangeListener(this);
        loadPictureList();
        pager.setScrollDurationFactor(3.0);

        // The listener is registered here as well as in onResume, and the shared player is paused
        // before any page is chosen.
        PlayerManager.getInstance(this).addListener(playbackListener);
        PlayerManager.getInstance(this).pause();
        // The ticker drives onTick; it is started here with 1000L and stopped only in onDestroy.
        ticker = new TickTimer(this);
        ticker.start(1000L);
    }


    /**
     * Makes cs the only entry of the shared playback state (index 0, count 1, book id 0, the
     * picture book as current book with its title and media type) and broadcasts the play action;
     * a chapter without a play URL is ignored, leaving the previous state in place.
     */
    public void playStory(MediaNode cs) {
        if (cs == null || cs.getPlayUrl() == null)
            return;

        // The next onChapterLoaded is not skipped: chapters other than currentStory are ignored
        // there, so auto-advance timing is not taken from the old track.
        ignoreNextStart = false;
        currentStory = cs;
        playlist.clear();
        playlist.add(cs);
        PlaybackState.mChapterList = playlist;
        PlaybackState.mIndex = 0;
        PlaybackState.mBookId = 0;
        PlaybackState.mCurBook = PlaybackState.mPictureStoryBean;
        PlaybackState.mTotalCount = 1;
        PlaybackState.mBookTitle = PlaybackState.mPictureStoryBean.title;
        PlaybackState.mType = PlaybackState.mPictureStoryBean.mediaType;
        this.sendBroadcast(new Intent("melnodex.child.story.play"));
    }

    /**
     * Requests the list only once at a time. An error clears loadStarted, so the next resume
     * requests the list again.
     */
    public void loadPictureList() {
        // The request is built before the guard, so a null request also skips the call.
        ApiRequest req = ServerApi.getContentList(PlaybackState.mPictureStoryBean, 0, 100);
        if (!loadStarted && req != null) {
            // Set before sending, so a second call while the request is in flight does nothing;
            // after a success it stays set.
            loadStarted = true;
            // Both success callbacks feed the same handler. The error callback allows a new request.
            RequestManager.getInstance().request(req, (JSONObject jobj) -> {
                handleListResponse(jobj);
            }, true, (JSONObject jobj) -> {
                handleListResponse(jobj);
            }, error -> {
                loadStarted = false;
            });
        }
    }

    boolean loadStarted = false;

    /**
     * Parses the response's "list" array into MediaNode entries and builds the pager on the UI
     * thread; a null response or parse result leaves the screen as it was.
     */
    private void handleListResponse(JSONObject jobj) {
        if (jobj == null)
            return;
        stories = new JsonListParser2<MediaNode>().parse(jobj, "list", DataParser.getInstance(), null, null);
        if (stories != null) {
            runOnUiThread(() -> setupList());
        }
    }

    private void setupList() {
        pager.setAdapter(new PictureAdapter());
        // The pager selects no first page by itself: it is selected here, so its audio plays.
        if (!stories.isEmpty()) {
            // Clamps a restored position to the last page: with savedPosition 7 and five chapters,
            // start is 4.
            int start = Math.min(savedPosition, stories.size() - 1);
            pager.setCurrentItem(start, false);
            // setCurrentItem(0) on a pager already at 0 reports no page change, so onPageSelected
            // is called directly; any other start reaches it through the listener.
            if (start == 0) {
                onPageSelected(0);
            }
        }
    }

    /**
     * Builds one page per chapter; every page shares this adapter as its click listener, and
     * onClick tells the buttons apart by view id.
     */
    class PictureAdapter extends PagerAdapter implements View.OnClickListener {
        private LayoutInflater inflater;

        PictureAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return stories == null ? 0 : stories.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Each page's controls route clicks to this adapter, and its rl_manager view is
            // hidden.
            View imageLayout = inflater.inflate(R.layout.item_pager_image,
                    view, false);
            imageLayout.findViewById(R.id.picture_next).setOnClickListener(this);
            imageLayout.findViewById(R.id.picture_pre).setOnClickListener(this);
            imageLayout.findViewById(R.id.picture_play).setOnClickListener(this);
            imageLayout.findViewById(R.id.picture_back).setOnClickListener(this);
            imageLayout.findViewById(R.id.rl_manager).setVisibility(View.GONE);
            imageLayout.findViewById(R.id.g1).setOnClickListener(this);
            imageLayout.findViewById(R.id.g2).setOnClickListener(this);
            imageLayout.findViewById(R.id.g3).setOnClickListener(this);
            imageLayout.findViewById(R.id.index).setOnClickListener(this);
            ImageView imageView = (ImageView) imageLayout
                    .findViewById(R.id.image);
            final ProgressBar spinner = (ProgressBar) imageLayout
                    .findViewById(R.id.loading);
            final MediaNode cs = stories.get(position);
            TextView text = (TextView) imageLayout.findViewById(R.id.picture_text);
            // Caption reads as the book title, a dash, then the chapter title.
            text.setText(PlaybackState.mPictureStoryBean.title + " - " + cs.title);

            ImageLoader.getInstance().displayImage(cs.imageUrl,
                    imageView, displayOptions, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            spinner.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            spinner.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                            spinner.setVisibility(View.GONE);
                            // A finished image arms auto-advance to the page after the one
                            // currently shown, which can differ from the page whose image loaded,
                            // since the pager builds neighbouring pages ahead.
                            pendingPage = pager.getCurrentItem() + 1;
                        }
                    });

            ((ViewPager) view).addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so key and view are
            // compared directly.
            return view.equals(object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // The adapter keeps no state of its own; the current page is saved by the activity in
            // onSaveInstanceState.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            // Every button acts on the pager's current item, not on the page the button was
            // inflated for.
            int i = pager.getCurrentItem();
            switch (vid) {
                case R.id.picture_back:
                    finish();
                    break;
                case R.id.picture_next:
                    // Next and previous stop at the ends instead of wrapping: on a five-page book,
                    // next on index 4 does nothing.
                    if (i < stories.size() - 1)
                        pager.setCurrentItem(i + 1, true);
                    break;
                case R.id.picture_pre:
                    if (i > 0)
                        pager.setCurrentItem(i - 1, true);
                    break;
                case R.id.picture_play:
                    // Checked arms auto-advance from the current page; unchecked sets -1, so pages
                    // stay until something re-arms it, such as a page selection or a finished
                    // image load.
                    if (((CheckBox) v).isChecked()) {
                        pendingPage = i + 1;
                    } else {
                        pendingPage = -1;
                    }
                    MediaNode node = stories.get(i);
                    // The pause action is broadcast only for chapters that have a play URL.
                    if (node.getPlayUrl() != null) {
                        Intent intent = new Intent("melnodex.child.story.pause");
                        PictureStoryView.this.sendBroadcast(intent);
                    }
                    break;
                case R.id.index:
                    // Reports the book's tableId with the chapter's tableId as a string value.
                    StatisticsReporter.report(PlaybackState.mPictureStoryBean.tableId, "index", "" + stories.get(i).tableId);
                    break;
                case R.id.g1:
                    StatisticsReporter.report(PlaybackState.mPictureStoryBean.tableId, "grade", "1");
                    break;
                case R.id.g2:
                    StatisticsReporter.report(PlaybackState.mPictureStoryBean.tableId, "grade", "2");
                    break;
                case R.id.g3:
                    StatisticsReporter.report(PlaybackState.mPictureStoryBean.tableId, "grade", "3");
                    break;
            }
        }

    }

    private boolean ignoreNextStart = false;

    /**
     * Registered in onCreate and each onResume and removed in onPause, so it hears player events
     * from creation until a pause and again after each resume.
     */
    PlayerCallbacks.PlayEventListener playbackListener = new PlaybackWatcher();

    @Override
    public void onSaveInstanceState(Bundle saveBundle) {
        super.onSaveInstanceState(saveBundle);
        // Taken from the pager, so recreation reopens the same page once the list arrives again.
        saveBundle.putInt(positionKey, pager.getCurrentItem());
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        MediaNode nd = stories.get(position);
        playStory(nd);
        pendingPage = position + 1;
        // A missing or empty URL marks a silent page whose 4000 ms wait starts now; a page with
        // audio sets -1 and waits for onChapterLoaded to start the clock.
        if (StringUtils.isEmpty(nd.getPlayUrl())) {
            playStartTime = System.currentTimeMillis();
        } else {
            playStartTime = -1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerManager.getInstance(this).addListener(playbackListener);
        // Only a list that never arrived is requested again; loadStarted also blocks a repeat
        // while a request is in flight.
        if (stories == null) {
            loadPictureList();
        }
        // The analytics page "Picture" is started here and ended in onPause, so each visible
        // stretch is timed.
        ShareHelper.initShare(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("Picture");
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerManager.getInstance(this).removeListener(playbackListener);
        PlayerManager.getInstance(this).pause();
        MobclickAgent.onPageEnd("Picture");
        MobclickAgent.onPause(this);
        // -2 disarms auto-advance while the activity is in the background; the next page selection
        // or image load arms it again.
        pendingPage = -2;
    }

    @Override
    public void onDestroy() {
        // The ticker is stopped so onTick no longer runs against a destroyed pager.
        ticker.stop();
        super.onDestroy();
    }

    TickTimer ticker;

    @Override
    public void onTick() {
        // Does nothing unless auto-advance is armed for the page after the current one.
        if (pendingPage != pager.getCurrentItem() + 1) return;
        MediaNode nd = stories.get(pager.getCurrentItem());
        // Pages with audio wait 2000 ms and silent pages 4000 ms: a silent page selected at time T
        // turns on the first tick after T + 4000.
        int delay = nd.getPlayUrl() != null ? 2000 : 4000;
        if (System.currentTimeMillis() - playStartTime > delay) {
            // Without this check, the elapsed time measured against -1 would be huge and a page
            // still loading its audio would turn at once.
            if (playStartTime != -1) {
                pager.setCurrentItem(pendingPage, true);
            }
        }
    }

    /**
     * Only onChapterLoaded acts; every other player event is ignored.
     */
    class PlaybackWatcher implements PlayerCallbacks.PlayEventListener {

        @Override
        public void onDuration(boolean isMv, long duration) {

        }

        @Override
        public void onPosition(boolean isMv, long p) {

        }

        @Override
        public void onPlayInfo(MediaNode cb, long ncur, long nduration,
                               long nprecent, long nspeed, boolean hasPre, boolean hasNext) {
        }

        @Override
        public void onPrepared(boolean isMv) {

        }

        @Override
        public void onSeek(boolean isMV, long seekPos) {
        }

        @Override
        public void onChapterChanged(boolean isMv, MediaNode cs) {
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onPlayStateChanged(boolean isBuffering) {
        }

        @Override
        public void onBuffering(boolean isMV, int totalBuffSize, int bufferIncSize, int curBuffSize) {
        }

        @Override
        public void onProgress(boolean isMv, long seekPos) {
        }

        @Override
        public void onChapterLoaded(boolean isMv, MediaNode cs, long playPos) {
            // A one-time skip; playStory clears it, so every chapter end is checked below.
            if (ignoreNextStart) {
                ignoreNextStart = false;
                return;
            }

            // Events for any chapter other than the one playStory last sent are dropped.
            if (cs != currentStory)
                return;
            // The clock restarts only if that chapter is still the page on screen; if the user has
            // moved on, the new page's own selection sets the timing.
            if (stories.get(pager.getCurrentItem()) == cs) {
                pendingPage = pager.getCurrentItem() + 1;
                playStartTime = System.currentTimeMillis();
            }

        }
    }

}
