/*
 * Picture list fragment. Tapping a row plays that item through PlayDispatcher together with this
 * page's mediaNode. Tapping a row's fav_btn toggles the item's favorite state, which is held in
 * its initialized flag. The toggle updates FavoriteManager, shows a toast and reports to
 * StatisticsReporter, then flips the flag and redraws just that row. tryLoad builds a new
 * PictureListAdapter on each call.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.PictureListAdapter;
import com.melnodex.core.util.ToastUtil;

public class PictureHomeFrg extends DuoHomeListViewFrg implements View.OnClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaNode _child =listAdapter.getItem(position);
        PlayDispatcher.getInstance(getHostActivity()).playPicture(_child, mediaNode);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fav_btn){
            // The button's tag must hold the row index as text: a tag of "3" selects item 3, a
            // non-numeric tag throws NumberFormatException, and a null tag throws.
            int index = Integer.parseInt(view.getTag().toString());
            MediaNode item =listAdapter.getItem(index);
            if (item != null){
                // True means the item is currently a favorite, so this tap removes it.
                if (item.initialized){
                    FavoriteManager.getInstance().removeFavorite(item);
                    ToastUtil.show(AppContext.getStringById(R.string.toast_downlaod_delete_picture) + item.title);
                    // The boolean tells the report apart: false for a removal and true for an
                    // addition.
                    StatisticsReporter.reportDownload(item.tableId, mediaNode.tableId, false, mediaNode.frmPath);
                }else{
                    FavoriteManager.getInstance().addFavorite(getHostActivity(), item);
                    ToastUtil.show(AppContext.getStringById(R.string.toast_begin_download_picture) + item.title);
                    StatisticsReporter.reportDownload(item.tableId, mediaNode.tableId, true, mediaNode.frmPath);
                }
                // The flag is flipped only after the manager calls, so the branch above tested the
                // old state.
                item.initialized = !item.initialized;
                // Redraws only the changed row instead of the whole list.
                listView.refreshItem(index);
            }
        }
    }

    @Override
    protected BaseListAdapter2<MediaNode> tryLoad() {
        return new PictureListAdapter(getHostActivity());
    }

}
