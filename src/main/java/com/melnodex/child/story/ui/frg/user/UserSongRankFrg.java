/*
 * Shows a paged list of songs ranked either by popularity or by newness, and turns row clicks into
 * playback, profile, album or download actions. Pages are requested by offset, parsed into
 * MediaNode lists, appended to the songs field and pushed into the list adapter by showSongs;
 * loadData reuses songs already loaded. Download update events from EventBus patch matching rows
 * in place. Playing a row hands the whole songs list to PlayDispatcher under a synthetic parent
 * node that records the sort order.
 */
package com.melnodex.child.story.ui.frg.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.base.check.DownloadChecker;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.message.event.DownloadEvents.DownloadUpdateEvent;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.user.SongRankAdapter;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.fragment.DuoHomeListViewFrg;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.nav.ProfileNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserSongRankFrg extends DuoHomeListViewFrg {

    /**
     * Chooses between the hot and the new ranking for every request and for the play parent built
     * in onItemClick.
     */
    private boolean sortByHot = true;
    private FilterableList<MediaNode> songs = new FilterableList<MediaNode>();
    private LinearLayout headerLayout2;
    private int headerCount;

    public static UserSongRankFrg newInstance(MediaNode parent, boolean sortByHot) {
        UserSongRankFrg frg = new UserSongRankFrg();
        frg.parentNode = parent;
        frg.sortByHot = sortByHot;
        frg.adEnabled = false;
        return frg;
    }

    /**
     * Delivered on the main thread, so rows can be redrawn directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Download_Update(DownloadUpdateEvent event) {
        MediaNode node = event.getNode();
        if (node == null) {
            return;
        }
        for (int i = 0; i < listAdapter.getCount(); i++) {
            MediaNode data = listAdapter.getItem(i);
            // Matched by tableId; every matching row gets the new file size and play count and is
            // redrawn.
            if (data != null && data.tableId == node.tableId) {
                data.fileSize = node.fileSize;
                data.playCount = node.playCount;
                listView.refreshItem(i);
            }
        }
    }

    @Override
    protected void onContentViewCreated(View root) {
        // Built here, and the download branch of onClick attaches it to the node; until this runs
        // the field is still null.
        downloadCallback = new ActionMenu(new SongRankAdapterCallbacks(this));
    }

    private LinearLayout createHeaderLayout() {
        return new LinearLayout(getHostActivity());
    }

    @Override
    protected ApiRequest createRequest(boolean isRefresh) {
        if (isRefresh) {
            // A refresh asks for the first page at offset 0; later pages start at loadCount, each
            // of pageSize items.
            return sortByHot ? ServerApi.getHotList(0, pageSize) : ServerApi.getNewList(0, pageSize);
        }
        return sortByHot ? ServerApi.getHotList(loadCount, pageSize) : ServerApi
                .getNewList(loadCount, pageSize);
    }


    @Override
    protected void loadData() {
        if (listAdapter != null) {
            listAdapter.clearData();
        }
        if (songs == null || songs.size() <= 0) {
            super.loadData();
        } else {
            // Cached songs are shown again and the content state is set directly, without a
            // request.
            showSongs();
            showState(STATE_CONTENT);
        }
    }

    @Override
    protected int parseResponse(JSONObject response, boolean isRefresh) {
        if (response == null) {
            return getState();
        }

        FilterableList<MediaNode> list = null;
        // Without a list key nothing is parsed and the state below stays as it was.
        if (response.has("list")) {
            JsonListParser2<MediaNode> parser = new JsonListParser2<MediaNode>();
            list = parser.parse(response, "list", DataParser.getInstance(),
                    null, new SongRankSaveCallback(this));
        }

        int next_state = getState();
        // A page is kept only when its total is at least loadCount: with 20 loaded, a total of 20
        // or more is appended, anything less leaves the list and state unchanged.
        if (list != null && list.getTotal() >= loadCount && listAdapter != null) {
            songs.appendList(list);
            // 4 marks an empty result and 2 shown content.
            next_state = (songs == null || songs.size() == 0 ? 4 : 2);
            if (next_state == 2) {
                showSongs();
            }
        }
        return next_state;
    }

    private void showSongs() {
        if (listAdapter != null && songs != null) {
            listAdapter.setData(songs);
            // The parsed list's hasMore flag decides whether the view can load further pages.
            listView.setHasMore(songs.isHasMore());
        }
    }

    @Override
    protected BaseListAdapter2<MediaNode> tryLoad() {
        return new SongRankAdapter(getHostActivity());
    }

    private ActionMenu downloadCallback = null;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Row views carry their MediaNode as tag; a click without one does nothing.
        MediaNode node = (MediaNode) v.getTag();
        if (node == null) {
            return;
        }
        switch (id) {
            case R.id.layout_user_panel:
                // node.timestamp and node.md5 are passed as the profile's user id and name.
                ProfileNavigator.open(getHostActivity(), node.timestamp, node.md5);
                break;
            case R.id.tv_act_album: {
                // Opens UserAlbumSongFrg in app_child_layout for this node's album, passing the
                // current parent node along.
                FragmentNavigator.show(getHostActivity(),R.id.app_child_layout,UserAlbumSongFrg.newInstance(node.timestamp,node.episodes,node.album,parentNode));
                break;
            }
            case R.id.tv_act_download:
                // The download is queued only if DownloadChecker.check allows it for this node.
                if (DownloadChecker.check(node, getHostActivity(),"user_audio_download")) {
                    ToastUtil.show(App.getStringById(R.string.toast_begin_download_song) + node.title);
                    // Attaches the menu built in onContentViewCreated before the node is queued.
                    node.player = downloadCallback;
                    FavoriteManager.getInstance().queueDownload(getHostActivity(), node);
                    StatisticsReporter.report(node.tableId, 0);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Built from 0, 101 and the sort name 最热 or 最新; tableId 1 marks the hot list and 2 the new
        // list, while frmPath and rootId come from parentNode or fall back to default and 0.
        MediaNode fakeParent = new MediaNode(0, 101, sortByHot ? "最热" : "最新", "");
        fakeParent.frmPath = parentNode == null ? "default" : parentNode.frmPath;
        fakeParent.rootId = parentNode == null ? 0 : parentNode.rootId;
        fakeParent.tableId = sortByHot ? 1 : 2;
        // Passes the whole songs list with the tapped position as the starting index.
        PlayDispatcher.getInstance(getHostActivity()).playChapter(songs, fakeParent, position);
    }

}
