/*
 * Shows a list handed in through fromList instead of fetching one: shouldAutoLoad returns false
 * and loadFirstPage binds the stored list directly. tryLoad creates the adapter once, as an
 * ItemAdapter for nodes with method 15 and an AlbumAdapter otherwise. Tapping a row opens the
 * fragment ContentActions.createItemFragment builds, passing this node's frmPath and rootId.
 */
package com.melnodex.child.story.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.adapter.AlbumAdapter;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.ItemAdapter;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

// frg集合中，集下面的列表
public class SetlistFrg extends SetHomeFrg implements View.OnClickListener {

    public static SetlistFrg fromList(FilterableList<MediaNode> data) {
        SetlistFrg f = new SetlistFrg();
        // The field initializer has already run in the constructor, so dataList2 exists when the
        // data is appended.
        f.dataList2.appendList(data);
        return f;
    }

    private FilterableList<MediaNode> dataList2 = new FilterableList<>();

    /**
     * Empty override, so nothing runs after the content view is created.
     */
    @Override
    protected void onContentViewCreated(View contentView) {
    }

    @Override
    protected boolean shouldAutoLoad() {
        return false;
    }

    @Override
    public String getTitle() {
        return mediaNode == null ? "未知分类" : mediaNode.title;
    }

    @Override
    protected void loadFirstPage() {
        listAdapter.setData(dataList2);
        // Counted as one completed load even though no request is made.
        loadCount++;
        listView.setHasMore((dataList2 == null) ? false : dataList2.isHasMore());
        setStateIfReady(2);
    }

    @Override
    protected BaseListAdapter2<MediaNode> tryLoad() {
        // Created once and cached, so repeated calls return the same adapter that loadFirstPage
        // fills.
        if (listAdapter == null) {
            if (mediaNode != null && mediaNode.method == 15) {
                listAdapter = new ItemAdapter(getHostContext());
            } else {
                listAdapter = new AlbumAdapter(getHostContext());
            }
        }
        return listAdapter;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        MediaNode item = listAdapter.getItem(pos);
        if (item != null) {
            // mediaNode must be non-null here, since its frmPath and rootId are passed to both the
            // new fragment and its arguments.
            Fragment f = ContentActions.createItemFragment(item, mediaNode.frmPath, mediaNode.rootId);
            f.setArguments(item.toBundle(mediaNode.frmPath, mediaNode.rootId));
            FragmentNavigator.showFragment(R.id.app_child_layout, f);
        }
    }
}
