/*
 * Shows the cartoon home list, seeded with recently played cartoon items, and handles taps through
 * child views and their position tags instead of row clicks. item_first and item_sec open a
 * category or list fragment for the tapped node. fav_btn toggles that node's favorite state,
 * reports it and redraws the row.
 */
package com.melnodex.child.story.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.data.config.RecentPlaylist;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.CartoonHomeAdapter;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.core.util.ToastUtil;

public class CartoonHomeFrg extends DuoHomeListViewFrg {
    protected CartoonHomeAdapter adapter = null;
    private boolean showTitle;
    private boolean lazyLoad;

    public static CartoonHomeFrg newInstance(MediaNode item) {
        // By default there is no title and lazyLoad is true.
        return newInstance(item, false, true);
    }

    public static CartoonHomeFrg newInstance(MediaNode item, boolean showTitle, boolean lazyLoad) {
        CartoonHomeFrg fragment = new CartoonHomeFrg();
        fragment.mediaNode = item;
        fragment.showTitle = showTitle;
        fragment.lazyLoad = lazyLoad;
        return fragment;
    }

    @Override
    public String getTitle() {
        // The title shows only when showTitle was requested and a node exists; otherwise it is
        // empty.
        return showTitle && mediaNode != null ? mediaNode.title : "";
    }

    @Override
    protected boolean shouldAutoLoad() {
        return lazyLoad;
    }

    @Override
    protected void onContentViewCreated(View v) {
        // Removing the row listener leaves only child-view clicks active; the transparent selector
        // and white background stop any row highlight.
        listView.setOnItemClickListener(null);
        listView.setSelector(new ColorDrawable(0));
        listView.setBackgroundColor(0xffffffff);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View view) {
        int position = setupHeaderLayout(view);
        MediaNode mv = listAdapter.getItem(position);
        if (mv == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.item_first:
            case R.id.item_sec: {
                if (mv == null) {
                    return;
                }
                Fragment f;
                // Nodes whose method is 100 open CartoonCategoryFrg, and all others open
                // CartoonlistFrg.
                if(mv.method == 100){
                    f = new CartoonCategoryFrg();
                }else {
                    f = new CartoonlistFrg();
                }
                // History rows use the "cartoon_history" source path; others use the home node's
                // frmPath, or "default" when there is no node. Without a node the root id is 0.
                if(adapter.isHistoryItem(position)){
                    f.setArguments(mv.toBundle("cartoon_history", mediaNode != null ? mediaNode.rootId : 0));
                }else{
                    f.setArguments(mv.toBundle(mediaNode == null ? "default" : mediaNode.frmPath,
                            mediaNode != null ? mediaNode.rootId : 0));
                }

                FragmentNavigator.pushFragment(f, "");
            }
            break;
            case R.id.fav_btn: {
                if (mv == null) {
                    return;
                }
                // Here initialized serves as the favorite flag: when it is true the item is
                // removed, otherwise it is added. Each branch shows a toast with the item title
                // and reports true for an add and false for a removal, but only when a home node
                // exists.
                if (mv.initialized) {
                    FavoriteManager.getInstance().removeFavorite(mv);
                    ToastUtil.show(AppContext.getStringById(R.string.toast_downlaod_delete)
                            + mv.title);
                    if (mediaNode != null) {
                        StatisticsReporter.report(mv.tableId, mediaNode.tableId, false, mediaNode.frmPath);
                    }
                } else {
                    FavoriteManager.getInstance().addFavorite(getHostActivity(), mv);
                    ToastUtil.show(AppContext.getStringById(R.string.toast_begin_download)
                            + mv.title);
                    if (mediaNode != null) {
                        StatisticsReporter.report(mv.tableId, mediaNode.tableId, true, mediaNode.frmPath);
                    }
                }
                // Flipped after the action so the next tap reverses it, and only this row is
                // redrawn.
                mv.initialized = !mv.initialized;
                listView.refreshItem(position);
            }
            break;

            default:
                break;

        }

    }

    /**
     * @param view
     * @return 返回对应的position或-1
     */
    private int setupHeaderLayout(View view) {
        // Parses the row position from the view's tag text; no view or no tag gives -1, and a tag
        // that is not an integer throws NumberFormatException.
        int position = -1;
        if (view != null && view.getTag() != null) {
            String pos = view.getTag().toString();
            position = Integer.parseInt(pos);
        }
        return position;
    }

    @Override
    protected BaseListAdapter2<MediaNode> tryLoad() {
        // Built only once: the adapter is seeded with the recent cartoon list when that list is
        // non-empty, and a data callback bound to this fragment is set on RecentPlaylist.Cartoon
        // at the same time.
        if (adapter == null) {
            adapter = new CartoonHomeAdapter(getHostActivity());
            FilterableList<MediaNode> last = RecentPlaylist.Cartoon.getItems();
            if (last != null && last.size() > 0) {
                adapter.setItems(last);
            }
            RecentPlaylist.Cartoon.setListener(new CartoonHomeDataCallback(this));
        }
        return adapter;
    }
}
