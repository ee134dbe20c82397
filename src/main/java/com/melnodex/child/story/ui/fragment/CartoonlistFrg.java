/*
 * Shows one cartoon album: a header with the album's details and last-played episode, above a
 * paged list of its episodes fetched from ServerApi. Each server response goes through
 * parseResponse, which parses the album detail until bindDetail has run once, then parses the
 * "list" array and hands it to bindListData to replace or extend the adapter's items. The header
 * is inflated and hidden in initLoadingView; bindDetail later shows and fills it, and showLastPlay
 * fills its last-play panel from play history or from PlaylistChangedEvent. Item clicks come
 * through onClick instead of the list's item-click path, and hand a copy of the loaded episodes to
 * the player.
 */
package com.melnodex.child.story.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.base.check.DownloadChecker;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.codec.FormatUtils;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.data.config.PlayHistoryManager;
import com.melnodex.child.story.data.config.RecentPlaylist;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.message.event.PlayEvents;
import com.melnodex.child.story.media.playlist.PlayList;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.CartoonAdapter;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;
import com.melnodex.child.story.util.DensityUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.base.util.AppUtils;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.ui.util.ViewUtils;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cartoon album list, has header of album detail.
 */
public class CartoonlistFrg extends DuoHomeListViewFrg {
    /**
     * Set only by bindDetail, so the album detail is parsed again on each response until a page
     * has been bound with it.
     */
    private boolean detailLoaded = false;
    private View headerView;
    boolean firstLoad = false;

