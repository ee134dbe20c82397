/*
 * Shows the songs of one user album with paging, playback, download and delete. LoadableFrg loads
 * pages through createRequest and parseResponse into the songs list, which is rebound to
 * SongAdapter after each page. Row taps play the whole list from the tapped position, and row
 * buttons carry their MediaNode as the view tag for download or delete. Whether the current user
 * owns the album is computed once and given to the adapter.
 */
package com.melnodex.child.story.ui.frg.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.base.check.DownloadChecker;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.ui.action.ActionMenu;
import com.melnodex.child.story.ui.adapter.user.SongAdapter;
import com.melnodex.child.story.ui.fragment.LoadableFrg;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.ui.widget.PullAndLoadListView;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;

import org.json.JSONObject;

public class UserAlbumSongFrg extends LoadableFrg implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    PullAndLoadListView listView;
    SongAdapter adapter;
    FilterableList<MediaNode> songs = new FilterableList<>();
    private long albumId;
    private long userId;
    private String albumName;
    private ActionMenu playStateTracker = null;

    public static UserAlbumSongFrg newInstance(long uid, long albumId, String albumName, MediaNode album) {
        UserAlbumSongFrg frg = new UserAlbumSongFrg();
        frg.albumId = albumId;
        frg.albumName = albumName;
        frg.userId = uid;
        // The album node is kept in the inherited mediaNode and passed to playChapter in
        // onItemClick.
        frg.mediaNode = album;
        return frg;
    }

    @Override
    public String getTitle() {
        return StringUtils.isEmpty(albumName) ? "专辑" : albumName;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        View v = getInflater().inflate(R.layout.common_listview_fragment, parent, false);
        listView = (PullAndLoadListView) v.findViewById(R.id.content_lv);

        listView.setRefreshable(false);
        canLoad = false;
        listView.setOnLoadMoreListener(new SongListRefreshListener(this));
        // The ownership result is fixed at view creation; a login change afterwards is not seen
        // until the view is rebuilt.
        adapter = new SongAdapter(getHostActivity(), tryLoad());
        if (adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            adapter.setOnButtonClickListener(this);
        }
        // Built with a callback bound to this fragment and set as the player of each song queued
        // for download.
        playStateTracker = new ActionMenu(new SongListAdapterCallbacks(this));
        return v;
    }

    // Whether the logged-in user owns this album
    private boolean tryLoad() {
        DuoUser user = UserManager.getInstance().getCurrentUser();
        // A null user, when nobody is logged in, counts as not the owner.
        return user != null && user.getUserId() == userId;
    }

    @Override
    protected boolean supportsLoadMore() {
        return true;
    }

    @Override
    protected ApiRequest createRequest(boolean isRefreshOrInit) {
        // Offset 0 for a refresh or first load, otherwise loadCount, with pageSize items per
        // request.
        return isRefreshOrInit ? ServerApi.getSongList(userId,
                albumId, 0, pageSize) : ServerApi.getSongList(userId,
                albumId, loadCount, pageSize);
    }

    @Override
    protected int parseResponse(JSONObject json, boolean isRefreshOrInit) {
        FilterableList newSongs = null;
        if (json == null) {
            return getState();
        }
        if (json.has("list")) {

            newSongs = new JsonListParser2<MediaNode>()
                    .parse(json, "list",
                            DataParser.getInstance(), null,
                            new SaveSongCallback(this));
        }

        // A page counts only when its total is at least loadCount; otherwise the state is left as
        // it was.
        if (newSongs != null && newSongs.getTotal() >= loadCount) {
            songs.appendList(newSongs);
            if (songs.size() == 0) {
                // Returned when the accumulated list is still empty, and the adapter is not
                // touched.
                return 4;
            }
            // setList is given the whole accumulated list, not just the new page.
            adapter.setList(songs);
            return 2;
        }

        return getState();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        PlayDispatcher dispatcher = PlayDispatcher.getInstance(getHostActivity());
        // The player gets a new list holding the same items, so later appends to songs do not
        // change the queue being played.
        FilterableList<MediaNode> tempSongs = new FilterableList<>();
        for (int i = 0; i < songs.size(); i++) {
            tempSongs.add(songs.get(i));
        }
        // A new empty MediaNode is passed when no album node was supplied, so playChapter never
        // receives null here.
        dispatcher.playChapter(tempSongs, mediaNode != null ? mediaNode : new MediaNode(), position);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only buttons whose tag holds a MediaNode act; any other click returns here.
        MediaNode info = (MediaNode) v.getTag();
        if (info == null) {
            return;
        }
        if (id == R.id.tv_act_download) {
            // The check gets the source tag "user_audio_download"; when it refuses, nothing is
            // toasted, queued or reported.
            if (DownloadChecker.canDownload(info,
                    getHostActivity(),
                    "user_audio_download")) {
                ToastUtil.show(AppContext
                        .getStringById(R.string.toast_begin_download_song)
                        + info.title);
                info.player = playStateTracker;
                FavoriteManager.getInstance().queueDownload(getHostActivity(), info);
                // Reports the download by the song's tableId with a second argument of 0.
                StatisticsReporter.reportDownload(info.tableId, 0);
            }
        } else if (id == R.id.tv_act_delete) {
            String message = "确定要删除\"" + info.title + "\"吗？";
            // Deletion waits for the user: only the confirm button carries DeleteSongClickListener
            // with this song, and cancel has no listener.
            DuoDialog.create(getHostActivity(), R.id.common_dialog)
                    .show("提示", message,
                            new DialogButton[]{
                                    new DialogButton(
                                            "确定",
                                            new DeleteSongClickListener(this, info)),
                                    new DialogButton("取消", null)});
        }

    }
}
