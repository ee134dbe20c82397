/*
 * Lets the user pick one local audio file. LocalMediaLoadTask loads the list off the UI thread
 * with this page's filter and list callback, and showSongs puts it into an index list. A tap
 * either hands the item to the caller's DataCallback and pops back, or, with no callback, opens
 * UploadFrg for it.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melnodex.base.callback.DataCallback;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.ui.adapter.MediaAdapter;
import com.melnodex.child.story.ui.frg.user.UploadFrg;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.ui.widget.IndexListView;

import java.util.List;

public class LocalAudioSelectedFrg extends LoadableFrg implements
        AdapterView.OnItemClickListener {
    private static final int MAX_COUNT = 128;

    private IndexListView listView;
    private MediaAdapter adapter;

    private FilterableList<LocalMediaItem> songs = null;
    private List<LocalMediaItem> sourceList = null;
    private final String tag = "MediaSelectedFrg";
    private DataCallback<LocalMediaItem> callback = null;

    /**
     * The callback decides both item-click and back-press behaviour; it may be null.
     */
    public static LocalAudioSelectedFrg newInstance(DataCallback<LocalMediaItem> callback) {
        LocalAudioSelectedFrg frg = new LocalAudioSelectedFrg();
        frg.callback = callback;
        frg.adapter = new MediaAdapter(frg.getHostActivity());
        return frg;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View v = getInflater().inflate(R.layout.frg_media_select, container, false);
        listView = (IndexListView) v.findViewById(R.id.lv_choose_music_list);
        listView.setFastScrollEnabled(true);
        listView.setOnItemClickListener(this);
        return v;
    }

    @Override
    public void loadData() {
        // A non-empty list from an earlier load is shown again instead of scanning the device a
        // second time.
        if (songs == null || songs.size() <= 0) {
            final LocalMediaLoadTask task = new LocalMediaLoadTask(getActivity(), new LocalAudioFilter(this), new LocalAudioListCallback(this));
            // From Honeycomb on, execute() runs AsyncTasks one at a time, so the thread pool lets
            // this scan run alongside other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        } else {
            showSongs(songs);
        }
    }

    /**
     * Package-private, so other classes in this package can call it. A null or empty list shows
     * the empty view and leaves the stored songs unchanged, so the next loadData scans again.
     */
    void showSongs(final FilterableList<LocalMediaItem> songs) {
        if (songs == null || songs.size() == 0) {
            setStateIfReady(LoadableFrg.STATE_EMPTY);
            return;
        }
        setStateIfReady(LoadableFrg.STATE_CONTENT);
        this.songs = songs;
        adapter.setItems(songs);
        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        if (callback != null) {
            FragmentNavigator.popBack(this.getHostActivity());
        } else {
            // 如果没有Handler则，认为是Activity
            if (getHostActivity() != null)
                getHostActivity().finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        LocalMediaItem item = adapter.getItem(position);
        // With a callback the item goes back to the caller; without one this page starts the
        // upload flow itself.
        if (callback != null) {
            callback.onSuccess(item);
            FragmentNavigator.popBack(this.getHostActivity());
        } else {
            FragmentNavigator.showFragment(getHostActivity(), R.id.app_child_layout, UploadFrg.newInstance(item));
        }
    }
}
