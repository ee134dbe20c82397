/*
 * Lists top users ranked by the server, page by page, with a follow button on each row.
 * DuoHomeListViewFrg runs loading through createRequest and parseResponse; this class keeps its
 * own UserRankAdapter and the users list and rebinds the full list after each page. Follow events
 * from the EventBus refresh the rows of the user they name, and tapping a row opens that user's
 * profile.
 */
package com.melnodex.child.story.ui.frg.user;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.data.parser.UserParserFactory;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.message.event.UserEvents.UserFollowEvent;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.user.UserRankAdapter;
import com.melnodex.child.story.ui.fragment.DuoHomeListViewFrg;
import com.melnodex.child.story.ui.nav.ProfileNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserRankFrg extends DuoHomeListViewFrg {
    private UserRankAdapter rankAdapter;
    private FilterableList<DuoUser> users = new FilterableList<>();

    public static UserRankFrg newInstance(MediaNode info) {
        UserRankFrg frg = new UserRankFrg();
        // The passed node is changed in place, so the caller's MediaNode gets frmPath set; a null
        // info would throw here.
        frg.hasNavHeader = false;
        frg.mediaNode = info;
        frg.mediaNode.frmPath = "user_rank";
        return frg;
    }

    @Override
    protected ApiRequest createRequest(boolean isRefreshOrInit) {
        return isRefreshOrInit ? ServerApi.getStarUsers(
                0, pageSize) : ServerApi.getStarUsers(loadCount,
                pageSize);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_User_Follow(UserFollowEvent event) {
        long uid = event.getUserId();
        // Every matching row is refreshed, so a user listed more than once updates in each place.
        for (int i = 0; i < rankAdapter.getCount(); ++i) {
            DuoUser duoUser = rankAdapter.getItem(i);
            if (duoUser != null && duoUser.getUserId() == uid) {
                listView.refreshItem(i);
            }
        }
    }

    @Override
    protected void onContentViewCreated(View view) {
        // The adapter is built only here, which is why loadData and parseResponse check it for
        // null.
        rankAdapter = new UserRankAdapter(getHostActivity());
        rankAdapter.setOnButtonClickListener(this);
        listView.setAdapter(rankAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected BaseListAdapter2<MediaNode> tryLoad() {
        return null;
    }

    @Override
    protected void loadData() {
        if (rankAdapter != null) {
            // Emptied first, then either refilled from the cached users or left for the fresh
            // request.
            rankAdapter.clear();
        }
        if (users != null && users.size() > 0) {
            shouldRegisterPlayListener();
            setStateIfReady(2);
        } else {
            super.loadData();
        }
    }

    @Override
    protected int parseResponse(JSONObject json, boolean isRefreshOrInit) {
        FilterableList newUsers = null;
        if (json == null) {
            return getState();
        }
        newUsers = new JsonListParser2<DuoUser>()
                .parse(json, "list",
                        UserParserFactory.create(false), null, null);

        // A missing page, a total below loadCount or no adapter yet leaves the state unchanged;
        // e.g. total 10 against loadCount 20 appends nothing.
        if (newUsers == null || newUsers.getTotal() < loadCount || rankAdapter == null) {
            return getState();
        }
        // users grows with every page and starts over on a refresh, and setList rebinds the full
        // list each time.
        if (isRefreshOrInit) {
            users = new FilterableList<>();
        }
        users.appendList(newUsers);
        // An empty accumulated list returns 4 without rebinding the adapter.
        if (users == null || users.size() == 0) {
            return 4;
        }
        shouldRegisterPlayListener();
        return 2;
    }

    private void shouldRegisterPlayListener() {
        if (rankAdapter != null && users != null) {
            rankAdapter.setList(users);
            // setHasMore takes its flag from the accumulated users list, not from the latest page
            // alone.
            listView.setHasMore(users.isHasMore());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_follow_btn:
                // Follow handling is delegated to ContentActions with the adapter, the tapped
                // button and the list.
                ContentActions.onFollowClick(rankAdapter, v,
                        listView, getHostActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The list position is used unchanged as the adapter index.
        int index = position;
        DuoUser duoUser = rankAdapter.getItem(index);
        if (duoUser != null) {
            ProfileNavigator.open(getHostActivity(), duoUser.getUserId(), duoUser.getName());
        }

    }
}
