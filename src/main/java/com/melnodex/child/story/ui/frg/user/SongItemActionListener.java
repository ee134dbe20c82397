/*
 * Carries out the song adapter's per-item actions on the profile fragment: opening an album,
 * playing, deleting after confirmation, and downloading. Playback and album navigation pass the
 * fragment's mediaNode on as the source. Deletion hands off to DeleteConfirmListener, which keeps
 * a reference back to this object so the later callbacks can reach the fragment's lists.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.base.check.DownloadChecker;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.ui.adapter.user.SongAdapter2;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;

class SongItemActionListener implements SongAdapter2.SongItemListener {
    final UserSongsFrgV2 fragment;

    SongItemActionListener(UserSongsFrgV2 f) {
        fragment = f;
    }

    @Override
    public void openAlbum(MediaNode album) {
        FragmentNavigator.showFragment(fragment.getHostActivity(), R.id.list_frag_layout
                , UserAlbumSongFrg.newInstance(fragment.userId, album.tableId, album.title, fragment.mediaNode));
    }

    @Override
    public void playSong(MediaNode song) {
        // Copies the fragment's songs into a fresh list and finds the tapped song by tableId. If
        // nothing matches, index stays 0, and with repeated ids the last match wins; e.g. ids 7,
        // 9, 4 with tapped id 9 give index 1.
        FilterableList<MediaNode> mSongList = new FilterableList<>();
        int index = 0;
        MediaNode node;
        for (int i = 0; i < fragment.songs.size(); i++) {
            node = fragment.songs.get(i);
            if (node.tableId == song.tableId) {
                index = i;
            }
            mSongList.add(node);
        }

        // A null mediaNode is replaced by an empty node, so the dispatcher always receives a
        // source node.
        PlayDispatcher.getInstance(fragment.getHostActivity()).playChapter(mSongList, fragment.mediaNode == null ? new MediaNode() : fragment.mediaNode, index);
    }

    @Override
    public void deleteSong(MediaNode song) {
        // Only the confirm button carries a listener, so nothing is deleted unless it is pressed.
        DuoDialog.create(fragment.getHostActivity(), R.id.common_dialog).show("提示", "确定要删除\"" + song.title + "\"吗？",
                new DialogButton[]{new DialogButton("确定", new DeleteConfirmListener(this, song)),
                        new DialogButton("取消", null)}
        );
    }

    @Override
    public void downloadSong(MediaNode song) {
        // The checker, given the user_audio_download tag, decides whether to proceed. When it
        // allows the download, the song gets swipeAdapter as its player before it is queued, and
        // the download is reported with 0 as the second argument.
        if (DownloadChecker.canDownload(song, fragment.getHostActivity(), "user_audio_download")) {
            ToastUtil.show(AppContext.getStringById(R.string.toast_begin_download_song) + song.title);
            song.player = fragment.swipeAdapter;
            FavoriteManager.getInstance().queueDownload(fragment.getHostActivity(), song);
            StatisticsReporter.reportDownload(song.tableId, 0);
        }
    }
}
