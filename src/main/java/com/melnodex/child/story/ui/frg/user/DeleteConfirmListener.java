/*
 * Runs when the delete dialog's confirm button is pressed: asks MediaRecordReporter to delete the
 * node and routes the outcome to DeleteResultCallback, which reaches the owner and song through
 * this object.
 */
package com.melnodex.child.story.ui.frg.user;

import android.view.View;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.MediaRecordReporter;

class DeleteConfirmListener implements View.OnClickListener {
    final SongItemActionListener owner;
    final MediaNode song;

    DeleteConfirmListener(SongItemActionListener async, MediaNode song) {
        owner = async;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        MediaRecordReporter.getInstance().deleteWorks(song, new DeleteResultCallback(this));
    }
}
