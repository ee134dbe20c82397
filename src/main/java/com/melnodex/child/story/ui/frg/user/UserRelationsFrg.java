/*
 * Shows one page of a user's relations, either fans or followings, in a list that loads more on
 * scroll rather than by pull-to-refresh. Requests go through the LoadableFrg cycle: createRequest
 * picks the offset, parseResponse appends parsed users to the users field and returns the next
 * state, and showUsers pushes that list into the adapter. loadData reuses the cached users when
 * there are some, so a recreated view shows them without a new request. Tapping a row opens that
 * user's profile; tapping a follow button is handed to ContentActions.
 */
package com.melnodex.child.story.ui.frg.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.data.parser.UserParserFactory;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.ui.adapter.user.UserRelationAdapter;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.fragment.LoadableFrg;
import com.melnodex.child.story.ui.nav.ProfileNavigator;
import com.melnodex.ui.widget.PullAndLoadListView;

import org.json.JSONObject;

public class UserRelationsFrg extends LoadableFrg implements View.OnClickListener, AdapterView
        .OnItemClickListener {

    private long userId = 0;
    /**
     * Selects which relation the server returns; true means fans.
     */
    private boolean showFans = true;

    private UserRelationAdapter adapter;
    private PullAndLoadListView listView;

    /**
     * Accumulates every page appended so far and outlives the view, which is why loadData can show
     * it again.
     */
    private FilterableList<DuoUser> users = new FilterableList<DuoUser>();

    public static UserRelationsFrg newInstance(long userId, boolean showFans) {
        UserRelationsFrg frg = new UserRelationsFrg();
        frg.userId = userId;
        frg.showFans = showFans;
        return frg;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View root = getInflater().inflate(R.layout.common_listview_fragment, container, false);
        listView = (PullAndLoadListView) root.findViewById(R.id.content_lv);
        listView.setRefreshable(false);
        listView.setOnLoadMoreListener(new RelationsRefreshListener(this));

        adapter = new UserRelationAdapter(getHostActivity());
        if (adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            // Routes follow-button taps inside each row to onClick.
            adapter.setClickListener(this);
        }
        return root;
    }

    @Override
    protected boolean shouldAutoLoad() {
        return true;
    }

    @Override
    protected void loadData() {
        // The adapter is emptied first so that either branch below refills it from scratch.
        if (adapter != null) {
            adapter.clearData();
        }
        // state 4 means an empty result was already loaded
        if (getState() != 4 && (users == null || users.size() <= 0)) {
            super.loadData();
        } else {
            showUsers(users);
        }
    }

    @Override
    protected ApiRequest createRequest(boolean isRefresh) {
        if (isRefresh) {
            return ServerApi.getFriendsList(userId, showFans, 0, 10);
        }
        // Later pages start at loadCount, the number already loaded, in pages of 10; a refresh
        // starts at 0.
        return ServerApi.getFriendsList(userId, showFans, loadCount, 10);
    }

    @Override
    protected int parseResponse(JSONObject response, boolean isRefresh) {
        if (response == null) {
            return getState();
        }
        int nextPage = getState();
        JsonListParser2<DuoUser> parser = new JsonListParser2<DuoUser>();
        FilterableList<DuoUser> list1 = parser.parse(response, "list",
                UserParserFactory.create(true), null, null);

        if (list1 == null) {
            // Nothing parsed: state 4 if no users were ever loaded, otherwise the state is left
            // unchanged.
            nextPage = users.isEmpty() ? 4 : getState();
        } else {
            // A page is kept only when its total is at least loadCount, e.g. with 10 loaded a
            // total of 25 is appended, while a total of 8 is dropped and the state stays
            // unchanged.
            if (list1.getTotal() < loadCount || adapter == null) {
                nextPage = getState();
            } else {
                users.appendList(list1);
                // 2 means content is showing; 4 an empty result.
                nextPage = users.size() != 0 ? 2 : 4;
                if (nextPage == 2) {
                    showUsers(users);
                }
            }
        }
        return nextPage;
    }

    private void showUsers(FilterableList<DuoUser> users) {
        this.users = users;
        adapter.setData(this.users);
        // The list's own hasMore flag decides whether the view keeps offering to load more.
        listView.setHasMore(this.users.isHasMore());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_follow_btn:
                ContentActions.onFollowClick(adapter, v, listView, getHostActivity());
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DuoUser user = adapter.getItem(position);
        // Rows without a user are ignored.
        if (user != null) {
            ProfileNavigator.open(getHostActivity(), user.getUserId(), user.getName());
        }

    }
}
