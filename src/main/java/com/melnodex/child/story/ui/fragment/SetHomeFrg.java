/*
 * Lists a node's children with ItemAdapter. Tapping a row copies this node's rootId and frmPath
 * into the tapped item, then opens a VideoBookListFrg for it in app_child_layout with the item's
 * bundle as arguments. The fav_btn click is passed to ContentActions.onDownloadClick together with
 * the adapter, list and node.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ContentActions;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.ItemAdapter;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

// frg集
public class SetHomeFrg extends DuoHomeListViewFrg implements View.OnClickListener {

    public SetHomeFrg() {
        // logTag is final, so it must be assigned here in the constructor.
        logTag = "PictureHomeFrg";
    }

    public static SetHomeFrg newInstance(MediaNode data) {
        // Defaults are no nav header and load-more turned on.
        return newInstance(data, false, true);
    }

    public static SetHomeFrg newInstance(MediaNode data, boolean hasNav, boolean loadMoreEnabled) {
        SetHomeFrg f = new SetHomeFrg();
        f.mediaNode = data;
        f.hasNavHeader = hasNav;
        f.loadMoreEnabled = loadMoreEnabled;
        return f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        MediaNode item = listAdapter.getItem(pos);
        if (item != null) {
            // 更新frmPath
            if (item != null) {
                // mediaNode must be set, as newInstance does, or this line throws. The copy lets
                // the opened page carry the same root and source path as this list.
                item.rootId = mediaNode.rootId;
                item.frmPath = mediaNode.frmPath;
            }
            VideoBookListFrg frg = VideoBookListFrg.newInstance(item);
            frg.setArguments(item.getBundle());
            FragmentNavigator.showFragment(R.id.app_child_layout, frg);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fav_btn) {
            ContentActions.onDownloadClick(listAdapter, v, mediaNode, listView, getHostContext());
        }
    }

    @Override
    protected BaseListAdapter2<MediaNode> tryLoad() {
        return new ItemAdapter(getHostContext());
    }

    private final String logTag;

}