    /**
     * Rows handle their own clicks through onClick, so the list's own click handling and selector
     * highlight are switched off.
     */
    @Override
    protected void onContentViewCreated(View contentView) {
        // disable item_click event
        listView.setOnItemClickListener(null);
        // remove default selector
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected boolean isHeaderEnabled() {
        return true;
    }

    @Override
    protected String getTitle() {
        // A title is taken from mediaNode when present; otherwise the fixed "unknown category"
        // label is shown.
        return mediaNode == null ? "未知分类" : mediaNode.title;
    }

    @Override
    protected ApiRequest createRequest(boolean postRefresh) {
        // A refresh restarts paging at offset 0; otherwise the next page starts at loadCount.
        // mediaNode must be non-null here, because mediaNode.tableId is read without a check.
        return postRefresh ? ServerApi.getAlbumList(mediaNode.tableId, 0, pageSize) : ServerApi.getAlbumList(mediaNode.tableId, loadCount, pageSize);
    }

    /**
     * Runs on the main thread because it changes header views when the current playlist changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Start_Play(final PlayEvents.PlaylistChangedEvent event) {
        showLastPlay(event.getPlayList());
    }

    /**
     * headerView must already be inflated by initLoadingView. The episode number is the zero-based
     * current index plus one, so index 0 shows as "第1集 <title>". Clicking the panel resumes this
     * playlist through CartoonlistPlayClickListener.
     */
    private void showLastPlay(final PlayList currentList) {
        if (currentList == null) {
            return;
        }
        final MediaNode node = currentList.getCurrentItem();
        if (node != null) {
            final View panel = headerView.findViewById(R.id.last_play_panel);
            panel.setVisibility(View.VISIBLE);
            TextView titleTV = (TextView) headerView.findViewById(R.id.last_play_title);
            titleTV.setText(String.format(Locale.getDefault(), "第%d集 %s", currentList.getCurrentIndex() + 1, node.title));
            panel.setOnClickListener(new CartoonlistPlayClickListener(this, currentList));
        }
    }

    /**
     * The favourite button is shown only when an album is known, and its icon then shows the
     * current favourite state.
     */
    @Override
    protected void initFavoriteButton() {
        if (mediaNode != null) {
            favoriteButton.setVisibility(View.VISIBLE);
            shouldRegisterPlayListener();
        }
    }

    /**
     * The state is read before it changes, so both the toast and the report get the old state
     * negated. Removing picks the delete message; adding keeps the begin-download message.
     * mediaNode.initialized is flipped and the icon redrawn.
     */
    @Override
    protected void toggleFavorite() {
        if (mediaNode != null) {
            boolean isFavorited = FavoriteManager.getInstance().refreshFavoriteState(mediaNode);
            int toastRes = R.string.toast_begin_download;
            if (isFavorited) {
                FavoriteManager.getInstance().removeFavorite(mediaNode);
                toastRes = R.string.toast_downlaod_delete;
            } else {
                FavoriteManager.getInstance().addFavorite(getHostActivity(), mediaNode);
            }
            StatisticsReporter.reportDownload(mediaNode.tableId, mediaNode.tableId, !isFavorited, mediaNode.frmPath);
            ToastUtil.show(AppContext.getStringById(toastRes) + mediaNode.title);
            mediaNode.initialized = !mediaNode.initialized;
            shouldRegisterPlayListener();
        }
    }

    /**
     * Sets the favourite icon from FavoriteManager's state for mediaNode.
     */
    private void shouldRegisterPlayListener() {
        // refreshFavoriteState is the same call toggleFavorite uses to read the state, so the icon
        // matches what was just added or removed.
        int resId = FavoriteManager.getInstance().refreshFavoriteState(mediaNode) ?
                R.drawable.icon_favourite_checked : R.drawable.icon_favourite_normal;
        favoriteButton.setImageResource(resId);
    }

    /**
     * Returning false leaves the first request to be started elsewhere.
     */
    @Override
    protected boolean shouldAutoLoad() {
        return false;
    }

    @Override
    protected void initLoadingView() {
        // Inflated with the list as parent but not attached, so layout params resolve and
        // addHeaderView can attach it below.
        headerView = getHostActivity().getLayoutInflater().inflate(R.layout.video_album_detail_header,
                listView, false);
        // bind last play if needed
        if (mediaNode != null) {
            PlayList list = PlayHistoryManager.Ins.getPlaylistById(mediaNode.tableId);
            showLastPlay(list);
        }

        listView.addHeaderView(headerView);
        // Kept hidden until bindDetail has album data to show.
        setHeaderVisible(headerView, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag holds the row position as text; with no tag the position is -1.
        int header_postion = setupHeaderLayout(v);
        MediaNode node = listAdapter.getItem(header_postion);
        switch (v.getId()) {
            case R.id.item_first:
            case R.id.item_sec:
                // Playback starts only for an existing item that DownloadChecker accepts.
                if (node != null && DownloadChecker.check(node, getHostActivity(), "cartoon_click")) {
                    // The player gets a copy of every loaded episode, so later paging does not
                    // change the list it was handed.
                    FilterableList<MediaNode> nodes = new FilterableList<>();
                    nodes.addAll(listAdapter.getData());
                    // The album, the episode list and the clicked position go to the player, and
                    // the album then joins the recent cartoon list.
                    PlayerFactory.getPlayer().play(getHostActivity(), mediaNode, nodes, header_postion);
                    if (mediaNode != null) {
                        RecentPlaylist.Cartoon.addRecent(mediaNode);
                    }
                }
                break;
        }
    }

    private int setupHeaderLayout(View v) {
        int header_postion = -1;
        // Integer.parseInt throws NumberFormatException if a tag is not a whole number.
        if (v != null && v.getTag() != null) {
            header_postion = Integer.parseInt(v.getTag().toString());
        }
        return header_postion;
    }

    @Override
    protected BaseListAdapter2<MediaNode> tryLoad() {
        return new CartoonAdapter(getHostActivity());
    }

    @Override
    protected int parseResponse(JSONObject response, boolean isReload) {
        // Return values are state codes: getState() keeps the current state, 4 when there is no
        // "list" key or no items, 3 when the list fails to parse, 2 after items are bound.
        if (response == null) {
            return getState();
        }

        MediaNode newDetail = null;
        // Favourite and downloaded flags are applied to the parsed detail before it can reach the
        // header; a JSONException only skips the detail, and the list is still parsed.
        if (!detailLoaded) {
            try {
                newDetail = DataParser.getInstance().parse(response);
                if (newDetail != null) {
                    FavoriteManager.getInstance().refreshFavoriteState(newDetail);
                    FavoriteManager.getInstance().refreshDownloadedState(newDetail);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // parse new album item list
        if (!response.has("list")) {
            return 4;
        }
        JsonListParser2<MediaNode> listParser = new JsonListParser2<>();
        FilterableList<MediaNode> newList = listParser.parse(response, "list", DataParser.getInstance(),
                null, new CartoonlistSaveCallback(this));
        if (newList == null) {
            return 3;
        } else if (newList.getTotal() >= loadCount && listAdapter != null) {
            // A reload replaces the items; any other load appends to them.
            return bindListData(newDetail, newList, !isReload);
        } else {
            return getState();
        }
    }

    private int bindListData(MediaNode newDetail, FilterableList<MediaNode> newList, boolean appendPage) {
        if (newList == null || newList.isEmpty()) {
            // An empty page binds neither the detail nor the items, so the header stays hidden.
            return 4;
        }
        if (newDetail != null) {
            bindDetail(newDetail);
        }
        // A reload replaces the adapter's items with this page; a further page is appended.
        if (appendPage) {
            FilterableList<MediaNode> allItems = new FilterableList<>();
            allItems.addAll(listAdapter.getData());
            allItems.addAll(newList);
            listAdapter.setItems(allItems);
        } else {
            listAdapter.setItems(newList);
        }
        // The "has more" flag of the newest page drives further paging.
        listView.setHasMore(newList.isHasMore());
        return 2;
    }

    private void bindDetail(MediaNode newDetail) {
        // Setting the flag first stops parseResponse from parsing the detail again on later pages.
        detailLoaded = true;
        // The header becomes visible with 15dp of top padding, converted to pixels for the screen
        // density.
        int headerHeight = DensityUtils.dpToPx(getHostActivity(), 15f);
        setViewVisibleWithPadding(headerView, true, 0, headerHeight, 0, 0);

        ImageView coverIV = (ImageView) headerView.findViewById(R.id.item_cover);

        ImageLoaderUtils.displayImage(newDetail.imageUrl, coverIV,
                ImageLoaderUtils.buildOptions(R.drawable.default_vertical_big, 0, true, true),
                R.drawable.default_vertical_big);

        // The play count is cast to long for FormatUtils and suffixed with "次播放".
        String playCount = FormatUtils.formatCount((long) newDetail.playCount) + "次播放";
        ViewUtils.setText(headerView, R.id.item_playcnt, playCount);

        String score = newDetail.score + "分";
        ViewUtils.setText(headerView, R.id.item_score, score);
        String prod_tracks = "更新至" + newDetail.newChapter + "集";
        ViewUtils.setText(headerView, R.id.item_tracks, prod_tracks);

        bindAreaInfo(newDetail);

        String desc = StringUtils.isEmpty(newDetail.description) ? "暂无简介" : newDetail.description;
        ViewUtils.setText(headerView, R.id.item_des, desc, new CartoonlistExpandClickListener(this));
        final View rec_carton_appView = headerView.findViewById(R.id.rec_cartoon_app);
        // The promotion panel is clickable only when ads and sharing are enabled and the named
        // package is not installed; otherwise it is hidden.
        if (AppConfig.AD_ENABLE && AppConfig.SHARE_CONF.isEnabled() && !AppUtils.isAppInstalled(getHostActivity(), "com.melnodex.duoduocartoon")) {
            rec_carton_appView.setOnClickListener(new CartoonlistMarketClickListener(this));
        } else
            rec_carton_appView.setVisibility(View.GONE);

    }

    /**
     * Builds the "·date·area·sub category·category" line; the category falls back to "动画片".
     */
    private void bindAreaInfo(MediaNode newDetail) {
        StringBuilder areaInfo = new StringBuilder();
        // Only the first four characters of year are used, so "2015-06" gives "·2015". Shorter
        // values are skipped.
        if (!StringUtils.isEmpty(newDetail.year) && newDetail.year.length() >= 4) {
            areaInfo.append('·');
            areaInfo.append(newDetail.year.substring(0, 4));
        }//日期
        if (!StringUtils.isEmpty(newDetail.region)) {
            // A separator is added only after earlier text, so region "日本" with no year gives
            // "日本".
            if (areaInfo.length() > 0) areaInfo.append('·');
            areaInfo.append(newDetail.region);
        }//地区
        if (!StringUtils.isEmpty(newDetail.genre)) {
            if (areaInfo.length() > 0) areaInfo.append('·');
            areaInfo.append(newDetail.genre);
        }//二级分类
        // partOnly is never empty, so the text is always set. For example, year "2015-06", region
        // "日本", empty genre and tag give "·2015·日本·动画片".
        String partOnly = StringUtils.isEmpty(newDetail.tag) ? "动画片" : newDetail.tag;//一级分类
        if (partOnly.length() > 0) {
            areaInfo.append('·');
        }
        areaInfo.append(partOnly);
        if (areaInfo.length() > 0) {//区域信息仅在不为空时显示
            ViewUtils.setText(headerView, R.id.item_area_info, areaInfo.toString());
        }

    }
}
