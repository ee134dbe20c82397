package com.melnodex.child.story.ui.frg.user;

import android.view.View;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.MediaRecordReporter;

class DeleteSongClickListener implements View.OnClickListener {
    final UserAlbumSongFrg fragment;
    final MediaNode song;

    DeleteSongClickListener(UserAlbumSongFrg frg, MediaNode s) {
        fragment = frg;
        song = s;
    }

    @Override
    public void onClick(View view) {
        // Deletes the song on the server. DeleteSongCallback removes it from the list only when
        // that call reports success.
        MediaRecordReporter.getInstance().deleteWorks(song, new DeleteSongCallback(this));
    }
}
