/*
 * Dispatches clicks on a result item's user panel, album and download controls by view id, reading
 * the MediaNode from the clicked view's tag. The user panel opens a profile, the album control
 * shows a UserAlbumSongFrg built from the item plus a search context item for the current keyword,
 * and download is gated by DownloadChecker before queueing.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.base.check.DownloadChecker;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.ui.frg.user.UserAlbumSongFrg;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.nav.ProfileNavigator;
import com.melnodex.core.util.ToastUtil;

/**
 * Handles user, album and download actions on a result item.
 */
class SearchResultActionClickListener implements View.OnClickListener {

    SearchResultFrg owner;

    SearchResultActionClickListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The MediaNode must be set as the view's tag when the row is bound; a view without a tag
        // is ignored.
        MediaNode item = (MediaNode) view.getTag();
        if (item == null) {
            return;
        }

        switch (viewId) {
            case R.id.layout_user_panel:
                ProfileNavigator.open(owner.getHostActivity(), item.timestamp, item.md5);
                break;
            case R.id.tv_act_album:
                FragmentNavigator.showFragment(owner.getHostActivity(), R.id.app_child_layout,
                        UserAlbumSongFrg.newInstance(item.timestamp, item.episodes, item.album,
                                owner.buildSearchItem(owner.keyword)));

                break;
            case R.id.tv_act_download:
                // Download proceeds only when DownloadChecker passes with the user_audio_download
                // label; the item then gets owner.userMenu as its player, is queued through
                // FavoriteManager and is reported by tableId.
                if (DownloadChecker.check(item, owner.getHostActivity(), "user_audio_download")) {
                    ToastUtil.show(AppContext.getStringById(R.string.toast_begin_download_song) + item.title);
                    item.player = owner.userMenu;
                    FavoriteManager.getInstance().queueDownload(owner.getHostActivity(), item);
                    StatisticsReporter.report(item.tableId, 0);
                }
                break;

        }
    }

}
