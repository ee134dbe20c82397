/*
 * Shows a slide-in panel that lists the videos sharing the current video's tableId, and lets the
 * user play one of them or mark the current video as a favorite. setVideo drives the panel: it
 * sets the title and the favorite icon, resets and reloads the list when the tableId changes, then
 * animates the panel in. hide animates it out. Pages are requested through RequestManager, and
 * JSON handed to appendFromJsonAccess is parsed and appended by appendVideos, which grows
 * videoList and updates the adapter's paging state. videoList is the adapter's own list, so each
 * change to it is followed by an adapter refresh.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.R;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestHandle;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.tablet.adapter.ContentAdapter;

import org.json.JSONObject;

public class MoreVideoView {
    private static final String TAG = "MoreVideoView";
    /**
     * Milliseconds for every slide and fade; show and hide give both layers this same value, so
     * each pair ends together.
     */
    private final int ANIMATION_DURATION = 300;

    /**
     * Backing list of the adapter; its getTotal value is sent with each page request and its
     * hasMore flag gates loadVideoList.
     */
    FilterableList<MediaNode> videoList;
    Activity activity;
    View rootView;
    ContentAdapter videoAdapter;
    /**
     * show and hide return early while this is set; it is package-visible, so code outside this
     * class can change it.
     */
    boolean isAnimating = false;
    MediaNode currentVideo;
    private ViewStub viewStub;
    private TextView titleView;
    private ImageView collectButton;
    private RecyclerView recyclerView;
    private View contentContainer;
    /**
     * tableId whose list is loaded; setVideo compares against it to decide whether to reset and
     * refetch, and each page request sends it as a string.
     */
    private int currentTypeId;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private ActionMenu itemAdapter = null;
    /**
     * Handle of the latest page request; loadVideoList cancels it before creating a new one.
     */
    private RequestHandle currentRequest;
    private boolean loading = false;

    // 供同包的回调类调用私有方法
    static void playAt(MoreVideoView view, int index) {
        view.playVideo(index);
    }

    static void appendFromJsonAccess(MoreVideoView view, JSONObject json) {
        view.appendFromJson(json);
    }

    /**
     * The adapter wraps videoList itself, so clear and addAll on the list change what it shows
     * after a refresh. The show and hide listener fields are initialized before this body runs,
     * because field initializers come first.
     */
    MoreVideoView(ViewStub viewStub, Activity activity) {
        this.viewStub = viewStub;
        this.activity = activity;
        videoList = new FilterableList<>();
        videoAdapter = new ContentAdapter(videoList, this.activity, 3);
        initViews();
    }

    private void initViews() {
        // A ViewStub can be inflated only once, so one MoreVideoView goes with one stub; the panel
        // stays GONE until show().
        rootView = viewStub.inflate();
        rootView.setVisibility(View.GONE);
        rootView.setOnClickListener(new PanelRefreshListener(this));
        collectButton = (ImageView) rootView.findViewById(R.id.module_more_collect);
        titleView = (TextView) rootView.findViewById(R.id.module_more_title);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.module_more_recycler_view);
        contentContainer = rootView.findViewById(R.id.module_more_video_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setListener(new ResultCallback(this));
        collectButton.setOnClickListener(new CollectClickListener(this));
    }

    /**
     * Created on the first call; later calls return the same instance.
     */
    final ActionMenu getItemAdapter() {
        if (itemAdapter == null) {
            itemAdapter = new ActionMenu(new ItemProvider(this));
        }

        return itemAdapter;
    }

    void playVideo(int index) {
        // Out-of-range indexes are ignored, and so is every index when the list is empty.
        if (index < 0 || index >= videoList.size()) {
            return;
        }
        MediaNode model = videoList.get(index);
        // The player gets a new list filled from videoList, with the same total and hasMore,
        // rather than videoList itself, so later clears and appends here do not touch the list
        // object it was handed.
        FilterableList<MediaNode> currentList = new FilterableList<>();
        currentList.setHasMore(videoList.isHasMore());
        currentList.setTotal(videoList.getTotal());
        currentList.addAll(videoList);
        PlayerFactory.getPlayer().play(activity, model, currentList, index);
    }

    final void hide() {
        if (isAnimating) {
            return;
        }
        if (slideOutAnimation == null) {
            // Moves the content from its place to one parent width to the right (x fraction 0 to
            // 1.0, y unchanged) while the root fades from opaque to clear.
            slideOutAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 1.0f,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0.0f);
            slideOutAnimation.setDuration(ANIMATION_DURATION);
        }
        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            // Only the fade carries the listener, so the end-of-hide handling runs once even
            // though two animations play.
            fadeOutAnimation.setAnimationListener(hideListener);
            fadeOutAnimation.setDuration(ANIMATION_DURATION);
        }
        contentContainer.startAnimation(slideOutAnimation);
        rootView.startAnimation(fadeOutAnimation);
    }

    private void show() {
        if (isAnimating) {
            return;
        }
        if (slideInAnimation == null) {
            // Mirror of the hide slide: the content starts one parent width to the right and ends
            // at its laid-out place.
            slideInAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0.0f);
            slideInAnimation.setDuration(ANIMATION_DURATION);
        }
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setAnimationListener(showListener);
            fadeInAnimation.setDuration(ANIMATION_DURATION);
        }
        // The root is made visible before animating, because a GONE view draws nothing, animation
        // included.
        rootView.setVisibility(View.VISIBLE);
        contentContainer.startAnimation(slideInAnimation);
        rootView.startAnimation(fadeInAnimation);
    }

    public void setVideo(@NonNull MediaNode video) {
        titleView.setText(video.title);
        currentVideo = video;
        updateFavoriteIcon();
        // With the same tableId, the loaded list is kept and the panel is only shown again. A new
        // tableId clears the list, sets total to 0 so the first request sends 0, re-arms hasMore
        // so loadVideoList does not return at once, and clears the adapter's end marker before
        // loading.
        if (video.tableId != currentTypeId) {
            currentTypeId = video.tableId;
            videoList.clear();
            videoList.setTotal(0);
            videoList.setHasMore(true);
            videoAdapter.setReachedEnd(false);
            videoAdapter.refresh();
            loadVideoList();
        }
        // Runs on every call, even when the panel is already visible; it is skipped only while
        // isAnimating is set.
        show();
    }

    final void updateFavoriteIcon() {
        // Does nothing until setVideo has set currentVideo. After that it picks the selected or
        // the normal drawable from the boolean that refreshFavoriteState returns, so it can be
        // called again whenever the favorite state may have changed.
        if (currentVideo == null) {
            return;
        }
        if (FavoriteManager.getInstance().refreshFavoriteState(currentVideo)) {
            collectButton.setImageResource(R.drawable.tablet_favor_btn_selected);
        } else {
            collectButton.setImageResource(R.drawable.tablet_favor_btn_normal);
        }
    }

    final void loadVideoList() {
        // Once an empty page, or a page with hasMore false, has cleared the flag, further calls
        // send nothing until setVideo switches to another tableId.
        if (!videoList.isHasMore()) {
            return;
        }
        // The first argument is videoList.getTotal(), which appendVideos sets from each response
        // and which is 0 right after a reset. The tableId is sent as its decimal string.
        ApiRequest request = ServerApi.getVideosByCollect(videoList.getTotal(), currentTypeId + "");
        Logger.log(TAG, request.getUrl());
        if (currentRequest != null) {
            currentRequest.cancel();
        }
        currentRequest = RequestManager.newHandle();
        currentRequest.request(request, new ContentJsonObjectCallback(this),
                true, new ContentJsonObjectListener(this), new ContentMoreVideoErrorLogger(this));

    }

    private void appendFromJson(JSONObject json) {
        // Parses the array under the key "list" with the shared DataParser; whatever the parser
        // returns, null included, goes straight to appendVideos.
        appendVideos(new JsonListParser2().parse(json, "list", DataParser.getInstance(), null, null));
    }

    private void appendVideos(FilterableList<MediaNode> nodes) {
        // Null results leave the list, the paging flags and the adapter's loading state as they
        // were. An empty page ends paging.
        if (nodes == null) {
            return;
        }
        if (nodes.size() == 0) {
            videoList.setHasMore(false);
            videoAdapter.clearLoading();
            videoAdapter.setReachedEnd(true);
            return;
        }
        // For a non-empty page, total and hasMore are taken from that page, and the adapter's end
        // marker is the inverse of hasMore. A page that arrives with hasMore false therefore shows
        // the end at once, without waiting for an empty page.
        videoList.addAll(nodes);
        videoList.setTotal(nodes.getTotal());
        videoList.setHasMore(nodes.isHasMore());
        videoAdapter.refresh();
        videoAdapter.clearLoading();
        videoAdapter.setReachedEnd(!videoList.isHasMore());
    }

    /**
     * Both listeners are set up as field initializers, so they exist before initViews, show or
     * hide can run.
     */
    private Animation.AnimationListener showListener = new ContentShowAnimationListener(this);

    private Animation.AnimationListener hideListener = new ContentHideAnimationListener(this);


}
