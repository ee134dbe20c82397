/*
 * Builds the mine tab's header and a list of categories from FavoriteManager.initCategories, then
 * routes taps by method to MineAudioFrg, MineVideoFrg, MinePictureFrg or a fragment from
 * ContentActions. EventBus events keep the page current: showing a fragment or adding a favourite
 * reloads the whole list, removing one deletes the matching rows in place, and user events switch
 * the login button. Registration lasts from onCreate to onDestroy, longer than the view, so
 * handlers check that the adapter exists.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.message.event.FavEvents.FavoriteAddedEvent;
import com.melnodex.child.story.message.event.FavEvents.FavoriteRemovedEvent;
import com.melnodex.child.story.message.event.NavEvents.ShowFragmentEvent;
import com.melnodex.child.story.message.event.UserEvents;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.view.UserPanelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mine tab: the user header with the login button, then recent plays, the download lists and
 * the favourited categories from FavoriteManager.
 */
public class MineTabFrg extends LoadableFrg implements AdapterView.OnItemClickListener {
    MineListAdapter adapter;
    private View loginButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists, so every handler guards on adapter or loginButton
        // being set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected String getTitle() {
        return "我的";
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View root = getInflater().inflate(R.layout.frg_mine_tab, container, false);
        ((UserPanelView) root.findViewById(R.id.mine_user_panel)).setActivity(getHostActivity());
        // Kept in a field so updateUser can toggle it whenever a user event arrives.
        loginButton = root.findViewById(R.id.mine_login_btn);
        loginButton.setOnClickListener(new MineTabLoginClickListener(this));
        root.findViewById(R.id.mine_header).setOnClickListener(new MineTabEventClickListener(this));
        ListView listView = (ListView) root.findViewById(R.id.mine_list_lv);
        adapter = new MineListAdapter(getHostActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return root;
    }

    @Override
    protected void loadData() {
        FilterableList<MediaNode> list = new FilterableList<MediaNode>();
        FavoriteManager manager = FavoriteManager.getInstance();
        manager.getRecentList();
        list.addAll(manager.initCategories());
        // The adapter is given a new list on each load, replacing rows rather than merging them.
        adapter.setData(list);
        updateUser();
        // The content state is set even when the list is empty; this page has no empty view of its
        // own.
        setStateIfReady(STATE_CONTENT);
    }

    void updateUser() {
        // User events can arrive before the content view is built; they are ignored until then.
        if (loginButton == null) {
            return;
        }
        loginButton.setVisibility(UserManager.getInstance().isLogin() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaNode node = adapter.getItem(position);
        Fragment frg;
        // Methods 9, 10 and 11 share MineAudioFrg, which reads the method from its arguments to
        // pick its list.
        if (node.method == 9 || node.method == 10 || node.method == 11) {
            frg = new MineAudioFrg();
        } else if (node.method == 17) {
            frg = new MineVideoFrg();
        } else if (node.method == 20) {
            frg = new MinePictureFrg();
        } else {
            frg = ContentActions.createItemFragment(node, "mine", 0);
        }
        // The fallback factory may return null; the tap is then ignored.
        if (frg == null) {
            return;
        }
        // Arguments from the factory are kept; the others get the node's bundle with source "mine"
        // and 0, which onCreate turns back into mediaNode.
        if (frg.getArguments() == null) {
            frg.setArguments(node.toBundle("mine", 0));
        }
        // The page opens in R.id.app_child_layout through FragmentNavigator.
        FragmentNavigator.showFragment(getHostActivity(), R.id.app_child_layout, frg);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Show_Frg(ShowFragmentEvent event) {
        // Any fragment shown elsewhere triggers a full reload, so counts and lists changed there
        // appear here.
        if (adapter != null) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Add_Fav(FavoriteAddedEvent event) {
        if (adapter != null) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Del_Fav(FavoriteRemovedEvent event) {
        // Removal filters the current rows with MineTabItemPredicate and redraws, with no reload;
        // an event without a node is ignored.
        if (adapter != null && event.node != null) {
            adapter.getData().removeFiltered(new MineTabItemPredicate(this, event.node));
            adapter.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_InfoChanged(UserEvents.UserInfoChangedEvent event) {
        // Each user event only refreshes the login button.
        updateUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Online(UserEvents.UserOnlineEvent event) {
        updateUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Offline(UserEvents.UserOfflineEvent event) {
        updateUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Loginout(UserEvents.UserLoginoutEvent event) {
        updateUser();
    }
}
