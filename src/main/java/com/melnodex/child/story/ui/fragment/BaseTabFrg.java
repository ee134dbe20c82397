package com.melnodex.child.story.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.data.parser.JsonListParser2;
import com.melnodex.child.story.message.event.NavEvents.ToSubTabEvent;
import com.melnodex.child.story.ui.action.ContentActions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝看 (pagetype 23) and 宝宝听 (pagetype 24): the sub-tabs come from the server's navigation
 * list of that page type.
 */
public class BaseTabFrg extends BaseSwipeTabFragment {
    private int pageType;
    /**
     * The sub-tab asked for before the sub-tabs arrived.
     */
    private String subTabTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        pageType = args == null ? 23 : args.getInt("pagetype", 23);
        RequestManager.getInstance().request(ServerApi.getNavList(pageType), null, true,
                new BaseTabLoadCallback(this), null);
    }

    /**
     * null comes from onComplete and changes nothing.
     */
    void handleData(JSONObject json) {
        if (json == null || getActivity() == null) {
            return;
        }
        FilterableList<MediaNode> nodes = new JsonListParser2<MediaNode>().parse(json, "list",
                DataParser.getInstance(), null, new TabFrgDataUpdater(this));
        if (nodes == null || nodes.isEmpty()) {
            return;
        }
        List<TabEntry> entries = new ArrayList<TabEntry>();
        for (MediaNode node : nodes) {
            Fragment fragment = createTabFragment(node);
            if (fragment != null) {
                entries.add(new TabEntry(node.title, fragment));
            }
        }
        setTabs(entries);
        showSubTab();
    }

    /**
     * The home pages of video lists, audio lists, the story house and cartoons, without a title
     * bar; for other kinds the page ContentActions opens for them.
     */
    private Fragment createTabFragment(MediaNode node) {
        Bundle args = node.toBundle("tab", pageType);
        if (node.method == 15) {
            return Fragment.instantiate(getActivity(), VideoHomeFrg.class.getName(), args);
        }
        if (node.method == 1) {
            return node.tableId == 34 ? StoryHomeFrg.newInstance(node)
                    : Fragment.instantiate(getActivity(), AudioHomeFrg.class.getName(), args);
        }
        if (node.method == 21 && (node.viewStyle == 2 || node.tableId == 26)) {
            return CartoonHomeFrg.newInstance(node);
        }
        return ContentActions.createItemFragment(node, "tab", pageType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_To_Sub_Tab(ToSubTabEvent event) {
        if (event.pageType == pageType) {
            subTabTitle = event.title;
            showSubTab();
        }
    }

    /**
     * The first sub-tab whose title holds the asked one (儿歌 → 儿歌视频), else the first one.
     */
    private void showSubTab() {
        if (viewPager == null || tabs.isEmpty() || subTabTitle == null) {
            return;
        }
        int index = 0;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).title.contains(subTabTitle)) {
                index = i;
                break;
            }
        }
        viewPager.setCurrentItem(index);
        subTabTitle = null;
    }
}
