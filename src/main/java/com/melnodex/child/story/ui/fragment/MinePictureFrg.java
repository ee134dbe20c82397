/*
 * Lists downloaded picture books through FavoriteManager.copyPictureBooks and opens a tapped one
 * with PlayDispatcher.playPicture.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.media.PlayDispatcher;

/**
 * Downloaded picture books (method 20); a tap reads the book.
 */
public class MinePictureFrg extends MineListFrg {

    @Override
    protected FilterableList<MediaNode> loadList() {
        return FavoriteManager.getInstance().copyPictureBooks();
    }

    @Override
    protected View.OnClickListener createMoreListener() {
        return new MinePictureClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the tapped book is passed, not the list, unlike the audio list.
        PlayDispatcher.getInstance(getHostActivity()).playPicture(adapter.getItem(position), mediaNode);
    }
}
