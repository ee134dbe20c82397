/*
 * Chooses its list, its clear button and its "more" label from mediaNode.method, reading every
 * list from FavoriteManager. A tap passes the whole loaded list with the tapped position to
 * PlayDispatcher.playChapter.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.media.PlayDispatcher;

/**
 * Recently played (method 9), downloaded songs (10) or downloaded stories (11). Only the recent
 * list can be cleared.
 */
public class MineAudioFrg extends MineListFrg {

    boolean isRecent() {
        // A missing mediaNode counts as not recent, so the clear button stays hidden.
        return mediaNode != null && mediaNode.method == 9;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View root = super.createContentView(container);
        View clear = root.findViewById(R.id.mine_clear_btn);
        clear.setVisibility(isRecent() ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden.
        clear.setOnClickListener(new MineAudioClearClickListener(this));
        return root;
    }

    @Override
    protected FilterableList<MediaNode> loadList() {
        if (isRecent()) {
            return FavoriteManager.getInstance().getRecentList();
        }
        // Any method other than 9 or 10, or no node at all, shows copyStories.
        return mediaNode != null && mediaNode.method == 10 ? FavoriteManager.getInstance().copySongs()
                : FavoriteManager.getInstance().copyStories();
    }

    @Override
    protected View.OnClickListener createMoreListener() {
        // The label follows the same test as loadList, so method 11 and a missing node get the
        // story label.
        return new MineAudioItemClickListener(this, mediaNode != null && mediaNode.method == 10 ? "儿歌" : "故事");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The full list goes to the dispatcher, so playback can continue past the tapped row.
        PlayDispatcher.getInstance(getHostActivity()).playChapter(adapter.getData(), mediaNode, position);
    }
}
