/*
 * Lists the child nodes of one cartoon category, taking its title from mediaNode. Tapping a row
 * opens CartoonlistFrg with the tapped node's bundle, and a tap on fav_btn goes to
 * ContentActions.onDownloadClick.
 */
package com.melnodex.child.story.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.ItemAdapter;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

public class CartoonCategoryFrg extends DuoHomeListViewFrg {

    private ItemAdapter adapter;

    @Override
    protected String getTitle() {
        return mediaNode == null ? "未知分类" : mediaNode.title;
    }

    @Override
    protected boolean shouldAutoLoad() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MediaNode mv = adapter.getItem(position);
        if (mv != null) {
            Fragment f = new CartoonlistFrg();

            String frmpath = "nav";
            // The source path defaults to "nav" and is used only when the category has a non-empty
            // frmPath; the root id falls back to 0 without a category.
            if ((mediaNode != null  && !StringUtils.isEmpty(mediaNode.frmPath))) {
                frmpath = mediaNode.frmPath;
            }
            f.setArguments(mv.toBundle(frmpath , mediaNode == null ? 0 : mediaNode.rootId));
            FragmentNavigator.pushFragment(f, "");
        }
    }


    /**
     * @param view
     * @return 返回对应的position或-1
     */
    private int setupHeaderLayout(View view) {
        // Reads a row position stored as the view's tag text, for example tag "3" gives 3; no view
        // or no tag gives -1, and a tag that is not an integer throws NumberFormatException.
        int position = -1;
        if (view != null && view.getTag() != null) {
            String pos = view.getTag().toString();
            position = Integer.parseInt(pos);
        }
        return position;
    }

    @Override
    public void onClick(View v) {
        int position = setupHeaderLayout(v);
        MediaNode mv = adapter.getItem(position);
        if (mv == null) {
            return;
        }
        if (mv == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.fav_btn:
                ContentActions.onDownloadClick(adapter, v, mediaNode, listView, getHostActivity());
                break;
        }
    }

    @Override
    protected BaseListAdapter2<MediaNode> tryLoad() {
        // The adapter is created once and reused on later calls, so its items survive repeated
        // loads.
        if (adapter == null) {
            adapter = new ItemAdapter(getHostActivity());
        }
        return adapter;
    }

}
