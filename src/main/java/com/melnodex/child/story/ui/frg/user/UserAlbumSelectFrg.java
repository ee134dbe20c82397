/*
 * Lists a user's albums page by page so one can be picked: LoadableFrg drives loading through
 * createRequest and parseResponse, each page is appended to both the albums cache and the adapter,
 * and tapping a row reports the album to the listener and goes back. A header row, wired to
 * AddAlbumClickListener, sits above the albums. Pull-to-refresh is off, and further pages come
 * through the load-more listener.
 */
package com.melnodex.child.story.ui.frg.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.ui.adapter.user.AlbumAdapter;
import com.melnodex.child.story.ui.fragment.LoadableFrg;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.ui.widget.PullAndLoadListView;

import org.json.JSONObject;

public class UserAlbumSelectFrg extends LoadableFrg implements
        android.widget.AdapterView.OnItemClickListener {
    private UserAddAlbumFrg.OnAlbumPickedListener callback;
    AlbumAdapter adapter;
    private long albumId;
    private PullAndLoadListView listView;
    /**
     * Cache of every page received; loadData rebinds it instead of requesting again when it is
     * non-empty.
     */
    FilterableList<MediaNode> albums = new FilterableList<>();

    public static UserAlbumSelectFrg newInstance(long uid, UserAddAlbumFrg.OnAlbumPickedListener callback) {
        UserAlbumSelectFrg frg = new UserAlbumSelectFrg();
        // The id given as uid is stored here and sent as the first argument of getAlbumList.
        frg.albumId = uid;
        frg.callback = callback;
        return frg;
    }

    @Override
    public String getTitle() {
        return "选择专辑";
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        View v = getInflater().inflate(R.layout.common_listview_fragment, parent, false);
        listView = (PullAndLoadListView) v.findViewById(R.id.content_lv);

        listView.setRefreshable(false);
        canLoad = false;
        listView.setOnLoadMoreListener(new AlbumSelectRefreshListener(this));
        // Adds the header before setAdapter below, the order older ListView versions require for
        // header views.
        tryLoad();
        adapter = new AlbumAdapter(getHostActivity());
        if (adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
        return v;
    }

    private void tryLoad() {
        View v = getInflater().inflate(R.layout.view_add_new_album, listView, false);
        v.setOnClickListener(new AddAlbumClickListener(this));
        listView.addHeaderView(v);
    }

    @Override
    protected void loadData() {
        if (albums != null && albums.size() > 0) {
            // Reuses albums already loaded, for example when the view is recreated, so no request
            // is made.
            adapter.setList(albums);
        } else {
            super.loadData();
        }
    }

    @Override
    protected boolean supportsLoadMore() {
        return true;
    }

    @Override
    protected ApiRequest createRequest(boolean isRefreshOrInit) {
        // A refresh or first load starts at offset 0; later pages start at loadCount, e.g.
        // loadCount 20 with pageSize 20 asks for items 20 onward.
        return isRefreshOrInit ? ServerApi
                .getAlbumList(albumId, 0, pageSize) : ServerApi.getAlbumList(
                albumId, loadCount, pageSize);
    }

    @Override
    protected int parseResponse(JSONObject json, boolean isRefreshOrInit) {
        FilterableList newAlbums = null;
        if (json == null) {
            return getState();
        }
        if (json.has("list")) {
            newAlbums = new JsonListParser2<MediaNode>()
                    .parse(json, "list",
                            DataParser.getInstance(), null,
                            new SaveAlbumCallback(this));
        }
        // A page is appended only when the parsed list's total is at least loadCount; otherwise
        // nothing is added.
        if (newAlbums != null && newAlbums.getTotal() >= loadCount) {
            albums.appendList(newAlbums);
            adapter.addList(newAlbums);
            return 2;
        } else {
            return 2;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaNode album = adapter.getItem(position);
        if (album != null && callback != null) {
            callback.onAlbumPicked(album);
        }
        // Goes back whether or not an album and a listener were found.
        FragmentNavigator.goBack(getHostActivity());
    }
}
