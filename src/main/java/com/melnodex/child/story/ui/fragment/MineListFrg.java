/*
 * Subclasses supply loadList and createMoreListener; this class builds the list view, the empty
 * view and the reload cycle around them. loadData wraps the list into the adapter through
 * bindAdapter and hands the result to setStateIfReady. onResume runs loadData again once the
 * adapter exists, so changes made on other pages show on return.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;

/**
 * A list of the mine tab (recent, a download list or favourites), read from FavoriteManager. An
 * empty list shows the "more" link to the pages where such items are found.
 */
abstract class MineListFrg extends LoadableFrg implements AdapterView.OnItemClickListener {
    MineListAdapter adapter;
    ListView listView;
    TextView moreView;

    @Override
    protected String getTitle() {
        return mediaNode == null ? "" : mediaNode.title;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View root = getInflater().inflate(R.layout.frg_mine_list, container, false);
        listView = (ListView) root.findViewById(R.id.mine_list_lv);
        adapter = new MineListAdapter(getHostActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return root;
    }

    @Override
    protected View createEmptyView(ViewGroup container) {
        View v = getInflater().inflate(R.layout.mine_empty_view, container, false);
        moreView = (TextView) v.findViewById(R.id.mine_more_tv);
        // The empty view's link comes from the subclass, so each list links to its own source
        // pages.
        moreView.setOnClickListener(createMoreListener());
        return v;
    }

    protected abstract FilterableList<MediaNode> loadList();

    protected abstract View.OnClickListener createMoreListener();

    @Override
    protected void loadData() {
        FilterableList<MediaNode> list = loadList();
        // A null list becomes an empty one, so bindAdapter always gets a list and the page can
        // fall back to its empty view.
        setStateIfReady(bindAdapter(adapter, list == null ? new FilterableList<MediaNode>() : list));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until the content view is built, so a resume before that loads
        // nothing.
        if (adapter != null) {
            loadData();
        }
    }
}
